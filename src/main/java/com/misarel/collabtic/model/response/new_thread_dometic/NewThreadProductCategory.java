/*
 * Gson envelope listing ProductCategoryData entries, each an id and name pair, under "data";
 * getData returns null when that key is missing.
 */
package com.misarel.collabtic.model.response.new_thread_dometic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NewThreadProductCategory {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<ProductCategoryData> data;

    public List<ProductCategoryData> getData() {
        return data;
    }
}
