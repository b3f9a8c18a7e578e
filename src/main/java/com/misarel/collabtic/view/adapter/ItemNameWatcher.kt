/*
 * Forwards each edit of a Name's text field to the adapter's onClickListener as onEditField,
 * tagged with the row position and fieldName.
 */
package com.misarel.collabtic.view.adapter

import android.text.Editable
import android.text.TextWatcher
import com.misarel.collabtic.model.response.new_thread.Name

class ItemNameWatcher(
        private val itemNameObj: Name, private val adapter: DynamicDropMultipleAdapter, private val position: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val mValue = s.toString()

        // A null selectedValue never equals the text, so even empty text is then reported.
        if (mValue != itemNameObj.selectedValue)
            adapter.onClickListener?.onEditField(position,mValue,itemNameObj.fieldName)
    }
}
