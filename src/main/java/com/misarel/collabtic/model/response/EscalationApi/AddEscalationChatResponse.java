/*
 * Reply to adding an escalation chat: data is a boxed Integer and dataId a string, both null when
 * absent; status is parsed but has no getter.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddEscalationChatResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Integer data;
    @SerializedName("dataId")
    @Expose
    private String dataId;

    public Integer getData() {
        return data;
    }

    public String getDataId() {
        return dataId;
    }
}
