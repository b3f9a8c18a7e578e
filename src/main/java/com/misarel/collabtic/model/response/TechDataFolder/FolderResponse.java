/*
 * Gson target for a folder reply that pairs the "status" string with a DataFolder; its category
 * list is reached through getData().
 */
package com.misarel.collabtic.model.response.TechDataFolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolderResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private DataFolder data;

    public String getStatus() {
        return status;
    }

    public DataFolder getData() {
        return data;
    }
}
