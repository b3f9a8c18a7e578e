/*
 * Gson envelope whose data object holds the thread list. Thread here is this package's Thread
 * class, which takes precedence over java.lang.Thread.
 */
package com.misarel.collabtic.model.response.SpeakerDataAll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SpeakerDataAllResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static nested holder for the thread array, reached through getData().getThread().
     */
    public static class Data {
        @SerializedName("thread")
        @Expose
        private List<Thread> thread;

        public List<Thread> getThread() {
            return thread;
        }
    }
}
