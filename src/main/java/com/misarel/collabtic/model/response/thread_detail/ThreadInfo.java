/*
 * Holds a thread's title, model, generic product make and id, all as strings bound by Gson. The
 * getters and setters appear before the fields they use, which Java allows because field
 * declarations are visible throughout the class body.
 */
package com.misarel.collabtic.model.response.thread_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadInfo {

    public String getGenericProductmake() {
        return genericProductmake;
    }

    public void setGenericProductmake(String genericProductmake) {
        this.genericProductmake = genericProductmake;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }
    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("genericProductmake")
    @Expose
    private String genericProductmake;


    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    /**
     * A String here, unlike the Integer threadId in Post. Gson also accepts a JSON number for it,
     * so 57 is stored as "57", and comparing it with Post's id needs a conversion.
     */
    @SerializedName("threadId")
    @Expose
    private String threadId;

}
