/*
 * Reply holding only the comments list, with no code field; a reply without the comments key makes
 * getComments return null.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalletec.webservice.object.push.Comments;

import java.util.List;

public class CommentsRes {

    @Expose
    @SerializedName("comments")
    private List<Comments> comments;

    public List<Comments> getComments() {
        return comments;
    }
}
