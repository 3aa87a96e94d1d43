/*
 * Keeps video records in the local "video" table and maps its rows to VideoObj. addInfo updates
 * the row with the same _id and inserts only if none changed, and the reads return cursors that
 * convertToObj turns into lists. The DBAdapter is a static field replaced by each new instance.
 * Methods open and close the database around their work, except editAll and getByLink, which use a
 * database the caller already opened.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.VideoObj;

import java.util.ArrayList;

public class VideoDataSource {
    private static DBAdapter dbAdapter;
    private Context context;

    public VideoDataSource(Context context) {
        this.context = context;
        dbAdapter = new DBAdapter(context);
    }

    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String DATE = "date";
    public static final String LOCATION = "location";
    public static final String DESCRIPTION = "description";
    public static final String LINK = "link";
    public static final String IS_BOOKMARK = "is_bookmark";

    private static final String TABLE_VIDEO = "video";

    /**
     * Rewinds to the first row before reading, so any earlier cursor position is ignored. Returns
     * an empty list when the cursor has no rows, and leaves the cursor open for the caller to
     * close.
     */
    public ArrayList<VideoObj> convertToObj(Cursor cursor) {
        ArrayList<VideoObj> array = new ArrayList<>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                VideoObj obj = new VideoObj();
                obj.setId(obj.getId(cursor));
                obj.setTitle(obj.getTitle(cursor));
                obj.setDate(obj.getDate(cursor));
                obj.setLocation(obj.getLocation(cursor));
                obj.setDescription(obj.getDescription(cursor));
                obj.setIs_bookmark(obj.getIs_bookmark(cursor));
                obj.setLink(obj.getLink(cursor));

                array.add(obj);
                cursor.moveToNext();
            }
        }
        return array;
    }

    /**
     * Upsert keyed on _id. The id and bookmark flag are stored as integers through
     * Integer.valueOf, which throws NumberFormatException for non-numeric text such as "abc".
     * Empty fields are omitted, so an update keeps their stored values.
     */
    public void addInfo(VideoObj response) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(response.getId()))
            values.put(ID, Integer.valueOf(response.getId()));
        if (!TextUtils.isEmpty(response.getIs_bookmark()))
            values.put(IS_BOOKMARK, Integer.valueOf(response.getIs_bookmark()));
        if (!TextUtils.isEmpty(response.getTitle())) values.put(TITLE, response.getTitle());
        if (!TextUtils.isEmpty(response.getDate()))
            values.put(DATE, response.getDate());
        if (!TextUtils.isEmpty(response.getLocation())) values.put(LOCATION, response.getLocation());
        if (!TextUtils.isEmpty(response.getDescription()))
            values.put(DESCRIPTION, response.getDescription());
        if (!TextUtils.isEmpty(response.getLink()))
            values.put(LINK, response.getLink());

        // When the update changes no row, the same values are inserted as a new row.
        if (!editAll(response.getId(), values, db))
            db.insert(TABLE_VIDEO, null, values);
        dbAdapter.closeDataBase();
    }

    /**
     * Updates rows whose _id equals the given string, on the caller's open database, and returns
     * true when at least one row changed.
     */
    public boolean editAll(String id, ContentValues values, SQLiteDatabase db) {
        return db.update(TABLE_VIDEO, values, ID + "=?", new String[]{String.valueOf(id)}) > 0;
    }

    public Cursor getAll() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor c = db.rawQuery("select * from " + TABLE_VIDEO,
                null);
        c.moveToFirst();
        dbAdapter.closeDataBase();
        return c;
    }

    /**
     * Uses the caller's open database and does not close it. The cursor comes back on its first
     * row, if any, and the caller must close it.
     */
    public Cursor getByLink(String link, SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("select * from " + TABLE_VIDEO + " where " + LINK + " =?",
                new String[]{String.valueOf(link)});
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Returns the _id of the last row the unordered query yields, or 0 when the table is empty.
     */
    public int getLastId() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select _id from " + TABLE_VIDEO,
                null);
        cursor.moveToLast();
        int lastId = cursor.getCount() > 0 ? cursor.getInt(cursor.getColumnIndex(ID)) : 0;
        cursor.close();
        dbAdapter.closeDataBase();
        return lastId;
    }


    /**
     * Filters on a column named cat_id, bound as a parameter. The cursor is returned on its first
     * row for the caller to close.
     */
    public Cursor getByCatId(String cat_id) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_VIDEO + " where " + "cat_id" + " =?",
                new String[]{String.valueOf(cat_id)});
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }


    /**
     * Deletes all video rows, leaving the table in place.
     */
    public void clearInfo() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        db.execSQL(" DELETE FROM " + TABLE_VIDEO);
        dbAdapter.closeDataBase();
    }
}
