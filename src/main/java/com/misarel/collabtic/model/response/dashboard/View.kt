/*
 * Maps a dashboard JSON object onto six typed properties; Gson fails parsing when a key read as
 * Int holds a fractional or non-numeric value.
 */
package com.misarel.collabtic.model.response.dashboard

import com.google.gson.annotations.SerializedName

data class View(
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
