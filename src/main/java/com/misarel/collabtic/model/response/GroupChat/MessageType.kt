/*
 * Describes one entry of ChatConfiguration's messageTypes list, read by Gson from the
 * SerializedName keys. Every field is nullable and defaults to null.
 */
package com.misarel.collabtic.model.response.GroupChat

import com.google.gson.annotations.SerializedName

data class MessageType (
    @SerializedName("placeholder")
    val placeholder : String ? = null,

    @SerializedName("type")
    val type : String? = null,

    @SerializedName("value")
    var value : Int? = null,

    @SerializedName("disabled")
    val disabled : Boolean? = null,

    @SerializedName("toolTip")
    val toolTip : String? = null
)
