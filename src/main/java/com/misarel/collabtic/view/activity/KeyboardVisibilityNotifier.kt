/*
 * Reports soft keyboard open and close transitions to a listener. On every global layout pass it
 * compares how much height the visible window frame has lost against the root view with a dp
 * threshold.
 */
package com.misarel.collabtic.view.activity

import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener

class KeyboardVisibilityNotifier(
    private val parentView: View,
    private val onKeyboardVisibilityListener: OnKeyboardVisibilityListener
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private val defaultKeyboardHeightDP = 100
    private val estimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
    private val rect = Rect()
    private var alreadyOpen = false
    override fun onGlobalLayout() {
        val estimatedKeyboardHeight = TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                estimatedKeyboardDP.toFloat(),
                parentView.resources.displayMetrics
            )
            .toInt()
        parentView.getWindowVisibleDisplayFrame(rect)
        // For example, a 1920 px root with a 1200 px visible frame gives 720 px. At density 3 that
        // passes the 444 px threshold, so the keyboard counts as shown.
        val heightDiff: Int = parentView.getRootView()
            .getHeight() - (rect.bottom - rect.top)
        val isShown = heightDiff >= estimatedKeyboardHeight
        // Only changes are reported. Because alreadyOpen starts false, a first layout with the
        // keyboard hidden notifies nothing.
        if (isShown == alreadyOpen) {
            return
        }
        alreadyOpen = isShown
        onKeyboardVisibilityListener.onVisibilityChanged(isShown)
    }

}
