/*
 * Each constant's toString returns a fixed string ("0", "1", "all", "20"); the live fragments use
 * FIRST and END only as flags and never call toString.
 */
package com.raldato.invite.constant;

public enum CountType {
    FIRST,
    END,
    ALL,

    DEFULT;

    public String toString() {
        String value = "";
        switch (this) {
            case FIRST:
                value = "0";
                break;

            case END:
                value = "1";
                break;
            case ALL:
                value = "all";
                break;

            case DEFULT:
                value = "20";
                break;
        }
        return value;
    }

}
