/*
 * Gson wrapper whose "settings" array is parsed into a List of SettingObject. getSettings returns
 * that list as parsed, or null when the key is absent.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SettingList {

    @SerializedName("settings")
    @Expose
    private List<SettingObject> settings;

    public List<SettingObject> getSettings() {
        return settings;
    }
}
