package com.torsavan.android.kyoceratools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * The catalogues offered for download. Each row shows getA() of its record in catalogue_list_item;
 * the other lists of the app reuse it with records of their own.
 */
public class CatalogueListAdapter extends BaseAdapter {
	private List<CatalogueRecord> records;

	public CatalogueListAdapter() {
		// Name, PDF file name and code of each catalogue.
		this(Arrays.asList(
				new CatalogueRecord("General Turning Catalogue", "General Turning #1.pdf", "CAT-001"),
				new CatalogueRecord("Milling Tools Catalogue", "Milling Tools.pdf", "CAT-002"),
				new CatalogueRecord("Drilling Tools Catalogue", "Drilling-Tools.pdf", "CAT-003")));
	}

	CatalogueListAdapter(List<CatalogueRecord> records) {
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.catalogue_list_item, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(R.id.item_view);
		text.setText(records.get(position).getA());
		return convertView;
	}
}
