/*
 * Gson target holding the "status" and "message" strings of a verification reply, set directly on
 * the private fields by reflection.
 */
package com.misarel.collabtic.model.response.Upgrade;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
}
