/*
 * Read-only Gson target for one search hit: a resource id and title plus make, model and year, all
 * kept as strings exactly as sent.
 */
package com.misarel.collabtic.model.response.TechDataSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TechDataSearchThread {

    @SerializedName("resourceId")
    @Expose
    private String resourceId;
    @SerializedName("resourceTitle")
    @Expose
    private String resourceTitle;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * year is a string, so any numeric ordering or arithmetic needs an explicit parse by the
     * caller.
     */
    @SerializedName("year")
    @Expose
    private String year;

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceTitle() {
        return resourceTitle;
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
