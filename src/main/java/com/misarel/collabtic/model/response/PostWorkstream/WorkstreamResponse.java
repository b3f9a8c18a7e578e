/*
 * Gson envelope for a workstream listing whose data array becomes WorkstreamDatum objects; only
 * that list is exposed, and it is null when data is absent.
 */
package com.misarel.collabtic.model.response.PostWorkstream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class WorkstreamResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<WorkstreamDatum> data;

    public List<WorkstreamDatum> getData() {
        return data;
    }
}
