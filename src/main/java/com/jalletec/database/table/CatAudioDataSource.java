/*
 * Maps rows of the cat_audio table to CatAudioObj values, with upserts keyed by cat_id rather than
 * _id. getAll and getNewData read every row, or only the last ten, into lists. addInfo updates the
 * rows carrying the object's category and inserts when none matched. The lookup methods return
 * either a cursor or a filled object. Most methods open the database through the shared adapter
 * and close it before returning, while editAll and getByCatId use a database that the caller opens
 * and closes.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.CatAudioObj;

import java.util.ArrayList;

public class CatAudioDataSource 
{
	/**
	 * Static, and every constructor call replaces it, so all instances use the newest adapter.
	 */
	private static DBAdapter dbAdapter;
	private Context context;	 
	private static final String TABLE_CAT_AUDIO = "cat_audio"; 
	/**
	 * Column names; they must match the cat_audio create statement in DBAdapter.
	 */
	public static final String ID = "_id"; 
	public static final String CAT_ID = "cat_id"; 
	public static final String TITLE = "title"; 
	public static final String DATE = "date"; 
	public static final String LOCATION = "location"; 
	
	public CatAudioDataSource( Context context )
	{ 
		this.context = context; 
		dbAdapter = new DBAdapter(context);
	}	
	
    /**
     * Copies every row into a new list through the CatAudioObj getter overloads that take the
     * cursor. An empty table gives an empty list.
     */
    public ArrayList<CatAudioObj> getAll() 
    {
    	ArrayList<CatAudioObj> array = new ArrayList<CatAudioObj>();
    	
    	SQLiteDatabase db = dbAdapter.openDataBase();
    	
    	Cursor cursor = db.rawQuery("select * from " + TABLE_CAT_AUDIO, null);
    	cursor.moveToFirst();
    	
    	while (!cursor.isAfterLast()) 
		{			
		    CatAudioObj obj = new CatAudioObj();					
			obj.setId(obj.getId(cursor));		    
		    obj.setCatId(obj.getCatId(cursor));
		    obj.setTitle(obj.getTitle(cursor));	    		    
		    obj.setDate(obj.getDate(cursor));
		    obj.setLocation(obj.getLocation(cursor));

			array.add(obj);
			cursor.moveToNext();
		}		    	
    	cursor.close();
    	
    	dbAdapter.closeDataBase();
    	
		return array;
    }
    
    public ArrayList<CatAudioObj> getNewData() 
    {
    	ArrayList<CatAudioObj> array = new ArrayList<CatAudioObj>();
    	
    	SQLiteDatabase db = dbAdapter.openDataBase();
    	
    	Cursor cursor = db.rawQuery("select * from " + TABLE_CAT_AUDIO, null);
    	// the last ten rows; a table with fewer rows gives them all
    	if (!cursor.moveToPosition(cursor.getCount() - 10))
    		cursor.moveToFirst();
    	
    	// With 25 rows the cursor starts at position 15 and the loop collects rows 15 to 24. With
    	// 4 rows, position -6 fails and moveToFirst starts at row 0. With 0 rows both moves fail
    	// and the list stays empty.
    	while (!cursor.isAfterLast()) 
		{			
		    CatAudioObj obj = new CatAudioObj();					
			obj.setId(obj.getId(cursor));	  		    
		    obj.setCatId(obj.getCatId(cursor));
		    obj.setTitle(obj.getTitle(cursor));	    		    
		    obj.setDate(obj.getDate(cursor));
		    obj.setLocation(obj.getLocation(cursor));

			array.add(obj);
			cursor.moveToNext();
		}		    	
    	cursor.close();
    	
    	dbAdapter.closeDataBase();
    	
		return array;
    }
        
    /**
     * Only non-empty fields go into values, so an update keeps the stored columns that the object
     * leaves empty.
     */
    public void addInfo(CatAudioObj response)
	{
		SQLiteDatabase db = dbAdapter.openDataBase(); 
	
		ContentValues values = new ContentValues();
				
		// A non-numeric id throws NumberFormatException before any write, and so does a
		// non-numeric category.
		if (!TextUtils.isEmpty(response.getId()))
			values.put(ID, Integer.valueOf(response.getId()));
			
		// Stored as text from the parsed number: "05" becomes "5", and editAll looks up that text.
		if (!TextUtils.isEmpty(response.getCatId()))
			values.put(CAT_ID, Integer.valueOf(response.getCatId()));
	
		if (!TextUtils.isEmpty(response.getTitle()))
			values.put(TITLE, response.getTitle());
		
		if (!TextUtils.isEmpty(response.getDate()))
			values.put(DATE, response.getDate());
		
		if (!TextUtils.isEmpty(response.getLocation()))
			values.put(LOCATION, response.getLocation());		
		
		// update the row with this category, insert when none matched
		if(              !this.editAll(values.getAsString(CAT_ID), values, db)    )     
		{		  
	        // Runs when no row carries this cat_id; an object with no category passes null, which
	        // String.valueOf turns into the text "null". If the values carry an _id that another
	        // category already holds, insert returns -1 instead of throwing, and nothing is
	        // stored.
	        db.insert(TABLE_CAT_AUDIO, null, values);
		}
		dbAdapter.closeDataBase();	
	}

	public boolean editAll(String cat_id, ContentValues values, SQLiteDatabase db) 
	{
		// Every row with this cat_id receives the values. Returns true when at least one row
		// changed.
		return db.update(TABLE_CAT_AUDIO, values, CAT_ID + "=?", new String[] { String.valueOf(cat_id) }) > 0;
	}
    /**
     * Returns a cursor over every row, placed on the first row; the caller closes it.
     */
    public Cursor getAllData()
    {
    	SQLiteDatabase db = dbAdapter.openDataBase();
    	
    	Cursor cursor = db.rawQuery("select * from " + TABLE_CAT_AUDIO, null);
    	cursor.moveToFirst();
    	
    	dbAdapter.closeDataBase();
    	
		return cursor;
    }    
    
    /**
     * Reads the cat_id of the last row of the unordered select as an int, and SQLite converts the
     * stored text, so "5" gives 5. An empty table gives 0.
     */
    public int getLastCatId()
    {
    	int cat_id = 0;
    	
    	SQLiteDatabase db = dbAdapter.openDataBase();
    	
    	Cursor cursor = db.rawQuery("select " + CAT_ID + " from " + TABLE_CAT_AUDIO, null);
    	cursor.moveToLast();
    	
    	dbAdapter.closeDataBase();
    	
    	if(cursor.getCount() > 0)
    		cat_id = cursor.getInt(cursor.getColumnIndex(CAT_ID));
    	cursor.close();
    	
		return cat_id;
    }
    
    /**
     * Uses the caller's open database and leaves it open. The cursor is on the first match, or
     * after the last row when nothing matches, and the caller closes it.
     */
    public Cursor getByCatId(String cat_id , SQLiteDatabase db) 
	{
		Cursor cursor = db.rawQuery("select * from " + TABLE_CAT_AUDIO + " where " + CAT_ID + " =?", new String[] { String.valueOf(cat_id) });		
		cursor.moveToFirst();
		
		return cursor;
	}
    
    /**
     * Fills the object from the first matching row only; when nothing matches, it returns a
     * CatAudioObj on which no setter was called.
     */
    public CatAudioObj getCatId(String cat_id) 
	{
    	SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor cursor = db.rawQuery("select * from " + TABLE_CAT_AUDIO + " where " + CAT_ID + " =?", new String[] { String.valueOf(cat_id) });		
		cursor.moveToFirst();
		
		dbAdapter.closeDataBase();
		
		CatAudioObj obj = new CatAudioObj();
		
		if(cursor.getCount() > 0)
		{
		    obj.setId(obj.getId(cursor));		    
		    obj.setCatId(obj.getCatId(cursor));
		    obj.setTitle(obj.getTitle(cursor));	    		    
		    obj.setDate(obj.getDate(cursor));
		    obj.setLocation(obj.getLocation(cursor));
		}
		cursor.close();
		
		return obj;
	}
    
    /**
     * Removes every row but keeps the table in place.
     */
    public void clearInfo()
   	{
      	SQLiteDatabase db = dbAdapter.openDataBase();
      	db.execSQL(" DELETE FROM " +  TABLE_CAT_AUDIO);     
      	
      	dbAdapter.closeDataBase();
   	}
}
