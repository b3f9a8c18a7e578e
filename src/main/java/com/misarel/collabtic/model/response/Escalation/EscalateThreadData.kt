/*
 * Gson model for a batch of escalated threads under "threads" with a nullable total; the lateinit
 * list throws on read if that key was absent.
 */
package com.misarel.collabtic.model.response.Escalation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EscalateThreadData {
    @SerializedName("threads")
    @Expose
    lateinit var escalateThread: List<EscalateThread>

    @SerializedName("total")
    @Expose
    var total: Int? = null
}
