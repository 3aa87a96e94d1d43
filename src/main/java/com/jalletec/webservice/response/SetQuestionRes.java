/*
 * Gson response holding the server's "code" and "id" keys, both as strings. An absent key leaves
 * its getter returning null.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetQuestionRes {

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Id the server gave the new question.
     */
    @Expose
    @SerializedName("id")
    private String id;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }
}
