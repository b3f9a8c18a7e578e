/*
 * Gson target whose single "settings" key holds an object parsed into
 * SettingUserSelectedMakeDataResponse. getSettings returns it, or null when the key is absent.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingUserSelectedMakeResponse {

    @SerializedName("settings")
    @Expose
    private SettingUserSelectedMakeDataResponse settings;

    public SettingUserSelectedMakeDataResponse getSettings() {
        return settings;
    }
}
