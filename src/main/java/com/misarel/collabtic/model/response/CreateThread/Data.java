/*
 * Holds the ids and upload value that Gson reads from a thread-creation reply, keyed by the
 * snake_case JSON names. Its fields carry no @Expose, so a Gson instance built to require @Expose
 * skips all three.
 */
package com.misarel.collabtic.model.response.CreateThread;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("post_id")
    private String postId;


    @SerializedName("image_upload")
    private String imageUpload;


    @SerializedName("thread_id")
    private String threadId;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getImageUpload() {
        return imageUpload;
    }

    public void setImageUpload(String imageUpload) {
        this.imageUpload = imageUpload;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }
}
