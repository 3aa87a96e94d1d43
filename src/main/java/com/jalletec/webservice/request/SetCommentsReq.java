/*
 * Holds five strings that Gson writes as the body of a new comment, and it has setters only.
 * section and type_id pick the item as in CommentsReq. fullname is sent as given, since there is
 * no user id field to look a name up from.
 */
package com.jalletec.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new comment on the item type_id of a section.
 */
public class SetCommentsReq {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("section")
    private String section;

    @Expose
    @SerializedName("type_id")
    private String typeId;

    @Expose
    @SerializedName("fullname")
    private String fullname;

    @Expose
    @SerializedName("content")
    private String content;

    public void setType(String type) {
        this.type = type;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
