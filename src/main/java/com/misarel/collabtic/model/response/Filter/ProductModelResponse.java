package com.misarel.collabtic.model.response.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductModelResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ProductModelData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ProductModelData getData() {
        return data;
    }

    public void setData(ProductModelData data) {
        this.data = data;
    }
}
