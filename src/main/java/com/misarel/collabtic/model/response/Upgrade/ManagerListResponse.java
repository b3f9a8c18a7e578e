/*
 * Gson target for a manager list reply; its array sits under the top-level "managerList" key
 * rather than inside a "data" object.
 */
package com.misarel.collabtic.model.response.Upgrade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ManagerListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("managerList")
    @Expose
    private List<ManagerList> managerList;

    public String getStatus() {
        return status;
    }

    public List<ManagerList> getManagerList() {
        return managerList;
    }
}
