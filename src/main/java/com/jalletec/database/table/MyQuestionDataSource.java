/*
 * Stores question records in the local SQLite table my_question and reads them back as
 * SetQuestionReq objects. Writes are upserts: each object's non-empty fields go into a
 * ContentValues, editAll tries an update keyed on _id, and an insert follows only when no row
 * changed. Reads either return a cursor already moved to its first row, or turn such a cursor into
 * a list through getAllObj, which also closes it. Every method opens the database through the
 * shared DBAdapter and calls closeDataBase before returning.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.request.SetQuestionReq;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionDataSource {
    private Context context;
    /**
     * Name of the table that every query, update, insert and delete in this class targets.
     */
    private static final String TABLE_MY_QUESTION = "my_question";
    /**
     * Static, so all instances share one adapter, and each new instance replaces it with the
     * adapter made from its own context.
     */
    private static DBAdapter dbAdapter;

    //data base table's id
    public static final String ID = "_id";
    //data base table's user id
    public static final String USERID = "user_id";
    //data base table's content
    public static final String CONTENT = "content";
    //data base table's cat_ids
    public static final String CAT_IDS = "cat_ids";
    //data base table's show type
    public static final String SHOW_TYPE = "show_type";
    //data base table's marja
    public static final String MARJA = "marja";
    //data base table's get type
    public static final String GET_TYPE = "get_type";
    //data base table's answer
    public static final String ANSWER = "answer";
    //data base table's date answer
    public static final String DATE_ANSWER = "date_answer";
    //data base table's date question
    public static final String DATE_QUESTION = "date_question";
    //data base table's time answer
    public static final String TIME_ANSWER = "time_answer";
    //data base table's time question
    public static final String TIME_QUESTION = "time_question";
    //data base table's status
    public static final String STATUS = "status";
    //data base table's tags
    public static final String TAGS = "tags";

    public MyQuestionDataSource(Context context) {
        this.context = context;
        this.dbAdapter = new DBAdapter(context);
    }


    /**
     * The caller supplies the cursor, for example from getAllData. The loop restarts it at the
     * first row, so rows already read are included again. An empty cursor gives an empty list,
     * because isAfterLast is then true at once.
     */
    public ArrayList<SetQuestionReq> getAllObj(Cursor cursor) {
        ArrayList<SetQuestionReq> list = new ArrayList<SetQuestionReq>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each getter here takes the cursor and returns the value of the current row, which
            // the matching setter then stores on the new object.
            SetQuestionReq setQuestionReq = new SetQuestionReq();
            setQuestionReq.set_id(setQuestionReq.get_id(cursor));
            setQuestionReq.setUserId(setQuestionReq.getUserId(cursor));
            setQuestionReq.setContent(setQuestionReq.getContent(cursor));
            setQuestionReq.setCatIds(setQuestionReq.getCatIds(cursor));
            setQuestionReq.setShowType(setQuestionReq.getShowType(cursor));
            setQuestionReq.setMarja(setQuestionReq.getMarja(cursor));
            setQuestionReq.setGetType(setQuestionReq.getGetType(cursor));
            setQuestionReq.setAnswer(setQuestionReq.getAnswer(cursor));
            setQuestionReq.setDate_answer(setQuestionReq.getDate_answer(cursor));
            setQuestionReq.setDate_question(setQuestionReq.getDate_question(cursor));
            setQuestionReq.setTime_answer(setQuestionReq.getTime_answer(cursor));
            setQuestionReq.setTime_question(setQuestionReq.getTime_question(cursor));
            setQuestionReq.setStatus(setQuestionReq.getStatus(cursor));
            setQuestionReq.setTags(setQuestionReq.getTags(cursor));
            list.add(setQuestionReq);
            cursor.moveToNext();
        }
        // The cursor is closed here, so the caller must not read it after this call.
        cursor.close();
        dbAdapter.closeDataBase();
        return list;
    }

    public void addInfo(List<SetQuestionReq> list) {
        // The database is opened even for a null or empty list, in which case the method only
        // opens and then closes it.
        SQLiteDatabase db = dbAdapter.openDataBase();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ContentValues contentValues = new ContentValues();
                // Appending "" to the id always gives a non-empty string, so the id is always put
                // into the values.
                if (!TextUtils.isEmpty(list.get(i).get_id() + "")) {
                    contentValues.put(ID, list.get(i).get_id());
                }
                // Fields that are null or empty are left out of the values, so an update keeps
                // that column's stored value rather than blanking it.
                if (!TextUtils.isEmpty(list.get(i).getUserId())) {
                    contentValues.put(USERID, list.get(i).getUserId());
                }
                if (!TextUtils.isEmpty(list.get(i).getContent())) {
                    contentValues.put(CONTENT, list.get(i).getContent());
                }
                if (!TextUtils.isEmpty(list.get(i).getCatIds())) {
                    contentValues.put(CAT_IDS, list.get(i).getCatIds());
                }
                if (!TextUtils.isEmpty(list.get(i).getShowType())) {
                    contentValues.put(SHOW_TYPE, list.get(i).getShowType());
                }
                if (!TextUtils.isEmpty(list.get(i).getMarja())) {
                    contentValues.put(MARJA, list.get(i).getMarja());
                }
                if (!TextUtils.isEmpty(list.get(i).getGetType())) {
                    contentValues.put(GET_TYPE, list.get(i).getGetType());
                }
                if (!TextUtils.isEmpty(list.get(i).getAnswer())) {
                    contentValues.put(ANSWER, list.get(i).getAnswer());
                }
                if (!TextUtils.isEmpty(list.get(i).getDate_answer())) {
                    contentValues.put(DATE_ANSWER, list.get(i).getDate_answer());
                }
                if (!TextUtils.isEmpty(list.get(i).getDate_question())) {
                    contentValues.put(DATE_QUESTION, list.get(i).getDate_question());
                }
                if (!TextUtils.isEmpty(list.get(i).getTime_answer())) {
                    contentValues.put(TIME_ANSWER, list.get(i).getTime_answer());
                }
                if (!TextUtils.isEmpty(list.get(i).getTime_question())) {
                    contentValues.put(TIME_QUESTION, list.get(i).getTime_question());
                }
                if (!TextUtils.isEmpty(list.get(i).getStatus())) {
                    contentValues.put(STATUS, list.get(i).getStatus());
                }
                if (!TextUtils.isEmpty(list.get(i).getTags())) {
                    contentValues.put(TAGS, list.get(i).getTags());
                }
                // Upsert step: if no row with this _id was updated, the same values are inserted
                // as a new row. Each list item gets its own update or insert, and all of them use
                // the one open database handle.
                if (!(editAll(list.get(i).get_id(), contentValues, db))) {
                    db.insert(TABLE_MY_QUESTION, null, contentValues);
                }
            }
        }
        dbAdapter.closeDataBase();
    }

    /**
     * Same upsert as addInfo, for one question instead of a list.
     */
    public void addObj(SetQuestionReq setQuestionReq) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(setQuestionReq.get_id() + "")) {
            contentValues.put(ID, setQuestionReq.get_id());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getUserId())) {
            contentValues.put(USERID, setQuestionReq.getUserId());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getContent())) {
            contentValues.put(CONTENT, setQuestionReq.getContent());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getCatIds())) {
            contentValues.put(CAT_IDS, setQuestionReq.getCatIds());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getShowType())) {
            contentValues.put(SHOW_TYPE, setQuestionReq.getShowType());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getMarja())) {
            contentValues.put(MARJA, setQuestionReq.getMarja());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getGetType())) {
            contentValues.put(GET_TYPE, setQuestionReq.getGetType());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getAnswer())) {
            contentValues.put(ANSWER, setQuestionReq.getAnswer());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getDate_answer())) {
            contentValues.put(DATE_ANSWER, setQuestionReq.getDate_answer());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getDate_question())) {
            contentValues.put(DATE_QUESTION, setQuestionReq.getDate_question());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getTime_answer())) {
            contentValues.put(TIME_ANSWER, setQuestionReq.getTime_answer());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getTime_question())) {
            contentValues.put(TIME_QUESTION, setQuestionReq.getTime_question());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getStatus())) {
            contentValues.put(STATUS, setQuestionReq.getStatus());
        }
        if (!TextUtils.isEmpty(setQuestionReq.getTags())) {
            contentValues.put(TAGS, setQuestionReq.getTags());
        }
        // The update is always tried first, so saving an object that already exists never makes a
        // second row with its _id.
        if (!(editAll(setQuestionReq.get_id(), contentValues, db))) {
            db.insert(TABLE_MY_QUESTION, null, contentValues);
        }
        dbAdapter.closeDataBase();
    }

    /**
     * @param id            is a param which shows what row should edit
     * @param contentValues fill with new information for a specific question
     * @param db            is our data base
     * @return a boolean which telling that updating data base successful or not
     */
    public boolean editAll(int id, ContentValues contentValues, SQLiteDatabase db) {
        // The int id is placed directly into the where clause, so for id 7 the clause is _id=7 and
        // there are no bind arguments. The result is true when one or more rows changed.
        return db.update(TABLE_MY_QUESTION, contentValues, ID + "=" + id, null) > 0;

    }

    /**
     * @return a cursor filled with our data base
     */
    public Cursor getAllData() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        // The returned cursor stays open and sits on its first row, or is after the end when the
        // table is empty. The caller closes it, for example by passing it to getAllObj.
        Cursor cursor = db.rawQuery("select * from " + TABLE_MY_QUESTION, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * @return an int which called lastId
     */
    public int getLastId() {
        int lastId = 0;
        SQLiteDatabase db = dbAdapter.openDataBase();
        // There is no ORDER BY, so the value comes from the last row in the order the query
        // returns rows.
        Cursor cursor = db.rawQuery("select _id from " + TABLE_MY_QUESTION, null);
        // Example: if the rows come back with ids 3, 5, 9, the cursor moves to the row with 9 and
        // 9 is returned.
        cursor.moveToLast();
        dbAdapter.closeDataBase();
        // An empty table leaves the count at 0, so the method returns the initial value 0 instead
        // of reading a column.
        if (cursor.getCount() > 0) {
            lastId = cursor.getInt(cursor.getColumnIndex(ID));
        }
        cursor.close();
        return lastId;
    }

    /**
     * @param id is a param for selection id of rows from data base
     * @return a cursor on the rows with that id
     */
    public Cursor getIdById(String id) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        // The id is passed as a bind argument, so the string is matched as a value and is not
        // inserted into the SQL text.
        Cursor cursor = db.rawQuery("select * from " + TABLE_MY_QUESTION + " where " +
                ID + "=?", new String[]{String.valueOf(id)});
        // The cursor is returned open on its first matching row; when nothing matches it is empty
        // and the caller must check it before reading.
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * delete rows from data base my_question
     */
    public void clearInfo() {
        SQLiteDatabase database = dbAdapter.openDataBase();
        // Removes every row but keeps the table itself, so later calls to addInfo and addObj can
        // insert into it again.
        database.execSQL(" DELETE FROM " + TABLE_MY_QUESTION);
        dbAdapter.closeDataBase();
    }
}
