/*
 * Reply with a code and a list of questions, each parsed into the nested Question class, which
 * PublicQuRes reuses for its own list. Question has getters only. Its date and time getters keep
 * the wire keys' underscores, while the fields are camel case. Dates and times arrive as separate
 * strings, one pair for the question and one for its answer.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivateQuRes {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("questions")
    private List<Question> questions;

    public String getCode() {
        return code;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * One question with its answer, when it has one.
     */
    public static class Question {

        @Expose
        @SerializedName("id")
        private String id;

        /**
         * cat_ids arrives as one string; nothing here splits it into separate ids.
         */
        @Expose
        @SerializedName("cat_ids")
        private String catIds;

        @Expose
        @SerializedName("question")
        private String question;

        /**
         * tags is likewise a single string that nothing here splits.
         */
        @Expose
        @SerializedName("tags")
        private String tags;

        /**
         * qDate and qTime keep the question's date and time apart; combining them for display is
         * left to the caller.
         */
        @Expose
        @SerializedName("q_date")
        private String qDate;

        @Expose
        @SerializedName("q_time")
        private String qTime;

        @Expose
        @SerializedName("a_date")
        private String aDate;

        @Expose
        @SerializedName("a_time")
        private String aTime;

        /**
         * Null or empty while the question has no answer.
         */
        @Expose
        @SerializedName("answer")
        private String answer;

        public String getId() {
            return id;
        }

        public String getCatIds() {
            return catIds;
        }

        public String getQuestion() {
            return question;
        }

        public String getTags() {
            return tags;
        }

        public String getQ_date() {
            return qDate;
        }

        public String getQ_time() {
            return qTime;
        }

        public String getA_date() {
            return aDate;
        }

        public String getA_time() {
            return aTime;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
