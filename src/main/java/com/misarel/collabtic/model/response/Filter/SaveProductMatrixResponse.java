/*
 * Gson model holding only a status string, which has no getter.
 */
package com.misarel.collabtic.model.response.Filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveProductMatrixResponse {

    @SerializedName("status")
    @Expose
    private String status;
}
