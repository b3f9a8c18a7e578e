/*
 * Shows one filter widget's selected items as removable chips, with each chip's label built as
 * HTML from the item's name or id depending on the widget's id. For widgets flagged as make/model,
 * each chip also holds a flex-wrapped nested list of its selected models, and this adapter
 * registers itself as that list's OnRemoveListener3. A chip is removed either by its delete icon
 * or once its last model is gone. Either way the constructor's list is changed in place, written
 * back with setItemSelected and redrawn, and then widgetPosition and the widget go to the optional
 * OnRemoveListener2.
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
import com.misarel.collabtic.model.response.Filter.FilterWidgets
import com.misarel.collabtic.model.response.Filter.ItemsArray
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class FilterFlowAdapter(
    private val mContext: Context,
    private val list: MutableList<ItemsArray>,
    private val filterWidgets: FilterWidgets,
    private val widgetPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FilterModelAdapter.OnRemoveListener3 {

    /**
     * Stays null until setOnRemoveListener2 is called; removals still update the list and the
     * widget without it.
     */
    private var onRemoveListener2: OnRemoveListener2? = null;

    /**
     * Receives the widget's position and the widget after setItemSelected has stored its shortened
     * list.
     */
    interface OnRemoveListener2 {
        fun onItemRemove2(widgetPosition: Int, filterWidgets: FilterWidgets)
    }

    /**
     * The only view type; getItemViewType returns it for every position.
     */
    private val VIEW_TYPE_ITEM = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null

        if (viewType == VIEW_TYPE_ITEM) {
            viewHolder = MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_make_flow, parent, false)
            )
        }
        return viewHolder!!
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return this@FilterFlowAdapter.list.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_ITEM) {
            val itemsArrayObj: ItemsArray = list.get(position)
            var name: String = itemsArrayObj.getName()
            // Widget "19" shows the highlighted id before the name; widgets "7" and "8" show only the id
            if (filterWidgets.getId().equals("19")) {
                // Html.fromHtml below interprets the font tag. For example, id "A1" and name
                // "Ford" become " <font color=#ffc700>A1</font> Ford", with A1 in color.
                name = " <font color=#ffc700>" + itemsArrayObj.id + "</font> " + itemsArrayObj.name
            }

            // Checked after the "19" branch, so for "7" or "8" the plain id replaces any label set
            // above.
            if (filterWidgets.getId().equals("7") || filterWidgets.getId().equals("8")) {
                name = itemsArrayObj.getId()
            }

            // The overload with flags exists from API 24; older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.itemView.findViewById<TextView>(R.id.item_make_flow_tv)
                    .setText(
                        Html.fromHtml(
                            name,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
            } else {
                holder.itemView.findViewById<TextView>(R.id.item_make_flow_tv)
                    .setText(
                        Html.fromHtml(
                            name
                        )
                    )
            }

            holder.itemView.findViewById<ImageView>(R.id.item_make_flow_ivDelete)
                .setImageResource(R.drawable.techinfo_close)

            // Make/model widgets get the purple chip; a null flag or any other value gives grey.
            if (filterWidgets.getIsMakeModel() != null && filterWidgets.getIsMakeModel() == 1) {
                holder.itemView.findViewById<RelativeLayout>(R.id.item_make_flow_rl_main)
                    .setBackgroundResource(R.drawable.round_rect_purple3_30)
            } else {
                holder.itemView.findViewById<RelativeLayout>(R.id.item_make_flow_rl_main)
                    .setBackgroundResource(
                        R.drawable.round_rect_grey68_30
                    )
            }

            // The nested list appears only for make/model widgets whose item has at least one
            // selected model. It is hidden explicitly otherwise, so a recycled view never keeps
            // showing an earlier item's models.
            if (filterWidgets.getIsMakeModel() != null && filterWidgets.getIsMakeModel() == 1 && itemsArrayObj.getSelectedModels() != null && itemsArrayObj.getSelectedModels().size > 0) {

                // The chip's position is handed over so that a model removal can report which make
                // it belongs to.
                val modelAdapter =
                    FilterModelAdapter(mContext, itemsArrayObj.getSelectedModels()!!, itemsArrayObj, position)

                val flexboxLayoutManager =
                    FlexboxLayoutManager(mContext);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                // Routes model removals to onItemRemove3, which drops the make when no models
                // remain.
                modelAdapter.setOnRemoveListener3(this)
                holder.itemView.findViewById<RecyclerView>(R.id.item_make_flow_recycler_view)
                    .setLayoutManager(flexboxLayoutManager);
                holder.itemView.findViewById<RecyclerView>(R.id.item_make_flow_recycler_view)
                    .setAdapter(modelAdapter)
                holder.itemView.findViewById<RecyclerView>(R.id.item_make_flow_recycler_view)
                    .setVisibility(View.VISIBLE)
            } else {
                holder.itemView.findViewById<RecyclerView>(R.id.item_make_flow_recycler_view)
                    .setVisibility(View.GONE)
            }


            (holder as MyViewHolder).itemView.findViewById<ImageView>(R.id.item_make_flow_ivDelete)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Removes the item captured at bind time by equality rather than by index.
                        list.remove(itemsArrayObj)
                        // The list is stored back before the listener runs, so the listener sees
                        // the updated widget.
                        filterWidgets.setItemSelected(list)
                        notifyDataSetChanged()
                        if (onRemoveListener2 != null)
                            onRemoveListener2!!.onItemRemove2(widgetPosition, filterWidgets);
                    }

                })
        }

    }

    fun setOnRemoveListener2(onRemoveListener2: OnRemoveListener2) {
        this.onRemoveListener2 = onRemoveListener2;
    }

    // Removes the make once its last selected model has been removed
    override fun onItemRemove3(makePosition: Int, itemsArrayObj: ItemsArray) {
        // Reached through the OnRemoveListener3 registration made in onBindViewHolder;
        // makePosition is the position given to FilterModelAdapter at bind time. While models
        // remain, nothing changes here.
        if (itemsArrayObj.getSelectedModels().size == 0) {
            this.list.removeAt(makePosition)
            this.filterWidgets.setItemSelected(this.list)
            this.notifyDataSetChanged()
            if (onRemoveListener2 != null)
                onRemoveListener2!!.onItemRemove2(widgetPosition, filterWidgets)
        }
    }
}
