/*
 * Recolours an EditText in one call. It sets a background tint list for the underline and a
 * translucent highlight for selected text. On API 29 and later it also tints the cursor and
 * selection-handle drawables. Any exception is wrapped in the checked EditTextTintError, so
 * callers must handle a failed tint.
 */
package com.misarel.collabtic.utility;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

/** Tints an EditText's underline, cursor and selection handles with one colour. */
public final class EditTextTint {

    private EditTextTint() {
    }

    public static void applyColor(EditText editText, int color) throws EditTextTintError {
        try {
            ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
            // The mask keeps the RGB and cuts the alpha byte, so an opaque colour ends at alpha
            // 0x55.
            editText.setHighlightColor(color & 0x55FFFFFF);
            // The cursor and handle getters and setters used below exist only from API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable cursor = editText.getTextCursorDrawable();
                if (cursor != null) {
                    // mutate() gives this view its own drawable state, so the tint does not spread
                    // to other views sharing the same resource.
                    cursor.mutate().setTint(color);
                    editText.setTextCursorDrawable(cursor);
                }
                Drawable handle = editText.getTextSelectHandle();
                Drawable left = editText.getTextSelectHandleLeft();
                Drawable right = editText.getTextSelectHandleRight();
                if (handle != null && left != null && right != null) {
                    handle.mutate().setTint(color);
                    left.mutate().setTint(color);
                    right.mutate().setTint(color);
                    editText.setTextSelectHandle(handle);
                    editText.setTextSelectHandleLeft(left);
                    editText.setTextSelectHandleRight(right);
                }
            }
        } catch (Exception e) {
            throw new EditTextTintError("Failed to tint the EditText", e);
        }
    }

    public static class EditTextTintError extends Exception {
        public EditTextTintError(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
