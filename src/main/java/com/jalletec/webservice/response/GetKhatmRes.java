/*
 * Reply with a code and a content string. The content is returned as received, and no HTML is
 * parsed or stripped here.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetKhatmRes {

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * HTML text with the khatm's totals.
     */
    @Expose
    @SerializedName("content")
    private String content;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
