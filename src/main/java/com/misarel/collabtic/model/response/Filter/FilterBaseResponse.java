/*
 * Gson envelope for a filter reply whose data object carries a list of make strings; callers chain
 * getData().getMake(), and either step can return null.
 */
package com.misarel.collabtic.model.response.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FilterBaseResponse {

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
     * Static nested holder for the data object; its make list keeps the order of the JSON array.
     */
    public static class Data {
        @SerializedName("make")
        @Expose
        private List<String> make;

        public List<String> getMake() {
            return make;
        }
    }
}
