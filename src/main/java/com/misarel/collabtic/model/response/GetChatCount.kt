/*
 * Holds latest and total chat counts as nullable strings, so callers parse any numbers themselves.
 */
package com.misarel.collabtic.model.response

import com.google.gson.annotations.SerializedName

data class GetChatCount(
    @SerializedName("latestCount")
    var latestCount: String? = null,
    @SerializedName("totalCount")
    var totalCount: String? = null
)
