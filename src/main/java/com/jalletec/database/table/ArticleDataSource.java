/*
 * Maps rows of the article table to ArticleObj values and writes them back. Most methods open the
 * database through the adapter and close it before returning; editAll works on a database the
 * caller already holds. addInfo upserts: it updates the row whose _id matches the object's id and
 * inserts only when no row changed. The methods that return a Cursor hand it to the caller, who
 * must close it.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.ArticleObj;

import java.util.ArrayList;

public class ArticleDataSource
{
	/**
	 * Static, and every constructor call replaces it, so all instances use the adapter of the
	 * newest one.
	 */
	private static DBAdapter dbAdapter;
	private Context context;	 
	private static final String TABLE_ARTICLE = "article"; 
	/**
	 * Column names; they must match the article create statement in DBAdapter, because the queries
	 * and ContentValues use them directly.
	 */
	public static final String ID = "_id"; 
	public static final String IMAGE = "image"; 
	public static final String TITLE = "title"; 
	public static final String DATE = "date"; 
	public static final String DESCRIPTION = "description";
	public static final String SUMMERY = "summery"; 
	public static final String IS_BOOKMARK = "is_bookmark"; 
	public static final String RESOURCE_URL = "resource_url"; 
	public static final String RESOURCE = "resource"; 
	
	public ArticleDataSource( Context context )
	{ 
		this.context = context; 
		dbAdapter = new DBAdapter(context);
	}	
	
	/**
	 * Reads every row, in the order the query returns them, into a new list. An empty table gives
	 * an empty list, because isAfterLast is already true on an empty cursor.
	 */
	public ArrayList<ArticleObj> getAllObj()
	{
		ArrayList<ArticleObj> array = new ArrayList<ArticleObj>();
		
		SQLiteDatabase db = dbAdapter.openDataBase();	
		Cursor cursor = db.rawQuery("select * from " + TABLE_ARTICLE, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{			
		    ArticleObj obj = new ArticleObj();					
			// Each field is read by passing the cursor to the matching ArticleObj getter overload,
			// for the row the cursor is on, and the result is stored with the setter.
			obj.setId(obj.getId(cursor));	
			obj.setImage(obj.getImage(cursor));	
		    obj.setTitle(obj.getTitle(cursor));	
		    obj.setSummery(obj.getSummery(cursor));
		    obj.setDescription(obj.getDescription(cursor));
		    obj.setDate(obj.getDate(cursor));
		    obj.setResource(obj.getResource(cursor));
		    obj.setResourceUrl(obj.getResourceUrl(cursor));
		    obj.setIs_bookmark(obj.getIs_bookmark(cursor));

			array.add(obj);
			cursor.moveToNext();
		}		
		cursor.close();
		
		dbAdapter.closeDataBase();	
		
		return array;
	}	

	/**
	 * Builds one object from the row the cursor is on; the caller positions the cursor and keeps
	 * ownership of it.
	 */
	public ArticleObj convertToObj(Cursor cursor)
	{
		ArticleObj obj = new ArticleObj();			
		obj.setId(obj.getId(cursor));
		obj.setImage(obj.getImage(cursor));
	    obj.setTitle(obj.getTitle(cursor));
	    obj.setSummery(obj.getSummery(cursor));
	    obj.setDescription(obj.getDescription(cursor));
	    obj.setDate(obj.getDate(cursor));
	    obj.setResource(obj.getResource(cursor));
	    obj.setResourceUrl(obj.getResourceUrl(cursor));
	    obj.setIs_bookmark(obj.getIs_bookmark(cursor));

	    return obj; 
	}
	
    /**
     * Returns a cursor over every row, placed on the first row; on an empty table isAfterLast is
     * true.
     */
    public Cursor getAll() 
    {
    	SQLiteDatabase db = dbAdapter.openDataBase();
    	Cursor cursor = db.rawQuery("select * from " + TABLE_ARTICLE, null);
    	cursor.moveToFirst();

    	dbAdapter.closeDataBase();	
    	
		return cursor;
    } 

    /**
     * Only non-empty fields go into values, so an update keeps the stored columns and an insert
     * leaves the others null. An object with every field empty gives empty values, and update
     * throws IllegalArgumentException on those.
     */
    public void addInfo(ArticleObj response)
	{
		SQLiteDatabase db = dbAdapter.openDataBase(); 
	
		ContentValues values = new ContentValues();		
		
		// The id is parsed as a number, so "12" stores the integer 12, and a non-numeric id throws
		// NumberFormatException before anything is written.
		if (!TextUtils.isEmpty(response.getId()))
			values.put(ID, Integer.valueOf(response.getId()));
		
		if (!TextUtils.isEmpty(response.getImage()))
			values.put(IMAGE, response.getImage());
		
		if (!TextUtils.isEmpty(response.getTitle()))
			values.put(TITLE, response.getTitle());
			
		if (!TextUtils.isEmpty(response.getSummery()))
			values.put(SUMMERY, response.getSummery());
		
		if (!TextUtils.isEmpty(response.getDescription()))
			values.put(DESCRIPTION, response.getDescription());

		if (!TextUtils.isEmpty(response.getDate()))
			values.put(DATE, response.getDate());
		
		if (!TextUtils.isEmpty(response.getResourceUrl()))
			values.put(RESOURCE_URL, response.getResourceUrl());
			
		if (!TextUtils.isEmpty(response.getResource()))
			values.put(RESOURCE, response.getResource());
		
		if (!TextUtils.isEmpty(response.getIs_bookmark()))
			values.put(IS_BOOKMARK, response.getIs_bookmark());
		
		// update the existing row, insert when none matched
		if(              !this.editAll(response.getId(), values, db)    )     
		{		  
	        // Runs only when editAll changed no rows. The explicit _id keeps the new row on the
	        // key that the next update will match; without an id, SQLite picks the key.
	        db.insert(TABLE_ARTICLE, null, values);
		}
		dbAdapter.closeDataBase();	
	}

	public boolean editAll(String id, ContentValues values, SQLiteDatabase db) 
	{
		// The id is bound as text, and the integer affinity of _id turns "12" into 12 for the
		// comparison, so row 12 matches. Returns true when at least one row changed.
		return db.update(TABLE_ARTICLE, values, ID + "=?", new String[] { String.valueOf(id) }) > 0;
	}	 

    public Cursor getAllData()
    {
    	SQLiteDatabase db = dbAdapter.openDataBase();
    	
    	Cursor cursor = db.rawQuery("select * from " + TABLE_ARTICLE, null);
    	cursor.moveToFirst();
    	
    	dbAdapter.closeDataBase();
    	
		return cursor;
    }    
    
    /**
     * Returns the _id of the last row that the unordered select gives, or 0 when the table is
     * empty.
     */
    public int getLastId()
    {
    	int lastId = 0;
    	
    	SQLiteDatabase db = dbAdapter.openDataBase();
    	
    	Cursor cursor = db.rawQuery("select " + ID + " from " + TABLE_ARTICLE, null);
    	cursor.moveToLast();
    	
    	dbAdapter.closeDataBase();
    	
    	if(cursor.getCount() > 0)
    		lastId = cursor.getInt(cursor.getColumnIndex(ID));
    	cursor.close();
    	
		return lastId;
    }
    
    public Cursor getIdById(int id) 
	{
    	SQLiteDatabase db = dbAdapter.openDataBase();
    	// The id is an int, so the quoted literal holds only digits; '7' matches row 7 through the
    	// column's integer affinity.
    	Cursor cursor = db.rawQuery("select * from " + TABLE_ARTICLE + " where " + ID + "='" + id + "'", null);		
		cursor.moveToFirst();
		
		dbAdapter.closeDataBase();
		
		return cursor;
	}
	
    /**
     * Removes every row but keeps the table, so addInfo can fill it again at once.
     */
    public void clearInfo()
   	{
      	SQLiteDatabase db = dbAdapter.openDataBase();
      	db.execSQL(" DELETE FROM " +  TABLE_ARTICLE );     
      	
      	dbAdapter.closeDataBase();
   	}
}
