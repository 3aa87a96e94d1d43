/*
 * Serves both as an outgoing body and as a parsed reply. For that reason every wire field has a
 * setter and a getter, except type, which can only be set, and code, which can only be read.
 * Values arrive in three ways: Gson fills them from JSON, callers set them one by one, or the
 * Cursor overloads copy them from the Cursor's current row. Each overload looks up its column by
 * name, so a query may select any subset of columns in any order. All wire fields are strings,
 * including dates and choices such as gender, and _id is the only int.
 */
package com.jalletec.webservice.request;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's profile. It is both the answer to login and the body of edit_profile. Each Cursor
 * overload reads the user table's current row; a missing column leaves the field as it was.
 */
public class ProfileReq {

    /**
     * No annotation, so it has no wire name; it is the local row id, read from the _id column.
     */
    private int _id;

    /**
     * Set only through setType and never read back here; in an edit_profile body it goes out
     * together with the profile fields.
     */
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Set only in the answer to login; "100" when the user name and password matched.
     */
    @Expose
    @SerializedName("code")
    private String code;

    /**
     * The server's user id, kept as text and separate from the int _id; getUserId(Cursor) reads it
     * from the user_id column.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * Sent under password exactly as it was set, or as getPassword(Cursor) read it; nothing in
     * this class hashes or masks it.
     */
    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("fullname")
    private String fullname;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    /**
     * Kept as text in whatever format the server or the birth_date column holds; nothing here
     * parses or checks it.
     */
    @Expose
    @SerializedName("birth_date")
    private String birthDate;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("marriage")
    private String marriage;

    @Expose
    @SerializedName("education")
    private String education;

    @Expose
    @SerializedName("field")
    private String field;

    /**
     * A string that Gson passes through unchanged; nothing here fetches or decodes what it refers
     * to.
     */
    @Expose
    @SerializedName("image")
    private String image;

    /**
     * The field, getters, setter, JSON key and column all use the spelling religon. Renaming only
     * one of them would break either the JSON mapping or the column lookup.
     */
    @Expose
    @SerializedName("religon")
    private String religon;

    /**
     * Unlike the string overloads, this one uses getInt. With no _id column it returns the stored
     * value, which is 0 on a new object because int fields start at 0.
     */
    public int getId(Cursor cursor) {
        int index = cursor.getColumnIndex("_id");
        if (index != -1) {
            this._id = cursor.getInt(index);
        }
        return this._id;
    }

    /**
     * The only setter that keeps the underscore. There is no getter without a Cursor, so reading
     * this value back needs one, and a Cursor without an _id column returns this value unchanged.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null until Gson parses a reply that carries code, because the field has no setter.
     */
    public String getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * When the column is found, it overwrites the field even if setUserId or Gson set a value
     * earlier, so the row wins over any previous value.
     */
    public String getUserId(Cursor cursor) {
        int index = cursor.getColumnIndex("user_id");
        if (index != -1) {
            this.userId = cursor.getString(index);
        }
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public String getUsername(Cursor cursor) {
        int index = cursor.getColumnIndex("username");
        if (index != -1) {
            this.username = cursor.getString(index);
        }
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public String getPassword(Cursor cursor) {
        int index = cursor.getColumnIndex("password");
        if (index != -1) {
            this.password = cursor.getString(index);
        }
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFullname() {
        return fullname;
    }

    public String getFullname(Cursor cursor) {
        int index = cursor.getColumnIndex("fullname");
        if (index != -1) {
            this.fullname = cursor.getString(index);
        }
        return this.fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEmail() {
        return email;
    }

    /**
     * On a Cursor from a query that selects only _id and username, getColumnIndex("email") gives
     * -1, so this returns the email set earlier, or null on a new object.
     */
    public String getEmail(Cursor cursor) {
        int index = cursor.getColumnIndex("email");
        if (index != -1) {
            this.email = cursor.getString(index);
        }
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile(Cursor cursor) {
        int index = cursor.getColumnIndex("mobile");
        if (index != -1) {
            this.mobile = cursor.getString(index);
        }
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBirthDate(Cursor cursor) {
        int index = cursor.getColumnIndex("birth_date");
        if (index != -1) {
            this.birthDate = cursor.getString(index);
        }
        return this.birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public String getGender(Cursor cursor) {
        int index = cursor.getColumnIndex("gender");
        if (index != -1) {
            this.gender = cursor.getString(index);
        }
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getMarriage(Cursor cursor) {
        int index = cursor.getColumnIndex("marriage");
        if (index != -1) {
            this.marriage = cursor.getString(index);
        }
        return this.marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getEducation() {
        return education;
    }

    public String getEducation(Cursor cursor) {
        int index = cursor.getColumnIndex("education");
        if (index != -1) {
            this.education = cursor.getString(index);
        }
        return this.education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getField() {
        return field;
    }

    public String getField(Cursor cursor) {
        int index = cursor.getColumnIndex("field");
        if (index != -1) {
            this.field = cursor.getString(index);
        }
        return this.field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getImage() {
        return image;
    }

    public String getImage(Cursor cursor) {
        int index = cursor.getColumnIndex("image");
        if (index != -1) {
            this.image = cursor.getString(index);
        }
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getReligon() {
        return religon;
    }

    public String getReligon(Cursor cursor) {
        int index = cursor.getColumnIndex("religon");
        if (index != -1) {
            this.religon = cursor.getString(index);
        }
        return this.religon;
    }

    public void setReligon(String religon) {
        this.religon = religon;
    }
}
