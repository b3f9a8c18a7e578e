/*
 * One directory user as read by Gson, with each property filled from the JSON key named in its
 * annotation; Gson can leave a missing key null despite these non-null types.
 */
package com.misarel.collabtic.model.response.directoryWorkstreamUserParticipants

import com.google.gson.annotations.SerializedName

data class DirectoryWorkstreamUsersDataX(
    @SerializedName("availability")
    val availability: Int,
    @SerializedName("profileImg")
    val profileImg: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("badgeTopUser")
    val badgeTopUser: Int
)
