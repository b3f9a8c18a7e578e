/*
 * Gson maps the "result" and "modelData" keys of a VIN lookup response into these fields, on top
 * of OcrBaseResponseDataModel.
 */
package com.misarel.collabtic.ocr.models

import com.google.gson.annotations.SerializedName

data class VinApiResponseDataModel(
    @SerializedName("result")
    var result: String? = null,

    @SerializedName("modelData")
    var vinModelData: VinModelData? = null
) : OcrBaseResponseDataModel()
