/*
 * Shows a list of three calculators and opens the calculator activity for the row tapped. The
 * adapter is attached in onActivityCreated, after onCreateView has inflated the layout.
 * onListItemClick maps row positions 0, 1 and 2 to turning, milling and drilling, and any other
 * position starts nothing.
 */
package com.torsavan.android.kyoceratools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class CalculatorActivityTEST extends ListFragment {
	CalculatorListAdapter calculatorListAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.calculator_layout, container, false);

		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState ) {
		super.onActivityCreated(savedInstanceState);

		calculatorListAdapter = new CalculatorListAdapter();
		setListAdapter(calculatorListAdapter);

	}


	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		Context mContext = getActivity();

		// Each branch starts its activity with no extras, so the calculator screens get no input
		// from this list.
		if(position==0){
			Intent intent = new Intent(mContext,TurningCalculatorActivity.class);
			startActivity(intent);	
		}else if(position==1){
			Intent intent = new Intent(mContext,MillingCalculatorActivity.class);
			startActivity(intent);	
		}else if(position==2){
			Intent intent = new Intent(mContext,DrillingCalculatorActivity.class);
			startActivity(intent);	
		}
	}

}
