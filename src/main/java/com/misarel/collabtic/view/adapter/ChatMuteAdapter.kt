/*
 * Shows a list of MessageType rows, each with a label and a toggle whose checked state comes from
 * item.value. Toggle changes are reported through an optional OnClickListener. Every row uses the
 * single item view type, and the divider line is hidden on the last row. Callers register the
 * listener via setOnClickListener; toggle changes made before that are dropped.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.GroupChat.MessageType
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium

class ChatMuteAdapter(
    private val mContext: Context,
    private val list: List<MessageType>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_TYPE_ITEM = 1
    private var onClickListener: OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only VIEW_TYPE_ITEM is ever returned by getItemViewType, so the null branch is not
        // reached; any other type would throw at the !!.
        return (if (viewType == VIEW_TYPE_ITEM) {

            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_chat_mute, parent, false)

            MyViewHolder(view)

        } else {
            null
        })!!
    }

    override fun getItemCount(): Int {
        return list.size

    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder.itemViewType == VIEW_TYPE_ITEM) {
            val item = list[position]


            holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_chat_mute_tv)
                .setText(item.placeholder)

            if (position == list.size - 1) {
                holder.itemView.findViewById<View>(R.id.item_chat_mute_view_line).visibility =
                    View.GONE
            } else {
                holder.itemView.findViewById<View>(R.id.item_chat_mute_view_line).visibility =
                    View.VISIBLE
            }
            // The old listener is cleared before isChecked is set, so a recycled holder does not
            // report the programmatic change for a previous item.
            holder.itemView.findViewById<ToggleButton>(R.id.item_chat_mute_toggleButton)
                .setOnCheckedChangeListener(null)
            // value and disabled must be non-null; 0 means unchecked and any other number means
            // checked.
            enableToggleButton(
                holder.itemView.findViewById(R.id.item_chat_mute_toggleButton),
                item.value!!
            )


            holder.itemView.findViewById<ToggleButton>(R.id.item_chat_mute_toggleButton).isEnabled =
                !item.disabled!!

            holder.itemView.findViewById<ToggleButton>(R.id.item_chat_mute_toggleButton)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    if (onClickListener != null)
                        // Reports 1 for checked and 0 for unchecked, with the bound position and
                        // the item's type, which must be non-null.
                        onClickListener!!.onItemCheck(position, item.type!!, if (isChecked) 1 else 0)
                }
        }
    }


    private fun enableToggleButton(tb: ToggleButton, checkVal: Int) {
        tb.isChecked = checkVal != 0
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnClickListener {
        public fun onItemCheck(position: Int, updateType: String, checkedValue: Int)
    }

}
