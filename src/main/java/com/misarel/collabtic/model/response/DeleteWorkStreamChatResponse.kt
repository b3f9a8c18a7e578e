/*
 * Holds a Gson-mapped reply whose JSON "data" key becomes the nullable isDeleted flag, alongside a
 * data id, result, status and a list of chat messages.
 */
package com.misarel.collabtic.model.response

import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.google.gson.annotations.SerializedName

data class DeleteWorkStreamChatResponse(
    @SerializedName("data")
    var isDeleted: Boolean? = null,
    @SerializedName("dataId")
    var dataId: Int? = null,
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("chatMessage")
    var chatMessage: List<GroupChatMessage>? = null
)
