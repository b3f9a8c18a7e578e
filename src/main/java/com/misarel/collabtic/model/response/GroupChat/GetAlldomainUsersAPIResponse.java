package com.misarel.collabtic.model.response.GroupChat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetAlldomainUsersAPIResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("totalUsers")
    @Expose
    private Integer totalUsers;
    @SerializedName("dataInfo")
    @Expose
    private List<DataInfo> dataInfo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(Integer totalUsers) {
        this.totalUsers = totalUsers;
    }

    public List<DataInfo> getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(List<DataInfo> dataInfo) {
        this.dataInfo = dataInfo;
    }
}
