/*
 * Gson target for a manual-details reply: "status" and "result" strings, an int deleteFlag and a
 * "data" object parsed into Data, each with a getter.
 */
package com.misarel.collabtic.model.response.tech_data_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManualDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;
    /**
     * Primitive int, so a missing "deleteFlag" key reads as 0 rather than null and cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("deleteFlag")
    @Expose
    private int deleteFlag;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public Data getData() {
        return data;
    }
}
