/*
 * Switches the scan mode by an integer code, taking an optional view that defaults to null.
 */
package com.misarel.collabtic.ocr.interfaces.interaction

import android.view.View

interface OcrScanModeInterface {
    fun updateScanMode(
        scanMode: Int,
        view: View? = null
    )
}
