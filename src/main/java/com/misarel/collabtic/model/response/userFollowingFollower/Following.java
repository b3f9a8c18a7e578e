/*
 * Gson-mapped entry of a following list with the same four keys and types as Follower. The two are
 * separate types, so one cannot be passed where the other is expected.
 */
package com.misarel.collabtic.model.response.userFollowingFollower;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Following {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * The key is "profileimage" in lower case, and Gson matches keys by exact case.
     */
    @SerializedName("profileimage")
    @Expose
    private String profileimage;
    @SerializedName("availability")
    @Expose
    private Integer availability;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getProfileimage() {
        return profileimage;
    }

    public Integer getAvailability() {
        return availability;
    }
}
