/*
 * Gson envelope whose data is the package-level Data class, which gives callers the new postId
 * through getData().getPostId().
 */
package com.misarel.collabtic.model.response.ReplyThread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReplyResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
