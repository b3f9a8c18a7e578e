/*
 * Envelope whose "data" object becomes ProfileFollowerResponseData; reaching the user details
 * takes getData().getUserdetails(), and either step can return null.
 */
package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileFollowerResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ProfileFollowerResponseData data;

    public ProfileFollowerResponseData getData() {
        return data;
    }
}
