/*
 * Holds one speaker list response as parsed by Gson: a total, the "thread" array of Speaker_Thread
 * entries, and unread_thread kept as text.
 */
package com.misarel.collabtic.model.response.SpeakerList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeakerListData {

    /**
     * Integer rather than int, so an absent total stays null instead of 0. Data in the TechData
     * package uses a primitive for the same key.
     */
    @SerializedName("total")
    private Integer total;
    @SerializedName("thread")
    private List<Speaker_Thread> thread = null;
    @SerializedName("unread_thread")
    private String unreadThread;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<Speaker_Thread> getThread() {
        return thread;
    }

    public void setThread(List<Speaker_Thread> thread) {
        this.thread = thread;
    }

    public String getUnreadThread() {
        return unreadThread;
    }

    public void setUnreadThread(String unreadThread) {
        this.unreadThread = unreadThread;
    }

}
