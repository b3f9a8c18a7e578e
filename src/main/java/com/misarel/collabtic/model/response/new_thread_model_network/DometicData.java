/*
 * Wraps a list response in two fields, a total count and a list of model entries, which Gson fills
 * from the keys total and model.
 */
package com.misarel.collabtic.model.response.new_thread_model_network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DometicData {

    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * This list is null, not empty, when the key is missing. The boxed total is null in that case
     * too, so unboxing it throws.
     */
    @SerializedName("model")
    @Expose
    private List<DometicModel> model = null;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<DometicModel> getModel() {
        return model;
    }

    public void setModel(List<DometicModel> model) {
        this.model = model;
    }

}
