/*
 * toString yields "haram" for HARM and "heyat" for HEYAT; the live fragments pass it to both their
 * table query and their live request.
 */
package com.raldato.invite.constant;

public enum LiveType {
    HARM,
    HEYAT;


    public String toString() {
        String value = "";
        switch (this) {
            case HARM:
                value = "haram";
                break;

            case HEYAT:
                value = "heyat";
                break;

        }
        return value;
    }

}
