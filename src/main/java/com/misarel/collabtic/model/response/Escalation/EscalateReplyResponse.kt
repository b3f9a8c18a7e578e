/*
 * Gson envelope whose "data" key holds the EscalateReplyList, beside result and status strings;
 * all three are lateinit and throw on read if absent.
 */
package com.misarel.collabtic.model.response.Escalation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EscalateReplyResponse {
    @SerializedName("data")
    @Expose
    lateinit var escalateReplyList: EscalateReplyList

    @SerializedName("result")
    @Expose
    lateinit var result: String

    @SerializedName("status")
    @Expose
    lateinit var status: String
}
