/*
 * Gson envelope for a filter-widgets reply: a status string and a list of FilterWidgets, both with
 * getters, so callers can check getStatus before using getData, which may be null.
 */
package com.misarel.collabtic.model.response.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FilterWidgetsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<FilterWidgets> data;

    public String getStatus() {
        return status;
    }

    public List<FilterWidgets> getData() {
        return data;
    }
}
