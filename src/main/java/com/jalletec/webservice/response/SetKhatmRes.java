/*
 * Gson response carrying a "code" string and a "pages_msg" message. Both are filled by reflection
 * from those JSON keys and stay null when a key is absent.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetKhatmRes {

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Message naming the pages handed out.
     */
    @Expose
    @SerializedName("pages_msg")
    private String pagesMsg;

    public String getCode() {
        return code;
    }

    public String getPagesMsg() {
        return pagesMsg;
    }
}
