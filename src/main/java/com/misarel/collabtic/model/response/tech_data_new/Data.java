/*
 * Wraps a JSON response's "thread" array, which Gson turns into TechDataDetail objects; the list
 * stays null when that key is absent or null.
 */
package com.misarel.collabtic.model.response.tech_data_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("thread")
    @Expose
    private List<TechDataDetail> thread = null;

    public List<TechDataDetail> getThread() {
        return thread;
    }

    public void setThread(List<TechDataDetail> thread) {
        this.thread = thread;
    }

}
