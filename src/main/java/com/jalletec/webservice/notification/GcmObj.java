/*
 * Carries one token registration as plain strings, filled through setters and written by Gson
 * under the @SerializedName keys. It has no getters, so nothing shown here reads the values back.
 * The Gson from Init.setup writes only @Expose fields, and all eight fields carry that annotation.
 */
package com.jalletec.webservice.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the token request sent to ws/index.php. Fields left null are not sent.
 */
public class GcmObj {

    @Expose
    @SerializedName("application")
    private String application;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("platform")
    private String platform;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("sui")
    private String sui;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("user_id")
    private String userId;

    public void setApplication(String application) {
        this.application = application;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSui(String sui) {
        this.sui = sui;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The setter keeps the wire key's underscore while the field is camel case; the annotation
     * maps both to user_id.
     */
    public void setUser_id(String userId) {
        this.userId = userId;
    }
}
