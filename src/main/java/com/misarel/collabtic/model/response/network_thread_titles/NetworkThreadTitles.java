/*
 * Wraps a "data" object whose "titles" array is read as plain strings, reached through
 * getData().getTitles().
 */
package com.misarel.collabtic.model.response.network_thread_titles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NetworkThreadTitles {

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
     * Declared static so it holds no reference to an outer instance and Gson can create it alone.
     * If "data" is absent, getData returns null and chaining getTitles throws.
     */
    public static class Data {
        @SerializedName("titles")
        @Expose
        private List<String> titles;

        public List<String> getTitles() {
            return titles;
        }
    }
}
