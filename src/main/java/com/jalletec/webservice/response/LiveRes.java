/*
 * Reply holding only the lives list of Life items, with no code; getLives returns null if the key
 * is missing.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalletec.webservice.object.push.Life;

import java.util.List;

public class LiveRes {

    @Expose
    @SerializedName("lives")
    private List<Life> lives;

    public List<Life> getLives() {
        return lives;
    }
}
