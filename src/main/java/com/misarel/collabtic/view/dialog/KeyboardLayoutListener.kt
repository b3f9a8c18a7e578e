/*
 * Detects whether the soft keyboard is open by comparing the root view's height with the window's
 * visible frame on every global layout pass. Only changes of state reach the
 * OnKeyboardVisibilityListener.
 */
package com.misarel.collabtic.view.dialog

import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener

class KeyboardLayoutListener(private val parentView: View, private val onKeyboardVisibilityListener: OnKeyboardVisibilityListener) :   ViewTreeObserver.OnGlobalLayoutListener {
    private val defaultKeyboardHeightDP = 100
    /**
     * The threshold is 148 dp on Lollipop and later, and 100 dp before.
     */
    private val EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
    /**
     * Reused on every layout pass instead of allocating a new Rect.
     */
    private val rect = Rect()

    /**
     * Starts false, so a keyboard that is closed at first triggers no callback.
     */
    private var alreadyOpen = false

    override fun onGlobalLayout() {

        val estimatedKeyboardHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(), parentView.resources.displayMetrics).toInt()
        parentView.getWindowVisibleDisplayFrame(rect)
        // For example, a root of 2000 px with a visible frame 1200 px tall gives 800 px. At
        // density 3 the threshold is 444 px, so the keyboard counts as shown.
        val heightDiff: Int = parentView.rootView.height - (rect.bottom - rect.top)
        val isShown = heightDiff >= estimatedKeyboardHeight

        if (isShown == alreadyOpen) {
            return
        }
        alreadyOpen = isShown
        onKeyboardVisibilityListener.onVisibilityChanged(isShown)
    }
}
