/*
 * Model list reply: "data" is an object whose "model" array holds plain model-name strings, read
 * as getData().getModel().
 */
package com.misarel.collabtic.model.response.new_thread_model_network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewThreadModelNetwork {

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
     * Static nested holder for the "data" object; a missing "data" key makes getData return null
     * before getModel can be reached.
     */
    public static class Data {
        @SerializedName("model")
        @Expose
        private List<String> model;

        public List<String> getModel() {
            return model;
        }
    }
}
