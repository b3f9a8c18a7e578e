/*
 * Read-only Gson target for an entry with an id, a code and its text under the JSON key "desc";
 * ThreadShare holds a list of these for currentDtc.
 */
package com.misarel.collabtic.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorCode {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("desc")
    @Expose
    private String desc;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
