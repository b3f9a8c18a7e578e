/*
 * Gson model for one page of directory workstream users: the JSON "data" array plus its "total"
 * count.
 */
package com.misarel.collabtic.model.response.directoryWorkstreamUserParticipants

import com.google.gson.annotations.SerializedName

data class DirectoryWorkstreamUsersData(
    @SerializedName("data")
    val dataXList: List<DirectoryWorkstreamUsersDataX>,
    @SerializedName("total")
    val total: Int
)
