/*
 * Pairs an isThread integer with a DataInfo thread and a Post from the reply-thread model. Gson
 * fills it from the matching JSON keys, or the constructor sets all three at once. Nothing here
 * checks which of the two objects is present.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.misarel.collabtic.model.response.ReplyThread.Post;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadDetail {


    /**
     * This is a boxed Integer, so a missing key gives null and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("isThread")
    @Expose
    private Integer isThread;
    /**
     * Both object fields start null and stay null when their key is absent from the JSON.
     */
    @SerializedName("thread")
    @Expose
    private DataInfo thread = null;
    @SerializedName("post")
    @Expose
    private Post post = null;

    public ThreadDetail(Integer isThread, DataInfo thread, Post post) {
        this.isThread = isThread;
        this.thread = thread;
        this.post = post;
    }

    /**
     * 
     * @return
     *     The isThread
     */
    public Integer getIsThread() {
        return isThread;
    }

    /**
     * 
     * @param isThread
     *     The isThread
     */
    public void setIsThread(Integer isThread) {
        this.isThread = isThread;
    }

    /**
     * 
     * @return
     *     The thread
     */
    public DataInfo getThread() {
        return thread;
    }

    /**
     * 
     * @param thread
     *     The thread
     */
    public void setThread(DataInfo thread) {
        this.thread = thread;
    }

    /**
     * 
     * @return
     *     The post
     */
    public Post getPost() {
        return post;
    }

    /**
     * 
     * @param post
     *     The post
     */
    public void setPost(Post post) {
        this.post = post;
    }

}
