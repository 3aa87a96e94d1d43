/*
 * Holds one gallery image, filled either by Gson from the service's JSON or column by column from
 * a database row through the Cursor overloads. Each overload copies its column into the field when
 * the column exists and then returns the field. is_bookmark has no Gson annotations and starts as
 * "0".
 */
package com.jalletec.webservice.object;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GalleryObj implements Serializable {
    /**
     * In JSON the id is id_image and the link is link_image, whereas the Cursor overloads read the
     * columns _id and link.
     */
    @Expose
    @SerializedName("id_image")
    private String _id ;
    @Expose
    @SerializedName("link_image")
    private String link ;
    @Expose
    @SerializedName("title")
    private String title ;

    private String is_bookmark="0";

    public String getId() {
        return _id;
    }

    public String getId(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("_id");
        // _id is read as an int and turned into text, so 15 becomes "15".
        if (isThere != -1) {
            _id = cursorMovie.getInt(isThere) + "";
        }
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getLink() {
        return link;
    }

    public String getLink(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("link");
        if (isThere != -1) {

            link = cursorMovie.getString(isThere);
        }
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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
