/*
 * Request body with a single exposed type field and no getters; Gson writes it as one key.
 */
package com.jalletec.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoriesReq {

    @Expose
    @SerializedName("type")
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
