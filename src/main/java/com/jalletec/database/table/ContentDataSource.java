/*
 * Keeps Content rows, each with an id, title, content, date and link, in the content table through
 * a DBAdapter. getContentValues builds the column values and addInfo upserts them by _id. The
 * convert methods map cursor rows back into Content objects. Query methods return open cursors
 * that the caller must close.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.push.Content;

import java.util.ArrayList;

public class ContentDataSource {

	/**
	 * Static and replaced by each constructor, so all instances use the adapter from the latest
	 * one.
	 */
	private static DBAdapter dbAdapter;
	private static final String TABLE_CONTENT = "content";
	public static final String ID = "_id";
	public static final String TITLE = "title";
	public static final String CONTENT = "content";
	public static final String DATE = "date";
	public static final String LINK = "link";
	@SuppressWarnings("unused")
	private Context context;

	public ContentDataSource(Context context) {
		this.context = context;
		dbAdapter = new DBAdapter(context);
	}

	/**
	 * An empty cursor gives an empty list. Otherwise it rewinds and reads every row. The cursor is
	 * left open for the caller.
	 */
	public ArrayList<Content> convertToArray(Cursor cursor) {
		ArrayList<Content> array = new ArrayList<Content>();
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Content obj = new Content();
				obj.setId(obj.getId(cursor));
				obj.setTitle(obj.getTitle(cursor));
				obj.setContent(obj.getContent(cursor));
				obj.setDate(obj.getDate(cursor));
				obj.setLink(obj.getLink(cursor));
				array.add(obj);

				cursor.moveToNext();
			}
		}
		return array;
	}

	/**
	 * A null or empty cursor yields a new Content with no fields set. Otherwise the current row is
	 * read without moving the cursor.
	 */
	public Content convertToObj(Cursor cursor) {
		Content obj = new Content();
		if (cursor != null && cursor.getCount() > 0) {
			obj.setId(obj.getId(cursor));
			obj.setTitle(obj.getTitle(cursor));
			obj.setContent(obj.getContent(cursor));
			obj.setDate(obj.getDate(cursor));
			obj.setLink(obj.getLink(cursor));
		}
		return obj;
	}

	/**
	 * Looks up rows by _id with the id bound as a parameter. The open cursor is returned to the
	 * caller.
	 */
	public Cursor getByID(String id) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_CONTENT + " where "
				+ ID + " =?", new String[] { String.valueOf(id) });
		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;
	}

	/**
	 * Returns -1 when an existing row was updated. Otherwise it returns the insert's result, which
	 * SQLiteDatabase.insert makes -1 on failure, cast to int.
	 */
	public int addInfo(Content response) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		ContentValues value = getContentValues(response);
		int i = -1;
		if (!editAll(response.getId(), value, db)) {
			i = (int) db.insert(TABLE_CONTENT, null, value);
		}
		dbAdapter.closeDataBase();
		return i;
	}

	/**
	 * Empty fields are left out, so on update those columns keep their stored values.
	 */
	private ContentValues getContentValues(Content response) {
		ContentValues value = new ContentValues();
		if (!TextUtils.isEmpty(response.getId())) {
			value.put(ID, response.getId());
		}
		if (!TextUtils.isEmpty(response.getTitle())) {
			value.put(TITLE, response.getTitle());
		}
		if (!TextUtils.isEmpty(response.getDate())) {
			value.put(DATE, response.getDate());
		}
		if (!TextUtils.isEmpty(response.getContent())) {
			value.put(CONTENT, response.getContent());
		}
		if (!TextUtils.isEmpty(response.getLink())) {
			value.put(LINK, response.getLink());
		}
		return value;
	}

	/**
	 * Returns true when at least one row with this _id changed.
	 */
	public boolean editAll(String id, ContentValues values, SQLiteDatabase db) {
		return db.update(TABLE_CONTENT, values, ID + "=?",
				new String[] { id }) > 0;
	}

	public Cursor getAllData() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_CONTENT, null);
		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;
	}

	/**
	 * The int id is inlined as a quoted literal, and every matching row is deleted.
	 */
	public void deleteById(int id) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		db.delete(TABLE_CONTENT, ID + " = '" + id + "'", null);
		dbAdapter.closeDataBase();
	}

	/**
	 * Removes every row and keeps the table itself.
	 */
	public void clearInfo() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		db.execSQL(" DELETE FROM " + TABLE_CONTENT);
		dbAdapter.closeDataBase();
	}
}
