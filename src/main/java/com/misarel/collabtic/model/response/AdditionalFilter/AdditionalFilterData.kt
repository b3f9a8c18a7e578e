/*
 * Gson target for one filter option's display label and value; Gson does not enforce the non-null
 * Kotlin types.
 */
package com.misarel.collabtic.model.response.AdditionalFilter

import com.google.gson.annotations.SerializedName

data class AdditionalFilterData(

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("value")
    val value: String

)
