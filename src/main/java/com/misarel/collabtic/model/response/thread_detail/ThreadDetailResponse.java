package com.misarel.collabtic.model.response.thread_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("data")
    @Expose
    private Thread data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Thread getData() {
        return data;
    }

    public void setData(Thread data) {
        this.data = data;
    }
}
