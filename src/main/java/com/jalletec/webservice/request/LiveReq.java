package com.jalletec.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the live items of one section, "haram" or "heyat".
 */
public class LiveReq {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("section")
    private String section;

    public void setType(String type) {
        this.type = type;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
