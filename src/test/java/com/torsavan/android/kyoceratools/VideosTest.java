/*
 * Checks through the simulated screen that tapping a row on tab index 3 starts a view intent
 * carrying that row's YouTube id, and that a toast appears when nothing can take the intent.
 */
package com.torsavan.android.kyoceratools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

	@Test
	public void aTapOpensThatVideoInTheYouTubeApp() {
		MainActivity activity = UserActions.startApp();
		ListView videos = UserActions.openTab(activity, 3);
		// The id is read from the row's record before tapping so the started intent can be
		// compared with it.
		String id = ((CatalogueRecord) videos.getItemAtPosition(1)).getB();
		UserActions.tap(videos, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("vnd.youtube:" + id), intent.getData());
		assertEquals(id, intent.getStringExtra("VIDEO_ID"));
	}

	@Test
	public void withoutAnAppToTakeItAToastAsksForOne() {
		MainActivity activity = UserActions.startApp();
		// With checking on, Robolectric's startActivity throws ActivityNotFoundException when
		// nothing resolves the intent, so the tap reaches the toast instead of a recorded start.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		UserActions.tap(UserActions.openTab(activity, 3), 0);
		assertEquals("Please install YouTube before running the app.", ShadowToast.getTextOfLatestToast());
	}
}
