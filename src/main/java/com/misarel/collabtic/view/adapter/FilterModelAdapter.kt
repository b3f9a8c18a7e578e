/*
 * Shows the models selected for one make as removable chips and keeps that make's selection in
 * sync when a chip is deleted. A delete removes the model from the list this adapter holds, stores
 * the list back as the make's selectedModels, redraws, then tells OnRemoveListener3 which make
 * changed. The adapter and the make item therefore share one list, so the caller sees the
 * shortened selection without copying.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.Filter.ItemsArray
import com.misarel.collabtic.model.response.Filter.ModelItem

class FilterModelAdapter(
    private val mContext: Context,
    private val list: MutableList<ModelItem>,
    private val itemsArrayObj: ItemsArray,
    private val makePosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional; when unset, removals still update the list and the make item but nobody is told.
     */
    private var onRemoveListener3: OnRemoveListener3? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            VIEW_TYPE_ITEM -> viewHolder =
                MyViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_make_flow, parent, false)
                )
        }
        // Only VIEW_TYPE_ITEM exists, so the !! cannot fail for types this adapter returns.
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> {
                val itemObj: ModelItem = list[position]
                holder.itemView.findViewById<RelativeLayout>(R.id.item_make_flow_rl_main)
                    .setBackgroundResource(R.drawable.round_rect_grey68_30)
                holder.itemView.findViewById<TextView>(R.id.item_make_flow_tv).text = itemObj.name
                holder.itemView.findViewById<ImageView>(R.id.item_make_flow_ivDelete).setImageResource(R.drawable.techinfo_close)
                holder.itemView.findViewById<TextView>(R.id.item_make_flow_tv).text = itemObj.name
                // The chip layout's nested list is not used for model chips and is always hidden.
                holder.itemView.findViewById<RecyclerView>(R.id.item_make_flow_recycler_view).visibility = View.GONE
                val viewHolder = holder as MyViewHolder

                viewHolder.itemView.findViewById<ImageView>(R.id.item_make_flow_ivDelete).setOnClickListener {
                    // remove uses equality and drops only the first matching model. Removing the
                    // last one leaves an empty selectedModels, which hides the make's count in the
                    // list adapter.
                    list.remove(itemObj)
                    // Assigns the same list object, not a copy, so later removals here keep
                    // changing the make's selection.
                    itemsArrayObj.selectedModels = list
                    this@FilterModelAdapter.notifyDataSetChanged()
                    // Called after the redraw so the listener reads the already shortened
                    // selectedModels for the make at makePosition.
                    onRemoveListener3?.onItemRemove3(makePosition, itemsArrayObj)
                }
            }
        }


    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private val VIEW_TYPE_ITEM = 1


    fun setOnRemoveListener3(onRemoveListener3: OnRemoveListener3) {
        this.onRemoveListener3 = onRemoveListener3
    }

    interface OnRemoveListener3 {
        fun onItemRemove3(makePosition: Int, itemsArrayObj: ItemsArray)
    }

}
