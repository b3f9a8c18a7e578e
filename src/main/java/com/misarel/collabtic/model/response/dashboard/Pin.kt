/*
 * Carries the same six fields as Like, read by Gson from matching JSON keys, with equality and
 * copy coming from the data class.
 */
package com.misarel.collabtic.model.response.dashboard

import com.google.gson.annotations.SerializedName

data class Pin(
    @SerializedName("availability")
    val availability: Int,
    @SerializedName("badgestatus")
    val badgestatus: String,
    @SerializedName("following")
    val following: Int,
    @SerializedName("profile")
    val profile: String,
    @SerializedName("userid")
    val userid: Int,
    @SerializedName("username")
    val username: String
)
