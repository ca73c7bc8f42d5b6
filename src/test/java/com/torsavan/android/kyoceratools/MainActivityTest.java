/*
 * Checks the tab screen's fragment swapping: each tab shows its own list fragment, a tab chosen
 * again reuses its fragment, and R.id.realtabcontent holds a single view in every checked state,
 * including after a rotation.
 */
package com.torsavan.android.kyoceratools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithFiveTabsEachShowingItsList() {
		MainActivity activity = UserActions.startApp();
		TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
		String[] labels = {"Calculator", "Catalogue", "Library", "Videos", "Contact"};
		Class<?>[] lists = {CalculatorActivityTEST.class, CatalogueActivity.class, LibraryActivityTEST.class,
				VideosActivityTEST.class, ContactActivity.class};
		// The first tab is selected at start, before any openTab.
		assertEquals("Calculator", tabHost.getCurrentTabTag());
		for (int tab = 0; tab < labels.length; tab++) {
			ListView list = UserActions.openTab(activity, tab);
			assertEquals(labels[tab], shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getIndicatorLabel());
			Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
			assertEquals(lists[tab], shown.getClass());
			// openTab must return the shown fragment's own list, not one left from an earlier tab.
			assertSame(shown.getView().findViewById(android.R.id.list), list);
			// One child means the previous tab's fragment was detached, not left beside the new
			// one.
			assertEquals(1, ((ViewGroup) activity.findViewById(R.id.realtabcontent)).getChildCount());
		}
	}

	@Test
	public void aTabChosenAgainShowsItsFragmentAgain() {
		MainActivity activity = UserActions.startApp();
		UserActions.openTab(activity, 1);
		Fragment catalogue = activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
		UserActions.openTab(activity, 3);
		UserActions.openTab(activity, 1);
		// Same instance: the fragment is found by its tag and reattached, not created again.
		assertSame(catalogue, activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent));
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.realtabcontent)).getChildCount());
	}

	@Test
	public void afterARotationOneTabListShows() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		UserActions.openTab(controller.get(), 1);
		controller.recreate();
		// Runs the fragment transactions queued by the restore and the first tab before the views
		// are counted.
		UserActions.idle();
		assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.realtabcontent)).getChildCount());
	}
}
