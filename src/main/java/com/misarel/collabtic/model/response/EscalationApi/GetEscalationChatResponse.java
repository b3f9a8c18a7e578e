/*
 * Gson envelope for an escalation chat reply; callers reach the payload through getData, which is
 * null when the JSON has no data key.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEscalationChatResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private GetEscalationChatData data;

    public GetEscalationChatData getData() {
        return data;
    }
}
