/*
 * Holds back the next step of a scan behind a confirmation dialog, or skips the dialog entirely.
 */
package com.misarel.collabtic.ocr.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Shows what a scan read and what the server answered before the result is used. With skipDebug
 * the text is not shown and onOkClicked runs at once.
 */
class OcrDebugUtil(
    private val activity: Activity,
    private val skipDebug: Boolean = true,
    private val onOkClicked: () -> Unit
) {
    fun showScannedApiResponse(message: String?, title: String?) {
        // skipDebug defaults to true. When the activity is finishing, no dialog is built and the
        // callback runs at once, so the flow still continues.
        if (skipDebug || activity.isFinishing) {
            onOkClicked()
            return
        }
        // The dialog is not cancelable, so OK is the only way out and the only path to
        // onOkClicked. A null title falls back to "Scanned Text".
        AlertDialog.Builder(activity)
            .setTitle(title ?: "Scanned Text")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOkClicked() }
            .show()
    }
}
