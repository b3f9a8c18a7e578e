/*
 * Gson model keeping only the reply status, which has no getter.
 */
package com.misarel.collabtic.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendTechnicianPushNotiResponse {

    @SerializedName("status")
    @Expose
    private String status;
}
