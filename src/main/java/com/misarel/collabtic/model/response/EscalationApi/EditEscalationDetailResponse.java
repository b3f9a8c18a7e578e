/*
 * Envelope whose escalationData object is exposed through its getter; the status string is parsed
 * but not readable from outside.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditEscalationDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("escalationData")
    @Expose
    private EditEscalationData escalationData;

    public EditEscalationData getEscalationData() {
        return escalationData;
    }
}
