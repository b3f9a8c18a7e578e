/*
 * Gson envelope for chart data: a status plus a data object whose only member is a Chartdetails
 * value, reached through getData().getChartdetails().
 */
package com.misarel.collabtic.model.response.MyThreads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThreadChartResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The all-lowercase key chartdetails must match the JSON exactly, because Gson's key
         * matching is case-sensitive.
         */
        @SerializedName("chartdetails")
        @Expose
        private Chartdetails chartdetails;

        public Chartdetails getChartdetails() {
            return chartdetails;
        }
    }
}
