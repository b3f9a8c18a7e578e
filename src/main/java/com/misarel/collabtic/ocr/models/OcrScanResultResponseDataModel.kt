/*
 * Holds checkable make, model and serial number candidates beside the raw result and model data,
 * with a getter for the chosen entry in each list.
 */
package com.misarel.collabtic.ocr.models

import com.google.gson.annotations.SerializedName

class OcrScanResultResponseDataModel(
  var makeList: List<OcrScanResultDataModel>? = null,
  var modelList: List<OcrScanResultDataModel>? = null,
  var serialNumberList: List<OcrScanResultDataModel>? = null,
  @SerializedName("result")
  var result: String? = null,
  @SerializedName("modelData")
  var modelData: ModelData? = null,
) : OcrBaseResponseDataModel() {

  /**
   * A null list or a list with no checked entry gives null; when several entries are checked the
   * first one wins, so [A, B checked, C checked] gives B.
   */
  private fun getSelected(list: List<OcrScanResultDataModel>?): String? {
    return list?.filter { it.isChecked }?.let { filter ->
      if (filter.isNotEmpty()) {
        filter.first().value
      } else {
        null
      }
    }
  }

  fun getMake(): String? {
    return getSelected(makeList)
  }

  fun getModel(): String? {
    return getSelected(modelList)
  }

  fun getSerialNumber(): String? {
    return getSelected(serialNumberList)
  }
}
