/*
 * Gson model for model lookup data, in which make, model and serial number arrive as lists and
 * year arrives as a single string.
 */
package com.misarel.collabtic.ocr.models

import com.google.gson.annotations.SerializedName

data class ModelData(
  @SerializedName("message")
  var message: String,

  @SerializedName("make")
  var make: List<String>?,

  @SerializedName("model")
  var model: List<String>?,

  @SerializedName("year")
  var year: String?,

  @SerializedName("serialNo")
  var serialNo: List<String>?
) : OcrBaseResponseDataModel()
