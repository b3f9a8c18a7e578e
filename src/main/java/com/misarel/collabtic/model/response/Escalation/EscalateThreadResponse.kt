/*
 * Gson envelope whose "data" key holds EscalateThreadData, next to result and status strings;
 * reading any field throws if its key was absent.
 */
package com.misarel.collabtic.model.response.Escalation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EscalateThreadResponse{
    @SerializedName("data")
    @Expose
    lateinit var escalationThreadData: EscalateThreadData

    @SerializedName("result")
    @Expose
    lateinit var result: String

    @SerializedName("status")
    @Expose
    lateinit var status: String
}
