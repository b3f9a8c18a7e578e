/*
 * VIN lookup reply with a status, a list of VinDetail records and a further list of name-value
 * pairs.
 */
package com.misarel.collabtic.model.response.new_thread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misarel.collabtic.model.response.common.CommonNameValue;
import java.util.List;

public class VehicleInfobyVinResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("vinDetails")
    @Expose
    private List<VinDetail> vinDetails;
    /**
     * Extra details as shared CommonNameValue pairs, kept in JSON order and separate from
     * vinDetails; null when the key is missing.
     */
    @SerializedName("moreVinDetails")
    @Expose
    private List<CommonNameValue> moreVinDetails;

    public String getStatus() {
        return status;
    }

    public List<VinDetail> getVinDetails() {
        return vinDetails;
    }

    public List<CommonNameValue> getMoreVinDetails() {
        return moreVinDetails;
    }
}
