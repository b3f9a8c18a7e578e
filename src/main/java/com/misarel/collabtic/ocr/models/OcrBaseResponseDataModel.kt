/*
 * Base class for OCR response models; Gson fills status from the JSON "status" field.
 */
package com.misarel.collabtic.ocr.models

import com.google.gson.annotations.SerializedName

/** Fields every OCR API response shares: the status, "Success" when the call worked. */
open class OcrBaseResponseDataModel(
  @SerializedName("status")
  var status: String? = null
) {
  /**
   * The comparison ignores case, so "SUCCESS" counts; a null status gives false instead of
   * throwing.
   */
  val isSuccessful: Boolean
    get() = status.equals("Success", true)
}
