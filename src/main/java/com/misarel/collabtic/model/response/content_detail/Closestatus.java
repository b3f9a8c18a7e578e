/*
 * Pairs a closeDate string with an Integer closeStatus read by Gson from one JSON object; DataInfo
 * holds a list of these.
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Closestatus {
    /**
     * The date stays unparsed text in whatever format the JSON carries.
     */
    @SerializedName("closeDate")
    @Expose
    private String closeDate;
    @SerializedName("closeStatus")
    @Expose
    private Integer closeStatus;

    public Integer getCloseStatus() {
        return closeStatus;
    }

    public void setCloseStatus(Integer closeStatus) {
        this.closeStatus = closeStatus;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }
}
