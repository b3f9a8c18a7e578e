/*
 * Gson target for a model reply; unlike the other replies here, its "data" key holds a JSON array,
 * which is read straight into a list of Tech_Data_Datum.
 */
package com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Tech_Data_Model_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Tech_Data_Datum> data;

    public String getStatus() {
        return status;
    }

    public List<Tech_Data_Datum> getData() {
        return data;
    }
}
