/*
 * Outer Gson envelope for quick search; callers read the matches through getData().getThread(),
 * and getData returns null when data is missing.
 */
package com.misarel.collabtic.model.response.SearchResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickSearchResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private QuickSearchDataResponse data;

    public QuickSearchDataResponse getData() {
        return data;
    }
}
