package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.push.Information;

import java.util.ArrayList;
import java.util.List;

/**
 * InformationDataSource class is implemented for accessing the information table in our data base
 */

public class InformationDataSource {
    private Context context;
    private static final String TABLE_INFORMATION = "information";
    private static DBAdapter dbAdapter;

    //data base table's id
    public static final String ID = "_id";
    //data base table's title
    public static final String TITLE = "title";
    //data base table's type id
    public static final String TYPE_ID = "type_id";

    public InformationDataSource(Context context) {
        this.context = context;
        this.dbAdapter = new DBAdapter(context);
    }

    /**
     * Turns every row of the given cursor into an object, starting from its first row whatever its
     * current position. The cursor is consumed: it is closed here, and the database is closed too.
     */
    public ArrayList<Information> getAllObj(Cursor cursor) {
        ArrayList<Information> informations = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Information information = new Information();
            information.setId(information.getId(cursor));
            information.setTitle(information.getTitle(cursor));
            information.setTypeId(information.getTypeId(cursor));
            informations.add(information);
            cursor.moveToNext();
        }
        cursor.close();
        dbAdapter.closeDataBase();
        return informations;
    }

    /**
     * Writes each item with update-or-insert by _id. A null or empty list writes nothing, though
     * the database is still opened and closed.
     */
    public void addInfo(List<Information> informations) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        if (informations !=null && informations.size()>0){
            for (int i=0 ; i<informations.size() ; i++){
                ContentValues contentValues = new ContentValues();
                // Empty fields are not put, so an update keeps the row's stored value for them.
                if (!TextUtils.isEmpty(informations.get(i).getId())) {
                    // Each id must be numeric text. Otherwise Integer.valueOf throws and the
                    // remaining items are not written.
                    contentValues.put(ID, Integer.valueOf(informations.get(i).getId()));
                }
                if (!TextUtils.isEmpty(informations.get(i).getTitle())) {
                    contentValues.put(TITLE, informations.get(i).getTitle());
                }
                if (!TextUtils.isEmpty(informations.get(i).getTypeId())) {
                    contentValues.put(TYPE_ID, informations.get(i).getTypeId());
                }
                // Update by _id, and insert only when no row matched.
                if (!(editAll(informations.get(i).getId(), contentValues, db))){
                    db.insert(TABLE_INFORMATION, null, contentValues);
                }
            }
        }
        dbAdapter.closeDataBase();
    }

    /**
     *
     * @param id is a param which shows what row should edit
     * @param contentValues fill with new information for a specific information row
     * @param db is our data base
     * @return a boolean which telling that updating data base successful or not
     */
    public boolean editAll(String id, ContentValues contentValues, SQLiteDatabase db) {
        return db.update(TABLE_INFORMATION, contentValues, ID + "=?", new String[]{String.valueOf(id)}) > 0;
    }

    /**
     *
     * @return a cursor filled with our data base
     */
    public Cursor getAllData() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_INFORMATION,null);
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
        Cursor cursor = db.rawQuery("select _id from " + TABLE_INFORMATION,null);
        cursor.moveToLast();
        dbAdapter.closeDataBase();
        if (cursor.getCount()>0){
            // Stays 0 when the table is empty.
            lastId = cursor.getInt(cursor.getColumnIndex(ID));
        }
        cursor.close();
        return lastId;
    }

    /**
     *
     * @param informationType is a param for selection of rows by type id from data base
     * @return a cursor on the rows with that type id
     */
    public Cursor getIdByTitle(String informationType) {
        // Rows are selected by type_id, not by title. The argument is bound as a parameter, and a
        // null argument is bound as the text "null".
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_INFORMATION + " where " +
                TYPE_ID + "=?", new String[]{String.valueOf(informationType)});
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * delete rows from data base information
     */
    public void clearInfo(){
        SQLiteDatabase database = dbAdapter.openDataBase();
        database.execSQL(" DELETE FROM "+ TABLE_INFORMATION);
        dbAdapter.closeDataBase();
    }
}
