/*
 * Holds one audio entry, filled by Gson from the service's JSON or from a database row through the
 * Cursor overloads. Each overload finds its column by name, copies it into the field only when the
 * column exists, and returns the field. An absent column therefore leaves the earlier value in
 * place, which may be null. cat_id has no Gson annotations and is set only by its setter or by
 * getCat_id(Cursor). The class has no bookmark field.
 */
package com.jalletec.webservice.object;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCatAudioObj implements Serializable {
    @Expose
    @SerializedName("id")
    private String id ;
    /**
     * id and idSound come from separate JSON keys, id and id_sound. On the database side, id is
     * read from the column _id and idSound from id_sound.
     */
    @Expose
    @SerializedName("id_sound")
    private String idSound ;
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
     * link_sound is the JSON key, the column name and the field name alike.
     */
    @Expose
    @SerializedName("link_sound")
    private String link_sound ;

    private String cat_id ;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_id(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("cat_id");
        if (isThere != -1) {
            cat_id = cursorSurahSub.getString(isThere);
        }
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getId() {
        return id;
    }

    public String getId(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("_id");
        if (isThere != -1) {
            // Unlike the holders that call getInt, this reads _id with getString, so the value is
            // stored as the column's text with no int conversion.
            id = cursorSurahSub.getString(isThere);
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdSound() {
        return idSound;
    }

    public String getIdSound(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("id_sound");
        if (isThere != -1) {
            idSound = cursorSurahSub.getString(isThere);
        }
        return idSound;
    }

    public void setIdSound(String idSound) {
        this.idSound = idSound;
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

    public String getLink_sound() {
        return link_sound;
    }

    public String getLink_sound(Cursor cursorSurahSub) {
        int isThere;
        isThere = cursorSurahSub.getColumnIndex("link_sound");
        if (isThere != -1) {
            link_sound = cursorSurahSub.getString(isThere);
        }
        return link_sound;
    }

    public void setLink_sound(String link_sound) {
        this.link_sound = link_sound;
    }
}
