/*
 * Parts listing reply: a status, the server's count under "totalList" rather than "total", and the
 * PartsDatum rows under "partsData", each returned as parsed.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetPartsListingResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("totalList")
    @Expose
    private Integer totalList;
    @SerializedName("partsData")
    @Expose
    private List<PartsDatum> partsData;

    public Integer getTotalList() {
        return totalList;
    }

    public List<PartsDatum> getPartsData() {
        return partsData;
    }
}
