/*
 * Wraps one thread-detail response, holding isThread next to a Thread and a Post, each filled by
 * Gson from the matching JSON key.
 */
package com.misarel.collabtic.model.response.thread_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//For fetching data Single thread detail

public class ThreadDetail {

    @SerializedName("isThread")
    @Expose
    private Integer isThread;
    @SerializedName("thread")
    @Expose
    private Thread thread = null;
    @SerializedName("post")
    @Expose
    private Post post = null;

    /**
     * This is the only constructor. Gson does not call it when deserializing; a class without a
     * no-arg constructor is created without running any constructor, so the fields come only from
     * the JSON.
     */
    public ThreadDetail(Integer isThread, Thread thread, Post post){
        this.isThread=isThread;
        this.thread=thread;
        this.post= post;
    }

    public Integer getIsThread() {
        return isThread;
    }

    public void setIsThread(Integer isThread) {
        this.isThread = isThread;
    }

    public Thread getThread() {
        return thread;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

}
