package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.GalleryObj;

import java.util.ArrayList;

/**
 * GalleryDataSource class is implemented for accessing the gallery table in our data base
 */
public class GalleryDataSource {
    private Context context;
    private static final String SUB_CAT_GALLERY = "sub_cat_gallery";
    private static DBAdapter dbAdapter;

    //data base table's id
    public static final String ID = "_id";
    //data base table's link
    public static final String LINK = "link";
    //data base table's title
    public static final String TITLE = "title";
    //data base table's is_bookmark
    public static final String IS_BOOKMARK = "is_bookmark";

    public GalleryDataSource(Context context) {
        this.context = context;
        this.dbAdapter = new DBAdapter(context);
    }

    /**
     *
     * @return galleryObjects filled with infos from gallery table in data base
     */
    public ArrayList<GalleryObj> getAllObj() {
        // Reads every row into new objects, then closes the cursor and the database before
        // returning, so the list does not depend on an open connection. An empty table gives an
        // empty list.
        ArrayList<GalleryObj> galleryObjects = new ArrayList<GalleryObj>();
        SQLiteDatabase database = dbAdapter.openDataBase();
        Cursor cursor = database.rawQuery("select * from " + SUB_CAT_GALLERY, null);
        // On an empty table moveToFirst leaves the cursor past the end, so the loop body never
        // runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GalleryObj galleryObj = new GalleryObj();
            galleryObj.setId(galleryObj.getId(cursor));
            galleryObj.setLink(galleryObj.getLink(cursor));
            galleryObj.setTitle(galleryObj.getTitle(cursor));
            galleryObj.setIs_bookmark(galleryObj.getIs_bookmark(cursor));
            galleryObjects.add(galleryObj);
            cursor.moveToNext();
        }
        cursor.close();
        dbAdapter.closeDataBase();
        return galleryObjects;
    }

    /**
     *
     * @param dataSource get a dataSource to filled new galleryObj
     * @return galleryObj filled with a dataSource
     */
    public GalleryObj convertToObj(Cursor dataSource) {
        // Reads only the row the cursor is on. The caller positions the cursor first and still
        // owns it, since it is neither moved nor closed here.
        GalleryObj galleryObj = new GalleryObj();
        galleryObj.setId(galleryObj.getId(dataSource));
        galleryObj.setLink(galleryObj.getLink(dataSource));
        galleryObj.setTitle(galleryObj.getTitle(dataSource));
        galleryObj.setIs_bookmark(galleryObj.getIs_bookmark(dataSource));
        return galleryObj;
    }

    /**
     *
     * @return a cursor over the gallery table in data base, on its first row
     */
    public Cursor getAll() {
        SQLiteDatabase database = dbAdapter.openDataBase();
        Cursor cursor = database.rawQuery("select * from " + SUB_CAT_GALLERY, null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     *
     * @param galleryObj adding information a galleryObj to gallery table in data base
     */
    public void addInfo(GalleryObj galleryObj) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        // Columns whose text is empty are left out, so an update keeps the stored value for them
        // instead of blanking it.
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(galleryObj.getId())) {
            // The id must be numeric text, or Integer.valueOf throws NumberFormatException before
            // anything is written.
            contentValues.put(ID, Integer.valueOf(galleryObj.getId()));
        }
        if (!TextUtils.isEmpty(galleryObj.getLink())) {
            contentValues.put(LINK, galleryObj.getLink());
        }
        if (!TextUtils.isEmpty(galleryObj.getTitle())) {
            contentValues.put(TITLE, galleryObj.getTitle());
        }
        if (!TextUtils.isEmpty(galleryObj.getIs_bookmark())) {
            contentValues.put(IS_BOOKMARK, galleryObj.getIs_bookmark());
        }
        // Update by _id first, and insert only when no row matched. A null id turns into the text
        // "null" in editAll, matches nothing and so goes to insert.
        if (!(editAll(galleryObj.getId(), contentValues, db))){
            db.insert(SUB_CAT_GALLERY, null, contentValues);
        }
        dbAdapter.closeDataBase();
    }

    /**
     *
     * @param id is a param which shows what row should edit
     * @param contentValues fill with new information for a specific galleryObj
     * @param db is our data base
     * @return a boolean which telling that updating data base successful or not
     */
    public boolean editAll(String id, ContentValues contentValues, SQLiteDatabase db) {
        // True when at least one row had this _id. False is what makes addInfo insert instead.
        return db.update(SUB_CAT_GALLERY, contentValues, ID + "=?", new String[]{String.valueOf(id)}) > 0;
    }

    /**
     *
     * @return a cursor filled with our data base
     */
    public Cursor getAllData() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + SUB_CAT_GALLERY,null);
        // The cursor comes back already on its first row. With no rows it is past the end, so
        // callers check getCount before reading.
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     *
     * @return an int which called lastId
     */
    public int getLastId() {
        // Stays 0 when the table has no rows.
        int lastId = 0;
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select _id from " + SUB_CAT_GALLERY,null);
        // This is the last row in the order the query returns them, and the query has no ORDER BY.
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
        // id is an int, so only digits and a minus sign reach the quoted literal.
        Cursor cursor = db.rawQuery("select * from " + SUB_CAT_GALLERY + " where " + ID + "='" + id +"'"
                ,null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * delete rows from data base gallery
     */
    public void clearInfo(){
        SQLiteDatabase database = dbAdapter.openDataBase();
        // Removes every row but keeps the table, so later inserts need no schema step.
        database.execSQL(" DELETE FROM "+ SUB_CAT_GALLERY);
        dbAdapter.closeDataBase();
    }
}
