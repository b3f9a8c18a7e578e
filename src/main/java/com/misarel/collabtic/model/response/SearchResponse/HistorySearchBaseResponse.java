/*
 * Outer Gson envelope for search history; the keyword list sits one level down, in
 * HistorySearchDataResponse.getSearchHistory().
 */
package com.misarel.collabtic.model.response.SearchResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistorySearchBaseResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private HistorySearchDataResponse data;

    public HistorySearchDataResponse getData() {
        return data;
    }
}
