package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "100" with the new user's id, or "116" when the user name is taken.
 */
public class RegisterRes {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("user_id")
    private String userId;

    public String getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }
}
