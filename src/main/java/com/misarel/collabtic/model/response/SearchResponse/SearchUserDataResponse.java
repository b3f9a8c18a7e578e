/*
 * Payload of a user search: the list under the key thread holds SearchUserThreadResponse user
 * entries, and total has no getter.
 */
package com.misarel.collabtic.model.response.SearchResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SearchUserDataResponse {

    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("thread")
    @Expose
    private List<SearchUserThreadResponse> thread;

    public List<SearchUserThreadResponse> getThread() {
        return thread;
    }
}
