/*
 * Request body holding a type and a username. Both are set through setters and reach the server
 * when Gson serializes the object.
 */
package com.jalletec.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPassReq {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("username")
    private String username;

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
