/*
 * Gson envelope for a user listing: a status, a server-supplied totalUsers and a list of DataInfo
 * entries. All three have getters; totalUsers is boxed and null when its key is missing.
 */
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

    public Integer getTotalUsers() {
        return totalUsers;
    }

    public List<DataInfo> getDataInfo() {
        return dataInfo;
    }
}
