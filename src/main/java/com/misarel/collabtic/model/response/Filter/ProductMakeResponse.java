/*
 * Gson model that keeps only the reply status, with no getter to read it.
 */
package com.misarel.collabtic.model.response.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductMakeResponse {

    @SerializedName("status")
    @Expose
    private String status;
}
