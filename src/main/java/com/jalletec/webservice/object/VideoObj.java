/*
 * Holds one media entry, filled from the service's JSON or from a database row. Gson fills the
 * exposed fields by key, and each Cursor overload copies its named column into the field when
 * present and returns the field. Two fields use different JSON and database names, as noted on
 * them. is_bookmark has no default here.
 */
package com.jalletec.webservice.object;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoObj implements Serializable {
    /**
     * id comes from the JSON key id_sound, while getId(Cursor) reads it as text from the column
     * _id.
     */
    @Expose
    @SerializedName("id_sound")
    private String id ;
    @Expose
    @SerializedName("title")
    private String title ;
    @Expose
    @SerializedName("date")
    private String date ;
    @Expose
    @SerializedName("location")
    private String location ;
    @Expose
    @SerializedName("description")
    private String description ;
    /**
     * link is sent and received as link_sound, but getLink(Cursor) reads the column link.
     */
    @Expose
    @SerializedName("link_sound")
    private String link ;

    /**
     * There is no "0" default, so getIs_bookmark returns null on an object never given a value.
     * Callers comparing it must allow for null.
     */
    private String is_bookmark ;

    public String getLink() {
        return link;
    }

    public String getLink(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("link");
        if (isThere != -1) {
            link = cursorSurahSub.getString(isThere);
        }
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIs_bookmark() {
        return is_bookmark;
    }

    public String getIs_bookmark(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("is_bookmark");
        if (isThere != -1) {
            is_bookmark = cursorSurahSub.getString(isThere);
        }
        return is_bookmark;
    }

    public void setIs_bookmark(String is_bookmark) {
        this.is_bookmark = is_bookmark;
    }

    public String getId() {
        return id;
    }

    public String getId(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("_id");
        // A missing _id column leaves id as Gson or setId set it.
        if (isThere != -1) {
            id = cursorSurahSub.getString(isThere);
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("title");
        if (isThere != -1) {
            title = cursorSurahSub.getString(isThere);
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public String getDate(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("date");
        if (isThere != -1) {
            date = cursorSurahSub.getString(isThere);
        }
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public String getLocation(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("location");
        if (isThere != -1) {
            location = cursorSurahSub.getString(isThere);
        }
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("description");
        if (isThere != -1) {
            description = cursorSurahSub.getString(isThere);
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
