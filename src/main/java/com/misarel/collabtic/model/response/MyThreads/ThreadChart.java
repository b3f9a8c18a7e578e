/*
 * Element type of the openThreads and closedThreads lists in Chartdetails: Gson builds one
 * instance per JSON array item, filling the title, count, percentage, status and colour-code
 * fields by key. The accessors copy values in and out without checks.
 */
package com.misarel.collabtic.model.response.MyThreads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadChart {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Both numeric fields are boxed, so an item missing countValue or percentageValue yields null
     * rather than 0; sum or chart code that unboxes them needs a null check.
     */
    @SerializedName("countValue")
    @Expose
    private Integer countValue;
    @SerializedName("percentageValue")
    @Expose
    private Integer percentageValue;
    @SerializedName("threadStatus")
    @Expose
    private String threadStatus;
    /**
     * The colour is kept as received, as text, and is not validated or converted here.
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
