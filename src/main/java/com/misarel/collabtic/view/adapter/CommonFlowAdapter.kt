/*
 * Shows a removable list of CommonItem names, each rendered from HTML with a delete icon. The
 * adapter works on the caller's mutable list directly: tapping delete removes the item from that
 * list, redraws every row, then tells the listener set with setOnRemoveListener which position was
 * removed. The listener also gets the shortened list and the type given at construction, which the
 * adapter only passes through and never uses for layout.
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

import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.CommonItem

/**
 * list is shared with the caller and changed in place when a row is deleted.
 */
class CommonFlowAdapter(private val mContext: Context, private val list: MutableList<CommonItem>, private val type: Int):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val VIEW_TYPE_ITEM: Int = 1
    private var onRemoveListener: OnRemoveListener? = null


     /**
      * Called after removal, so list no longer holds the removed item; position is the one
      * captured at the row's last bind.
      */
     interface OnRemoveListener{
         fun onItemRemove(position: Int, list: List<CommonItem>, type: Int)
     }

    /**
     * Only VIEW_TYPE_ITEM exists; any other code throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_ITEM -> {
            val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_make_flow, parent, false)
            MyViewHolder(itemView)
        }
        else ->  throw NullPointerException()
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int  = VIEW_TYPE_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            VIEW_TYPE_ITEM -> {

                val item: CommonItem = list[position]
                holder.itemView.findViewById<RelativeLayout>(R.id.item_make_flow_rl_main).setBackgroundResource(R.drawable.round_rect_violet1_30);


                val temp = item.getName()
                // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the single-argument
                // fromHtml.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    holder.itemView.findViewById<TextView>(R.id.item_make_flow_tv).text = Html.fromHtml(temp, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.item_make_flow_tv).text = Html.fromHtml(temp)
                }

                holder.itemView.findViewById<ImageView>(R.id.item_make_flow_ivDelete).setImageResource(R.drawable.techinfo_close)
                (holder as MyViewHolder).itemView.findViewById<ImageView>(R.id.item_make_flow_ivDelete).setOnClickListener {
                    // remove(item) drops the first element equal to the bound item, not the
                    // element at position; notifyDataSetChanged then rebinds all rows, so each
                    // delete listener captures its new position.
                    list.remove(item)
                    notifyDataSetChanged()
                    onRemoveListener?.onItemRemove(position,list, type)
                }

            }
        }
    }

    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    fun setOnRemoveListener(onRemoveListener: OnRemoveListener) {
        this.onRemoveListener = onRemoveListener
    }

}
