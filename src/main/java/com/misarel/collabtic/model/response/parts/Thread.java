/*
 * One thread linked to a part: its id, title, and make, model and year strings. Its name shadows
 * java.lang.Thread inside this package, and any file that imports it gets this class, not the JDK
 * one, under the simple name Thread.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thread {

    @SerializedName("threadId")
    @Expose
    private String threadId;
    @SerializedName("title")
    @Expose
    private String title;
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

    public String getTitle() {
        return title;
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
