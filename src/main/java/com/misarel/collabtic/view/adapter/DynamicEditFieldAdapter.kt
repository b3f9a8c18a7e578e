/*
 * Shows one row per Name in a RecyclerView, each with a title, an optional leading drawable, a
 * required marker and an edit field. onCreateViewHolder inflates dynamic_edit_item for the single
 * view type. onBindViewHolder then fills the row from list[position], with displayTitleIcon
 * setting the title and icon. The list is read only by position and count, and a caller can
 * register an EditFieldListener through setEditListener.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.new_thread.DynamicThread
import com.misarel.collabtic.model.response.new_thread.Name
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

class DynamicEditFieldAdapter constructor(
    private val mContext: Context,
    private val list: List<Name>,
    private var dynamicThread: DynamicThread?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * The only view type, returned for every position by getItemViewType.
     */
    private val VIEW_TYPE_ITEM = 1

    private var editFieldListener: EditFieldListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        if (viewType == VIEW_TYPE_ITEM) {
            val rootView =
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.dynamic_edit_item, parent, false)

            holder = MyViewHolder(rootView)
        }

        // Never null in practice, because getItemViewType returns only VIEW_TYPE_ITEM, so the
        // branch above always runs.
        return holder !!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_ITEM) {
            val itemNameObj = list[position]

            displayTitleIcon(
                holder.itemView,
                itemNameObj
            )
            // The marker shows only when isMandatary is exactly 1. Null, 0 or any other value
            // hides it with GONE, so it takes no space.
            if (itemNameObj.isMandatary != null && itemNameObj.isMandatary == 1)

                holder.itemView.findViewById<TextView>(R.id.dynamic_edit_item_tv_required)
                    .visibility = View.VISIBLE
            else
                holder.itemView.findViewById<TextView>(R.id.dynamic_edit_item_tv_required)
                    .visibility = View.GONE


            // A new watcher is attached on each bind. Recycled rows keep the ones added earlier.
            holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_edit_item_et)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        val mValue = s.toString()
                    }
                })
        }
    }


    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * Sets the row title, then looks up a drawable whose resource name equals imageValue and
     * places it at the title's start. Any exception is printed and swallowed, so a bad lookup
     * leaves the title without an icon and does not stop the bind.
     */
    private fun displayTitleIcon(view: View, nameObj: Name) {
        view.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_edit_item_tv_title).text =
            nameObj.title

        try {
            // An empty imageValue skips the lookup, so the row shows no icon.
            if (nameObj.imageValue.isNotEmpty()) {
                val drawableId = mContext.resources.getIdentifier(
                    nameObj.imageValue, "drawable",
                    mContext.packageName
                )

                // getIdentifier returns 0 when no drawable has that name, and in that case the
                // icon is left as it was.
                if (drawableId != 0) {
                    view.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_edit_item_tv_title).setCompoundDrawablesWithIntrinsicBounds(
                        drawableId,
                        0,
                        0,
                        0
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the callback in editFieldListener, replacing any earlier one.
     */
    fun setEditListener(editFieldListener: EditFieldListener) {
        this.editFieldListener = editFieldListener
    }

    /**
     * Callback shape for a row's edited text, carrying the row position, the new value and the
     * row's fieldName.
     */
    interface EditFieldListener {
        fun onEditFieldListener(position: Int, mValue: String?, fieldName: String?)
    }


}
