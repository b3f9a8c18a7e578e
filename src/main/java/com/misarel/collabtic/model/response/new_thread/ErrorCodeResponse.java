/*
 * Maps only the "status" key; any further keys in the reply are ignored.
 */
package com.misarel.collabtic.model.response.new_thread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorCodeResponse {

    @SerializedName("status")
    @Expose
    private String status;
}
