package com.jalletec.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerReq {

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Id of the question whose answer is asked for.
     */
    @Expose
    @SerializedName("id")
    private String id;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
