/*
 * Gson target for a make reply holding "status" and a MakeData object, so the make list is reached
 * as getData().getMake() after null checks.
 */
package com.misarel.collabtic.model.response.TechDataFolder.TechDataMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TechDataMakeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private MakeData data;

    public String getStatus() {
        return status;
    }

    public MakeData getData() {
        return data;
    }
}
