package com.torsavan.android.kyoceratools;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the phone would and prints the texts on screen: the tab labels, then the rows
 * of the open tab. Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Robolectric's TabHost keeps the tabs in its shadow instead of drawing them.
		TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
		List<TabHost.TabSpec> tabs = ReflectionHelpers.getField(shadowOf(tabHost), "tabSpecs");
		for (TabHost.TabSpec tab : tabs) {
			System.out.println(shadowOf(tab).getIndicatorLabel());
		}
		print(activity.findViewById(R.id.realtabcontent));
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
