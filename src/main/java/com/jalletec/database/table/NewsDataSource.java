/*
 * Reads and writes rows of the SQLite table "news" through a DBAdapter, mapping each row to and
 * from a NewsObj. Each method opens the database through the adapter and calls closeDataBase
 * before it returns. The query methods that return a Cursor leave it on its first row, and the
 * caller must close it. Writes go through addInfo, which first tries an update keyed by _id
 * through editAll and inserts only when no row changed. The adapter is held in a static field, so
 * constructing any instance replaces the adapter that every instance uses.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.push.NewsObj;

import java.util.ArrayList;

public class NewsDataSource {
    private Context context;
    private static DBAdapter dbAdapter;

    private static final String TABLE_NEWS = "news";

    /**
     * Column names of the news table, public so other code can read cursor columns by the same
     * names.
     */
    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String SUMMERY = "summery";
    public static final String DESCRIPTION = "description";
    public static final String DATE = "date";
    public static final String LINK_AVATAR = "link_avatar";
    public static final String IS_BOOKMARK = "is_bookmark";


    public NewsDataSource(Context context) {
        this.context = context;
        dbAdapter = new DBAdapter(context);
    }

    /**
     * Loads every news row into a list in query order. An empty table gives an empty list, because
     * isAfterLast is already true after moveToFirst. Both the cursor and the database are closed
     * before returning.
     */
    public ArrayList<NewsObj> getAllObj() {
        ArrayList<NewsObj> arrayList_news;

        String query = "select * from news";
        arrayList_news = new ArrayList<>();
        Cursor cursor = dbAdapter.openDataBase().rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            NewsObj obj = new NewsObj();
            // Each getter that takes the cursor reads one column of the current row, and the
            // matching setter stores the result.
            obj.setId(obj.getId(cursor));
            obj.setTitle(obj.getTitle(cursor));
            obj.setSummery(obj.getSummery(cursor));
            obj.setDescription(obj.getDescription(cursor));
            obj.setDate(obj.getDate(cursor));
            obj.setLinkAvatar(obj.getLinkAvatar(cursor));
            obj.setIs_bookmark(obj.getIs_bookmark(cursor));

            arrayList_news.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        dbAdapter.closeDataBase();

        return arrayList_news;
    }

    /**
     * Maps only the row the cursor is on now. It neither moves nor closes the cursor, so callers
     * iterate and close it themselves.
     */
    public NewsObj convertToObj(Cursor cursor) {
        NewsObj obj = new NewsObj();
        obj.setId(obj.getId(cursor));
        obj.setTitle(obj.getTitle(cursor));
        obj.setSummery(obj.getSummery(cursor));
        obj.setDescription(obj.getDescription(cursor));
        obj.setDate(obj.getDate(cursor));
        obj.setLinkAvatar(obj.getLinkAvatar(cursor));
        obj.setIs_bookmark(obj.getIs_bookmark(cursor));

        return obj;
    }

    public Cursor getAll() {
        String query = "select * from news";
        Cursor cursor = dbAdapter.openDataBase().rawQuery(query, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();

        return cursor;
    }

    public void addInfo(NewsObj response) {
        SQLiteDatabase sqLiteDatabase = null;
        ContentValues contentValues;

        sqLiteDatabase = dbAdapter.openDataBase();
        contentValues = new ContentValues();
        // Only non-empty fields go into the values, so an update leaves the columns of empty
        // fields untouched. The id is parsed with Integer.valueOf, which throws
        // NumberFormatException for non-numeric text.
        if (!TextUtils.isEmpty(response.getId()))
            contentValues.put(ID, Integer.valueOf(response.getId()));
        if (!TextUtils.isEmpty(response.getTitle()))
            contentValues.put(TITLE, response.getTitle());
        if (!TextUtils.isEmpty(response.getSummery()))
            contentValues.put(SUMMERY, response.getSummery());
        if (!TextUtils.isEmpty(response.getDescription())) {
            contentValues.put(DESCRIPTION, response.getDescription());
        }
        if (!TextUtils.isEmpty(response.getDate()))
            contentValues.put(DATE, response.getDate());
        if (!TextUtils.isEmpty(response.getLinkAvatar()))
            contentValues.put(LINK_AVATAR, response.getLinkAvatar());
        if (!TextUtils.isEmpty(response.getIs_bookmark()))
            contentValues.put(IS_BOOKMARK, response.getIs_bookmark());

        // Works as an upsert. For id "7", an existing row with _id 7 is updated in place. If no
        // row has that id, the update changes 0 rows and the same values are inserted.
        if (!editAll(response.getId(), contentValues, sqLiteDatabase))
            sqLiteDatabase.insert(TABLE_NEWS, null, contentValues);

        dbAdapter.closeDataBase();
    }

    /**
     * Runs the update on the caller's open database and reports whether at least one row changed.
     * String.valueOf turns a null id into the text "null".
     */
    public boolean editAll(String key_id_value, ContentValues args, SQLiteDatabase db) {

        int result = db.update(TABLE_NEWS, args, ID + "=?", new String[]{String.valueOf(key_id_value)});
        return result > 0;
    }

    public Cursor getAllData() {
        String query = "select * from news";

        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();

        return cursor;
    }

    /**
     * Returns _id from the last row the unordered query yields, or 0 when the table is empty. The
     * count check keeps getInt from reading an empty cursor.
     */
    public int getLastId() {
        int id = 0;
        Cursor cursor = null;
        String query = "select _id from news";

        SQLiteDatabase db = dbAdapter.openDataBase();
        cursor = db.rawQuery(query, null);
        cursor.moveToLast();
        dbAdapter.closeDataBase();

        if (cursor.getCount() > 0)
            id = cursor.getInt(cursor.getColumnIndex(ID));
        cursor.close();
        return id;
    }


    public Cursor getIdById(int id) {
        // The int is put into the SQL as a quoted literal, so id 5 gives where _id='5'.
        String query = "select * from " + TABLE_NEWS + " where " + ID + "=" + "'" + id + "'";
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }


    /**
     * Deletes every row of the news table, and the table itself remains.
     */
    public void clearInfo() {

        SQLiteDatabase sqLiteDatabase = null;

        sqLiteDatabase = dbAdapter.openDataBase();
        String select_query = " DELETE FROM " + TABLE_NEWS;
        sqLiteDatabase.execSQL(select_query);

        dbAdapter.closeDataBase();

    }


}
