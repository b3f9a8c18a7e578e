/*
 * Detects the soft keyboard showing or hiding on each global layout pass by comparing the root
 * view height with the visible window frame. It reports only changes of state to the listener.
 */
package com.misarel.collabtic.view.activity

import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener

/**
 * Set the OnKeyboardVisibilityListener reference to get notifying, when the keyboard opens or closed.
 *
 * @see     OnKeyboardVisibilityListener
 */
class KeyboardVisibilityLayoutListener(
    private val parentView: View,
    private val onKeyboardVisibilityListener: OnKeyboardVisibilityListener) : ViewTreeObserver.OnGlobalLayoutListener {
    private val rect: Rect        = Rect()
    private var alreadyOpen: Boolean = false
    private val defaultKeyboardHeightDP = 100
    /**
     * The threshold in dp is 100, or 148 on Lollipop and later, and it is converted to pixels on
     * each layout pass.
     */
    private val EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0

    override fun onGlobalLayout() {
        // convert the dp to pixel
        val estimatedKeyboardHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            EstimatedKeyboardDP.toFloat(), parentView.resources.displayMetrics).toInt()

        // Conclude whether the keyboard is shown or not.
        parentView.getWindowVisibleDisplayFrame(rect)
        // For example, a root of 1920 px with a visible frame of 1100 px gives 820.
        val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
        val isShown = heightDiff >= estimatedKeyboardHeight

        // Repeated layout passes with the same state return here, so the listener fires once per
        // transition.
        if (isShown == alreadyOpen) {
            return
        }
        alreadyOpen = isShown
        onKeyboardVisibilityListener.onVisibilityChanged(isShown)
    }
}
