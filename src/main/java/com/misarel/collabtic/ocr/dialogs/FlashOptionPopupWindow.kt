/*
 * A dropdown popup for choosing a flash mode. The inflated options layout reports each choice to
 * this window, which passes it to the caller's OcrFlashModeUserInterface and then closes. Build it
 * with an anchor view, then call show to place it below that anchor.
 */
package com.misarel.collabtic.ocr.dialogs

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

import com.misarel.collabtic.databinding.OcrFlashOptionsLayout
import com.misarel.collabtic.ocr.interfaces.interaction.OcrFlashModeUserInterface
import com.misarel.collabtic.utility.Util

class FlashOptionPopupWindow(
    private val activity: Activity,
    private val anchorView: View,
    private val ocrFlashModeUserInterface: OcrFlashModeUserInterface
) :
    PopupWindow(activity), OcrFlashModeUserInterface {
    private val ocrFlashOptionsLayout: OcrFlashOptionsLayout

    init {
        ocrFlashOptionsLayout =
            OcrFlashOptionsLayout.inflate(activity.layoutInflater, null, false)
        // The layout reports to this window rather than straight to the caller, so every pick also
        // closes the popup.
        ocrFlashOptionsLayout.setOcrFlashInterface(this)
        // A focusable popup takes key events, so the back key closes it.
        isFocusable = true
        isTouchable = true
        contentView = ocrFlashOptionsLayout.root
        // A background must be set for a touch outside the popup to dismiss it. A transparent one
        // leaves the layout's own look unchanged.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show() {
        showAsDropDown(
            anchorView,
            0,
            Util.convertDpToPixel(20f, activity).toInt()
        )
    }

    override fun onFlashModeChanged(flashMode: Int) {
        ocrFlashModeUserInterface.onFlashModeChanged(flashMode)
        dismiss()
    }
}
