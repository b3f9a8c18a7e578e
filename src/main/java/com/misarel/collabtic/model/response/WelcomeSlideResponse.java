/*
 * Gson target for welcome slides, where the JSON nests "data" twice: the inner "data" holds a list
 * of SubData, reached as getData().getData().
 */
package com.misarel.collabtic.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class WelcomeSlideResponse {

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
        @SerializedName("data")
        @Expose
        private List<SubData> data;

        public List<SubData> getData() {
            return data;
        }
    }
}
