/*
 * Gson envelope pairing the call's status string with the SearchResults payload; each getter
 * returns null if its key is absent.
 */
package com.misarel.collabtic.model.response.enhanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnhancedSearchResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("searchResults")
    @Expose
    private SearchResults searchResults;

    public String getStatus() {
        return status;
    }

    public SearchResults getSearchResults() {
        return searchResults;
    }
}
