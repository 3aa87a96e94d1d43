package com.jalletec.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for page_count pages of the khatm to be handed to this mobile number.
 */
public class SetKhatmReq {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("page_count")
    private String pageCount;

    public void setType(String type) {
        this.type = type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
