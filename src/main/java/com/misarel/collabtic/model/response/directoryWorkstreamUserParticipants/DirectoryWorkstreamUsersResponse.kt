/*
 * Top-level Gson envelope for the directory user call, holding the result and status strings
 * beside the nested user page.
 */
package com.misarel.collabtic.model.response.directoryWorkstreamUserParticipants

import com.google.gson.annotations.SerializedName

data class DirectoryWorkstreamUsersResponse(
    @SerializedName("data")
    val data: DirectoryWorkstreamUsersData,
    @SerializedName("result")
    val result: String,
    @SerializedName("status")
    val status: String
)
