/*
 * Stores items of the local "vije" table as VijeObj and links gallery items to their pictures
 * through PictureDataSource. addInfo writes an item's images through PictureDataSource on the same
 * open database, then inserts the item row. getAll reads every item and, for gallery items, loads
 * the linked pictures back by the item's id. The DBAdapter is a static field replaced by each new
 * instance, and each method opens and closes the database around its work.
 */
package com.jalletec.database.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalletec.database.db.DBAdapter;
import com.jalletec.webservice.object.OtherImage;
import com.jalletec.webservice.object.VijeObj;

import java.util.ArrayList;

public class VijeDataSource {
    private static DBAdapter dbAdapter;
    private Context context;

    public VijeDataSource(Context context) {
        this.context = context;
        dbAdapter = new DBAdapter(context);
    }

    public static final String ID = "_id";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String SUMMERY = "summery";
    public static final String DESCRIPTION = "description";
    public static final String DATE = "date";
    public static final String LOCATION = "location";
    public static final String LINK_AVATAR = "link_avatar";
    public static final String ID_SOUND = "id_sound";
    public static final String LINK_SOUND = "link_sound";
    public static final String ID_VIDEO = "id_video";
    public static final String LINK_VIDEO = "link_video";
    public static final String LINKS_PIC = "links_pic";

    private static final String TABLE_VIJE = "vije";

    /**
     * Reads every row into a list and closes the cursor before returning. An empty table yields an
     * empty list because moveToFirst leaves the cursor after the last row.
     */
    public ArrayList<VijeObj> getAll() {
        ArrayList<VijeObj> array = new ArrayList<>();
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_VIJE,
                null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            VijeObj obj = new VijeObj();
            obj.setId(obj.getId(cursor));
            obj.setType(obj.getType(cursor));
            obj.setTitle(obj.getTitle(cursor));
            obj.setSummery(obj.getSummery(cursor));
            obj.setDescription(obj.getDescription(cursor));
            obj.setDate(obj.getDate(cursor));
            obj.setLocation(obj.getLocation(cursor));
            obj.setLinkAvatar(obj.getLinkAvatar(cursor));
            obj.setId_sound(obj.getId_sound(cursor));
            obj.setLinkSound(obj.getLinkSound(cursor));
            obj.setId_video(obj.getId_video(cursor));
            obj.setLinkVideo(obj.getLinkVideo(cursor));
            obj.setLinks_pic(obj.getLinks_pic(cursor));

            // Only items whose type equals "gallery", ignoring case, get their pictures, looked up
            // by the item's id. The list is attached only when it has at least one entry;
            // otherwise setOtherImage is not called.
            if ("gallery".equalsIgnoreCase(obj.getType())) {
                PictureDataSource pictureDataSource = new PictureDataSource(context);
                ArrayList<OtherImage> otherImages = pictureDataSource.getAllObj(pictureDataSource.getPicById(obj.getId()));
                if (otherImages != null && otherImages.size() > 0)
                    obj.setOtherImage(otherImages);
            }
            array.add(obj);
            cursor.moveToNext();
        }
        cursor.close();
        dbAdapter.closeDataBase();
        return array;
    }


    /**
     * Unlike the update-then-insert sources, this always inserts a new row. Empty fields are
     * omitted, and the id is converted with Integer.valueOf, which throws NumberFormatException
     * for non-numeric text.
     */
    public void addInfo(VijeObj response) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(response.getId()))
            values.put(ID, Integer.valueOf(response.getId()));
        if (!TextUtils.isEmpty(response.getType())) values.put(TYPE, response.getType());
        if (!TextUtils.isEmpty(response.getTitle())) values.put(TITLE, response.getTitle());
        if (!TextUtils.isEmpty(response.getSummery()))
            values.put(SUMMERY, response.getSummery());
        if (!TextUtils.isEmpty(response.getDescription()))
            values.put(DESCRIPTION, response.getDescription());
        if (!TextUtils.isEmpty(response.getDate())) values.put(DATE, response.getDate());
        if (!TextUtils.isEmpty(response.getLocation()))
            values.put(LOCATION, response.getLocation());
        if (!TextUtils.isEmpty(response.getLinkAvatar()))
            values.put(LINK_AVATAR, response.getLinkAvatar());
        if (!TextUtils.isEmpty(response.getId_sound()))
            values.put(ID_SOUND, response.getId_sound());
        if (!TextUtils.isEmpty(response.getLinkSound()))
            values.put(LINK_SOUND, response.getLinkSound());
        if (!TextUtils.isEmpty(response.getId_video()))
            values.put(ID_VIDEO, response.getId_video());
        if (!TextUtils.isEmpty(response.getLinkVideo()))
            values.put(LINK_VIDEO, response.getLinkVideo());
        if (!TextUtils.isEmpty(response.getLinks_pic()))
            values.put(LINKS_PIC, response.getLinks_pic());
        // Each image with non-empty text is tagged with type "special" and the item's id as pic_id
        // before being saved, so the passed-in OtherImage objects are changed in place. Images
        // with empty text are skipped. They are written with the already open db, before the item
        // row itself is inserted.
        if (response.getOtherImage() != null && response.getOtherImage().size() > 0) {
            PictureDataSource pictureDataSource = new PictureDataSource(context);
            for (int i = 0; i < response.getOtherImage().size(); i++) {
                if (!TextUtils.isEmpty(response.getOtherImage().get(i).getOtherImage())){
                    response.getOtherImage().get(i).setType("special");
                    response.getOtherImage().get(i).setPic_id(response.getId());
                    pictureDataSource.addInfo(response.getOtherImage().get(i),db);
                }
            }
        }
        db.insert(TABLE_VIJE, null, values);
        dbAdapter.closeDataBase();
    }

    /**
     * Returns all rows on a cursor positioned at the first one, and the caller must close it.
     */
    public Cursor getAllData() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_VIJE,
                null);
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * Returns the _id of the last row the unordered query yields, or 0 when there are no rows.
     */
    public int getLastId() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select _id from " + TABLE_VIJE,
                null);
        cursor.moveToLast();
        int lastId = cursor.getCount() > 0 ? cursor.getInt(cursor.getColumnIndex(ID)) : 0;
        cursor.close();
        dbAdapter.closeDataBase();
        return lastId;
    }

    /**
     * Matches the title exactly, bound as a parameter. The cursor starts on the first match and
     * the caller must close it.
     */
    public Cursor getIdByTitle(String title) {
        SQLiteDatabase db = dbAdapter.openDataBase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_VIJE + " where " + TITLE + "=?",
                new String[]{String.valueOf(title)});
        cursor.moveToFirst();
        dbAdapter.closeDataBase();
        return cursor;
    }

    /**
     * Deletes the rows of this table only; pictures saved through PictureDataSource are not
     * touched here.
     */
    public void clearInfo() {
        SQLiteDatabase db = dbAdapter.openDataBase();
        db.execSQL(" DELETE FROM " + TABLE_VIJE);
        dbAdapter.closeDataBase();
    }
}
