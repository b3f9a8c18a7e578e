/*
 * Reads a single "settings" flag into a boxed Boolean, so an absent key gives null and unboxing it
 * throws.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.SerializedName;

public class Setting_App_notification {
    @SerializedName("settings")
    private Boolean settings;

    public Boolean getSettings() {
        return settings;
    }

    public void setSettings(Boolean settings) {
        this.settings = settings;
    }
}
