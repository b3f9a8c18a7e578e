package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GTSProdCategoryAndTypeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private GTSProdCategoryAndTypeData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public GTSProdCategoryAndTypeData getData() {
        return data;
    }

    public void setData(GTSProdCategoryAndTypeData data) {
        this.data = data;
    }
}
