/*
 * Gson envelope for the search history call: a status string plus the list of past SearchHistory
 * keywords, returned by getSearchHistory.
 */
package com.misarel.collabtic.model.response.enhanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EnhancedSearchHistoryResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("searchHistory")
    @Expose
    private List<SearchHistory> searchHistory;

    public List<SearchHistory> getSearchHistory() {
        return searchHistory;
    }
}
