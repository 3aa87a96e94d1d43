package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.push.Life;

import java.util.ArrayList;
import java.util.List;

/**
 * LiveDataSource class is implemented for accessing the live table in our data base
 */
public class LiveDataSource {
    private Context context;
    private static final String TABLE_LIVE = "live";
    private static DBAdapter dbAdapter;

    //data base table's id
    public static final String ID = "_id";
    //data base table's image
    public static final String IMAGE = "image";
    //data base table's title
    public static final String TITLE = "title";
    //data base table's time
    public static final String TIME = "time";
    //data base table's date
    public static final String DATE = "date";
    //data base table's status
    public static final String STATUS = "status";
    //data base table's is_bookmark
    public static final String IS_BOOKMARK = "is_bookmark";
    //data base table's link_1
    public static final String LINK_1 = "link1";
    //data base table's link_2
    public static final String LINK_2 = "link2";
    //data base table's link_3
    public static final String LINK_3 = "link3";
    //data base table's note
    public static final String NOTE = "note";
    //data base table's place
    public static final String PLACE = "place";
    //data base table's section
    public static final String SECTION = "section";

    public LiveDataSource(Context context) {
        this.context = context;
        this.dbAdapter = new DBAdapter(context);
    }

    /**
     *
     * @return lifes filled with infos of the given section from live table in data base
     */
    public ArrayList<Life> getAllObj(String section) {
        // Only rows whose section equals the argument are read. A null section is bound as the
        // text "null".
        ArrayList<Life> lifes = new ArrayList<Life>();
        SQLiteDatabase database = dbAdapter.openDataBase();
        Cursor cursor = database.rawQuery("select * from " + TABLE_LIVE + " where " + SECTION + " =?",
                new String[]{String.valueOf(section)});
        // On an empty result the loop never runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Life life = new Life();
            life.setId(life.getId(cursor));
            life.setImage(life.getImage(cursor));
            life.setTitle(life.getTitle(cursor));
            life.setTime(life.getTime(cursor));
            life.setDate(life.getDate(cursor));
            life.setStatus(life.getStatus(cursor));
            life.setIs_bookMark(life.getIs_bookMark(cursor));
            life.setLink1(life.getLink1(cursor));
            life.setLink2(life.getLink2(cursor));
            life.setLink3(life.getLink3(cursor));
            life.setNote(life.getNote(cursor));
            life.setPlace(life.getPlace(cursor));
            life.setSection(life.getSection(cursor));
            lifes.add(life);
            cursor.moveToNext();
        }
        cursor.close();
        dbAdapter.closeDataBase();
        return lifes;
    }

    /**
     *
     * @param cursor get a dataSource to filled new life obj
     * @return life obj filled with a data
     */
    public Life convertToObj(Cursor cursor) {
        // Reads only the current row. The caller positions the cursor beforehand and closes it
        // afterwards.
        Life life = new Life();
        life.setId(life.getId(cursor));
        life.setImage(life.getImage(cursor));
        life.setTitle(life.getTitle(cursor));
        life.setTime(life.getTime(cursor));
        life.setDate(life.getDate(cursor));
        life.setStatus(life.getStatus(cursor));
        life.setIs_bookMark(life.getIs_bookMark(cursor));
        life.setLink1(life.getLink1(cursor));
        life.setLink2(life.getLink2(cursor));
        life.setLink3(life.getLink3(cursor));
        life.setNote(life.getNote(cursor));
        life.setPlace(life.getPlace(cursor));
        life.setSection(life.getSection(cursor));
        return life;
    }

    /**
     *
     * @return a cursor over the live table in data base, on its first row
     */
    public Cursor getAll() {
        Cursor cursor;
        SQLiteDatabase database = dbAdapter.openDataBase();
        cursor = database.rawQuery("select * from " + TABLE_LIVE, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     *
     * @param lives adding information of lives to live table in data base
     */
    public void addInfo(List<Life> lives, String section) {
        // lives must be non-null. An empty list writes nothing but still opens and closes the
        // database.
        SQLiteDatabase db = dbAdapter.openDataBase();
        for (int i = 0; i < lives.size(); i++) {
            ContentValues contentValues = new ContentValues();
            if (!TextUtils.isEmpty(lives.get(i).getId())) {
                // Each id must be numeric text, or Integer.valueOf throws and the items after it
                // are not written.
                contentValues.put(ID, Integer.valueOf(lives.get(i).getId()));
            }
            // Fields with empty text are not put, so an update keeps the stored values for those
            // columns.
            if (!TextUtils.isEmpty(lives.get(i).getImage())) {
                contentValues.put(IMAGE, lives.get(i).getImage());
            }
            if (!TextUtils.isEmpty(lives.get(i).getTitle())) {
                contentValues.put(TITLE, lives.get(i).getTitle());
            }
            if (!TextUtils.isEmpty(lives.get(i).getTime())) {
                contentValues.put(TIME, lives.get(i).getTime());
            }
            if (!TextUtils.isEmpty(lives.get(i).getDate())) {
                contentValues.put(DATE, lives.get(i).getDate());
            }
            if (!TextUtils.isEmpty(lives.get(i).getStatus())) {
                contentValues.put(STATUS, lives.get(i).getStatus());
            }
            if (!TextUtils.isEmpty(lives.get(i).getIs_bookMark())) {
                contentValues.put(IS_BOOKMARK, lives.get(i).getIs_bookMark());
            }
            if (!TextUtils.isEmpty(lives.get(i).getLink1())) {
                contentValues.put(LINK_1, lives.get(i).getLink1());
            }
            if (!TextUtils.isEmpty(lives.get(i).getLink2())) {
                contentValues.put(LINK_2, lives.get(i).getLink2());
            }
            if (!TextUtils.isEmpty(lives.get(i).getLink3())) {
                contentValues.put(LINK_3, lives.get(i).getLink3());
            }
            if (!TextUtils.isEmpty(lives.get(i).getNote())) {
                contentValues.put(NOTE, lives.get(i).getNote());
            }
            if (!TextUtils.isEmpty(lives.get(i).getPlace())) {
                contentValues.put(PLACE, lives.get(i).getPlace());
            }
            // The same section is written on every row of the batch. An empty section is not put,
            // so an update keeps the row's existing section.
            if (!TextUtils.isEmpty(section)) {
                contentValues.put(SECTION, section);
            }
            // Update by _id first, and insert only when no row had that id.
            if (!(editAll(lives.get(i).getId(), contentValues, db))){
                db.insert(TABLE_LIVE, null, contentValues);
            }
        }
        dbAdapter.closeDataBase();
    }

    /**
     *
     * @param id is a param which shows what row should edit
     * @param contentValues fill with new information for a specific life obj
     * @param db is our data base
     * @return a boolean which telling that updating data base successful or not
     */
    public boolean editAll(String id, ContentValues contentValues, SQLiteDatabase db) {
        // True when at least one row matched the bound id. A null id is bound as "null" and
        // matches nothing.
        return db.update(TABLE_LIVE, contentValues, ID + "=?", new String[]{String.valueOf(id)}) > 0;

    }

    /**
     *
     * @return a cursor filled with our data base
     */
    public Cursor getAllData() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_LIVE,null);
        // Returned positioned on the first row, or past the end when the table is empty.
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     *
     * @return an int which called lastId
     */
    public int getLastId() {
        int lastId = 0;
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select _id from " + TABLE_LIVE,null);
        // Takes the last row in query order, since there is no ORDER BY. Returns 0 for an empty
        // table.
        cursor.moveToLast();
        dbAdapter.closeDataBase();
        if (cursor.getCount()>0){
            lastId = cursor.getInt(cursor.getColumnIndex(ID));
        }
        cursor.close();
        return lastId;
    }

    /**
     *
     * @param id is a param for selection id of rows from data base
     * @return a cursor on the rows with that id
     */
    public Cursor getIdById(int id) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        // id is an int, so only digits and a sign end up inside the quoted literal.
        Cursor cursor = db.rawQuery("select * from " + TABLE_LIVE + " where " + ID + "='" + id +"'"
                ,null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * delete rows of the given section from data base live
     */
    public void clearInfo(String section){
        SQLiteDatabase database = dbAdapter.openDataBase();
        database.delete(TABLE_LIVE, SECTION + "=?", new String[]{String.valueOf(section)});
        dbAdapter.closeDataBase();
    }
}
