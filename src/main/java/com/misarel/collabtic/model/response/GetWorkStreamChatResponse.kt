/*
 * Gson envelope holding GroupChatData under "data" with result and status strings; every property
 * defaults to null, so absent keys stay null instead of failing.
 */
package com.misarel.collabtic.model.response

import com.misarel.collabtic.model.pojo.GroupChatData
import com.google.gson.annotations.SerializedName

data class GetWorkStreamChatResponse(
    @SerializedName("data")
    var groupChatData: GroupChatData? = null,
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("status")
    var status: String? = null
)
