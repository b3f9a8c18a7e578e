/*
 * Holds the groupInfo object found under the data key of a chat count reset reply.
 */
package com.misarel.collabtic.model.response.chat

import com.misarel.collabtic.model.pojo.GroupInfo
import com.google.gson.annotations.SerializedName

data class ResetChatCountData(
	@SerializedName("groupInfo")
	var groupInfo: GroupInfo? = null
)
