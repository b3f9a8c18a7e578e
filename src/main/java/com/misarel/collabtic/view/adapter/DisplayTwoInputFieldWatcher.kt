/*
 * Reports edits to one of a pair of input fields, sending the new text with nameObj.fieldName and
 * itemValueObj.apiFieldKey through the adapter's onClickListener.
 */
package com.misarel.collabtic.view.adapter

import android.text.Editable
import android.text.TextWatcher
import com.misarel.collabtic.model.response.new_thread.ItemValue
import com.misarel.collabtic.model.response.new_thread.Name

class DisplayTwoInputFieldWatcher(private val itemValueObj: ItemValue, private val adapter: DynamicDropMultipleAdapter, private val nameObj: Name) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val mValue = s.toString()

        // A null selectedValue sends nothing, and text equal to it is skipped, so only a real
        // change goes out, always with position 0.
        if (itemValueObj.selectedValue != null && mValue != itemValueObj.selectedValue)
            adapter.onClickListener?.onTwoEditField(0, mValue,nameObj.fieldName,itemValueObj.apiFieldKey)
    }
}
