/*
 * Stores profile rows in the local "user" table and reads them back as ProfileReq objects or as
 * raw cursors. Each method opens the database through the DBAdapter and closes it before
 * returning. The adapter is held in a static field, so every new UserDataSource replaces the
 * adapter that all instances use. Writes go through addInfo, which updates the row with a matching
 * user_id and inserts only when none matched, while editByUserId updates without inserting.
 * Methods that return a cursor leave it on its first row and do not close it, so the caller must.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.request.ProfileReq;

import java.util.ArrayList;

public class UserDataSource {
    /**
     * Static, so it is shared by every instance and reassigned by each constructor call.
     */
    private static DBAdapter dbAdapter;
    private Context context;

    public UserDataSource(Context context) {
        this.context = context;
        dbAdapter = new DBAdapter(context);
    }

    /**
     * Column names of the user table, used as ContentValues keys by addInfo and getContentValues,
     * so they must match the table's schema.
     */
    public static final String ID = "_id";
    public static final String USER_ID = "user_id";
    public static final String PASSWORD = "password";
    public static final String FULLNAME = "fullname";
    public static final String EMAIL = "email";
    public static final String MOBILE = "mobile";
    public static final String BIRTH_DATE = "birth_date";
    public static final String GENDER = "gender";
    public static final String MARRIAGE = "marriage";
    public static final String EDUCATION = "education";
    public static final String FIELD = "field";
    public static final String RELIGIN = "religon";
    public static final String USERNAME = "username";
    public static final String IMAGE = "image";

    private static final String TABLE_USER = "user";

    /**
     * Reads every row into a new list. On an empty table moveToFirst leaves the cursor after the
     * last row, so the loop does not run and an empty list is returned. The cursor is closed here,
     * so the list holds no database resources.
     */
    public ArrayList<ProfileReq> getAllObj() {
        ArrayList<ProfileReq> array = new ArrayList<>();
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_USER,
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProfileReq obj = new ProfileReq();
            // Each field is read from the current row by ProfileReq's cursor getter and stored
            // through its setter.
            obj.set_id(obj.getId(cursor));
            obj.setUserId(obj.getUserId(cursor));
            obj.setPassword(obj.getPassword(cursor));
            obj.setFullname(obj.getFullname(cursor));
            obj.setEmail(obj.getEmail(cursor));
            obj.setMobile(obj.getMobile(cursor));
            obj.setBirthDate(obj.getBirthDate(cursor));
            obj.setGender(obj.getGender(cursor));
            obj.setMarriage(obj.getMarriage(cursor));
            obj.setEducation(obj.getEducation(cursor));
            obj.setField(obj.getField(cursor));
            obj.setReligon(obj.getReligon(cursor));
            obj.setUsername(obj.getUsername(cursor));
            obj.setImage(obj.getImage(cursor));
            array.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        dbAdapter.closeDataBase();
        return array;
    }

    /**
     * Maps only the row the cursor currently points at. It neither moves nor closes the cursor, so
     * callers iterate and close it themselves.
     */
    public ProfileReq convertToObj(Cursor cursor) {
        ProfileReq obj = new ProfileReq();
        obj.set_id(obj.getId(cursor));
        obj.setUserId(obj.getUserId(cursor));
        obj.setPassword(obj.getPassword(cursor));
        obj.setFullname(obj.getFullname(cursor));
        obj.setEmail(obj.getEmail(cursor));
        obj.setMobile(obj.getMobile(cursor));
        obj.setBirthDate(obj.getBirthDate(cursor));
        obj.setGender(obj.getGender(cursor));
        obj.setMarriage(obj.getMarriage(cursor));
        obj.setEducation(obj.getEducation(cursor));
        obj.setField(obj.getField(cursor));
        obj.setReligon(obj.getReligon(cursor));
        obj.setUsername(obj.getUsername(cursor));
        obj.setImage(obj.getImage(cursor));
        return obj;
    }

    /**
     * Returns an open cursor over all rows, already moved to the first one, and the caller must
     * close it.
     */
    public Cursor getAll() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_USER, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }


    /**
     * Saves a profile as an upsert keyed on user_id. Null or empty fields are left out of the
     * values, so an update keeps the stored value of those columns instead of blanking them.
     */
    public void addInfo(ProfileReq response) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(response.getUserId()))
            values.put(USER_ID, response.getUserId());
        if (!TextUtils.isEmpty(response.getPassword()))
            values.put(PASSWORD, response.getPassword());
        if (!TextUtils.isEmpty(response.getFullname()))
            values.put(FULLNAME, response.getFullname());
        if (!TextUtils.isEmpty(response.getEmail())) values.put(EMAIL, response.getEmail());
        if (!TextUtils.isEmpty(response.getMobile())) values.put(MOBILE, response.getMobile());
        if (!TextUtils.isEmpty(response.getBirthDate()))
            values.put(BIRTH_DATE, response.getBirthDate());
        if (!TextUtils.isEmpty(response.getGender())) values.put(GENDER, response.getGender());
        if (!TextUtils.isEmpty(response.getMarriage()))
            values.put(MARRIAGE, response.getMarriage());
        if (!TextUtils.isEmpty(response.getEducation()))
            values.put(EDUCATION, response.getEducation());
        if (!TextUtils.isEmpty(response.getField())) values.put(FIELD, response.getField());
        if (!TextUtils.isEmpty(response.getReligon())) values.put(RELIGIN, response.getReligon());
        if (!TextUtils.isEmpty(response.getUsername()))
            values.put(USERNAME, response.getUsername());
        if (!TextUtils.isEmpty(response.getImage()))
            values.put(IMAGE, response.getImage());

        // The update runs first: if any row has this user_id, it is changed in place and no insert
        // follows. Only when zero rows change is a new row inserted. A null user id becomes the
        // text "null" through String.valueOf and is compared as that text.
        if (!editAll(response.getUserId(), values, db)) {
            db.insert(TABLE_USER, null, values);
        }
        dbAdapter.closeDataBase();

    }

    /**
     * Builds the same column set as addInfo: each non-empty field becomes one entry, and null or
     * empty fields are left out so updates do not overwrite those columns.
     */
    private ContentValues getContentValues(ProfileReq response) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(response.getUserId()))
            values.put(USER_ID, response.getUserId());
        if (!TextUtils.isEmpty(response.getPassword()))
            values.put(PASSWORD, response.getPassword());
        if (!TextUtils.isEmpty(response.getFullname()))
            values.put(FULLNAME, response.getFullname());
        if (!TextUtils.isEmpty(response.getEmail())) values.put(EMAIL, response.getEmail());
        if (!TextUtils.isEmpty(response.getMobile())) values.put(MOBILE, response.getMobile());
        if (!TextUtils.isEmpty(response.getBirthDate()))
            values.put(BIRTH_DATE, response.getBirthDate());
        if (!TextUtils.isEmpty(response.getGender())) values.put(GENDER, response.getGender());
        if (!TextUtils.isEmpty(response.getMarriage()))
            values.put(MARRIAGE, response.getMarriage());
        if (!TextUtils.isEmpty(response.getEducation()))
            values.put(EDUCATION, response.getEducation());
        if (!TextUtils.isEmpty(response.getField())) values.put(FIELD, response.getField());
        if (!TextUtils.isEmpty(response.getReligon())) values.put(RELIGIN, response.getReligon());
        if (!TextUtils.isEmpty(response.getUsername()))
            values.put(USERNAME, response.getUsername());
        if (!TextUtils.isEmpty(response.getImage()))
            values.put(IMAGE, response.getImage());
        return values;
    }

    /**
     * Updates all rows whose user_id equals the given value, bound as a parameter, on a database
     * the caller has already opened. Returns true when at least one row changed.
     */
    public boolean editAll(String user_id, ContentValues values, SQLiteDatabase db) {
        return db.update(TABLE_USER, values, USER_ID + "=?", new String[]{String.valueOf(user_id)}) > 0;
    }

    /**
     * Unlike addInfo it never inserts, so false means no stored row had this profile's user_id.
     */
    public boolean editByUserId(ProfileReq response) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        boolean updated = db.update(TABLE_USER, getContentValues(response), USER_ID + "=?", new String[]{String.valueOf(response.getUserId())}) > 0;
        dbAdapter.closeDataBase();
        return updated;
    }

    /**
     * Same query and cursor handling as getAll: the cursor is positioned on the first row and must
     * be closed by the caller.
     */
    public Cursor getAllData() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_USER,
                null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * Returns the _id of the last row the unordered query yields, or 0 for an empty table. For
     * example, rows with _id 3 and 7 read in that order give 7.
     */
    public int getLastId() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select _id from " + TABLE_USER,
                null);
        cursor.moveToLast();
        int lastId = cursor.getCount() > 0 ? cursor.getInt(cursor.getColumnIndex(ID)) : 0;
        cursor.close();
        dbAdapter.closeDataBase();
        return lastId;
    }


    /**
     * The int is written into the SQL as a quoted literal, so 42 produces the condition
     * user_id='42'.
     */
    public Cursor getIdByUserId(int userId) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_USER + " where " + USER_ID + "='" + userId + "'",
                null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * Both values are bound as parameters. A cursor with getCount of 0 means no row matched, and
     * the caller must close the cursor either way.
     */
    public Cursor getIdByUserNameAndPass(String userName, String pass) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_USER + " where " + USERNAME + "=? and " + PASSWORD + " =?",
                new String[]{String.valueOf(userName), String.valueOf(pass)});
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * Deletes every row but keeps the table itself.
     */
    public void clearInfo() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        db.execSQL(" DELETE FROM " + TABLE_USER);
        dbAdapter.closeDataBase();
    }
}
