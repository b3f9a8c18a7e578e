/*
 * Gson model for a status and a ProductModelData payload; neither field has an accessor.
 */
package com.misarel.collabtic.model.response.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductModelResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ProductModelData data;
}
