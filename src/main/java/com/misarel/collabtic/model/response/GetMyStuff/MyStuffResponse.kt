/*
 * Wraps a my-stuff listing reply: the "data" array plus result and status strings.
 */
package com.misarel.collabtic.model.response.GetMyStuff

import com.google.gson.annotations.SerializedName

data class MyStuffResponse(
    @SerializedName("data") val myStuffDataList: List<MyStuffData>,
    @SerializedName("result") val result: String,
    @SerializedName("status") val status: String
)
