/*
 * Read-only holder that Gson fills from a reply such as the list in CommentsRes. It offers getters
 * and no setters, and it keeps date and time as two separate, unparsed strings.
 */
package com.jalletec.webservice.object.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment as the server sends it.
 */
public class Comments {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("user_fullname")
    private String userFullname;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("time")
    private String time;

    public String getId() {
        return id;
    }

    public String getUserFullname() {
        return userFullname;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
