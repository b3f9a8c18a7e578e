/*
 * Single callback notified with the new flash mode as an integer.
 */
package com.misarel.collabtic.ocr.interfaces.interaction

interface OcrFlashModeUserInterface {
  fun onFlashModeChanged(flashMode: Int)
}
