/*
 * Holds four values with setters only: type, username, password and a list of DeviceInfo entries.
 * Gson writes the list as a JSON array under device_info and leaves the key out when the list is
 * null.
 */
package com.jalletec.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalletec.webservice.object.DeviceInfo;

import java.util.List;

/**
 * Body of the login request, kept in the response package. The answer is a ProfileReq.
 */
public class LoginReq {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * An empty list is still sent, as an empty JSON array, unlike a null one.
     */
    @Expose
    @SerializedName("device_info")
    private List<DeviceInfo> deviceInfo;

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceInfo(List<DeviceInfo> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
