/*
 * A titled list of threads; Thread here resolves to this package's Thread class, which shadows
 * java.lang.Thread for same-package code.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RelatedThreads {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("threads")
    @Expose
    private List<Thread> threads;

    public String getTitle() {
        return title;
    }

    public List<Thread> getThreads() {
        return threads;
    }
}
