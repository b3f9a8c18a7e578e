/*
 * Lists languages as selectable rows. The row whose `default` is 1 gets a filled check icon and
 * red text, and the others get an empty radio icon and grey text. getItemViewType and
 * onCreateViewHolder pick a layout by view type, and onBindViewHolder fills it; the make count and
 * profile image of the shared item_filter2 layout are always hidden. Taps go to the listener from
 * setOnClickListener with a flag: true if the check icon was tapped, false if the row was.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.language.LanguageItem
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

/**
 * The list is kept by reference, and totalList can be changed later through updateTotalList.
 */
class LanguageAdapter(mContext: Context, list: List<LanguageItem>, totalList: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Context
    private val list: List<LanguageItem>
    private var totalList: Int

    /**
     * Null until setOnClickListener is called; taps before then do nothing.
     */
    private var onClickListener: OnClickListener? = null
    private val VIEW_TYPE_ITEM: Int = 1
    private val VIEW_TYPE_LOADING: Int = 1

    /**
     * bCheck is true for a tap on the check icon and false for a tap elsewhere on the row.
     */
    interface OnClickListener {
        fun onItemClick(position: Int, itemsObj: LanguageItem, bCheck:Boolean)
    }

    init {
        this.mContext = mContext
        this.list = list
        this.totalList = totalList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_ITEM) {
            val v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_filter2,
                parent,
                false
            )
            vh = MyViewHolder(v)

        } else if (viewType == VIEW_TYPE_LOADING) {
            val v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_loading_notification_progressbar,
                parent,
                false
            )
            vh = LoadingViewHolder(v)

        }
        return vh!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The last row is treated as loading only when it is not the first row, more than 9 items are
     * held and fewer than totalList exist.
     */
    override fun getItemViewType(position: Int): Int {
        if (position != 0 && position == getItemCount() - 1 && list.size > 9 && list.size <  totalList) {
            return VIEW_TYPE_LOADING
        } else {
            return VIEW_TYPE_ITEM
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = holder.itemViewType
        if (type == VIEW_TYPE_ITEM) {
            val item = list[position]

            // The checked state comes only from the item's `default` field. A tap does not change
            // it here, so the host must update the item and notify the adapter for the icon to
            // change.
            if (item.`default` != null && item.`default` == 1) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.item_filter2_iv_checked).setImageResource(R.drawable.ic_check_circle_primary_24dp);
                (holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_filter2_tv)).setTextColor(
                    ContextCompat.getColor(mContext, R.color.red42)
                );
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.item_filter2_iv_checked).setImageResource(R.drawable.ic_radio_button_unchecked_gray_24dp);
                (holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_filter2_tv)).setTextColor(
                    ContextCompat.getColor(mContext, R.color.grey33)
                );
            }
            holder.itemView.findViewById<AppCompatImageView>(R.id.item_filter2_iv_checked).visibility = View.VISIBLE;
            // Html.fromHtml renders entities and markup in the name.
            holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_filter2_tv).text = Html.fromHtml(item.name)

            // These views belong to the shared item_filter2 layout and are not used for languages,
            // so they are hidden on every bind.
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_filter2_tv_makeCount).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.item_filter2_ivProfile).visibility = View.GONE

            // Both listeners are set on every bind, replacing those of the item that last used
            // this holder.
            val holder0:MyViewHolder = holder as MyViewHolder
            holder0.itemView.findViewById<AppCompatImageView>(R.id.item_filter2_iv_checked).setOnClickListener { view ->
                onClickListener?.onItemClick(position, item, true)
            }

            holder0.itemView.findViewById<RelativeLayout>(R.id.item_filter2_rl).setOnClickListener { view ->
                onClickListener?.onItemClick(position, item, false)
            }

        }
        else if (type == VIEW_TYPE_LOADING) {
            // The loading row only changes its text colour to grey29.
            val loadingViewHolder: LoadingViewHolder = holder as LoadingViewHolder
            (loadingViewHolder.itemView.findViewById<View>(R.id.textViewLoading_Notify) as TextView).setTextColor(mContext.resources.getColor(R.color.grey29))
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Stores the total without notifying RecyclerView, so it takes effect only for rows laid out
     * afterwards.
     */
    fun updateTotalList(totalListTemp: Int) {
        this.totalList = totalListTemp
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }
}
