/*
 * Gson target for a reply whose only mapped key is "status", kept as a private string.
 */
package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileImageResponse {

    @SerializedName("status")
    @Expose
    private String status;
}
