/*
 * Base dialog for the OCR screens. When shown, it cannot be cancelled, its window is four fifths
 * of the screen wide with wrapped height, and its background is cleared. Subclasses may override
 * getCustomWidth or set the layout again after calling super.show. Call showKeyboard before show,
 * because it only registers a listener.
 */
package com.misarel.collabtic.ocr.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

open class OcrBaseDialog(activity: Activity) : Dialog(activity) {
    private val inputMethodManager: InputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun showKeyboard(editText: EditText) {
        // Replaces any show listener set earlier. The focus and keyboard steps run once the dialog
        // is visible.
        setOnShowListener {
            editText.requestFocus()
            // Posted so the keyboard request runs after the focus change has been handled, not in
            // the same pass.
            editText.post { inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT) }
        }
    }

    override fun show() {
        super.show()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setLayout(getCustomWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // Four fifths of the display width
    open fun getCustomWidth(): Int {
            val displayWidth = getDisplayWidthPixel()
            // Example: a display 1080 px wide gives 1080 - 216 = 864 px.
            return displayWidth - (displayWidth / 5)
        }

    fun getDisplayWidthPixel(): Int {
            val displayMetrics = context.resources.displayMetrics
            return displayMetrics.widthPixels
        }
}
