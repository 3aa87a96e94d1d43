/*
 * Records download entries in the download table through a DBAdapter and maps cursor rows back
 * into DownloadObj. addInfo inserts a new row on every call and returns its row id. editStatus
 * reads a row by _id through getById and convertToObj, then writes a new status and an extended
 * path. Lookups by status, by _id, or by id_link with type return open cursors the caller must
 * close.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;

import java.util.ArrayList;

import object.DownloadObj;

public class DownloadDataSource {

	/**
	 * Static and replaced by each constructor, so every instance shares the adapter from the
	 * latest one.
	 */
	private static DBAdapter dbAdapter;
	private static final String TABLE_DOWNLOAD = "download";
	public static final String ID = "_id";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String DATE = "date";
	public static final String TIME = "time";
	public static final String PATH = "path";
	public static final String ID_LINK = "id_link";
	public static final String LINK = "link";
	public static final String TYPE = "type";
	public static final String STATUS = "status";
	@SuppressWarnings("unused")
	private Context context;

	public DownloadDataSource(Context context) {
		this.context = context;
		dbAdapter = new DBAdapter(context);
	}

	/**
	 * An empty cursor gives an empty list. Otherwise it rewinds and reads all rows, leaving the
	 * cursor open.
	 */
	public ArrayList<DownloadObj> convertToArray(Cursor cursor) {
		ArrayList<DownloadObj> array = new ArrayList<DownloadObj>();
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				DownloadObj obj = new DownloadObj();
				obj.set_id(obj.get_id(cursor));
				obj.setTitle(obj.getTitle(cursor));
				obj.setDescription(obj.getDescription(cursor));
				obj.setDate(obj.getDate(cursor));
				obj.setTime(obj.getTime(cursor));
				obj.setPath(obj.getPath(cursor));
				obj.setStatus(obj.getStatus(cursor));
				obj.setLink(obj.getLink(cursor));
				obj.setId_link(obj.getId_link(cursor));
				obj.setType(obj.getType(cursor));
				array.add(obj);
				cursor.moveToNext();
			}
		}
		return array;
	}

	/**
	 * A null or empty cursor yields a new DownloadObj with no fields set. Otherwise only the
	 * current row is read.
	 */
	public DownloadObj convertToObj(Cursor cursor) {
		DownloadObj obj = new DownloadObj();
		if (cursor != null && cursor.getCount() > 0) {
			obj.set_id(obj.get_id(cursor));
			obj.setTitle(obj.getTitle(cursor));
			obj.setDescription(obj.getDescription(cursor));
			obj.setDate(obj.getDate(cursor));
			obj.setTime(obj.getTime(cursor));
			obj.setPath(obj.getPath(cursor));
			obj.setStatus(obj.getStatus(cursor));
			obj.setLink(obj.getLink(cursor));
			obj.setId_link(obj.getId_link(cursor));
			obj.setType(obj.getType(cursor));
		}
		return obj;
	}

	/**
	 * The status is bound as a parameter, and a null status becomes the text "null".
	 */
	public Cursor getByStatus(String status) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_DOWNLOAD + " where "
				+ STATUS + " =?", new String[] { String.valueOf(status) });
		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;
	}

	/**
	 * Puts only non-empty fields and never tries an update first, so repeated calls with the same
	 * id_link add separate rows. No _id is put, so the row's id comes from the insert.
	 */
	public int addInfo(DownloadObj response) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		ContentValues value = new ContentValues();
		if (!TextUtils.isEmpty(response.getId_link())) {
			value.put(ID_LINK, response.getId_link());
		}
		if (!TextUtils.isEmpty(response.getTitle())) {
			value.put(TITLE, response.getTitle());
		}
		if (!TextUtils.isEmpty(response.getDate())) {
			value.put(DATE, response.getDate());
		}
		if (!TextUtils.isEmpty(response.getDescription())) {
			value.put(DESCRIPTION, response.getDescription());
		}
		if (!TextUtils.isEmpty(response.getTime())) {
			value.put(TIME, response.getTime());
		}
		if (!TextUtils.isEmpty(response.getPath())) {
			value.put(PATH, response.getPath());
		}
		if (!TextUtils.isEmpty(response.getLink())) {
			value.put(LINK, response.getLink());
		}
		if (!TextUtils.isEmpty(response.getType())) {
			value.put(TYPE, response.getType());
		}

		if (!TextUtils.isEmpty(response.getStatus())) {
			value.put(STATUS, response.getStatus());
		}

		// SQLiteDatabase.insert returns the new row id, or -1 on error; the result is cast to int.
		int id = (int) db.insert(TABLE_DOWNLOAD, null, value);

		dbAdapter.closeDataBase();
		return id;
	}

	/**
	 * Builds the same column set as addInfo, with empty fields left out.
	 */
	private ContentValues getContentValues(DownloadObj response) {
		ContentValues value = new ContentValues();
		if (!TextUtils.isEmpty(response.getId_link())) {
			value.put(ID_LINK, response.getId_link());
		}
		if (!TextUtils.isEmpty(response.getTitle())) {
			value.put(TITLE, response.getTitle());
		}
		if (!TextUtils.isEmpty(response.getDate())) {
			value.put(DATE, response.getDate());
		}
		if (!TextUtils.isEmpty(response.getDescription())) {
			value.put(DESCRIPTION, response.getDescription());
		}
		if (!TextUtils.isEmpty(response.getTime())) {
			value.put(TIME, response.getTime());
		}
		if (!TextUtils.isEmpty(response.getPath())) {
			value.put(PATH, response.getPath());
		}
		if (!TextUtils.isEmpty(response.getLink())) {
			value.put(LINK, response.getLink());
		}
		if (!TextUtils.isEmpty(response.getType())) {
			value.put(TYPE, response.getType());
		}
		if (!TextUtils.isEmpty(response.getStatus())) {
			value.put(STATUS, response.getStatus());
		}
		return value;
	}

	/**
	 * Matches rows on id_link rather than _id, and returns true when at least one row changed.
	 */
	public boolean editAll(String id_link, ContentValues values, SQLiteDatabase db) {
		return db.update(TABLE_DOWNLOAD, values, ID_LINK + "=?",
				new String[] { id_link }) > 0;
	}

	/**
	 * Sets the status and appends "/" plus path to the stored path of the row with this _id. For
	 * example, stored "downloads" and path "a.mp3" give "downloads/a.mp3"; no stored path gives
	 * "a.mp3". The id must parse as an
	 * int, or Integer.parseInt throws.
	 */
	public boolean editStatus(String id, String newStatus, String path) {
		// If no row has this _id, the later update matches nothing and the method returns false.
		Cursor cursor = getById(Integer.parseInt(id));
		DownloadObj downloadObj = convertToObj(cursor);
		cursor.close();
		String tempPath = downloadObj.getPath();
		// A row stored without a path gets the path alone.
		tempPath = tempPath == null ? path : tempPath + "/"+path;

		SQLiteDatabase db = dbAdapter.openDataBase();
		ContentValues values = new ContentValues();
		values.put(STATUS, newStatus);
		values.put(PATH, tempPath);
		// The update matches the id string as passed, bound as a parameter.
		boolean b = db.update(TABLE_DOWNLOAD, values, ID + "=?",
				new String[] { id }) > 0;

		dbAdapter.closeDataBase();
		return b;
	}

	public Cursor getAllData() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_DOWNLOAD, null);
		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;
	}

	/**
	 * The int id is inlined as a quoted literal. The cursor is returned positioned on its first
	 * row, for the caller to close.
	 */
	public Cursor getById(int id) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_DOWNLOAD + " where "
				+ ID + " ='" + id + "' ", null);
		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;
	}

	/**
	 * The id_link is inlined as a quoted literal while the type is bound, so 4 and "audio" match
	 * id_link='4' and type='audio'.
	 */
	public Cursor getIdByIdAndType(int id_link, String type) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		Cursor c = db.rawQuery("select * from " + TABLE_DOWNLOAD + " where "
				+ ID_LINK + " ='" + id_link + "' and " + TYPE + "=?",
				new String[] { String.valueOf(type) });
		c.moveToFirst();
		dbAdapter.closeDataBase();
		return c;
	}

	/**
	 * Deletes every row whose _id equals the quoted id literal.
	 */
	public void deleteById(int id) {
		SQLiteDatabase db = dbAdapter.openDataBase();
		db.delete(TABLE_DOWNLOAD, ID + " = '" + id + "'", null);
		dbAdapter.closeDataBase();
	}

	/**
	 * Removes every download row and keeps the table itself.
	 */
	public void clearInfo() {
		SQLiteDatabase db = dbAdapter.openDataBase();
		db.execSQL(" DELETE FROM " + TABLE_DOWNLOAD);
		dbAdapter.closeDataBase();
	}

}
