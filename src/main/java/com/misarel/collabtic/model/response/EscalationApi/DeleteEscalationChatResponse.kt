/*
 * Models the JSON reply to deleting an escalation chat, with every field nullable.
 */
package com.misarel.collabtic.model.response.EscalationApi

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "data" is read into isDeleted as a Boolean flag.
 */
data class DeleteEscalationChatResponse (
    @SerializedName("data") var isDeleted: Boolean? = null,
    @SerializedName("dataId") var dataId: Int? = null,
    @SerializedName("result") var result: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("chatMessage") var chatMessage: List<ChatDetail>? = null,
)
