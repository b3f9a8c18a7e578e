/*
 * Shows CommonItemApi values as chips in a RecyclerView, each drawn from HTML text with a
 * background and icon chosen by recentSelection. onBindViewHolder builds each chip's text and
 * wires a click that, when bShowDelete is true, removes the item from list. After a removal, the
 * change goes either to the OnDynamicRemoveListener registered through setOnRemoveListener or into
 * nameObj, and then every row is rebound. list is the caller's own MutableList object, so anyone
 * else holding it sees the removals.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.CommonItemApi
import com.misarel.collabtic.model.response.new_thread.Name
import com.misarel.collabtic.utility.DeviceUtil

class DynamicFlowAdapter constructor(
    private val mContext: Context,
    private val list: MutableList<CommonItemApi>,
    private val namePosition: Int,
    private val recentSelection: Int,
    private val fieldName: String,
    private var nameObj: Name,
    private val bShowDelete: Boolean,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * The only view type, returned for every position by getItemViewType.
     */
    private val VIEW_TYPE_ITEM = 1

    private var onDynamicRemoveListener: OnDynamicRemoveListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        if (viewType == VIEW_TYPE_ITEM) {
            val rootView =
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_make_flow, parent, false)

            holder = MyViewHolder(rootView)
        }

        // Always non-null, since getItemViewType only returns VIEW_TYPE_ITEM.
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
            val api: CommonItemApi = list[position]

            var displayText = api.name

            // For these two field names, the name is colored and the key follows after a space.
            // For example, name "A1" and key "Low" become "<font color=#ffc700>A1</font> Low".
            if (fieldName == "errorCode" || fieldName == "dtcErrorCode")
                displayText =
                    "<font color=#ffc700>" + (api.name) + "</font>" + " " + (api.key)

            updateHtmlTextContent(
                holder.itemView.findViewById<TextView>(R.id.item_make_flow_tv),
                displayText
            )

            // recentSelection 1 gives the blue chip with a plus icon. Any other value gives the
            // grey chip with a close icon.
            if (recentSelection == 1) {
                holder.itemView.findViewById<RelativeLayout>(R.id.item_make_flow_rl_main)
                    .setBackgroundResource(R.drawable.round_rect_blue56_30)
                holder.itemView.findViewById<ImageView>(R.id.item_make_flow_ivDelete)
                    .setImageResource(R.drawable.ic_plus_white_circle_svg)
            } else {
                holder.itemView.findViewById<RelativeLayout>(R.id.item_make_flow_rl_main)
                    .setBackgroundResource(R.drawable.round_rect_grey68_30)
                holder.itemView.findViewById<ImageView>(R.id.item_make_flow_ivDelete)
                    .setImageResource(R.drawable.ic_dialog_close_dark)
            }

            // bShowDelete is fixed for the adapter, so hiding the icon here holds for every row.
            if (! bShowDelete)
                holder.itemView.findViewById<ImageView>(R.id.item_make_flow_ivDelete).visibility =
                    View.GONE


            (holder as MyViewHolder).itemView.findViewById<RelativeLayout>(R.id.item_make_flow_rl_main)
                .setOnClickListener {
                    // With bShowDelete false the click does nothing, so the chip can't be removed.
                    if (bShowDelete) {
                        // remove drops the first element equal to api from the shared list, so the
                        // change also reaches the caller's list.
                        list.remove(api)

                        if (recentSelection == 1) {
                            // position is the one captured at bind time. It is passed before the
                            // rebind below refreshes the positions.
                            onDynamicRemoveListener?.onItemFlowRemove(position, api, fieldName)
                        } else {
                            // When recentSelection is not 1, the remaining items are written back
                            // into nameObj only if recentSelectionCleared is exactly 1. A null or
                            // other value leaves nameObj unchanged.
                            if (
                                nameObj.recentSelectionCleared != null &&
                                nameObj.recentSelectionCleared == 1) {
                                nameObj.setSelectedData(list)
                            }
                        }

                        // Rebinds every row, so each click handler captures a fresh position after
                        // the list has shrunk.
                        notifyDataSetChanged()
                    }
                }
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Renders mContent as HTML into tvContent. A string that DeviceUtil.isEmptyString reports as
     * empty, or a null view, leaves the text unchanged.
     */
    private fun updateHtmlTextContent(tvContent: TextView?, mContent: String) {
        if (! DeviceUtil.isEmptyString(mContent)) {
            // API 24 and later need the flags argument. Older releases only have the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent?.text = Html.fromHtml(
                    mContent,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else tvContent?.text = Html.fromHtml(mContent)
        }
    }

    /**
     * Callback for removing a chip in recentSelection mode 1. It receives the bound position, the
     * removed item and this adapter's fieldName.
     */
    interface OnDynamicRemoveListener {
        fun onItemFlowRemove(
            position: Int,
            recentSelectionValueObj: CommonItemApi,
            fieldName: String
        )
    }

    /**
     * Stores the listener, replacing any earlier one. Until this is called, removals in mode 1 are
     * not reported.
     */
    fun setOnRemoveListener(onDynamicRemoveListener: OnDynamicRemoveListener) {
        this.onDynamicRemoveListener = onDynamicRemoveListener
    }

}
