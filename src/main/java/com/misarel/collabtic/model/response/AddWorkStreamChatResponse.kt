/*
 * Gson target for a response that adds a chat message. The JSON "data" value is read as an Int
 * into dataCount, next to result, status, dataId and a list of GroupChatMessage.
 */
package com.misarel.collabtic.model.response

import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, except triggerPush, which defaults to 1. Because
 * every parameter has a default, a no-argument constructor exists, so triggerPush stays 1 when the
 * key is absent.
 */
data class AddWorkStreamChatResponse(
    @SerializedName("data")
    var dataCount: Int? = null,
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("dataId")
    var dataId: String? = null,
    @SerializedName("chatMessage")
    var chatMessage: List<GroupChatMessage>? = null,
    @SerializedName("triggerPush")
    var triggerPush: Int? = 1,


    )
