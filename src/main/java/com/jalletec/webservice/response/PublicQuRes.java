/*
 * Reply with a code and a list of questions that reuses PrivateQuRes.Question, so any change to
 * that nested class also changes how this reply is parsed.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublicQuRes {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("questions")
    private List<PrivateQuRes.Question> questions;

    public String getCode() {
        return code;
    }

    public List<PrivateQuRes.Question> getQuestions() {
        return questions;
    }
}
