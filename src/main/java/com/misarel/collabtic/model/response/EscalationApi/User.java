/*
 * Read-only Gson model of one user entry: id, name, role, profile image and two integer flags.
 * Gson fills each field from the JSON key named in its SerializedName, and the fields are
 * reachable only through getters.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("userRole")
    @Expose
    private String userRole;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    /**
     * Boxed Integer, so a missing availability key leaves null rather than 0; callers that unbox
     * it must check for null first.
     */
    @SerializedName("availability")
    @Expose
    private Integer availability;
    /**
     * Also boxed, and typed as a number: a JSON true or false here would fail to parse into
     * Integer.
     */
    @SerializedName("isDefault")
    @Expose
    private Integer isDefault;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public Integer getAvailability() {
        return availability;
    }

    public Integer getIsDefault() {
        return isDefault;
    }
}
