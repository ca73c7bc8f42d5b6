package com.torsavan.android.kyoceratools;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogues saved in the library database, ordered by code. getA() is the name shown, getB()
 * the code and getC() the file name in the Downloads folder, which View and Delete look up.
 */
public class LibraryListAdapter extends CatalogueListAdapter {

	public LibraryListAdapter(Context context) {
		super(readLibrary(context));
	}

	private static List<CatalogueRecord> readLibrary(Context context) {
		KyoceraToolsDatabaseHelper databaseHelper = new KyoceraToolsDatabaseHelper(context);
		Cursor c = databaseHelper.getAllCat();
		List<CatalogueRecord> records = new ArrayList<CatalogueRecord>();
		while (c.moveToNext()) {
			records.add(new CatalogueRecord(
					c.getString(c.getColumnIndex("pdt_cat_name")),
					c.getString(c.getColumnIndex("pdt_cat_code")),
					c.getString(c.getColumnIndex("pdt_cat_link"))));
		}
		c.close();
		databaseHelper.close();
		return records;
	}
}
