/*
 * Holds one gallery category, filled by Gson from JSON keys or copied column by column from a
 * database row through the Cursor overloads. Each overload returns the field after the copy. A
 * column missing from the cursor leaves the field unchanged. is_bookmark carries no Gson
 * annotations and starts as "0".
 */
package com.jalletec.webservice.object;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatGalleryObj implements Serializable {
    @Expose
    @SerializedName("id")
    private String _id;
    /**
     * categoryid and parent use the same names as JSON keys and as columns, so their Cursor
     * overloads read columns named exactly like the service fields.
     */
    @Expose
    @SerializedName("categoryid")
    private String categoryid;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("parent")
    private String parent;

    private String is_bookmark="0";

    public String getImage() {
        return image;
    }

    public String getImage(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("image");
        if (isThere != -1) {

            // Appending "" turns a null column value into the four-letter text "null" instead of
            // null. getCategoryid and getParent do the same, but getTitle does not.
            image = cursorMovie.getString(isThere)+"";
        }
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return _id;
    }

    public String getId(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("_id");
        if (isThere != -1) {
            // _id is read as an int, so a stored 7 comes back as "7".
            _id = cursorMovie.getInt(isThere) + "";
        }
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getCategoryid(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("categoryid");
        if (isThere != -1) {
            categoryid = cursorMovie.getString(isThere)+"";
        }
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getParent() {
        return parent;
    }

    public String getParent(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("parent");
        if (isThere != -1) {
            parent = cursorMovie.getString(isThere)+"";
        }
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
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

    public String getIs_bookmark() {
        return is_bookmark;
    }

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
