/*
 * Gson model for one JSON entry carrying a title, a count, a percentage, a status string and a
 * colour code, with getters and setters that pass values through unchanged. The key set is
 * identical to ClosedThread and ThreadChart, so each of the three can parse the same payload.
 */
package com.misarel.collabtic.model.response.MyThreads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpenThread {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("countValue")
    @Expose
    private Integer countValue;
    /**
     * A JSON value like 33.3 cannot be read into this Integer and Gson fails the parse; whole
     * numbers such as 33 bind normally.
     */
    @SerializedName("percentageValue")
    @Expose
    private Integer percentageValue;
    /**
     * threadStatus is a free string; the class does not tie it to the percentage or the count.
     */
    @SerializedName("threadStatus")
    @Expose
    private String threadStatus;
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
