/*
 * Holds one article, filled either from the service's JSON or from a local database row. Gson
 * fills the exposed fields by their JSON keys. Each getter that takes a Cursor looks up a column
 * by name, copies its value into the field when the column exists, and returns the field. Calling
 * these overloads in turn therefore rebuilds the object from one row. The cursor must already sit
 * on a row, because none of the overloads move it.
 */
package com.jalletec.webservice.object;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleObj implements Serializable {
    @Expose
    @SerializedName("id")
    private String _id;
    /**
     * The JSON key is link_avatar, but getImage(Cursor) reads the column image. Keep the two names
     * apart when either side changes.
     */
    @Expose
    @SerializedName("link_avatar")
    private String image;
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
    @SerializedName("resource")
    private String resource;
    /**
     * resource_url is used both as the JSON key and as the column name read by
     * getResourceUrl(Cursor).
     */
    @Expose
    @SerializedName("resource_url")
    private String resourceUrl;
    @Expose
    @SerializedName("date")
    private String date;
    private String is_bookmark="0";

    public String getId() {
        return _id;
    }

    /**
     * Reads _id as an integer and turns it into text, so a row whose _id is 42 sets the field to
     * "42". If the cursor has no _id column, the field keeps whatever Gson or setId put there,
     * which may be null.
     */
    public String getId(Cursor cursor) {
        int isThere;
        isThere = cursor.getColumnIndex("_id");
        if (isThere != -1) {
            _id = cursor.getInt(isThere) + "";
        }
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getImage() {
        return image;
    }

    public String getImage(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("image");
        if (isThere != -1) {

            image = cursorMovie.getString(isThere);
        }
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("title");
        if (isThere != -1) {

            title = cursorMovie.getString(isThere);
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummery() {
        return summery;
    }

    public String getSummery(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("summery");
        if (isThere != -1) {

            summery = cursorMovie.getString(isThere);
        }
        return summery;
    }

    public void setSummery(String summery) {
        this.summery = summery;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("description");
        if (isThere != -1) {

            description = cursorMovie.getString(isThere);
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getResource() {
        return resource;
    }

    public String getResource(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("resource");
        if (isThere != -1) {

            resource = cursorMovie.getString(isThere);
        }
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
    public String getResourceUrl(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("resource_url");
        if (isThere != -1) {

            resourceUrl = cursorMovie.getString(isThere);
        }
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getDate() {
        return date;
    }

    public String getDate(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("date");
        if (isThere != -1) {

            date = cursorMovie.getString(isThere);
        }
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIs_bookmark() {
        return is_bookmark;
    }

    /**
     * The column's text replaces the "0" default. When the column is missing, the default or the
     * last value set is returned.
     */
    public String getIs_bookmark(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("is_bookmark");
        if (isThere != -1) {
            is_bookmark = cursorMovie.getString(isThere);
        }

        return is_bookmark;
    }

    public void setIs_bookmark(String is_bookmark) {
        this.is_bookmark=is_bookmark;
    }
}
