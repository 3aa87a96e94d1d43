/*
 * Holds one audio category as strings, filled either by Gson from JSON or from the row a Cursor
 * currently points at. Every field has a plain getter, a setter, and a getter overload that takes
 * a Cursor. That overload looks up its column by name, stores the column's string in the field
 * when the column is found, and returns the field. The overloads never move the Cursor, so the
 * caller must place it on a row first and then call them for each row.
 */
package com.jalletec.webservice.object;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An audio category, parsed by Gson or read from the cat_audio table's current row. A column
 * missing from the query leaves the field as it was.
 */
public class CatAudioObj {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("cat_id")
    private String catId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("location")
    private String location;

    public String getId() {
        return id;
    }

    /**
     * Reads the column _id, while Gson fills the same field from the JSON key id, so the _id
     * column and the JSON id share one field.
     */
    public String getId(Cursor cursor) {
        int index = cursor.getColumnIndex("_id");
        if (index != -1) {
            this.id = cursor.getString(index);
        }
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    /**
     * cat_id is both the column name and the JSON key, so the same name serves both sources.
     */
    public String getCatId(Cursor cursor) {
        int index = cursor.getColumnIndex("cat_id");
        if (index != -1) {
            this.catId = cursor.getString(index);
        }
        return this.catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle(Cursor cursor) {
        int index = cursor.getColumnIndex("title");
        if (index != -1) {
            this.title = cursor.getString(index);
        }
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public String getDate(Cursor cursor) {
        int index = cursor.getColumnIndex("date");
        if (index != -1) {
            this.date = cursor.getString(index);
        }
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public String getLocation(Cursor cursor) {
        int index = cursor.getColumnIndex("location");
        if (index != -1) {
            this.location = cursor.getString(index);
        }
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
