/*
 * Receives a parsed scan result, which may be null, together with a flag marking a
 * serial-number-only result.
 */
package com.misarel.collabtic.ocr.interfaces.interaction

import com.misarel.collabtic.ocr.models.OcrScanResultResponseDataModel

interface OcrScanResultCallbackInterface {
  fun onOcrScanResultListener(isSerialNumberOnly:Boolean, ocrScanResultResponseDataModel: OcrScanResultResponseDataModel?)
}
