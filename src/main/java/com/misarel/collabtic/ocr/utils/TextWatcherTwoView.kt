/*
 * Moves focus along a row of single-character fields as each one is filled.
 */
package com.misarel.collabtic.ocr.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Watches a one-character input cell: once it holds a character, focus moves on to the next cell.
 * The last cell passes itself as next, so focus stays there.
 */
class TextWatcherTwoView(private val currentView: EditText, private val nextView: View?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Deleting a character leaves the field empty, so focus stays put. A null next view, or
        // one equal to the current view, also stops here, which keeps focus on the last cell.
        if (s.isNullOrEmpty() || nextView == null || nextView === currentView) return
        nextView.requestFocus()
        (nextView as? EditText)?.let { it.setSelection(it.text.length) }
    }
}
