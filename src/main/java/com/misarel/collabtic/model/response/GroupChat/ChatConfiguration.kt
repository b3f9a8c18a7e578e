/*
 * Holds chat settings that Gson fills from JSON keys named by SerializedName. Absent keys leave
 * fields null, and only id carries Expose.
 */
package com.misarel.collabtic.model.response.GroupChat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatConfiguration(
    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("chatType")
    val chatType : Int? = null,

    @SerializedName("postMessageFlag")
    val postMessageFlag : Int? = null,

    @SerializedName("messageTypes")
    val messageTypes : List<MessageType> ? = null,

    @SerializedName("replyMessageEnabled")
    val replyMessageEnabled : Int? = null
)
