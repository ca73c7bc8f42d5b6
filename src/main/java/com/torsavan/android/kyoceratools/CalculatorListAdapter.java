package com.torsavan.android.kyoceratools;

import java.util.Arrays;

/**
 * The calculator menu. CalculatorActivityTEST opens a calculator by the row's position, so the
 * order stays Turning, Milling, Drilling.
 */
public class CalculatorListAdapter extends CatalogueListAdapter {

	public CalculatorListAdapter() {
		super(Arrays.asList(
				new CatalogueRecord("Turning", "", ""),
				new CatalogueRecord("Milling", "", ""),
				new CatalogueRecord("Drilling", "", "")));
	}
}
