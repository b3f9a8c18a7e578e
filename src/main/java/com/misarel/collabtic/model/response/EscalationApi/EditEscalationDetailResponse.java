package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditEscalationDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("escalationData")
    @Expose
    private EditEscalationData escalationData;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public EditEscalationData getEscalationData() {
        return escalationData;
    }

    public void setEscalationData(EditEscalationData escalationData) {
        this.escalationData = escalationData;
    }
}
