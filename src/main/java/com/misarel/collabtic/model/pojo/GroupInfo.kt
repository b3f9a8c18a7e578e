/*
 * Carries a chat group's details as Gson maps them from JSON keys of the same names. It has no
 * logic of its own, and every field is nullable and mutable.
 */
package com.misarel.collabtic.model.pojo

import com.misarel.collabtic.model.response.GroupChat.ChatConfiguration
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GroupInfo(
    @SerializedName("groupIconWidth")
    var groupIconWidth: Int? = 0,
    @SerializedName("groupIconHeight")
    var groupIconHeight: Int? = 0,
    @SerializedName("chatConfigurations")
    var chatConfigurations: ArrayList<ChatConfiguration>? = null,
    @SerializedName("memberCount")
    var memberCount: Int? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("availability")
    var availability: Int? = null,
    @SerializedName("imgNameWhite")
    var imgNameWhite: String? = null,
    @SerializedName("defaultImg")
    var defaultImg: Int? = null,
    @SerializedName("lastSeen")
    var lastSeen: String? = null,
    @SerializedName("newChatCount")
    var newChatCount: Int? = null
)
