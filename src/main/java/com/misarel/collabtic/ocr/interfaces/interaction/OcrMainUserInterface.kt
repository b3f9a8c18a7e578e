/*
 * User actions on the main scan screen, which also inherits scan-mode switching.
 */
package com.misarel.collabtic.ocr.interfaces.interaction

interface OcrMainUserInterface :
  OcrScanModeInterface {
  fun onClickVinLabelView()
  fun onDismiss()
  fun onDone()
  fun startScan()
  fun showFlashMenu()
}
