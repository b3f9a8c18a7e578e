/*
 * Envelope around SharedFixAttributesData; only the data object has a getter, and status is parsed
 * but not exposed.
 */
package com.misarel.collabtic.model.response.CreateThread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SharedFixAttributesResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private SharedFixAttributesData data;

    public SharedFixAttributesData getData() {
        return data;
    }
}
