/*
 * Maps only the "status" key of the make reply; other keys are ignored.
 */
package com.misarel.collabtic.model.response.new_thread_make;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewThreadMake {

    @SerializedName("status")
    @Expose
    private String status;
}
