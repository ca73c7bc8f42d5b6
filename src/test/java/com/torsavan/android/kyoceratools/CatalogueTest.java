/*
 * Exercises the Catalogue tab's download path against Robolectric's DownloadManager shadow: a tap
 * enqueues a request, completeDownload plays the finished download, and the tests check the
 * library database, the PDF viewer intent and the file in Downloads. The helpers are static so
 * LibraryTest can reuse them to fill the library.
 */
package com.torsavan.android.kyoceratools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
	static final String FIRST_FILE = "General Turning #1.pdf";

	MainActivity activity;
	ListView catalogues;

	@Before
	public void openCatalogueTab() {
		// Every test starts with writable external storage; the read-only test overrides it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = UserActions.startApp();
		catalogues = UserActions.openTab(activity, 1);
	}

	static ShadowDownloadManager downloads(Context context) {
		return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
	}

	static File inDownloads(String fileName) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
	}

	/** Plays the DownloadManager's part: the file arrives, the request succeeds, the broadcast goes out. */
	static void completeDownload(Context context, String fileName) throws IOException {
		// Takes the newest request, whose id is the request count minus one, since these tests
		// treat ids as indexes from 0 in enqueue order.
		completeDownload(context, downloads(context).getRequestCount() - 1, fileName);
	}

	static void completeDownload(Context context, long id, String fileName) throws IOException {
		// The empty file exists before the broadcast, so the app finds it in Downloads when it
		// records and opens it.
		new FileOutputStream(inDownloads(fileName)).close();
		shadowOf(downloads(context).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		// Runs the queued main-thread work so the receiver has handled the broadcast before the
		// caller asserts.
		UserActions.idle();
	}

	static int libraryRows(Context context) {
		KyoceraToolsDatabaseHelper library = new KyoceraToolsDatabaseHelper(context);
		Cursor rows = library.getAllCat();
		int count = rows.getCount();
		rows.close();
		library.close();
		return count;
	}

	@Test
	public void aTapEnqueuesTheEncodedUrlIntoDownloads() {
		UserActions.tap(catalogues, 0);
		DownloadManager.Request request = downloads(activity).getRequest(0);
		// The space and # of General Turning #1.pdf arrive percent-encoded as %20 and %23.
		assertEquals(Uri.parse("http://downloads.example/catalogues/pdf/General%20Turning%20%231.pdf"),
				shadowOf(request).getUri());
		assertEquals("file://" + inDownloads(FIRST_FILE), shadowOf(request).getDestination().toString());
	}

	@Test
	public void aCompletedDownloadIsRecordedOnceAndOpened() throws IOException {
		UserActions.tap(catalogues, 0);
		completeDownload(activity, FIRST_FILE);
		assertEquals(1, libraryRows(activity));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(inDownloads(FIRST_FILE)), view.getData());
		assertEquals("application/pdf", view.getType());

		// A second completion for the same file must not add a second library row.
		completeDownload(activity, FIRST_FILE);
		assertEquals(1, libraryRows(activity));
	}

	@Test
	public void readOnlyStorageToastsAndDownloadsNothing() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		UserActions.tap(catalogues, 0);
		assertEquals("Removable storage is read only.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, downloads(activity).getRequestCount());
	}

	@Test
	public void aCatalogueAlreadyDownloadedIsDeletedWithItsRowFirst() throws IOException {
		UserActions.tap(catalogues, 0);
		completeDownload(activity, FIRST_FILE);
		UserActions.tap(catalogues, 0);
		assertFalse(inDownloads(FIRST_FILE).exists());
		assertEquals(0, libraryRows(activity));
		// A tap on a downloaded catalogue deletes its file and row, then enqueues a fresh
		// download: two requests in all.
		assertEquals(2, downloads(activity).getRequestCount());
	}

	@Test
	public void eachCompletedDownloadRecordsItsOwnCatalogue() throws IOException {
		UserActions.tap(catalogues, 0);
		UserActions.tap(catalogues, 1);
		// Both downloads are pending at once; completing id 0 must open the first catalogue, not
		// the last one tapped.
		completeDownload(activity, 0, FIRST_FILE);
		assertEquals(Uri.fromFile(inDownloads(FIRST_FILE)), shadowOf(activity).getNextStartedActivity().getData());
		completeDownload(activity, 1, "Milling Tools.pdf");
		assertEquals(2, libraryRows(activity));
	}

	@Test
	public void aDownloadIsOpenedOnceWhenTheTabWasChosenAgain() throws IOException {
		UserActions.tap(catalogues, 0);
		UserActions.openTab(activity, 2);
		// Leaving and returning detaches and reattaches the same fragment; the completion must
		// still open the PDF only once.
		UserActions.openTab(activity, 1);
		completeDownload(activity, FIRST_FILE);
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aDownloadStartedBeforeTheScreenTurnedIsLeftAlone() throws IOException {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		UserActions.tap(UserActions.openTab(controller.get(), 1), 0);
		// After recreation, request 0 belongs to the old activity, and its completion must record
		// no row.
		controller.recreate();
		UserActions.openTab(controller.get(), 1);
		completeDownload(controller.get(), 0, FIRST_FILE);
		assertEquals(0, libraryRows(controller.get()));
	}
}
