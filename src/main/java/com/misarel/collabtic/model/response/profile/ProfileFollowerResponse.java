package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileFollowerResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ProfileFollowerResponseData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ProfileFollowerResponseData getData() {
        return data;
    }

    public void setData(ProfileFollowerResponseData data) {
        this.data = data;
    }
}
