/*
 * Holds a Gson-bound chart response with open and closed thread counts and a list of ThreadChart
 * entries for each. Gson fills the private fields by JSON key through reflection, and the
 * accessors only read or replace them; a key absent from the JSON leaves its field null.
 */
package com.misarel.collabtic.model.response.MyThreads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Chartdetails {

    /**
     * Boxed Integer rather than int, so a missing count reads back as null and callers that unbox
     * must check first.
     */
    @SerializedName("openThreadsCount")
    @Expose
    private Integer openThreadsCount;
    @SerializedName("closedThreadsCount")
    @Expose
    private Integer closedThreadsCount;

    public Integer getOpenThreadsCount() {
        return openThreadsCount;
    }

    public void setOpenThreadsCount(Integer openThreadsCount) {
        this.openThreadsCount = openThreadsCount;
    }

    public Integer getClosedThreadsCount() {
        return closedThreadsCount;
    }

    public void setClosedThreadsCount(Integer closedThreadsCount) {
        this.closedThreadsCount = closedThreadsCount;
    }

    public List<ThreadChart> getOpenThreads() {
        return openThreads;
    }

    public void setOpenThreads(List<ThreadChart> openThreads) {
        this.openThreads = openThreads;
    }

    public List<ThreadChart> getClosedThreads() {
        return closedThreads;
    }

    public void setClosedThreads(List<ThreadChart> closedThreads) {
        this.closedThreads = closedThreads;
    }

    /**
     * Declared after the accessors; Gson matches fields by serialized key, not by position, so
     * this order has no effect on parsing.
     */
    @SerializedName("openThreads")
    @Expose
    private List<ThreadChart> openThreads = null;
    @SerializedName("closedThreads")
    @Expose
    private List<ThreadChart> closedThreads = null;
}
