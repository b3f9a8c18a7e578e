package com.misarel.collabtic.model.response.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductMakeResponse {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
