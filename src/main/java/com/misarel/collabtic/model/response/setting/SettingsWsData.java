/*
 * Describes one workstream inside SettingsWsResponse.data. The id, name and two image names use
 * the same keys as WorkstreamsList, and messages nests SettingsWsMessages, which in turn hold
 * SettingsWsNotification lists. A setting is therefore reached by going from workstream to content
 * type to notification.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsWsData {
    @SerializedName("workstreamId")
    @Expose
    private String workstreamId;
    @SerializedName("workstreamName")
    @Expose
    private String workstreamName;
    @SerializedName("imgName")
    @Expose
    private String imgName;
    @SerializedName("imgNameWhite")
    @Expose
    private String imgNameWhite;
    /**
     * Unlike the lists in the sibling classes, this field has no explicit null initializer, but
     * the effect is the same: a missing key leaves it null.
     */
    @SerializedName("messages")
    @Expose
    private List<SettingsWsMessages> messages;

    public String getWorkstreamId() {

        return workstreamId;
    }

    public void setWorkstreamId(String workstreamId) {
        this.workstreamId = workstreamId;
    }

    public String getWorkstreamName() {
        return workstreamName;
    }

    public void setWorkstreamName(String workstreamName) {
        this.workstreamName = workstreamName;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgNameWhite() {
        return imgNameWhite;
    }

    public void setImgNameWhite(String imgNameWhite) {
        this.imgNameWhite = imgNameWhite;
    }

    public List<SettingsWsMessages> getMessages() {
        return messages;
    }

    public void setMessages(List<SettingsWsMessages> messages) {
        this.messages = messages;
    }

}
