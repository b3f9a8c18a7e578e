/*
 * Gson target for one manager entry, a user id and a user name; both are strings read through
 * getters and are null when absent.
 */
package com.misarel.collabtic.model.response.Upgrade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManagerList {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
