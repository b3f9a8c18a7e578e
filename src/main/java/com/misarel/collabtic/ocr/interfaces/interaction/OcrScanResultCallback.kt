/*
 * Reports an ML Kit text result or an error, and either argument may be null.
 */
package com.misarel.collabtic.ocr.interfaces.interaction

import com.google.mlkit.vision.text.Text

interface OcrScanResultCallback {
  fun onOcrResult(text: Text?, error: Exception?)
}
