/*
 * Gson model for a "threads" list of EscalationDetail and a nullable total; a missing list leaves
 * escalationDetail uninitialised.
 */
package com.misarel.collabtic.model.response.Escalation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EscalationData {
    @SerializedName("threads")
    @Expose
    lateinit var escalationDetail: List<EscalationDetail>

    @SerializedName("total")
    @Expose
    var total: Int? = null
}
