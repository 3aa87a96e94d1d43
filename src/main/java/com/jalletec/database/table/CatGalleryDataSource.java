/*
 * Reads and writes rows of the cat_gallery table through a DBAdapter and turns cursor rows into
 * CatGalleryObj lists. Each public method opens the database through the adapter and closes it
 * through the adapter before returning, though several return cursors the caller must still read
 * and close. getCurrentAll builds a two-level tree: top rows whose parent is '0', each holding the
 * rows whose parent equals its categoryid. addInfo is an upsert keyed on categoryid: it tries an
 * update first and inserts only when no row changed.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.CatGalleryObj;

import java.util.ArrayList;

import object.AllGalleryObj;

public class CatGalleryDataSource {

	/**
	 * Static, so every constructor call replaces it and all instances use the adapter from the
	 * most recently built one.
	 */
	private static DBAdapter dbAdapter;
	private static final String CAT_GALLERY = "cat_gallery";
	public static final String ID = "_id";
	public static final String CATEGORYID = "categoryid";
	public static final String TITLE = "title";
	public static final String PARENT = "parent";
	public static final String IS_BOOKMARK = "is_bookmark";
	public static final String IMAGE = "image";
	@SuppressWarnings("unused")
	private Context context;

	public CatGalleryDataSource(Context context) {
		this.context = context;
		dbAdapter = new DBAdapter(context);

	}

	/**
	 * Loads every row in the order the query returns them; an empty table gives an empty list. The
	 * cursor and the database are both closed before returning.
	 */
	public ArrayList<CatGalleryObj> getAllObj() {
		ArrayList<CatGalleryObj> array = new ArrayList<CatGalleryObj>();
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + CAT_GALLERY, null);
		c.moveToFirst();
		while (!c.isAfterLast()) {

			CatGalleryObj obj = new CatGalleryObj();
			obj.setId(obj.getId(c));
			obj.setTitle(obj.getTitle(c));
			obj.setCategoryid(obj.getCategoryid(c));
			obj.setParent(obj.getParent(c));
			obj.setIs_bookmark(obj.getIs_bookmark(c));
			obj.setImage(obj.getImage(c));

			array.add(obj);
			c.moveToNext();
		}
		c.close();
		dbAdapter.closeDataBase();
		return array;
	}

	/**
	 * Rewinds the given cursor to its first row, so the caller's position is ignored. It closes
	 * both the cursor and the adapter's database, so the caller must not use the cursor
	 * afterwards.
	 */
	public ArrayList<CatGalleryObj> convertToArray(Cursor c) {
		ArrayList<CatGalleryObj> array = new ArrayList<CatGalleryObj>();
		c.moveToFirst();
		while (!c.isAfterLast()) {

			CatGalleryObj obj = new CatGalleryObj();
			obj.setId(obj.getId(c));
			obj.setTitle(obj.getTitle(c));
			obj.setCategoryid(obj.getCategoryid(c));
			obj.setParent(obj.getParent(c));
			obj.setIs_bookmark(obj.getIs_bookmark(c));
			obj.setImage(obj.getImage(c));

			array.add(obj);
			c.moveToNext();
		}
		c.close();
		dbAdapter.closeDataBase();
		return array;
	}

	/**
	 * Reads only the cursor's current row and neither moves nor closes the cursor, so the caller
	 * must position it on a row first. getCurrentAll uses it for each child row.
	 */
	public CatGalleryObj convertToObj(Cursor c) {
		CatGalleryObj obj = new CatGalleryObj();

		obj.setId(obj.getId(c));
		obj.setTitle(obj.getTitle(c));
		obj.setCategoryid(obj.getCategoryid(c));
		obj.setParent(obj.getParent(c));
		obj.setIs_bookmark(obj.getIs_bookmark(c));
		obj.setImage(obj.getImage(c));

		return obj;
	}

	/**
	 * Top-level rows are those whose parent column holds the text '0'. The cursor comes back
	 * positioned on its first row, and the caller must close it.
	 */
	public Cursor getCat(SQLiteDatabase db) {
		Cursor c = db.rawQuery("select * from " + CAT_GALLERY + " where "
				+ PARENT + " ='0'", null);
		c.moveToFirst();
		return c;
	}

	/**
	 * The id is bound as a parameter; String.valueOf turns a null id into the text "null", which
	 * then becomes the search value.
	 */
	public Cursor getSubCat(SQLiteDatabase db, String id) {
		Cursor c = db.rawQuery("select * from " + CAT_GALLERY + " where "
				+ PARENT + " =?", new String[] { String.valueOf(id) });
		c.moveToFirst();
		return c;
	}

	/**
	 * For a top row with categoryid "5" and parent "0", the children are every row with parent
	 * "5"; they are attached before the outer cursor advances. Reads and closes use the same
	 * database opened here.
	 */
	public ArrayList<AllGalleryObj> getCurrentAll() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		ArrayList<AllGalleryObj> galleryObjs = new ArrayList<AllGalleryObj>();
		Cursor cursor = getCat(db);
		if (cursor.getCount() > 0) {
			for (int j = 0; j < cursor.getCount(); j++) {
				AllGalleryObj allGalleryObj = new AllGalleryObj();
				allGalleryObj.setId(allGalleryObj.getId(cursor));
				allGalleryObj.setTitle(allGalleryObj.getTitle(cursor));
				allGalleryObj.setCategoryid(allGalleryObj.getCategoryid(cursor));
				allGalleryObj.setParent(allGalleryObj.getParent(cursor));
				allGalleryObj.setIs_bookmark(allGalleryObj
						.getIs_bookmark(cursor));
				allGalleryObj.setImage(allGalleryObj.getImage(cursor));

				// Children are matched on the parent's categoryid, not on its _id.
				Cursor subCatCursor = getSubCat(db,
						allGalleryObj.getCategoryid());
				subCatCursor.moveToFirst();
				if (cursor.getCount() > 0) {
					ArrayList<CatGalleryObj> catGalleryObjs = new ArrayList<CatGalleryObj>();
					for (int i = 0; i < subCatCursor.getCount(); i++) {
						catGalleryObjs.add(convertToObj(subCatCursor));
						subCatCursor.moveToNext();
					}
					allGalleryObj.setCatGalleryObjs(catGalleryObjs);
				}
				// Each child cursor is closed within its own iteration so only one is open at a
				// time.
				subCatCursor.close();
				cursor.moveToNext();
				galleryObjs.add(allGalleryObj);
			}
		}
		cursor.close();
		dbAdapter.closeDataBase();
		return galleryObjs;
	}

	/**
	 * The cursor is returned open and positioned on the first row, and the caller is responsible
	 * for closing it.
	 */
	public Cursor getAll() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + CAT_GALLERY, null);

		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;
	}

	/**
	 * Only non-empty fields are put, so an update leaves columns unchanged where the incoming
	 * value is empty. A non-numeric id makes Integer.valueOf throw NumberFormatException.
	 */
	public void addInfo(CatGalleryObj response) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		ContentValues value = new ContentValues();
		if (!TextUtils.isEmpty(response.getId())) {
			value.put(ID, Integer.valueOf(response.getId()));
		}
		if (!TextUtils.isEmpty(response.getCategoryid())) {
			value.put(CATEGORYID, response.getCategoryid());
		}
		if (!TextUtils.isEmpty(response.getTitle())) {
			value.put(TITLE, response.getTitle());
		}
		if (!TextUtils.isEmpty(response.getParent())) {
			value.put(PARENT, response.getParent());
		}
		if (!TextUtils.isEmpty(response.getIs_bookmark())) {
			value.put(IS_BOOKMARK, response.getIs_bookmark());
		}
		if (!TextUtils.isEmpty(response.getImage())) {
			value.put(IMAGE, response.getImage());
		}
		// For example, if categoryid "7" already exists, that row is updated in place; otherwise a
		// new row is inserted with these values.
		if (!editAll(response.getCategoryid(), value, db)) {
			db.insert(CAT_GALLERY, null, value);
		}
		dbAdapter.closeDataBase();
	}

	/**
	 * Returns true when at least one row matched. Every row sharing the categoryid receives the
	 * same values.
	 */
	public boolean editAll(String id, ContentValues values, SQLiteDatabase db) {
		return db.update(CAT_GALLERY, values, CATEGORYID + "=?",
				new String[] { id }) > 0;
	}

	public Cursor getAllData() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + CAT_GALLERY, null);
		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;
	}

	/**
	 * Returns the _id of the last row the unordered query yields, or 0 when the table is empty.
	 */
	public int getLastId() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select " + ID + " from "
				+ CAT_GALLERY, null);
		c.moveToLast();
		dbAdapter.closeDataBase();
		int i = 0;
		if (c.getCount() > 0) {
			i = c.getInt(c.getColumnIndex(ID));
		}
		c.close();
		return i;
	}

	/**
	 * The int id is written into the SQL as a quoted literal, for example _id='12'. The caller
	 * gets the open cursor on the first match.
	 */
	public Cursor getIdById(int id) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + CAT_GALLERY + " where " + ID
				+ "='" + id + "'", null);
		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;

	}

	/**
	 * Removes every row and keeps the table itself.
	 */
	public void clearInfo() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		db.execSQL(" DELETE FROM " + CAT_GALLERY);
		dbAdapter.closeDataBase();
	}

}
