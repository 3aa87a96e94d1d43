/*
 * Carries six string properties of a device. Each is sent under the JSON key in its
 * @SerializedName and is filled through its setter. There is no Cursor reading and no default
 * value, so any field left unset stays null.
 */
package com.jalletec.webservice.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @Expose
    @SerializedName("os")
    private String oS ;
    @Expose
    @SerializedName("model")
    private String model ;
    @Expose
    @SerializedName("sim")
    private String sim ;
    @Expose
    @SerializedName("sui")
    private String sui ;
    @Expose
    @SerializedName("resolution")
    private String resolution ;
    /**
     * The field is named sppVersion, but it travels under the key app_version, which is the name
     * the service sees.
     */
    @Expose
    @SerializedName("app_version")
    private String sppVersion ;

    public String getOS() {
        return oS;
    }

    public void setOS(String OS) {
        this.oS = OS;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getSui() {
        return sui;
    }

    public void setSui(String sui) {
        this.sui = sui;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getSppVersion() {
        return sppVersion;
    }

    public void setSppVersion(String sppVersion) {
        this.sppVersion = sppVersion;
    }
}
