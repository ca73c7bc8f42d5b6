/*
 * Fills the library by downloading the first two catalogues through the Catalogue tab, then drives
 * the Library tab and the stand-alone LibraryActivity through the dialog a row tap opens: the
 * positive button views the PDF, the negative one cancels and the neutral one deletes file and
 * row.
 */
package com.torsavan.android.kyoceratools;

import static com.torsavan.android.kyoceratools.CatalogueTest.FIRST_FILE;
import static com.torsavan.android.kyoceratools.CatalogueTest.inDownloads;
import static com.torsavan.android.kyoceratools.CatalogueTest.libraryRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	MainActivity activity;

	/** Downloads the first two catalogues through the Catalogue tab. */
	@Before
	public void recordTwoCatalogues() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = UserActions.startApp();
		ListView catalogues = UserActions.openTab(activity, 1);
		for (int row = 0; row < 2; row++) {
			UserActions.tap(catalogues, row);
			// The record's second string is the PDF file name, so the played download writes the
			// file the app expects.
			CatalogueTest.completeDownload(activity, ((CatalogueRecord) catalogues.getItemAtPosition(row)).getB());
		}
		// Drops the viewer intents the two downloads started, so each test sees only its own.
		shadowOf(activity).clearNextStartedActivities();
	}

	static void choose(ListView library, int row, int button) {
		UserActions.tap(library, row);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Lets the click's queued work run before the test reads the list or the database.
		UserActions.idle();
	}

	@Test
	public void libraryTabListsTheCataloguesAndViewsOne() {
		ListView library = UserActions.openTab(activity, 2);
		assertEquals(2, library.getCount());
		assertEquals("General Turning Catalogue", ((CatalogueRecord) library.getItemAtPosition(0)).getA());
		// Rows come in code order, CAT-001 before CAT-002.
		assertEquals("Milling Tools Catalogue", ((CatalogueRecord) library.getItemAtPosition(1)).getA());

		choose(library, 0, DialogInterface.BUTTON_POSITIVE);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(inDownloads(FIRST_FILE)), view.getData());
		assertEquals("application/pdf", view.getType());
	}

	@Test
	public void viewOfAMissingFileSaysSo() {
		ListView library = UserActions.openTab(activity, 2);
		inDownloads(FIRST_FILE).delete();
		// The row stays in the database while its file is gone.
		choose(library, 0, DialogInterface.BUTTON_POSITIVE);
		assertEquals("File does not exist", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void cancelKeepsTheCatalogueAndDeleteRemovesIt() {
		ListView library = UserActions.openTab(activity, 2);
		choose(library, 0, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(inDownloads(FIRST_FILE).exists());
		assertEquals(2, library.getCount());

		choose(library, 0, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(inDownloads(FIRST_FILE).exists());
		assertEquals(1, libraryRows(activity));
		// The list count drops with the database row, so row 0 is now the second catalogue.
		assertEquals(1, library.getCount());
		choose(library, 0, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(0, library.getCount());
	}

	@Test
	public void standAloneLibraryListsAndDeletes() {
		// The stand-alone screen reads the same database the tab filled in setup.
		Activity standAlone = Robolectric.setupActivity(LibraryActivity.class);
		ListView library = (ListView) standAlone.findViewById(android.R.id.list);
		assertEquals(2, library.getCount());
		choose(library, 0, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(inDownloads(FIRST_FILE).exists());
		assertEquals(1, libraryRows(standAlone));
		assertEquals(1, library.getCount());
		// The row left is the one that View now opens.
		choose(library, 0, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Uri.fromFile(inDownloads("Milling Tools.pdf")), shadowOf(standAlone).getNextStartedActivity().getData());
	}
}
