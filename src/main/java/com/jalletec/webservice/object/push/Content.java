/*
 * Holds one content page as five strings. Gson fills it when a ContentRes is parsed, or the caller
 * fills it from a Cursor's current row. Each field pairs a plain getter and setter with a Cursor
 * overload. That overload looks up its column by name, overwrites the field only when the column
 * exists, and returns the field. Calling all the overloads on one row rebuilds the whole object
 * only when the query selected all five columns.
 */
package com.jalletec.webservice.object.push;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A content page (about us, contact us, ...), parsed by Gson or read from the content table's
 * current row. A column missing from the query leaves the field as it was.
 */
public class Content {

    /**
     * Named _id like its database column, but Gson maps it to the JSON key id. The accessors drop
     * the underscore and are named getId and setId.
     */
    @Expose
    @SerializedName("id")
    private String _id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("date")
    private String date;

    public String getId() {
        return _id;
    }

    public String getId(Cursor cursor) {
        int index = cursor.getColumnIndex("_id");
        if (index != -1) {
            this._id = cursor.getString(index);
        }
        return this._id;
    }

    public void setId(String _id) {
        this._id = _id;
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

    public String getContent() {
        return content;
    }

    public String getContent(Cursor cursor) {
        int index = cursor.getColumnIndex("content");
        if (index != -1) {
            this.content = cursor.getString(index);
        }
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    /**
     * For example, a query that selects only _id and title makes getColumnIndex return -1 here, so
     * getLink(cursor) returns the link already held, which is null on a fresh object.
     */
    public String getLink(Cursor cursor) {
        int index = cursor.getColumnIndex("link");
        if (index != -1) {
            this.link = cursor.getString(index);
        }
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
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
}
