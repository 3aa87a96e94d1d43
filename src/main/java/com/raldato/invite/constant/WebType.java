/*
 * Names each web-service call with a constant whose toString gives that call's string. Most
 * strings are the constant name in lower case, but several differ, so name() cannot stand in for
 * toString: LIVE is "get_live", SET_COMMENT is "set_comments", FORGET_PASS is "recover_password",
 * and GET_PUBLIC_QUESTION and GET_PRIVATE_QUESTION use a plural "questions".
 */
package com.raldato.invite.constant;

public enum WebType {
    LOGIN,
    REGISTER,
    LIVE,
    EDIT_PROFILE,
    GET_CATEGORIES,
    GET_INFORMATION,
    GET_COMMENTS,
    SET_COMMENT,
    SET_QUESTION,
    GET_PUBLIC_QUESTION,
    GET_PRIVATE_QUESTION,
    GET_ANSWER,
    GET_CONTENT,
    FORGET_PASS,
    SET_KHATM,
    GET_KHATM_CONTENT;

    public String toString() {
        // Stays empty for any constant added without a matching case, so each new constant needs
        // its own case below.
        String value = "";
        switch (this) {
            case LOGIN:
                value = "login";
                break;
            case REGISTER:
                value = "register";
                break;
            case LIVE:
                value = "get_live";
                break;
            case EDIT_PROFILE:
                value = "edit_profile";
                break;
            case GET_CATEGORIES:
                value = "get_categories";
                break;
            case GET_INFORMATION:
                value = "get_information";
                break;
            case GET_COMMENTS:
                value = "get_comments";
                break;
            case SET_COMMENT:
                value = "set_comments";
                break;
            case SET_QUESTION:
                value = "set_question";
                break;
            case GET_PUBLIC_QUESTION:
                value = "get_public_questions";
                break;
            case GET_PRIVATE_QUESTION:
                value = "get_private_questions";
                break;
            case GET_ANSWER:
                value = "get_answer";
                break;
            case GET_CONTENT:
                value = "get_content";
                break;
            case FORGET_PASS:
                value = "recover_password";
                break;
            case SET_KHATM:
                value = "set_khatm";
                break;
            case GET_KHATM_CONTENT:
                value = "get_khatm_content";
                break;
        }
        return value;
    }
}
