/*
 * Gson target for a reply whose only mapped key is "status", kept as a private string.
 */
package com.misarel.collabtic.model.response.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsMakeFilterResponse {

    @SerializedName("status")
    @Expose
    private String status;
}
