package com.misarel.collabtic.model.response.SpeakerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpeakerListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private SpeakerListData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SpeakerListData getData() {
        return data;
    }

    public void setData(SpeakerListData data) {
        this.data = data;
    }
}
