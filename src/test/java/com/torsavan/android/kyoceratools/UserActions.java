package com.torsavan.android.kyoceratools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** What a user does on the phone: start the app, choose a tab, tap a row, type, press. */
final class UserActions {

	static MainActivity startApp() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Chooses the tab and returns the list that it shows in realtabcontent. */
	static ListView openTab(MainActivity activity, int tab) {
		((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
		idle();
		return (ListView) activity.findViewById(R.id.realtabcontent).findViewById(android.R.id.list);
	}

	static void tap(ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		idle();
	}

	/** Focuses the field and types the text into it, one key at a time. */
	static void type(Activity activity, int field, String text) {
		EditText editText = (EditText) activity.findViewById(field);
		editText.requestFocus();
		for (char key : text.toCharArray()) {
			editText.append(String.valueOf(key));
		}
	}

	/** Focuses the field and deletes its text, one key at a time. */
	static void erase(Activity activity, int field) {
		EditText editText = (EditText) activity.findViewById(field);
		editText.requestFocus();
		while (editText.length() > 0) {
			editText.getText().delete(editText.length() - 1, editText.length());
		}
	}

	static void pressCalculate(Activity activity) {
		activity.findViewById(R.id.cal).performClick();
	}

	static String textOf(Activity activity, int view) {
		return ((TextView) activity.findViewById(view)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
