/*
 * Gson envelope listing ProductApplicationData entries under "data" next to a status string;
 * getData returns the list in JSON order.
 */
package com.misarel.collabtic.model.response.new_thread_dometic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewThreadProductApplication {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<ProductApplicationData> data;

    public List<ProductApplicationData> getData() {
        return data;
    }
}
