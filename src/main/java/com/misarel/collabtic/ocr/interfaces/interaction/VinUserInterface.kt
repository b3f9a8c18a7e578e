/*
 * Actions for the VIN screen, including moving on to odometer scanning and inserting or deleting
 * characters.
 */
package com.misarel.collabtic.ocr.interfaces.interaction

interface VinUserInterface {
  fun onScanOdo()
  fun onRetake()
  fun onDone()
  fun onClose()
  fun onInsert()
  fun onDelete()
}
