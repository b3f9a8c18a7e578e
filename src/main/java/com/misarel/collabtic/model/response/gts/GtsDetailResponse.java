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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Procedure getData() {
        return data;
    }

    public void setData(Procedure data) {
        this.data = data;
    }
}
