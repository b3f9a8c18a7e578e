/*
 * Gson model for an escalation-detail reply: a status string and a nested EscalationDetail, of
 * which only the nested object has a getter.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscalationDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("escalationDetail")
    @Expose
    private EscalationDetail escalationDetail;

    public EscalationDetail getEscalationDetail() {
        return escalationDetail;
    }
}
