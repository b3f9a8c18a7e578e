/*
 * Maps only the "status" key of the model reply; other keys are dropped.
 */
package com.misarel.collabtic.model.response.new_thread_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewThreadModel {

    @SerializedName("status")
    @Expose
    private String status;
}
