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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SearchHistory> getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(List<SearchHistory> searchHistory) {
        this.searchHistory = searchHistory;
    }
}
