/*
 * toString maps INPROCCESS to "in_process" and ACTIVE to "active"; a constant without a case gives
 * an empty string.
 */
package com.raldato.invite.constant;

public enum QuestionType {
    INPROCCESS,
    ACTIVE;


    public String toString() {
        String value = "";
        switch (this) {
            case INPROCCESS:
                value = "in_process";
                break;

            case ACTIVE:
                value = "active";
                break;

        }
        return value;
    }

}
