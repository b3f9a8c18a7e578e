/*
 * Estimates on each layout pass whether the soft keyboard is open and writes the answer into a
 * caller-owned BooleanRef for the caller to read later. It must be registered as a global layout
 * listener to run.
 */
package com.misarel.collabtic.view.activity

import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class KeyboardVisibilityChecker(
    private val parentView: View,
    val bVisible: Ref.BooleanRef
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private val defaultKeyboardHeightDP = 100
    /**
     * The threshold is 148 dp on Lollipop and later and 100 dp before. It is converted to pixels
     * on every pass, for example 444 px at density 3.
     */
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
        val heightDiff: Int = parentView.getRootView()
            .getHeight() - (rect.bottom - rect.top)
        val isShown = heightDiff >= estimatedKeyboardHeight
        alreadyOpen = isShown

        bVisible.element = isShown
    }

}
