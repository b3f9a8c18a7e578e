/*
 * Holds one entry parsed by Gson from a dashboard response; each property is filled from the JSON
 * key named in its annotation.
 */
package com.misarel.collabtic.model.response.dashboard

import com.google.gson.annotations.SerializedName

data class Like(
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
