/*
 * Binds one JSON object with title, count, percentage, status and colour-code keys into a Gson
 * model whose accessors read and replace the fields directly. Its keys match those of ThreadChart
 * and OpenThread, so the same JSON object can be parsed into any of the three.
 */
package com.misarel.collabtic.model.response.MyThreads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClosedThread {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("countValue")
    @Expose
    private Integer countValue;
    /**
     * Integer, so a fractional JSON number such as 42.5 makes Gson throw a syntax error instead of
     * rounding, and a missing key leaves null.
     */
    @SerializedName("percentageValue")
    @Expose
    private Integer percentageValue;
    @SerializedName("threadStatus")
    @Expose
    private String threadStatus;
    /**
     * Kept as the raw string from the response; nothing here checks its format.
     */
    @SerializedName("colorCode")
    @Expose
    private String colorCode;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPercentageValue() {
        return percentageValue;
    }

    public void setPercentageValue(Integer percentageValue) {
        this.percentageValue = percentageValue;
    }

    public Integer getCountValue() {
        return countValue;
    }

    public void setCountValue(Integer countValue) {
        this.countValue = countValue;
    }

    public String getThreadStatus() {
        return threadStatus;
    }

    public void setThreadStatus(String threadStatus) {
        this.threadStatus = threadStatus;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
