/*
 * Stores and reads Category rows in the category table, each holding an id, a title and a parent
 * id, through a DBAdapter. Read methods map each cursor row into a Category through the object's
 * cursor getters. They either return lists after closing everything, or return open cursors for
 * the caller to close. addInfo upserts a list of categories by _id, updating first and inserting
 * when no row matched.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.push.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryDataSource {

	/**
	 * Static and replaced by each constructor, so all instances share the adapter from the last
	 * one created.
	 */
	private static DBAdapter dbAdapter;
	private static final String TABLE_CATEGORY = "category";
	public static final String ID = "_id";
	public static final String TITLE = "title";
	public static final String PARENT_ID = "parent_id";
	@SuppressWarnings("unused")
	private Context context;

	public CategoryDataSource(Context context) {
		this.context = context;
		dbAdapter = new DBAdapter(context);
	}

	/**
	 * Returns all rows in query order, or an empty list for an empty table. The cursor and the
	 * database are closed first.
	 */
	public ArrayList<Category> getAll() {
		ArrayList<Category> array = new ArrayList<Category>();
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_CATEGORY, null);
		c.moveToFirst();
		while (!c.isAfterLast()) {

			Category obj = new Category();
			obj.setId(obj.getId(c));
			obj.setTitle(obj.getTitle(c));
			obj.setParentId(obj.getParentId(c));

			array.add(obj);
			c.moveToNext();
		}
		c.close();
		dbAdapter.closeDataBase();
		return array;
	}

	/**
	 * The parent id is inlined as a quoted literal, so 3 becomes parent_id='3'. The children are
	 * returned in query order.
	 */
	public ArrayList<Category> getByParentId(int parent_id) {
		ArrayList<Category> array = new ArrayList<Category>();
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_CATEGORY + " where "
				+ PARENT_ID + "='" + parent_id + "'", null);
		c.moveToFirst();
		while (!c.isAfterLast()) {

			Category obj = new Category();
			obj.setId(obj.getId(c));
			obj.setTitle(obj.getTitle(c));
			obj.setParentId(obj.getParentId(c));

			array.add(obj);
			c.moveToNext();
		}
		c.close();
		dbAdapter.closeDataBase();
		return array;
	}

	/**
	 * Reads whatever row the cursor sits on after moveToFirst, with no check of the row count
	 * before filling the object.
	 */
	public Category getObjById(int id) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_CATEGORY + " where "
				+ ID + "='" + id + "'", null);
		c.moveToFirst();
		Category obj = new Category();
		obj.setId(obj.getId(c));
		obj.setTitle(obj.getTitle(c));
		obj.setParentId(obj.getParentId(c));
		c.close();
		dbAdapter.closeDataBase();
		return obj;
	}

	/**
	 * A null or empty list changes nothing. Each item is updated by _id, or inserted when no row
	 * matched. A non-numeric id throws NumberFormatException and stops processing of the items
	 * after it.
	 */
	public void addInfo(List<Category> response) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		if (response != null) {
			if (response.size() > 0) {
				for (int i = 0; i < response.size(); i++) {
					ContentValues value = new ContentValues();
					if (!TextUtils.isEmpty(response.get(i).getId())) {
						value.put(ID, Integer.valueOf(response.get(i).getId()));
					}
					if (!TextUtils.isEmpty(response.get(i).getTitle())) {
						value.put(TITLE, response.get(i).getTitle());
					}

					if (!TextUtils.isEmpty(response.get(i).getParentId())) {
						value.put(PARENT_ID, response.get(i).getParentId());
					}

					// The update matches on the id string as given, while the insert stores the id
					// parsed to an Integer.
					if (!editAll(response.get(i).getId(), value, db)) {
						db.insert(TABLE_CATEGORY, null, value);
					}
				}
			}
		}
		dbAdapter.closeDataBase();
	}

	/**
	 * Returns true when at least one row with this _id was updated.
	 */
	public boolean editAll(String id, ContentValues values, SQLiteDatabase db) {
		return db.update(TABLE_CATEGORY, values, ID + "=?",
				new String[] { id }) > 0;
	}

	public Cursor getAllData() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_CATEGORY, null);
		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;
	}

	/**
	 * Returns the _id of the last row the unordered query yields, or 0 when the table is empty.
	 */
	public int getLastId() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db
				.rawQuery("select " + ID + " from " + TABLE_CATEGORY, null);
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
	 * Returns the whole matching rows, not just their ids, as an open cursor. A null title is
	 * bound as the text "null".
	 */
	public Cursor getIdByTitle(String title) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_CATEGORY + " where "
				+ TITLE + "=?", new String[] { String.valueOf(title) });
		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;

	}

	/**
	 * Deletes every row in the category table and keeps the table itself.
	 */
	public void clearInfo() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		db.execSQL(" DELETE FROM " + TABLE_CATEGORY);
		dbAdapter.closeDataBase();
	}
}
