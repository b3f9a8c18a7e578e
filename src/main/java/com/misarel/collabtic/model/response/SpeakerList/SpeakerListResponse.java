/*
 * Gson target for a speaker-list reply, holding the JSON "status" string and the "data" object,
 * both read back through getters.
 */
package com.misarel.collabtic.model.response.SpeakerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpeakerListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private SpeakerListData data;

    public String getStatus() {
        return status;
    }

    public SpeakerListData getData() {
        return data;
    }
}
