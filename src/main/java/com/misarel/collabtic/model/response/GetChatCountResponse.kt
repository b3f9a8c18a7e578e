/*
 * Pairs result and status strings with the JSON "total" object, read into a nested GetChatCount.
 */
package com.misarel.collabtic.model.response

import com.google.gson.annotations.SerializedName

data class GetChatCountResponse(
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("total")
    var total: GetChatCount? = null
)
