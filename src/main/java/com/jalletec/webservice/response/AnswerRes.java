/*
 * Reply holding a result code and the answer text as read-only strings; Gson leaves null any key
 * that is absent.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerRes {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("answer")
    private String answer;

    public String getCode() {
        return code;
    }

    public String getAnswer() {
        return answer;
    }
}
