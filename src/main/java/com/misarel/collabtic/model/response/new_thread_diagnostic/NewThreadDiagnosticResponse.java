package com.misarel.collabtic.model.response.new_thread_diagnostic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewThreadDiagnosticResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private DiagnosticData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DiagnosticData getData() {
        return data;
    }

    public void setData(DiagnosticData data) {
        this.data = data;
    }
}
