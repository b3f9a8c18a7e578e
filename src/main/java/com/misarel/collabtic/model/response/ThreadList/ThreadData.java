/*
 * Wraps a thread list reply: Gson fills the total, techinfo_total, howto_total and deleteFlag
 * counters and the list of Thread entries. Each field is boxed, so an absent key leaves it null.
 */
package com.misarel.collabtic.model.response.ThreadList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreadData {

    @SerializedName("total")
    @Expose
    private Integer total;

    /**
     * Here Thread means this package's class, which shadows java.lang.Thread. total is read from
     * the reply on its own and is not derived from this list's size.
     */
    @SerializedName("thread")
    @Expose
    private List<Thread> thread = null;

    @SerializedName("techinfo_total")
    @Expose
    private Integer techinfoTotal;

    @SerializedName("deleteFlag")
    @Expose
    private Integer deleteFlag;

    @SerializedName("howto_total")
    @Expose
    private Integer howtoTotal;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTechinfoTotal() {
        return techinfoTotal;
    }

    public void setTechinfoTotal(Integer techinfoTotal) {
        this.techinfoTotal = techinfoTotal;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public Integer getHowtoTotal() {
        return howtoTotal;
    }

    public void setHowtoTotal(Integer howtoTotal) {
        this.howtoTotal = howtoTotal;
    }

    public List<Thread> getThread() {
        return thread;
    }

    public void setThread(List<Thread> thread) {
        this.thread = thread;
    }
}
