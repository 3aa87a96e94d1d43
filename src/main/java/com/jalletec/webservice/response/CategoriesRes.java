/*
 * Reply with a code and a list of Category items. When the categories key is missing or null,
 * getCategories returns null rather than an empty list, so callers must check for null.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalletec.webservice.object.push.Category;

import java.util.List;

public class CategoriesRes {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("categories")
    private List<Category> categories;

    public String getCode() {
        return code;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
