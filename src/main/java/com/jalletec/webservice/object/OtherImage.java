/*
 * Pairs one image link from the service with local fields. Only otherImage is exposed to Gson,
 * under the key other_image. id, type and pic_id are set through the setters or copied from a
 * database row by the Cursor overloads, which leave a field unchanged when its column is absent.
 * Unlike the other holders here, it is not Serializable.
 */
package com.jalletec.webservice.object;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherImage {
    @Expose
    @SerializedName("other_image")
    private String otherImage ;

    /**
     * This is an int, so it reads 0 until set. On a fresh object, getId(Cursor) returns 0 when
     * there is no _id column.
     */
    private int id ;
    private String type ;
    private String pic_id ;

    public String getOtherImage() {
        return otherImage;
    }

    public String getOtherImage(Cursor cursorMovie) {
        int isThere;
        // The value comes from the column link, not from other_image.
        isThere = cursorMovie.getColumnIndex("link");
        if (isThere != -1) {

            otherImage = cursorMovie.getString(isThere);
        }
        return otherImage;
    }
    public void setOtherImage(String otherImage) {
        this.otherImage = otherImage;
    }


    public int getId() {
        return id;
    }

    public int getId(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("_id");
        if (isThere != -1) {

            id = cursorMovie.getInt(isThere);
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getType(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("type");
        if (isThere != -1) {

            type = cursorMovie.getString(isThere);
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPic_id() {
        return pic_id;
    }

    public String getPic_id(Cursor cursorMovie) {
        int isThere;
        isThere = cursorMovie.getColumnIndex("pic_id");
        if (isThere != -1) {

            pic_id = cursorMovie.getString(isThere);
        }
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }
}
