package com.jalletec.webservice.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the token request; "100" when the token was stored.
 */
public class GcmObjResponse {

    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
