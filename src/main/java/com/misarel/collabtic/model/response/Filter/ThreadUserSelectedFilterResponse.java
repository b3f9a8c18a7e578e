package com.misarel.collabtic.model.response.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadUserSelectedFilterResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ThreadUserSelectedFilterDataResponse data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ThreadUserSelectedFilterDataResponse getData() {
        return data;
    }

    public void setData(ThreadUserSelectedFilterDataResponse data) {
        this.data = data;
    }
}
