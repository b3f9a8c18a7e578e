/*
 * Holds the two strings Gson reads from "bulb_status" and "filterparams"; the filter parameters
 * stay as one raw string.
 */
package com.misarel.collabtic.model.response.Filter;

import com.google.gson.annotations.SerializedName;

public class ThreadUserSelectedFilterDataResponse {
    @SerializedName("bulb_status")
    private String bulbStatus;
    @SerializedName("filterparams")
    private String filterparams;

    public String getFilterparams() {
        return filterparams;
    }

    public void setFilterparams(String filterparams) {
        this.filterparams = filterparams;
    }

    public String getBulbStatus() {
        return bulbStatus;
    }

    public void setBulbStatus(String bulbStatus) {
        this.bulbStatus = bulbStatus;
    }
}
