/*
 * Error dialog for the OCR scanner with two choices: retry only closes the dialog, while exit also
 * finishes the host activity.
 */
package com.misarel.collabtic.ocr.dialogs

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import com.misarel.collabtic.databinding.OcrScannerErrorLayoutView

class OcrScannerErrorDialog(activity: Activity) :
    OcrBaseDialog(activity) {
    private val ocrScannerErrorLayoutView = OcrScannerErrorLayoutView.inflate(activity.layoutInflater)

    init {
        ocrScannerErrorLayoutView.exit.setOnClickListener {
            dismiss()
            activity.finish()
        }
        ocrScannerErrorLayoutView.retry.setOnClickListener {
            dismiss()
        }
        setContentView(ocrScannerErrorLayoutView.root)
    }

    /**
     * Passes the text to the binding's message variable; null is accepted.
     */
    fun setMessage(message: String?) {
        ocrScannerErrorLayoutView.message = message
    }

    /**
     * Sizing runs after super.show(), making the window wrap its content both ways over a
     * transparent background.
     */
    override fun show() {
        super.show()
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
