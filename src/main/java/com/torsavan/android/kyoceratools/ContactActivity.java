/*
 * Reads the bundled offices.json once the host activity exists, turns each country entry into a
 * list row, and on a tap passes that row's name and offices array, as JSON text, to
 * ContactOfficesActivity in the extras "country" and "officearr".
 */
package com.torsavan.android.kyoceratools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists the countries of assets/offices.json; a tap opens ContactOfficesActivity with that
 * country's offices.
 */
public class ContactActivity extends ListFragment {
	CatalogueListAdapter countryListAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A ListFragment's own layout must hold a ListView with the id android.R.id.list, where
		// setListAdapter shows its rows.
		return inflater.inflate(R.layout.contact_layout, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Each row holds the country's name and its "offices" array as JSON text.
		List<CatalogueRecord> countries = new ArrayList<CatalogueRecord>();
		try {
			Scanner scanner = new Scanner(getActivity().getAssets().open("offices.json"), "UTF-8");
			// The \\A delimiter matches only at the start of input, so next() returns the whole
			// file; an empty file makes next() throw, and the catch leaves the list empty.
			String json = scanner.useDelimiter("\\A").next();
			scanner.close();
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject country = jsonArray.getJSONObject(i);
				countries.add(new CatalogueRecord(country.getString("country"), country.getJSONArray("offices").toString(), ""));
			}
		} catch (Exception e) {
			// A missing key or bad JSON stops the loop, but the rows already added are kept and
			// shown.
			e.printStackTrace();
		}
		countryListAdapter = new CatalogueListAdapter(countries);
		setListAdapter(countryListAdapter);
	}

	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {
		CatalogueRecord country = (CatalogueRecord) countryListAdapter.getItem(position);
		Intent intent = new Intent(getActivity(), ContactOfficesActivity.class);
		intent.putExtra("country", country.getA());
		intent.putExtra("officearr", country.getB());
		startActivity(intent);
	}
}
