/*
 * Carries the update descriptor that Gson reads from the androidUpdates object of
 * ProfileLandingPage: version numbers, a list of release notes, a mandatory flag and a popup
 * title, each exposed through a plain accessor.
 */
package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AndroidUpdates {

    /**
     * Read as a JSON number into a Double, so "1.10" and "1.1" both become 1.1, and a value with
     * two dots such as "2.3.1" cannot be read and makes Gson throw for the whole response.
     */
    @SerializedName("version")
    @Expose
    private Double version;
    @SerializedName("versionCode")
    @Expose
    private Integer versionCode;
    @SerializedName("notes")
    @Expose
    private List<String> notes = null;
    /**
     * This is a boxed Integer that stays null when the key is absent, so comparing it with an int
     * throws NullPointerException unless it is checked for null first.
     */
    @SerializedName("mandatoryFlag")
    @Expose
    private Integer mandatoryFlag;
    @SerializedName("updatePopupTitle")
    @Expose
    private String updatePopupTitle;

    public Double getVersion() {
        return version;
    }

    public void setVersion(Double version) {
        this.version = version;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public List<String> getNotes() {
        return notes;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    public Integer getMandatoryFlag() {
        return mandatoryFlag;
    }

    public void setMandatoryFlag(Integer mandatoryFlag) {
        this.mandatoryFlag = mandatoryFlag;
    }

    public String getUpdatePopupTitle() {
        return updatePopupTitle;
    }

    public void setUpdatePopupTitle(String updatePopupTitle) {
        this.updatePopupTitle = updatePopupTitle;
    }

}
