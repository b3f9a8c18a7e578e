/*
 * Middle layer of the search-history reply, holding the searchHistory array as
 * HistorySearchResponse items in JSON order.
 */
package com.misarel.collabtic.model.response.SearchResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HistorySearchDataResponse {

    @SerializedName("searchHistory")
    @Expose
    private List<HistorySearchResponse> searchHistory;

    public List<HistorySearchResponse> getSearchHistory() {
        return searchHistory;
    }
}
