/*
 * Detects the soft keyboard opening and closing by comparing the root view's height with the
 * visible window frame on every global layout pass. It reports only changes of state to the
 * supplied listener.
 */
package com.misarel.collabtic.view.activity

import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener

class GtsKeyboardVisibilityListener(
    private val parentView: View,
    private val onKeyboardVisibilityListener: OnKeyboardVisibilityListener?
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val defaultKeyboardHeightDP = 100
    /**
     * Threshold in dp is 100, plus 48 on API 21 and later, so 148 on those devices.
     */
    private val EstimatedKeyboardDP =
        defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
    private val rect = Rect()
    private var alreadyOpen = false

    override fun onGlobalLayout() {
        val estimatedKeyboardHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            EstimatedKeyboardDP.toFloat(),
            parentView.resources.displayMetrics
        ).toInt()
        parentView.getWindowVisibleDisplayFrame(rect)
        // Example: a 2000 px root with a 1200 px visible frame hides 800 px; a 148 dp threshold at
        // density 2 is 296 px, and 800 ≥ 296, so the keyboard counts as shown.
        var isShown = parentView.rootView.height - (rect.bottom - rect.top) >= estimatedKeyboardHeight
        // Layout passes that leave the state unchanged return here, so the listener is called once
        // per change.
        if (isShown == alreadyOpen) {
            return
        }
        alreadyOpen = isShown
        onKeyboardVisibilityListener!!.onVisibilityChanged(isShown)
    }


}
