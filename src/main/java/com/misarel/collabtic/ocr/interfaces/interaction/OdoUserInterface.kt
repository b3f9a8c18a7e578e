/*
 * Close, retake and done actions for the odometer screen.
 */
package com.misarel.collabtic.ocr.interfaces.interaction

interface OdoUserInterface {
    fun onClose()
    fun onRetake()
    fun onDone()
}
