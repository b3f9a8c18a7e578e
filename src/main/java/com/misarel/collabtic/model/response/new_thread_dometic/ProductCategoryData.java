/*
 * One product category as an id string and a display name; the id stays a String even if the JSON
 * sends a number.
 */
package com.misarel.collabtic.model.response.new_thread_dometic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCategoryData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
