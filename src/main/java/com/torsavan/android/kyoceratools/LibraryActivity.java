/*
 * Lists the catalogues saved in the library and, on a tap, asks whether to view or delete the PDF
 * of that row. View opens the file from the public Downloads folder with an installed PDF viewer.
 * Delete removes the file, removes its database rows through KyoceraToolsDatabaseHelper and
 * rebuilds the list. The dialog handlers read the libraryListAdapter field when a button is
 * pressed, so they use whichever adapter is current at that moment.
 */
package com.torsavan.android.kyoceratools;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;

public class LibraryActivity extends ListActivity {
	LibraryListAdapter libraryListAdapter;
	ListView listView = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.library_layout);
	    listView = getListView();
	    Context mContext = getApplicationContext();
	    libraryListAdapter = new LibraryListAdapter(mContext);
	    listView.setAdapter(libraryListAdapter);
	  }
	 
	  @Override
	  protected void onResume() {
	    super.onResume();
	    Context mContext = getApplicationContext();
	    // onResume also runs right after onCreate, so the adapter built there is replaced at once,
	    // and each return to this screen gets a freshly built adapter.
	    libraryListAdapter = new LibraryListAdapter(mContext);
	    listView.setAdapter(libraryListAdapter);
	    listView.invalidateViews();
	  }
	  @Override
	  public void onListItemClick(ListView parent, View v, int position, long id) {
		  	// Copied to a final local so the anonymous dialog listeners can use the tapped
		  	// position.
		  	final int pos = position;
		    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Please select");
			alertDialog.setMessage("Do you want to view or delete PDF?");
			alertDialog.setButton("View", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int which) {

					//External Storage available and writable
					String state = Environment.getExternalStorageState();
					// Only mounted, writable storage is handled. Read-only or missing storage
					// falls into the empty branches, so View does nothing.
					if (Environment.MEDIA_MOUNTED.equals(state)) {

						CatalogueRecord record = (CatalogueRecord) libraryListAdapter.getItem(pos);
						// The record's C value serves as the file name inside Downloads. In
						// Delete, it is also the link key passed to delCatByLink.
						String catalogue_name = record.getC();

						//Access PDF in Download Folder
						File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
						File file = new File(path, catalogue_name);

						if (file.exists()) {
							Uri uripath = Uri.fromFile(file);
							Intent uriintent = new Intent(Intent.ACTION_VIEW);
							uriintent.setDataAndType(uripath, "application/pdf");
							// If no app handles application/pdf, the exception is caught and a
							// toast is shown.
							uriintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							try {
								startActivity(uriintent);
							} catch (ActivityNotFoundException e) {
								Toast.makeText(
										LibraryActivity.this, 
										"No Application Available to View PDF", 
										Toast.LENGTH_SHORT).show(); 
							} 
						}
						else{
							Toast.makeText(LibraryActivity.this,"File does not exist",Toast.LENGTH_SHORT).show(); 

						}

					} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
					} else {
					} 

					return;
			   	}
			});

			alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int which) {
				   return;
				   }
			});



			alertDialog.setButton3("Delete", new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int which) {

						//External Storage available and writable
						String state = Environment.getExternalStorageState();
						if (Environment.MEDIA_MOUNTED.equals(state)) {

							CatalogueRecord record = (CatalogueRecord) libraryListAdapter.getItem(pos);
							String catalogue_name = record.getC();

							//Access PDF in Download Folder
							File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
							File file = new File(path, catalogue_name);

							// When the file is already gone, nothing is removed: the database row
							// stays and the list is not rebuilt.
							if (file.exists()) {
								Context mContext = getApplicationContext();
								file.delete();
								Toast.makeText(mContext, "File deleted.", Toast.LENGTH_SHORT).show(); 
								
								KyoceraToolsDatabaseHelper databaseHelper = new KyoceraToolsDatabaseHelper(mContext);
							   	databaseHelper.delCatByLink(catalogue_name);
							   	databaseHelper.close();
							   	
							    // The new adapter is also stored in the field, so later taps index
							    // the rebuilt list.
							    LibraryListAdapter libraryListAdapterNew = new LibraryListAdapter(mContext);
							    listView.setAdapter(libraryListAdapterNew);
							    libraryListAdapter = libraryListAdapterNew;

							}

						} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
						} else {
						} 

						return;
				   	}
				});

			alertDialog.show();


	  }
	
}
