/*
 * Gson target for a thread list reply; getData() returns the ThreadData parsed from the "data"
 * key, or null if that key is absent.
 */
package com.misarel.collabtic.model.response.ThreadList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ThreadData data;

    public ThreadData getData() {
        return data;
    }
}
