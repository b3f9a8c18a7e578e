/*
 * Gson target for an attachment reply, holding the "status" string and a "data" object of type
 * Data, both read through getters.
 */
package com.misarel.collabtic.model.response.ThreadAttachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttachmentStatus {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
