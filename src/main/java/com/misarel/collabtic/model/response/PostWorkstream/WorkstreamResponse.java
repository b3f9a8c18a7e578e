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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<WorkstreamDatum> getData() {
        return data;
    }

    public void setData(List<WorkstreamDatum> data) {
        this.data = data;
    }
}
