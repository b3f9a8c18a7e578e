/*
 * Gson model holding a single title field; it has no accessor, so only reflection such as Gson's
 * reaches it.
 */
package com.misarel.collabtic.model.response.EscalationApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscalationTimeLine {

    @SerializedName("title")
    @Expose
    private String title;
}
