/*
 * Gson model for a user-list reply: a status, a server-reported user total and the UsersList
 * entries. Status has no getter, and totalUsers is taken as sent, never checked against the list
 * size.
 */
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

    public Integer getTotalUsers() {
        return totalUsers;
    }

    public List<UsersList> getUsersList() {
        return usersList;
    }
}
