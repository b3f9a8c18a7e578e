/*
 * Gson model for a batch of escalation replies and a nullable total count.
 */
package com.misarel.collabtic.model.response.Escalation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EscalateReplyList {
    /**
     * The class has a no-arg constructor, so this empty-list default survives when the "replies"
     * key is absent.
     */
    @SerializedName("replies")
    @Expose
    var escalateReplies: List<EscalateReplies> = ArrayList()

    @SerializedName("total")
    @Expose
    var total: Int? = null
}
