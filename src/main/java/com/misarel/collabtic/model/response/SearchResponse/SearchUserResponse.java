/*
 * Outer Gson envelope for a user search, leading to the user list through getData().getThread().
 */
package com.misarel.collabtic.model.response.SearchResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchUserResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private SearchUserDataResponse data;

    public SearchUserDataResponse getData() {
        return data;
    }
}
