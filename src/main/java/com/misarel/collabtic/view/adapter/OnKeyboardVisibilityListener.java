/*
 * Callback interface reporting whether the on-screen keyboard became visible or hidden.
 */
package com.misarel.collabtic.view.adapter;

public interface OnKeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
