/*
 * Gson envelope holding a status and one ConfigInfo object under "data", returned by getData,
 * which is null when that key is absent.
 */
package com.misarel.collabtic.model.response.new_thread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountConfigV3Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ConfigInfo data;

    public ConfigInfo getData() {
        return data;
    }
}
