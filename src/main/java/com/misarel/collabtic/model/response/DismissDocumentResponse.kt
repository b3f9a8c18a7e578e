/*
 * Holds a Gson-mapped reply with only result and status strings, each null when its JSON key is
 * absent.
 */
package com.misarel.collabtic.model.response

import com.google.gson.annotations.SerializedName

data class DismissDocumentResponse(
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("status")
    var status: String? = null
)
