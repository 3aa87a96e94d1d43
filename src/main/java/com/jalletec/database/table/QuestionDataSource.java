/*
 * Reads and writes the SQLite table "question", mapping each row to and from a QuestionObj. Each
 * method opens the database through a DBAdapter and calls closeDataBase before returning. That
 * adapter sits in a static field, shared by all instances and replaced by each constructor.
 * Queries that return a Cursor leave it on its first row for the caller to read and close. Writes
 * only insert, because addInfo has no update path, so each call issues a fresh insert.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.QuestionObj;

import java.util.ArrayList;

public class QuestionDataSource {
    private Context context;
    private static DBAdapter dbAdapter;

    private static final String TABLE_QUESTION = "question";

    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String SUMMERY = "summery";
    public static final String DESCRIPTION = "description";
    public static final String DATE = "date";
    public static final String IS_BOOKMARK = "is_bookmark";


    public QuestionDataSource(Context context) {
        this.context = context;
        dbAdapter = new DBAdapter(context);
    }

    /**
     * Reads every row into a list in query order, giving an empty list for an empty table. It
     * closes the cursor and the database itself.
     */
    public ArrayList<QuestionObj> getAllObj() {
        ArrayList<QuestionObj> arrayList_question;

        String query = "select * from question";
        arrayList_question = new ArrayList<>();
        Cursor cursor = dbAdapter.openDataBase().rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionObj obj = new QuestionObj();
            obj.setId(obj.getId(cursor));
            obj.setTitle(obj.getTitle(cursor));
            obj.setSummery(obj.getSummery(cursor));
            obj.setDescription(obj.getDescription(cursor));
            obj.setDate(obj.getDate(cursor));
            obj.setIs_bookmark(obj.getIs_bookmark(cursor));

            arrayList_question.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        dbAdapter.closeDataBase();

        return arrayList_question;
    }

    /**
     * Maps the row the cursor currently points at, and does not move or close the cursor.
     */
    public QuestionObj convertToObj(Cursor cursor) {
        QuestionObj obj = new QuestionObj();
        obj.setId(obj.getId(cursor));
        obj.setTitle(obj.getTitle(cursor));
        obj.setSummery(obj.getSummery(cursor));
        obj.setDescription(obj.getDescription(cursor));
        obj.setDate(obj.getDate(cursor));
        obj.setIs_bookmark(obj.getIs_bookmark(cursor));

        return obj;
    }

    public Cursor getAll() {
        String query = "select * from question";
        Cursor cursor = dbAdapter.openDataBase().rawQuery(query, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();

        return cursor;
    }

    public void addInfo(QuestionObj response) {
        SQLiteDatabase sqLiteDatabase = null;
        ContentValues contentValues;

        sqLiteDatabase = dbAdapter.openDataBase();
        contentValues = new ContentValues();
        // Only non-empty fields are written. The id goes in as an integer, so text that isn't a
        // number makes Integer.valueOf throw before anything is inserted.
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
        if (!TextUtils.isEmpty(response.getIs_bookmark()))
            contentValues.put(IS_BOOKMARK, response.getIs_bookmark());

        // Always an insert, never an update. SQLiteDatabase.insert returns -1 instead of throwing
        // when the row can't be added, and that result is not checked here.
        sqLiteDatabase.insert(TABLE_QUESTION, null, contentValues);
        dbAdapter.closeDataBase();
    }

    public Cursor getAllData() {
        String query = "select * from question";

        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();

        return cursor;
    }

    /**
     * Returns _id of the last row in the unordered result, or 0 if there are no rows.
     */
    public int getLastId() {
        int id = 0;
        Cursor cursor = null;
        String query = "select _id from question";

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
        // The int is spliced into the SQL as a quoted literal, so 12 becomes where _id='12'. The
        // cursor comes back on its first row, or empty when nothing matches.
        String query = "select * from " + TABLE_QUESTION + " where " + ID + "=" + "'" + id + "'";
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }


    /**
     * Deletes every question row but keeps the table.
     */
    public void clearInfo() {

        SQLiteDatabase sqLiteDatabase = null;

        sqLiteDatabase = dbAdapter.openDataBase();
        String select_query = " DELETE FROM " + TABLE_QUESTION;
        sqLiteDatabase.execSQL(select_query);

        dbAdapter.closeDataBase();

    }


}
