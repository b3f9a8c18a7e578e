package com.misarel.collabtic.model.response.SearchResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickSearchResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private QuickSearchDataResponse data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public QuickSearchDataResponse getData() {
        return data;
    }

    public void setData(QuickSearchDataResponse data) {
        this.data = data;
    }
}
