/*
 * Gson model for a captured-image reply; all fields default to null, and imageName maps from the
 * JSON key imgName.
 */
package com.misarel.collabtic.ocr.models

import com.google.gson.annotations.SerializedName

data class CaptureScanImageResponse(
    @SerializedName("status")
    var status: String? = null,

    @SerializedName("result")
    var result: String? = null,

    @SerializedName("imgName")
    var imageName: String? = null
)
