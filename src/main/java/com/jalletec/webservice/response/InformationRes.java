/*
 * Reply with a code and a list of Information items under the information key. As with the other
 * list replies, a missing list comes back as null, not empty.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalletec.webservice.object.push.Information;

import java.util.List;

public class InformationRes {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("information")
    private List<Information> information;

    public String getCode() {
        return code;
    }

    public List<Information> getInformation() {
        return information;
    }
}
