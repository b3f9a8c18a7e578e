/*
 * Gson target for a reply holding a "status" string and a "data" object, which Gson parses into
 * ProfileThreadIdDataResponse and getData returns.
 */
package com.misarel.collabtic.model.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileGetThreadIdResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ProfileThreadIdDataResponse data;

    /**
     * Returns null when the reply has no "data" key or its value is JSON null.
     */
    public ProfileThreadIdDataResponse getData() {
        return data;
    }
}
