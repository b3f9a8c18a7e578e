/*
 * Envelope whose "data" object becomes a DometicData, unlike NewThreadModelNetwork, where the same
 * key holds a list of model names.
 */
package com.misarel.collabtic.model.response.new_thread_model_network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewThreadDometicModelNetwork {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private DometicData data;

    public DometicData getData() {
        return data;
    }
}
