/*
 * Reply holding a code and one Content object. Gson parses the object under content into Content's
 * fields, with its id key landing in _id.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalletec.webservice.object.push.Content;

public class ContentRes {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("content")
    private Content content;

    public String getCode() {
        return code;
    }

    public Content getContent() {
        return content;
    }
}
