package com.jalletec.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the questions one user has sent, from id onward, at most num of them.
 */
public class PrivateQuReq {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("num")
    private String num;

    @Expose
    @SerializedName("user_id")
    private String userId;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }
}
