/*
 * Wraps one SQLite table, catlib, which records saved catalogues as name, link and code text. Each
 * instance opens a writable database in its constructor, so callers create one, make their calls,
 * then call close. A new database file gets the table through the inner helper's onCreate.
 */
package com.torsavan.android.kyoceratools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KyoceraToolsDatabaseHelper {
	  private LibraryOpenHelper openHelper;

	  private SQLiteDatabase database;

	  //Inner Library Open Helper  Class Extends a SQLiteOpenHelper class	
	  public class LibraryOpenHelper extends SQLiteOpenHelper {

	    /**
	     * _id is the autoincrement key, and the three text columns reject nulls, so an insert with
	     * a null field makes insert return -1 and adds no row.
	     */
	    private static final String DATABASE_CREATE = "create table catlib (_id integer primary key" +
	        " autoincrement, pdt_cat_name text not null, " +
	            "pdt_cat_link text not null, " +
	            "pdt_cat_code text not null);";


	    public LibraryOpenHelper(Context context) {
	      // Database version 1; raising it makes onUpgrade run on the next open.
	      super(context, "kyoceratools.db", null, 1);
	    }

	    @Override
	    public void onCreate(SQLiteDatabase db) {
	      db.execSQL(DATABASE_CREATE);
	    }

	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion,
	        int newVersion) {
	      db.execSQL("DROP TABLE IF EXISTS comments");
	      onCreate(db);
	    }
	  } 
	  //End inner LibraryOpenHelper Class
	  
	  //Constructor
	  public KyoceraToolsDatabaseHelper(Context context){
		  //Create one LibraryOpenHelper
		  openHelper = new LibraryOpenHelper(context);
		  //and a Writable database
		  database = openHelper.getWritableDatabase();	  
	  }

	 
	  //saveCatalogueRecord (Catalogue rec)
	  public void saveCatalogueRecord(String catname, String catlink, String catcode){
	    ContentValues cv = new ContentValues();
	    cv.put("pdt_cat_name", catname);
	    cv.put("pdt_cat_link", catlink);
	    cv.put("pdt_cat_code", catcode);
	    database.insert("catlib", null, cv);
	  }
	  /**
	   * Rows come sorted by the code text, and the caller owns the returned cursor and must close
	   * it.
	   */
	  public Cursor getAllCat(){
		  return database.rawQuery("select * from catlib order by pdt_cat_code", null);
	  }
	  
	  public int getCatCount( String catcode) { 
		  Cursor catCur = database.rawQuery(
			        "select * from catlib where pdt_cat_code = ?", new String[] {String.valueOf(catcode)}); 
		  int recordcount= catCur.getCount();
		  catCur.close();
		  return recordcount;
		  }
	  
	  /**
	   * Returns an open cursor that the caller must close.
	   */
	  public Cursor getCatLibByLink( String catlink) { 
		  return database.rawQuery(
			        "select * from catlib where pdt_cat_link = ?", new String[] {String.valueOf(catlink)}); 
		  }

	  /**
	   * Returns the number of rows removed.
	   */
	  public int delCatByLink( String catlink) { 
		  return database.delete("catlib", 
				  "pdt_cat_link=?", new String[] {catlink}); 
	}
	  public void close(){
		  database.close();
	  }
	}
