package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetPartsDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("partsData")
    @Expose
    private List<PartsDataDetail> partsData;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PartsDataDetail> getPartsData() {
        return partsData;
    }

    public void setPartsData(List<PartsDataDetail> partsData) {
        this.partsData = partsData;
    }
}
