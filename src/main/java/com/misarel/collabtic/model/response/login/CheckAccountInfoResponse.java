/*
 * Account check reply carrying a status string, a message string and a list of DataInfo records,
 * each returned exactly as Gson parsed it.
 */
package com.misarel.collabtic.model.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CheckAccountInfoResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("dataInfo")
    @Expose
    private List<DataInfo> dataInfo;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataInfo> getDataInfo() {
        return dataInfo;
    }
}
