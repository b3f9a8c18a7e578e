/*
 * Groups notifications by a contentType string, with Gson filling contentType and a list of
 * SettingsWsNotification. The same class serves the per-workstream messages in SettingsWsData and
 * the top-level announce, tooltip and product lists of SettingsWsResponse.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsWsMessages {
    @SerializedName("contentType")
    @Expose
    private String contentType;
    @SerializedName("notifications")
    @Expose
    private List<SettingsWsNotification> notifications = null;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public List<SettingsWsNotification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<SettingsWsNotification> notifications) {
        this.notifications = notifications;
    }

}
