/*
 * Gson builds this without running the constructor, so a key missing from the JSON leaves a String
 * property null and an Int property 0.
 */
package com.misarel.collabtic.model.response.dashboard

import com.google.gson.annotations.SerializedName

data class SolvedBy(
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
