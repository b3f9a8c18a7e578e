/*
 * Detects the soft keyboard from layout changes. On every global layout it compares the root
 * view's height with the visible window frame. It calls the callback only when the shown state
 * flips.
 */
package com.misarel.collabtic.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/** Tells a callback when the soft keyboard shows or hides over the given layout. */
public class SoftKeyboard implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardChanged {
        void onSoftKeyboardHide();

        void onSoftKeyboardShow();
    }

    private final ViewGroup layout;
    private final InputMethodManager im;
    private SoftKeyboardChanged callback;
    private boolean shown;

    public SoftKeyboard(ViewGroup layout, InputMethodManager im) {
        this.layout = layout;
        this.im = im;
        layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setSoftKeyboardCallback(SoftKeyboardChanged callback) {
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        View root = layout.getRootView();
        Rect r = new Rect();
        layout.getWindowVisibleDisplayFrame(r);
        int heightDiff = root.getHeight() - r.height();
        // A shrinkage over 150 dp, 450 px at density 3, counts as the keyboard only while
        // im.isActive() also holds.
        boolean nowShown = heightDiff > 150 * layout.getResources().getDisplayMetrics().density && im.isActive();
        // Comparing with the last state keeps repeated layouts from firing the same callback
        // twice.
        if (nowShown != shown) {
            shown = nowShown;
            if (callback != null) {
                if (shown) {
                    callback.onSoftKeyboardShow();
                } else {
                    callback.onSoftKeyboardHide();
                }
            }
        }
    }
}
