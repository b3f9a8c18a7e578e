package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("settings")
    @Expose
    private SettingList settings;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SettingList getSettings() {
        return settings;
    }

    public void setSettings(SettingList settings) {
        this.settings = settings;
    }
}
