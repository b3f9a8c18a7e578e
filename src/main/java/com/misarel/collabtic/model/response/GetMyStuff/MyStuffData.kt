/*
 * Describes one entry of a my-stuff listing as parsed from JSON by Gson.
 */
package com.misarel.collabtic.model.response.GetMyStuff

import com.google.gson.annotations.SerializedName

/**
 * rowId has no SerializedName, so Gson matches it by its own field name.
 */
data class MyStuffData(
    var rowId: Int? = null,

    @SerializedName("id")
    val id: String,

    @SerializedName("imgUri")
    val imgUri: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("totalCount")
    val totalCount: Int,

    @SerializedName("isNew")
    val isNew: Boolean,

    @SerializedName("enabled")
    val enabled: Boolean
)
