/*
 * Gson-mapped pair of ids, "threadId" and "postId". Both are kept as strings, so a numeric id in
 * the JSON comes back as its text, for example 42 as "42".
 */
package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileThreadIdDataResponse {

    @SerializedName("threadId")
    @Expose
    private String threadId;
    @SerializedName("postId")
    @Expose
    private String postId;

    public String getThreadId() {
        return threadId;
    }

    public String getPostId() {
        return postId;
    }
}
