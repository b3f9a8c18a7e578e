/*
 * Gson binds the reply's data, result and status keys here; any missing key throws on the first
 * read of its lateinit property.
 */
package com.misarel.collabtic.model.response.Escalation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EscalationResponse {

    @SerializedName("data")
    @Expose
    lateinit var escalationData: EscalationData

    @SerializedName("result")
    @Expose
    lateinit var result: String

    @SerializedName("status")
    @Expose
    lateinit var status: String

}
