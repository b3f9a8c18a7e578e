/*
 * Gson target for a tech data reply, holding the "status" string and a "data" object of type Data,
 * both read through getters.
 */
package com.misarel.collabtic.model.response.TechData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TechDataResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
