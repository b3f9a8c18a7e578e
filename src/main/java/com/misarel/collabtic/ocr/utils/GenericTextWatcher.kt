/*
 * Adapts TextWatcher to a single lambda, so a caller reacts to edits without writing the two
 * unused hooks.
 */
package com.misarel.collabtic.ocr.utils

import android.text.Editable
import android.text.TextWatcher

/** TextWatcher that hands only the text after each change to the given callback. */
class GenericTextWatcher(private val afterChanged: (Editable?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Only the finished text reaches the callback, and it may be null.
     */
    override fun afterTextChanged(s: Editable?) = afterChanged(s)
}
