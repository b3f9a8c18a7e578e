/*
 * Gson envelope for the filter options: the "data" key fills additionalFilterDataList, next to the
 * result and status strings.
 */
package com.misarel.collabtic.model.response.AdditionalFilter

import com.google.gson.annotations.SerializedName

data class AdditionalFilterResponse(

    @SerializedName("data")
    val additionalFilterDataList: List<AdditionalFilterData>,

    @SerializedName("result")
    val result: String,

    @SerializedName("status")
    val status: String,
)
