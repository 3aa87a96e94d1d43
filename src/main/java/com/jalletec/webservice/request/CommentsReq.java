/*
 * Request body with five exposed string fields and setters only. section and type_id name the item
 * whose comments are read, and from and num page through them. Numbers travel as text, so the
 * first page is requested with from set to "0".
 */
package com.jalletec.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentsReq {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("section")
    private String section;

    @Expose
    @SerializedName("type_id")
    private String typeId;

    /**
     * "0" asks for the first page; otherwise only comments with a greater id are returned.
     */
    @Expose
    @SerializedName("from")
    private String from;

    /**
     * Most comments to return.
     */
    @Expose
    @SerializedName("num")
    private String num;

    public void setType(String type) {
        this.type = type;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
