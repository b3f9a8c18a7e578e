/*
 * One user-search hit with login id, display name and profile image, each a string that Gson fills
 * and callers can only read.
 */
package com.misarel.collabtic.model.response.SearchResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchUserThreadResponse {

    /**
     * The key loginID, with capital ID, must match the JSON exactly for this field to be filled.
     */
    @SerializedName("loginID")
    @Expose
    private String loginID;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;

    public String getLoginID() {
        return loginID;
    }

    public String getUserName() {
        return userName;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
