/*
 * Holds a TechData thread list response. Gson maps total, the "thread" array of TechThread records
 * and unread_thread onto these fields.
 */
package com.misarel.collabtic.model.response.TechData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Primitive int, so a missing or null total reads as 0 and cannot be told apart from a real
     * zero.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("thread")
    private List<TechThread> thread = null;
    @SerializedName("unread_thread")
    private String unreadThread;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TechThread> getThread() {
        return thread;
    }

    public void setThread(List<TechThread> thread) {
        this.thread = thread;
    }

    public String getUnreadThread() {
        return unreadThread;
    }

    public void setUnreadThread(String unreadThread) {
        this.unreadThread = unreadThread;
    }

}
