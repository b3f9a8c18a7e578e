/*
 * Response carrying a single res string, read through getRes; the status field has no getter.
 */
package com.misarel.collabtic.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoriesImage {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("res")
    @Expose
    private String res;

    public String getRes() {
        return res;
    }
}
