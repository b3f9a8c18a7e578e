/*
 * Enables or disables an OK text view from a popup's input: on each text change, the section's
 * enableOkButton gets true when the text is non-empty and false otherwise.
 */
package com.misarel.collabtic.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.misarel.collabtic.utility.DeviceUtil

class GtsProcedureUnitPopupTextWatcher(private val section: GtsActivity.ProcedureSection, private val tvOk: TextView) :
    TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // This runs in onTextChanged, so the button state follows every keystroke.
        if (!DeviceUtil.isEmptyString(charSequence.toString())) {
            section.enableOkButton(tvOk, true)
        } else {
            section.enableOkButton(tvOk, false)
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
