/*
 * Maps a reset reply's data, result and status keys; an absent key leaves its field null.
 */
package com.misarel.collabtic.model.response.chat

import com.google.gson.annotations.SerializedName

data class ResetChatCountResponse(
    @SerializedName("data")
    var data: ResetChatCountData? = null,

    @SerializedName("result")
    var result: String? = null,

    @SerializedName("status")
    var status: String? = null
)
