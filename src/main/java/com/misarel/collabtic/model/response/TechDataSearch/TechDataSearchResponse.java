package com.misarel.collabtic.model.response.TechDataSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TechDataSearchResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("thread")
    @Expose
    private List<TechDataSearchThread> thread;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TechDataSearchThread> getThread() {
        return thread;
    }

    public void setThread(List<TechDataSearchThread> thread) {
        this.thread = thread;
    }
}
