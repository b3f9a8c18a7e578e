/*
 * Maps only the "status" key of the new-thread details reply; other keys are dropped.
 */
package com.misarel.collabtic.model.response.new_thread_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewThreadDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;
}
