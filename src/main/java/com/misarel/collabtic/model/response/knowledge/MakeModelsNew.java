/*
 * Product applicability entry for articles: a generic product name with its model names and years.
 * It has the same fields as parts.MakeModelsNew but is a distinct type, so an instance of one
 * cannot be passed where the other is expected.
 */
package com.misarel.collabtic.model.response.knowledge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MakeModelsNew {

    @SerializedName("genericProductName")
    @Expose
    private String genericProductName;
    @SerializedName("model")
    @Expose
    private List<String> model;
    @SerializedName("year")
    @Expose
    private List<Integer> year;

    public String getGenericProductName() {
        return genericProductName;
    }

    public List<String> getModel() {
        return model;
    }

    public List<Integer> getYear() {
        return year;
    }
}
