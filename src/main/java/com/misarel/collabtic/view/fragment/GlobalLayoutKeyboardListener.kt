/*
 * Detects soft keyboard visibility by comparing the root view height with the visible window frame
 * on every global layout pass. Only changes in visibility are reported to the listener.
 */
package com.misarel.collabtic.view.fragment

import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener

// Keyboard listener class
class GlobalLayoutKeyboardListener(private var parentView: View, private var onKeyboardVisibilityListener: OnKeyboardVisibilityListener) : ViewTreeObserver.OnGlobalLayoutListener {

    private val defaultKeyboardHeightDP = 100
    /**
     * The threshold is 100 dp, plus 48 dp on Lollipop and later, which gives 148 dp.
     */
    private val EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0

    private val rect = Rect()

    private var alreadyOpen = false

    override fun onGlobalLayout() {
        val estimatedKeyboardHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            EstimatedKeyboardDP.toFloat(),
            parentView.resources.displayMetrics
        ).toInt()
        parentView.getWindowVisibleDisplayFrame(rect)
        val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
        // For example, a 2000 px root with a 1200 px visible frame gives heightDiff 800. That
        // exceeds 148 dp at density 3 (444 px), so the keyboard counts as shown.
        val isShown = heightDiff >= estimatedKeyboardHeight

        if (isShown == alreadyOpen) {
            return
        }
        alreadyOpen = isShown
        onKeyboardVisibilityListener.onVisibilityChanged(isShown)
    }
}
