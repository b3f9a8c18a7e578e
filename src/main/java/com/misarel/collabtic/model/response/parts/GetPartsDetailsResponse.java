/*
 * Parts detail reply whose "partsData" array is parsed into PartsDataDetail objects, while the
 * listing reply uses PartsDatum under the same key.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetPartsDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("partsData")
    @Expose
    private List<PartsDataDetail> partsData;

    public List<PartsDataDetail> getPartsData() {
        return partsData;
    }
}
