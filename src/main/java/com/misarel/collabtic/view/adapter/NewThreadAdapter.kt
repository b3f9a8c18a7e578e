/*
 * Shows a list of CommonItem rows in a RecyclerView, with optional selection marks and edit icons,
 * plus a loading row at the end while the list is shorter than a known total. getItemViewType
 * chooses a row type for each position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sets up icons, text colour, HTML text and click handlers for item rows. Taps
 * are passed to the OnClickListener registered through setOnClickListener. updateTotalList changes
 * the total, which decides whether the last position is shown as a loading row.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.CommonItem
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium

/**
 * mApiName switches on the error-code text format, bSelectMultiple shows the check icon, and
 * bShowEditOption swaps the arrow icon for the edit icon; totalList is the only constructor value
 * that can change later.
 */
class NewThreadAdapter(
    private val mContext: Context,
    private val mApiName: String,
    private val list: List<CommonItem>,
    private var totalList: Int,
    private val bSelectMultiple: Boolean,
    private val bShowEditOption: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnClickListener is called; until then the safe calls in the click
     * handlers do nothing.
     */
    private var onClickListener: OnClickListener? = null
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_LOADING = 2

    /**
     * Inside this adapter onItemClick is always called with bCheck set to false, from both the
     * check icon and the text.
     */
    interface OnClickListener {
        fun onItemClick(position: Int, itemsObj: CommonItem, bCheck: Boolean)
        fun onItemEdit(position: Int, itemsObj: CommonItem)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showDetails() {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_ITEM) {
            viewHolder = MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_common_api, parent, false)
            )
        } else if (viewType == VIEW_TYPE_LOADING) {
            viewHolder = LoadingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading_notification_progressbar, parent, false)
            )
        }
        // The non-null assertion holds because getItemViewType only ever returns VIEW_TYPE_ITEM or
        // VIEW_TYPE_LOADING.
        return viewHolder!!
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Example: with 10 items and totalList 25, position 9 is a loading row, so its item is not
     * drawn. With 9 items, or 25 of 25, every position is an item row. Position 0 is always an
     * item row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_ITEM
        } else if (position == getItemCount() - 1 && list.size > 9 && list.size < totalList) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.getItemViewType()) {
            VIEW_TYPE_ITEM -> {
                val itemsObj = list[position]
                if (bSelectMultiple) {
                    // The check icon and the text colour reflect isChecked: checked gives the
                    // primary circle and red42, unchecked gives the grey outline and grey33.
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_checked).visibility = View.VISIBLE
                    val bCheckData = itemsObj.isChecked
                    if (bCheckData) {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_checked)
                            .setImageResource(R.drawable.ic_check_circle_primary_24dp)
                        holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_common_api_tv)
                            .setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.red42
                                )
                            )
                    } else {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_checked)
                            .setImageResource(R.drawable.ic_radio_button_unchecked_gray_24dp)
                        holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_common_api_tv)
                            .setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.grey33
                                )
                            )
                    }
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_checked).visibility = View.GONE
                }

                // In edit mode the arrow is hidden. The edit icon is shown only when editAccess
                // equals 1. For a null or any other value it is INVISIBLE, so the row keeps the
                // icon's space.
                if (bShowEditOption) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_arrow).visibility = View.GONE
                    val editAccess1 = itemsObj.editAccess
                    if (editAccess1 != null) {
                        if (editAccess1 == 1) {
                            holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_edit)
                                .visibility = View.VISIBLE
                        } else {
                            holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_edit)
                                .visibility = View.INVISIBLE
                        }
                    } else {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_edit)
                            .visibility = View.INVISIBLE
                    }
                } else {
                    // Without edit mode the edit icon is removed from the layout and the arrow is
                    // shown.
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_edit).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_arrow).visibility = View.VISIBLE
                }

                var tempName = itemsObj.name
                //For Error Codes Module
                if (mApiName.equals("forum/ErrorCodes")) {
                    tempName = "<font color=#932222>${itemsObj.name}</font> ${itemsObj.commonParam}"
                    holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_common_api_tv).setTextColor(
                        ContextCompat.getColor(mContext, R.color.grey33))
                }

                // The name is parsed as HTML, so any markup inside it is interpreted rather than
                // shown as text.
                holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_common_api_tv).text = Html.fromHtml(tempName)
                // Each handler captures the position and item from bind time and passes them to
                // the listener.
                holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_checked)
                    .setOnClickListener { onClickListener?.onItemClick(position, itemsObj, false) }
                holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_common_api_tv)
                    .setOnClickListener { onClickListener?.onItemClick(position, itemsObj, false) }
                holder.itemView.findViewById<AppCompatImageView>(R.id.item_common_api_iv_edit)
                    .setOnClickListener { onClickListener?.onItemEdit(position, itemsObj) }
            }
            // The loading row only has its text colour set; it has no click handling.
            VIEW_TYPE_LOADING -> {
                (holder as LoadingViewHolder).itemView.findViewById<TextView>(R.id.textViewLoading_Notify).setTextColor(mContext.resources.getColor(R.color.grey29))
            }
        }
    }

    /**
     * Does not notify the adapter, so a new total affects the loading row only when positions are
     * bound again.
     */
    fun updateTotalList(totalListTemp: Int) {
        totalList = totalListTemp
    }



    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

}
