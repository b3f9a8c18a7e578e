/*
 * Read-only Gson target for a code and description pair, using the same keys as the CurrentDtc
 * classes in Thread and ThreadList.
 */
package com.misarel.collabtic.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentDtc {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
