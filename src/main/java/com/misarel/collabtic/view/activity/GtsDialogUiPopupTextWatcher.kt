/*
 * Recolors a save button as its text field changes: after every edit the layout gets a blue
 * rounded background when the text is non-empty and a grey one otherwise.
 */
package com.misarel.collabtic.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout

import com.misarel.collabtic.R
import com.misarel.collabtic.utility.DeviceUtil

class GtsDialogUiPopupTextWatcher(private val llSave: LinearLayout) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        // Emptiness is decided by DeviceUtil.isEmptyString on the whole current text, not on the
        // single edit.
        if (!DeviceUtil.isEmptyString(editable.toString())) {
            llSave.setBackgroundResource(R.drawable.round_rectangle_blue41_30)
        } else {
            llSave.setBackgroundResource(R.drawable.round_rect_grey36_40)
        }
    }
}
