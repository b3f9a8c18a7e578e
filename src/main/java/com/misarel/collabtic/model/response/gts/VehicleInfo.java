/*
 * Vehicle filter values for GTS: a product type string with lists of models and years.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VehicleInfo {

    @SerializedName("productType")
    @Expose
    private String productType;
    /**
     * Typed as List<Object>, so Gson fills it with whatever JSON values appear: strings stay
     * String, numbers become Double, and objects become maps.
     */
    @SerializedName("model")
    @Expose
    private List<Object> model;
    @SerializedName("year")
    @Expose
    private List<Integer> year;

    public String getProductType() {
        return productType;
    }

    public List<Object> getModel() {
        return model;
    }

    public List<Integer> getYear() {
        return year;
    }
}
