/*
 * Tracks whether the soft keyboard is open by comparing, on every global layout pass, the root
 * view's height with the window's visible frame. It reports to the given listener only when that
 * state flips. The keyboard height threshold is a fixed dp estimate converted to pixels for the
 * current screen density.
 */
package com.misarel.collabtic.view.fragment

import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener

class Filter2KeyboardVisibilityListener(
    private val parentView: View,
    private val onKeyboardVisibilityListener: OnKeyboardVisibilityListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val defaultKeyboardHeightDP = 100
    private val EstimatedKeyboardDP =
        defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0

    private val rect = Rect()

    /**
     * Starts false, so a first layout with the keyboard closed sends no callback.
     */
    private var alreadyOpen: Boolean = false

    // The keyboard counts as shown when the visible frame is smaller than the root view
    // by at least the estimated keyboard height; the listener hears only of changes.
    override fun onGlobalLayout() {
        val estimatedKeyboardHeight = TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                EstimatedKeyboardDP.toFloat(),
                parentView.resources.displayMetrics
            )
            .toInt()

        parentView.getWindowVisibleDisplayFrame(rect)

        // For example, a root height of 2000 px with a visible frame from 0 to 1200 gives 800,
        // which is at least 444, so the keyboard counts as shown.
        val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)

        val isShown = heightDiff >= estimatedKeyboardHeight

        if (isShown == alreadyOpen) {
            return
        }

        alreadyOpen = isShown
        onKeyboardVisibilityListener.onVisibilityChanged(isShown)
    }
}
