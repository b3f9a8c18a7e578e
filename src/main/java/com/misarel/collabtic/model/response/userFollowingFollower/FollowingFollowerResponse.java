/*
 * Gson target whose "response" key, not "data", holds an object with two arrays, "following" and
 * "followers". These are parsed into Lists of Following and Follower and reached through
 * getResponse.
 */
package com.misarel.collabtic.model.response.userFollowingFollower;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FollowingFollowerResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private Data response;

    public Data getResponse() {
        return response;
    }

    /**
     * Each list is null when its key is absent, while an empty JSON array gives an empty list, so
     * callers see the two cases differently.
     */
    public static class Data {
        @SerializedName("following")
        @Expose
        private List<Following> following;
        @SerializedName("followers")
        @Expose
        private List<Follower> followers;

        public List<Following> getFollowing() {
            return following;
        }

        public List<Follower> getFollowers() {
            return followers;
        }
    }
}
