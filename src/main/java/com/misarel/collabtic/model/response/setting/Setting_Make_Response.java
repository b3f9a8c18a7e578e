/*
 * Gson target whose "settings" object is parsed into Setting_Make_Object and handed out by
 * getSettings.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Setting_Make_Response {

    @SerializedName("settings")
    @Expose
    private Setting_Make_Object settings;

    public Setting_Make_Object getSettings() {
        return settings;
    }
}
