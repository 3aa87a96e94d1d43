/*
 * Keeps audio entries in the SQLite table "sub_cat_audio", each tied to a category through cat_id
 * and matched for storage by its link_sound. addInfo opens the database, then uses getByLinkSound
 * on the same handle to check whether that link is already stored. It inserts only when the link
 * is absent, so it never changes existing rows. Reads return cursors on the first row, and
 * convertToObj turns them into a list of SubCatAudioObj. The DBAdapter is a static field, so every
 * instance uses the adapter made by the most recent constructor call.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.SubCatAudioObj;

import java.util.ArrayList;

public class SubCatAudioDataSource {
    private Context context;
    private static DBAdapter dbAdapter;

    private static final String TABLE_SUB_CAT_AUDIO = "sub_cat_audio";

    public static final String ID = "_id";
    public static final String TITLE = "title";
    public static final String DATE = "date";
    public static final String LOCATION = "location";
    public static final String DESCRIPTION = "description";
    public static final String ID_SOUND = "id_sound";
    public static final String LINK_SOUND = "link_sound";
    public static final String CAT_ID = "cat_id";

    public SubCatAudioDataSource(Context context) {
        this.context = context;
        dbAdapter = new DBAdapter(context);
    }

    /**
     * Walks the whole cursor from its first row into a list, and an empty cursor gives an empty
     * list. The cursor is left open for the caller to close.
     */
    public ArrayList<SubCatAudioObj> convertToObj(Cursor cursor) {
        ArrayList<SubCatAudioObj> arrayList = new ArrayList<>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SubCatAudioObj obj = new SubCatAudioObj();
                obj.setId(obj.getId(cursor));
                obj.setIdSound(obj.getIdSound(cursor));
                obj.setTitle(obj.getTitle(cursor));
                obj.setDate(obj.getDate(cursor));
                obj.setLocation(obj.getLocation(cursor));
                obj.setDescription(obj.getDescription(cursor));
                obj.setLink_sound(obj.getLink_sound(cursor));
                obj.setCat_id(obj.getCat_id(cursor));
                arrayList.add(obj);

                cursor.moveToNext();
            }
        }

        return arrayList;
    }

    public void addInfo(SubCatAudioObj response) {
        SQLiteDatabase sqLiteDatabase;
        ContentValues contentValues;

        sqLiteDatabase = dbAdapter.openDataBase();
        contentValues = new ContentValues();
        // Both _id and id_sound are parsed as integers. Non-numeric text in either makes
        // Integer.valueOf throw before any write.
        if (!TextUtils.isEmpty(response.getId()))
            contentValues.put(ID, Integer.valueOf(response.getId()));
        if (!TextUtils.isEmpty(response.getIdSound()))
            contentValues.put(ID_SOUND, Integer.valueOf(response.getIdSound()));
        if (!TextUtils.isEmpty(response.getTitle()))
            contentValues.put(TITLE, response.getTitle());
        if (!TextUtils.isEmpty(response.getDate())) {
            contentValues.put(DATE, response.getDate());
        }
        if (!TextUtils.isEmpty(response.getLocation()))
            contentValues.put(LOCATION, response.getLocation());
        if (!TextUtils.isEmpty(response.getDescription()))
            contentValues.put(DESCRIPTION, response.getDescription());
        if (!TextUtils.isEmpty(response.getLink_sound()))
            contentValues.put(LINK_SOUND, response.getLink_sound());
        if (!TextUtils.isEmpty(response.getCat_id()))
            contentValues.put(CAT_ID, response.getCat_id());

        // Duplicate check by link: a link already in the table gives a count above 0 and the
        // insert is skipped, even if other fields differ. A null link is bound as the text "null".
        Cursor cursor = getByLinkSound(response.getLink_sound(), sqLiteDatabase);
        if (cursor.getCount() <= 0){
            sqLiteDatabase.insert(TABLE_SUB_CAT_AUDIO, null, contentValues);
        }
        cursor.close();
        dbAdapter.closeDataBase();
    }

    /**
     * Updates the rows whose id_sound equals the given value on the caller's open database, and
     * reports whether any changed. addInfo does not call it.
     */
    public boolean editAll(String key_id_value, ContentValues args, SQLiteDatabase db) {

        int result = db.update(TABLE_SUB_CAT_AUDIO, args, ID_SOUND + "=?", new String[]{String.valueOf(key_id_value)});
        return result > 0;
    }

    public Cursor getAllData() {
        String select_query = "select * from sub_cat_audio";
        Cursor cursor;
        SQLiteDatabase sqLiteDatabase = dbAdapter.openDataBase();
        cursor = sqLiteDatabase.rawQuery(select_query, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();

        return cursor;
    }

    /**
     * Returns id_sound from the last row for this category in result order, or 0 when the category
     * has no rows. For example, rows with id_sound 3 then 8 return 8.
     */
    public int getLastCatIdByCatId(String cat_id) {
        int id = 0;
        String query = "select id_sound from sub_cat_audio where cat_id =?";

        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(cat_id)});
        cursor.moveToLast();
        dbAdapter.closeDataBase();

        if (cursor.getCount() > 0) id = cursor.getInt(cursor.getColumnIndex(ID_SOUND));
        cursor.close();
        return id;
    }

    /**
     * Runs on the handle the caller passes and neither opens nor closes the database. That lets
     * addInfo use it between its own open and close.
     */
    public Cursor getByLinkSound(String linkSound, SQLiteDatabase db) {
        Cursor cursor;
        String query = "select * from sub_cat_audio where link_sound =?";
        cursor = db.rawQuery(query, new String[]{String.valueOf(linkSound)});
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Returns every row of one category, positioned on the first. Pass the cursor to convertToObj
     * to get the list.
     */
    public Cursor getByCatId(String cat_id) {
        String query = "select * from sub_cat_audio where cat_id =?";

        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(cat_id)});
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * Deletes all rows of sub_cat_audio.
     */
    public void clearInfo() {

        SQLiteDatabase sqLiteDatabase = null;

        sqLiteDatabase = dbAdapter.openDataBase();
        String select_query = " DELETE FROM " + TABLE_SUB_CAT_AUDIO;
        sqLiteDatabase.execSQL(select_query);

        dbAdapter.closeDataBase();

    }

}
