/*
 * Gson target for a settings reply: a "status" string and a "settings" object parsed into
 * SettingList, whose own "settings" array holds the entries.
 */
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

    public SettingList getSettings() {
        return settings;
    }
}
