/*
 * Gson model for a frame decode reply; the generated equals and hashCode compare only these four
 * strings, not any state inherited from OcrBaseResponseDataModel.
 */
package com.misarel.collabtic.ocr.models

import com.google.gson.annotations.SerializedName

data class FrameDecodeResponseDataModel(
  @SerializedName("message")
  var message: String? = null,
  @SerializedName("model")
  var model: String? = null,
  @SerializedName("productType")
  var productType: String? = null,
  @SerializedName("year")
  var year: String? = null
) : OcrBaseResponseDataModel()
