/*
 * Gson target for a thread-details reply: "status" and "result" strings plus a "data" object
 * parsed into the Thread type, which getData returns.
 */
package com.misarel.collabtic.model.response.thread_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("data")
    @Expose
    private Thread data;

    public Thread getData() {
        return data;
    }
}
