/*
 * Gson model holding the postId string from a reply's data object, read through getPostId.
 */
package com.misarel.collabtic.model.response.ReplyThread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("postId")
    @Expose
    private String postId;

    public String getPostId() {
        return postId;
    }
}
