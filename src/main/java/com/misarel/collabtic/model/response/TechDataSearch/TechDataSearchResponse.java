/*
 * Gson target for a tech data search reply, whose "data" object nests a "thread" array; results
 * are reached as getData().getThread(), and each step is null when its key is absent.
 */
package com.misarel.collabtic.model.response.TechDataSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TechDataSearchResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("thread")
        @Expose
        private List<TechDataSearchThread> thread;

        public List<TechDataSearchThread> getThread() {
            return thread;
        }
    }
}
