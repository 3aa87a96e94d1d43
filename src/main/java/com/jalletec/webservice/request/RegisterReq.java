/*
 * Request body for creating an account from a type plus five user details, all strings. Each
 * detail has a getter as well as a setter, so a caller can read the entered values back after
 * filling the object. type can only be set.
 */
package com.jalletec.webservice.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterReq {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * Goes out as text under password exactly as it was set; nothing here hashes or checks it.
     */
    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("fullname")
    private String fullname;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Kept as a string, so leading zeros and a plus sign survive; no format is checked.
     */
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
