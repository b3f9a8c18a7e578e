/*
 * Maps one user entry in the dashboard's contributers list under its JSON key names; availability,
 * following and userid are read as numbers, the others as strings.
 */
package com.misarel.collabtic.model.response.dashboard

import com.google.gson.annotations.SerializedName

data class Contributer(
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
