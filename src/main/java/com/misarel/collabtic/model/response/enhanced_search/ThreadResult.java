/*
 * One thread hit in enhanced search results, holding its id, title, creation time, a fix-status
 * string, its current DTC list, and its make, model and year text.
 */
package com.misarel.collabtic.model.response.enhanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misarel.collabtic.model.response.common.CurrentDtc;
import java.util.List;

public class ThreadResult {

    @SerializedName("threadId")
    @Expose
    private String threadId;
    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;
    /**
     * The creation time stays the raw JSON string; no date parsing happens here, so formatting is
     * left to callers.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("fixStatusbulb")
    @Expose
    private String fixStatusbulb;
    /**
     * List of shared CurrentDtc objects from the common package; null when the key is missing,
     * empty when the JSON array is empty.
     */
    @SerializedName("currentDtc")
    @Expose
    private List<CurrentDtc> currentDtc;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("year")
    @Expose
    private String year;

    public String getThreadId() {
        return threadId;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getFixStatusbulb() {
        return fixStatusbulb;
    }

    public List<CurrentDtc> getCurrentDtc() {
        return currentDtc;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }
}
