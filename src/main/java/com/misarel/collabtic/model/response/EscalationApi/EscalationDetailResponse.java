package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscalationDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("escalationDetail")
    @Expose
    private EscalationDetail escalationDetail;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public EscalationDetail getEscalationDetail() {
        return escalationDetail;
    }

    public void setEscalationDetail(EscalationDetail escalationDetail) {
        this.escalationDetail = escalationDetail;
    }
}
