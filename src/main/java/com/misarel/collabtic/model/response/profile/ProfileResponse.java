/*
 * Gson target for a profile reply: a "status" string plus a "data" object parsed into
 * ProfileResponseData, which getData returns, or null when that key is absent.
 */
package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ProfileResponseData data;

    public ProfileResponseData getData() {
        return data;
    }
}
