/*
 * Gson envelope whose "data" object becomes one Procedure, returned by getData; the status string
 * is stored alongside it.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GtsDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Procedure data;

    public Procedure getData() {
        return data;
    }
}
