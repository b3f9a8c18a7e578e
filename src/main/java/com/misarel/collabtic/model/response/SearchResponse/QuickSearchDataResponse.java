/*
 * Payload of a quick search: a boxed total reported by the server and the list of thread matches.
 * The total is never derived from the list size.
 */
package com.misarel.collabtic.model.response.SearchResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class QuickSearchDataResponse {

    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("thread")
    @Expose
    private List<QuickSearchThreadResponse> thread;

    public Integer getTotal() {
        return total;
    }

    public List<QuickSearchThreadResponse> getThread() {
        return thread;
    }
}
