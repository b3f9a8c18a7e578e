/*
 * One search-history entry; Gson fills only searchKeyword and ignores any other keys in the entry.
 */
package com.misarel.collabtic.model.response.SearchResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistorySearchResponse {

    @SerializedName("searchKeyword")
    @Expose
    private String searchKeyword;

    public String getSearchKeyword() {
        return searchKeyword;
    }
}
