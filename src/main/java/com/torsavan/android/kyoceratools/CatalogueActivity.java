package com.torsavan.android.kyoceratools;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;

/**
 * The list click starts a catalogue download, and the receiver opens the PDF once it completes.
 * The two share state through mgr and downloadPositions.
 */
public class CatalogueActivity extends ListFragment {
	CatalogueListAdapter catalogueListAdapter;
	DownloadManager mgr;
	/** The row clicked for each download, by the id that DownloadManager gave it. */
	HashMap<Long, Integer> downloadPositions = new HashMap<Long, Integer>();
	/** Registered by the first view and released in onDestroy. */
	BroadcastReceiver downloadReceiver;
	private KyoceraToolsDatabaseHelper databaseHelper;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The receiver works on the download named by the broadcast and on the row clicked for it.
		BroadcastReceiver receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();

				// Only download-complete broadcasts are handled; every other action falls through.
				if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
					Context mContext = getActivity();
					long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
					// A download started before this fragment was made again has no row here.
					if (!downloadPositions.containsKey(downloadId)) {
						return;
					}
					DownloadManager.Query query = new DownloadManager.Query();
					query.setFilterById(downloadId);
					Cursor c = mgr.query(query);
					if (c.moveToFirst()) {
						int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
						if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {

							// The row clicked when this download was enqueued, so the record here is
							// the one that was downloaded.
							CatalogueRecord record = (CatalogueRecord) catalogueListAdapter.getItem(downloadPositions.get(downloadId));

							databaseHelper = new KyoceraToolsDatabaseHelper(mContext);
							//Record the catalogue in the library only if it is not there yet
							if (databaseHelper.getCatCount(record.getC()) == 0) {
								// The argument order maps getA() to pdt_cat_name, getB() to
								// pdt_cat_link and getC() to pdt_cat_code.
								databaseHelper.saveCatalogueRecord( record.getA(), record.getB(), record.getC());
							}
							databaseHelper.close();

							//Access Catalog in Download Folder
							File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
							// getB() is the same name used as the download destination below, so
							// this is the file just fetched.
							File file = new File(path, record.getB());

							if (file.exists()) {
								Uri uripath = Uri.fromFile(file);
								Intent uriintent = new Intent(Intent.ACTION_VIEW);
								uriintent.setDataAndType(uripath, "application/pdf");
								uriintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								// Without an installed PDF viewer, startActivity throws, and the
								// user gets a toast instead.
								try {
									startActivity(uriintent);
								} catch (ActivityNotFoundException e) {
									Toast.makeText(mContext, "No Application Available to View PDF", Toast.LENGTH_SHORT).show(); 
								} 

							}

						}

					}
					c.close();

				}

			}
		};

		Context mContext = getActivity();
		// Only the first view's receiver is registered on the host activity. It stays while another
		// tab is shown, so downloads that complete meanwhile are still recorded.
		if (downloadReceiver == null) {
			downloadReceiver = receiver;
			mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}

		View view = inflater.inflate(R.layout.catalogue_layout, container, false);
		return view;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (downloadReceiver != null) {
			getActivity().unregisterReceiver(downloadReceiver);
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState ) {
		super.onActivityCreated(savedInstanceState);

		catalogueListAdapter = new CatalogueListAdapter();
		setListAdapter(catalogueListAdapter);

	}
	//Percent-encodes '%', '#' and spaces for use in the download URL
	public String encodeURL(String s)
	{
		// '%' must be encoded first. Otherwise the '%' added by the next two lines would be
		// encoded again. Example: "A #1.pdf" becomes "A%20%231.pdf", not "A%2520%25231.pdf".
		s = s.replaceAll("%","%25");
		s = s.replaceAll("#","%23");
		s = s.replaceAll(" ","%20");
		return  s;		
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Context mContext = getActivity();

		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			//External Storage available and writable

			CatalogueRecord record = (CatalogueRecord) catalogueListAdapter.getItem(position);
			String catalogue_name = record.getB();
			String catalogue_name_encoded = encodeURL(catalogue_name);
			String catalogue_path = "http://downloads.example/catalogues/pdf/"+catalogue_name_encoded;

			File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			// The raw, unencoded name is used for the local file. Only the URL is encoded.
			File file = new File(path, catalogue_name);
			
			//if File exists in download directory, delete file and rec in db
			if (file.exists()) {
				// The old copy and its library row are removed; onReceive adds the row back once
				// the new download succeeds.
				file.delete();
				databaseHelper = new KyoceraToolsDatabaseHelper(mContext);
			   	databaseHelper.delCatByLink(catalogue_name);
			   	databaseHelper.close();
			}

			Toast.makeText(mContext, "Download in progress...\n"+catalogue_name, Toast.LENGTH_SHORT).show(); 
			Uri uri = Uri.parse(catalogue_path);
			// Creates the public Downloads folder so the destination set below has a directory to
			// write into.
			Environment
			.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DOWNLOADS).mkdirs();
			mgr = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
			// The returned id is kept with the row so onReceive can find this download's status and
			// record.
			long lastDownload = 
					mgr.enqueue(new DownloadManager.Request(uri)
					.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
					.setAllowedOverRoaming(false)
					.setTitle(catalogue_name)
					.setDescription("download in progress...")
					.setDestinationInExternalPublicDir(
							Environment.DIRECTORY_DOWNLOADS,
							catalogue_name)
					);	
			downloadPositions.put(lastDownload, position);

			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(lastDownload);
			Cursor c = mgr.query(query);
			// A null cursor means the query returned nothing to read.
			if (c == null) {
				Toast.makeText(mContext, "Download not found!",Toast.LENGTH_LONG).show();
			} else {
				c.moveToFirst();
				c.close();
			}
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// A read-only mount cannot hold the download, so nothing is enqueued.
			Toast.makeText(mContext, "Removable storage is read only.", Toast.LENGTH_SHORT).show(); 
		} else {
			Toast.makeText(mContext, "Removable storage error.", Toast.LENGTH_SHORT).show(); 
		} 

	}

}
