/*
 * Holds one question with title, summery, description and date fields, filled by Gson from the
 * service's JSON or from a database row through the Cursor overloads. Each overload looks up its
 * column by name, copies the value into the field when the column exists, and returns the field. A
 * caller positioned on a row can therefore rebuild the whole object by calling them in turn. The
 * cursor is never moved here.
 */
package com.jalletec.webservice.object;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionObj implements Serializable {
    @Expose
    @SerializedName("id")
    private String _id ;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("summery")
    private String summery;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * Starts as "0". getIs_bookmark(Cursor) overwrites it only when the row has an is_bookmark
     * column.
     */
    private String is_bookmark="0";

    public String getId() {
        return _id;
    }

    public String getId(Cursor cursorPost) {
        int isThere;
        isThere = cursorPost.getColumnIndex("_id");
        // Without braces, only the assignment depends on the check. _id is read as an int, so 3
        // becomes "3". When the column is missing, the earlier value is returned unchanged.
        if (isThere != -1)
            _id = cursorPost.getInt(isThere) + "";
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle(Cursor cursorPost) {
        int isThere;
        isThere = cursorPost.getColumnIndex("title");
        if (isThere != -1)
            title = cursorPost.getString(isThere);
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummery() {
        return summery;
    }

    public String getSummery(Cursor cursorPost) {
        int isThere;
        isThere = cursorPost.getColumnIndex("summery");
        if (isThere != -1)
            summery= cursorPost.getString(isThere);
        return summery;
    }

    public void setSummery(String summery) {
        this.summery = summery;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription(Cursor cursorPost) {
        int isThere;
        isThere = cursorPost.getColumnIndex("description");
        if (isThere != -1)
            description= cursorPost.getString(isThere);
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public String getDate(Cursor cursorPost) {
        int isThere;
        isThere = cursorPost.getColumnIndex("date");
        if (isThere != -1) {
            date= cursorPost.getString(isThere);
        }
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIs_bookmark() {
        return is_bookmark;
    }

    public String getIs_bookmark(Cursor cursorPost) {
        int isThere;
        isThere = cursorPost.getColumnIndex("is_bookmark");
        if (isThere != -1) {
            is_bookmark = cursorPost.getString(isThere);
        }

        return is_bookmark;
    }

    public void setIs_bookmark(String is_bookmark) {
        this.is_bookmark=is_bookmark;
    }
}
