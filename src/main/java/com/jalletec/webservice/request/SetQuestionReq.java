/*
 * Holds one question record that can be filled either through its setters or through the getter
 * overloads that take an Android Cursor. Each Cursor overload copies the named column of the
 * cursor's current row into its field and then returns that field. The column names used by these
 * overloads are the same strings that serve as the record's JSON keys. An overload leaves its
 * field unchanged when the cursor has no such column.
 */
package com.jalletec.webservice.request;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetQuestionReq {

    private int _id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("cat_ids")
    private String catIds;
    @Expose
    @SerializedName("show_type")
    private String showType;
    @Expose
    @SerializedName("marja")
    private String marja;
    @Expose
    @SerializedName("get_type")
    private String getType;
    @Expose
    @SerializedName("tags")
    private String tags;

    /**
     * These six fields have no annotations, so whenever Gson includes them it uses the Java field
     * names as keys, and those equal the column names read below.
     */
    private String answer;
    private String date_question;
    private String date_answer;
    private String time_answer;
    private String time_question;
    private String status;

    public int get_id() {
        return _id;
    }

    /**
     * The cursor must already be moved onto a row. getColumnIndex returns -1 for an unknown
     * column, and then the previous value is returned (0 if it was never set). Every Cursor
     * overload below works the same way.
     */
    public int get_id(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("_id");
        if (columnIndex != -1)
            _id = cursor.getInt(columnIndex);
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Returns the type field, which is a different value from the getType field that getGetType
     * returns.
     */
    public String getType() {
        return type;
    }

    public String getType(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("type");
        if (columnIndex != -1)
            type = cursor.getString(columnIndex);
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserId(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("user_id");
        if (columnIndex != -1)
            userId = cursor.getString(columnIndex);
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getContent() {
        return content;
    }

    public String getContent(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("content");
        if (columnIndex != -1)
            content = cursor.getString(columnIndex);
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCatIds() {
        return catIds;
    }

    public String getCatIds(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("cat_ids");
        if (columnIndex != -1)
            catIds = cursor.getString(columnIndex);
        return catIds;
    }

    public void setCatIds(String catIds) {
        this.catIds = catIds;
    }

    public String getShowType() {
        return showType;
    }

    public String getShowType(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("show_type");
        if (columnIndex != -1)
            showType = cursor.getString(columnIndex);
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getMarja() {
        return marja;
    }

    public String getMarja(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("marja");
        if (columnIndex != -1)
            marja = cursor.getString(columnIndex);
        return marja;
    }

    public void setMarja(String marja) {
        this.marja = marja;
    }

    public String getGetType() {
        return getType;
    }

    /**
     * Fills the field named getType from the get_type column, while getType(Cursor) fills type.
     */
    public String getGetType(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("get_type");
        if (columnIndex != -1)
            getType = cursor.getString(columnIndex);
        return getType;
    }

    public void setGetType(String getType) {
        this.getType = getType;
    }

    public String getTags() {
        return tags;
    }

    public String getTags(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("tags");
        if (columnIndex != -1)
            tags = cursor.getString(columnIndex);
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswer(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("answer");
        if (columnIndex != -1)
            answer = cursor.getString(columnIndex);
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDate_question() {
        return date_question;
    }

    /**
     * Dates and times stay as the raw column strings, with no parsing or format check here.
     */
    public String getDate_question(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("date_question");
        if (columnIndex != -1)
            date_question = cursor.getString(columnIndex);
        return date_question;
    }

    public void setDate_question(String date_question) {
        this.date_question = date_question;
    }

    public String getDate_answer() {
        return date_answer;
    }

    public String getDate_answer(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("date_answer");
        if (columnIndex != -1)
            date_answer = cursor.getString(columnIndex);
        return date_answer;
    }

    public void setDate_answer(String date_answer) {
        this.date_answer = date_answer;
    }

    public String getTime_answer() {
        return time_answer;
    }

    public String getTime_answer(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("time_answer");
        if (columnIndex != -1)
            time_answer = cursor.getString(columnIndex);
        return time_answer;
    }

    public void setTime_answer(String time_answer) {
        this.time_answer = time_answer;
    }

    public String getTime_question() {
        return time_question;
    }

    public String getTime_question(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("time_question");
        if (columnIndex != -1)
            time_question = cursor.getString(columnIndex);
        return time_question;
    }

    public void setTime_question(String time_question) {
        this.time_question = time_question;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("status");
        if (columnIndex != -1)
            status = cursor.getString(columnIndex);
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
