/*
 * Result of escalating a thread: a result string and an EscalateThreadData object, each with a
 * getter, plus an unexposed status string.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscalateThreadResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("data")
    @Expose
    private EscalateThreadData data;

    public String getResult() {
        return result;
    }

    public EscalateThreadData getData() {
        return data;
    }
}
