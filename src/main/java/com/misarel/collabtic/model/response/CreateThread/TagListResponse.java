/*
 * Envelope for a tag list: the status string and a TagListData holding the tags, both exposed by
 * getters.
 */
package com.misarel.collabtic.model.response.CreateThread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private TagListData data;

    public String getStatus() {
        return status;
    }

    public TagListData getData() {
        return data;
    }
}
