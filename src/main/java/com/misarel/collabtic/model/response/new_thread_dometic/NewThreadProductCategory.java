package com.misarel.collabtic.model.response.new_thread_dometic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewThreadProductCategory {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<ProductCategoryData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ProductCategoryData> getData() {
        return data;
    }

    public void setData(List<ProductCategoryData> data) {
        this.data = data;
    }
}
