/*
 * Wraps a list of escalated threads together with a count. Gson fills both from the "total" and
 * "threads" keys, building each list element as an EscalateThread.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EscalateThreadData {

    /**
     * Parsed separately and not computed from threads.size(), so the two may differ.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * Stays null, not an empty list, when the key is missing, so iterate only after a null check.
     */
    @SerializedName("threads")
    @Expose
    private List<EscalateThread> threads = null;

    /**
     * 
     * @return
     *     The total
     */
    public Integer getTotal() {
        return total;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * 
     * @return
     *     The threads
     */
    public List<EscalateThread> getThreads() {
        return threads;
    }

    /**
     * 
     * @param threads
     *     The threads
     */
    public void setThreads(List<EscalateThread> threads) {
        this.threads = threads;
    }

}
