/*
 * Gson target for a content detail reply, whose payload sits under the key "dataInfo" rather than
 * "data".
 */
package com.misarel.collabtic.model.response.content_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("dataInfo")
    @Expose
    private DataInfo dataInfo;

    public DataInfo getDataInfo() {
        return dataInfo;
    }
}
