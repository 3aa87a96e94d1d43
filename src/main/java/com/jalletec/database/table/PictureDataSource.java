/*
 * Stores image links in the SQLite table "picture" and maps its rows to OtherImage objects. Rows
 * are matched by their link text: addInfo updates the row whose link equals the image's link and
 * inserts only when none matched. addInfo works on a database handle the caller has opened and
 * closes nothing. Callers therefore open the database through the adapter, add as many images as
 * needed, then close it. Read methods return cursors already moved to the first row, and getAllObj
 * both closes the given cursor and calls closeDataBase.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.OtherImage;

import java.util.ArrayList;

public class PictureDataSource {
    private Context context;
    private static DBAdapter dbAdapter;

    private static final String TABLE_PICTURE = "picture";

    public static final String ID = "_id";
    public static final String LINK = "link";
    public static final String TYPE = "type";
    public static final String PIC_ID = "pic_id";

    public PictureDataSource(Context context) {
        this.context = context;
        dbAdapter = new DBAdapter(context);
    }

    /**
     * Consumes the whole cursor from its first row, so it can take a cursor from getAll or
     * getPicById. After this call that cursor is closed and must not be reused.
     */
    public ArrayList<OtherImage> getAllObj(Cursor cursor) {
        ArrayList<OtherImage> otherImages;

        otherImages = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            OtherImage obj = new OtherImage();
            obj.setId(obj.getId(cursor));
            obj.setPic_id(obj.getPic_id(cursor));
            obj.setOtherImage(obj.getOtherImage(cursor));
            obj.setType(obj.getType(cursor));

            otherImages.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        dbAdapter.closeDataBase();

        return otherImages;
    }

    /**
     * Maps the current row only, and leaves the cursor position and closing to the caller.
     */
    public OtherImage convertToObj(Cursor cursor) {
        OtherImage obj = new OtherImage();
        obj.setId(obj.getId(cursor));
        obj.setPic_id(obj.getPic_id(cursor));
        obj.setOtherImage(obj.getOtherImage(cursor));
        obj.setType(obj.getType(cursor));

        return obj;
    }

    public Cursor getAll() {
        String query = "select * from picture";
        Cursor cursor = dbAdapter.openDataBase().rawQuery(query, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();

        return cursor;
    }

    public void addInfo(OtherImage response, SQLiteDatabase sqLiteDatabase) {
        ContentValues contentValues;

        contentValues = new ContentValues();
        // Empty fields are skipped, so an update keeps the stored value for them. _id is never set
        // here.
        if (!TextUtils.isEmpty(response.getOtherImage()))
            contentValues.put(LINK, response.getOtherImage());
        if (!TextUtils.isEmpty(response.getPic_id()))
            contentValues.put(PIC_ID, response.getPic_id());
        if (!TextUtils.isEmpty(response.getType()))
            contentValues.put(TYPE, response.getType());

        // Keyed by link. An image whose link already exists rewrites pic_id and type on that row.
        // A new link updates 0 rows and is inserted.
        if (!editAll(response.getOtherImage(), contentValues, sqLiteDatabase))
            sqLiteDatabase.insert(TABLE_PICTURE, null, contentValues);
    }

    public boolean editAll(String key_id_value, ContentValues args, SQLiteDatabase db) {

        int result = db.update(TABLE_PICTURE, args, LINK + "= ?", new String[]{String.valueOf(key_id_value)});
        return result > 0;
    }

    public Cursor getAllData() {
        String query = "select * from picture";

        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();

        return cursor;
    }

    /**
     * Returns _id of the last row the unordered query yields, or 0 for an empty table.
     */
    public int getLastId() {
        int id = 0;
        Cursor cursor = null;
        String query = "select _id from picture";

        SQLiteDatabase db = dbAdapter.openDataBase();
        cursor = db.rawQuery(query, null);
        cursor.moveToLast();
        dbAdapter.closeDataBase();

        if (cursor.getCount() > 0)
            id = cursor.getInt(cursor.getColumnIndex(ID));
        cursor.close();
        return id;
    }

    public Cursor getPicById(String id) {
        // pic_id is bound as a parameter. Every row with a matching pic_id lands in the cursor,
        // not just one.
        String query = "select * from " + TABLE_PICTURE + " where " + PIC_ID + "=?";
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * Removes all rows from the picture table.
     */
    public void clearInfo() {

        SQLiteDatabase sqLiteDatabase = null;

        sqLiteDatabase = dbAdapter.openDataBase();
        String select_query = " DELETE FROM " + TABLE_PICTURE;
        sqLiteDatabase.execSQL(select_query);

        dbAdapter.closeDataBase();

    }
}
