/*
 * Carries only the code string from the reply; Gson ignores any other key.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPassRes {

    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
