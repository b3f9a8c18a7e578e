package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddEscalationChatResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Integer data;
    @SerializedName("dataId")
    @Expose
    private String dataId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
