package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EscalationUserListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("totalUsers")
    @Expose
    private Integer totalUsers;
    @SerializedName("usersList")
    @Expose
    private List<UsersList> usersList;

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

    public List<UsersList> getUsersList() {
        return usersList;
    }

    public void setUsersList(List<UsersList> usersList) {
        this.usersList = usersList;
    }
}
