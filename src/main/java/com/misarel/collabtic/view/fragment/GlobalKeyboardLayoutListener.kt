/*
 * Detects whether the on-screen keyboard is shown. On every global layout pass it compares the
 * root view's height with the visible window frame. A gap of at least the estimated keyboard
 * height, converted from dp to pixels, counts as shown. Only changes are forwarded to the
 * listener, and alreadyOpen holds the last state reported.
 */
package com.misarel.collabtic.view.fragment

import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener

/**
 * A simple layout listener to check when the keyboard is being opened or closed.
 */
class GlobalKeyboardLayoutListener(private val parentView: View, private val onKeyboardVisibilityListener: OnKeyboardVisibilityListener) : ViewTreeObserver.OnGlobalLayoutListener {
    private val defaultKeyboardHeightDP = 100
    private val EstimatedKeyboardDP: Int
    private val rect: Rect = Rect()
    private var alreadyOpen = false

    override fun onGlobalLayout() {
        val estimatedKeyboardHeight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(),
                parentView.resources.displayMetrics
            ).toInt()
        parentView.getWindowVisibleDisplayFrame(rect)
        // The rect covers only the visible part of the window, so the height the keyboard hides
        // appears as this difference.
        val heightDiff: Int = parentView.rootView.height - (rect.bottom - rect.top)
        val isShown = heightDiff >= estimatedKeyboardHeight
        if (isShown == alreadyOpen) {
            return
        }
        alreadyOpen = isShown
        onKeyboardVisibilityListener.onVisibilityChanged(isShown)
    }

    init {
        // Lollipop and later add 48 dp, giving 148 dp. At density 2.0 that threshold becomes 296
        // px.
        EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
    }
}
