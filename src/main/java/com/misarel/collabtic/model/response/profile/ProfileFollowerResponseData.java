/*
 * Wraps the "userdetails" object as a ProfileUserDetails; the lower-case JSON key must match
 * exactly for Gson to fill it.
 */
package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileFollowerResponseData {

    @SerializedName("userdetails")
    @Expose
    private ProfileUserDetails userdetails;

    public ProfileUserDetails getUserdetails() {
        return userdetails;
    }
}
