/*
 * Gson target for a group chat response: message list, total count as a string, and group info,
 * all nullable.
 */
package com.misarel.collabtic.model.pojo

import com.google.gson.annotations.SerializedName

data class GroupChatData(
    @SerializedName("groupChat")
    var groupChatMessageList: List<GroupChatMessage>? = null,
    @SerializedName("total")
    var total: String? = null,
    @SerializedName("groupInfo")
    var groupInfo: GroupInfo? = null
)
