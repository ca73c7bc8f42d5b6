/*
 * Taps countries in the Contact tab, then starts ContactOfficesActivity with the resulting intent
 * and reads its screen as a list of text lines, checking which office fields appear and in what
 * order. The data come from the app's offices.json asset, except in the last test, which hands in
 * its own malformed array.
 */
package com.torsavan.android.kyoceratools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

	static Intent tapCountry(int row) {
		MainActivity activity = UserActions.startApp();
		UserActions.tap(UserActions.openTab(activity, 4), row);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The header image, and the lines of the offices below it. */
	static List<String> officesScreen(Intent intent) {
		Activity offices = Robolectric.buildActivity(ContactOfficesActivity.class, intent).setup().get();
		ViewGroup screen = (ViewGroup) offices.findViewById(android.R.id.content);
		// The walk expects content, then a linear layout holding an image and a ScrollView with
		// one group of TextViews, one per line.
		ViewGroup linear = (ViewGroup) screen.getChildAt(0);
		assertTrue(linear.getChildAt(0) instanceof ImageView);
		ViewGroup rows = (ViewGroup) ((ScrollView) linear.getChildAt(1)).getChildAt(0);
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			lines.add(((TextView) rows.getChildAt(i)).getText().toString());
		}
		return lines;
	}

	@Test
	public void aCountryOpensItsOfficesLineByLine() throws Exception {
		Intent intent = tapCountry(0);
		assertEquals(ContactOfficesActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Northland", intent.getStringExtra("country"));
		// officearr carries the offices as JSON text, here two entries.
		assertEquals(2, new JSONArray(intent.getStringExtra("officearr")).length());

		List<String> lines = officesScreen(intent);
		// Each office gives branch, contact, address, Tel: and Fax: lines, with empty ones
		// skipped; the first office fills five.
		assertEquals("Head Office", lines.get(0));
		assertEquals("Sales Desk", lines.get(1));
		assertEquals("1 Example Street, Northtown", lines.get(2));
		assertEquals("Tel: +00 100 1000", lines.get(3));
		assertEquals("Fax: +00 100 1001", lines.get(4));
		// The second office has no branch, so its contact comes first.
		assertEquals("Service Desk", lines.get(5));
		// Five lines plus four for the branchless second office make nine.
		assertEquals(9, lines.size());
	}

	@Test
	public void anOfficeWithoutFaxEndsAtItsTelLine() {
		List<String> lines = officesScreen(tapCountry(1));
		assertEquals("Tel: +00 200 1000", lines.get(lines.size() - 1));
		assertEquals(4, lines.size());
	}

	@Test
	public void aMalformedOfficeListKeepsTheRowsBeforeTheFault() {
		Intent intent = new Intent().putExtra("country", "Northland").putExtra("officearr",
				"[{\"branch\": \"\", \"contact_name\": \"Desk\", \"telephone\": \"1\", \"fax\": \"\", \"address\": \"Road\"},"
						+ " {\"branch\": \"Broken\"}]");
		List<String> lines = officesScreen(intent);
		// Empty branch and fax give no line; the second entry lacks its keys, so reading stops
		// there but the first office's lines stay.
		assertEquals("[Desk, Road, Tel: 1]", lines.toString());
	}
}
