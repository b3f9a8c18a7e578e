/*
 * Shared callbacks for reporting an error and for toggling a progress indicator with an optional
 * message.
 */
package com.misarel.collabtic.ocr.interfaces.data

interface OcrApiUserInterface {
  fun onError(message: String?)
  fun onShowProgressIndicator(
    showProgress: Boolean,
    message: String? = null
  )
}
