/*
 * Renders each FilterWidgets entry as a row with a heading, an icon and a nested RecyclerView of
 * its selected values, which a FilterFlowAdapter drives. Binding picks the heading text and the
 * nested layout from isMakeModel, and the icon from the widget id. Heading taps go to the
 * OnClickListener. Removals start in the nested FilterFlowAdapter, which calls onItemRemove2 on
 * this adapter, and are then forwarded to the OnRemoveListener. Both listeners are optional, and
 * events that arrive while a listener is null are dropped.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.Filter.FilterWidgets
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class FilterWidgetAdapter(private val mContext: Context, private val list: List<FilterWidgets>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), FilterFlowAdapter.OnRemoveListener2 {

    /**
     * The only view type: getItemViewType returns it for every position, so onCreateViewHolder and
     * onBindViewHolder always take their single branch.
     */
    private val VIEW_TYPE_ITEM = 1

    // Listener
    private var onClickListener: OnClickListener? = null
    private var onRemoveListener: OnRemoveListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var recyclerViewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_ITEM) {
            recyclerViewHolder = MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_widget_filter, parent, false)
            )
        }

        // Non-null because every viewType that reaches here is VIEW_TYPE_ITEM; any other value
        // would leave the holder null and this assertion would throw.
        return recyclerViewHolder!!
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_ITEM) {
            val listItem = list[position]
            // An isMakeModel of exactly 1 shows the fixed HTML heading; null or any other value
            // shows listItem.name instead.
            if (listItem.isMakeModel != null && listItem.isMakeModel == 1) {
                holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_widget_filter_tv_name).updateHtmlTextContentImage(mContext)
            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_widget_filter_tv_name).text = listItem.name
            }


            // Ids "7" and "8", compared ignoring case, get the date-picker icon, and every other
            // id gets the grey arrow.
            if (listItem.id.equals("7", true) || listItem.id.equals(
                    "8",
                    true
                )
            ) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.item_widget_filter_iv_arrow).setImageResource(
                    R.drawable.ic_date_picker_svg
                )
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.item_widget_filter_iv_arrow).setImageResource(
                    R.drawable.ic_arrow_right_grey_svg
                )
            }


            val itemSelected = listItem.itemSelected
            // The nested adapter gets a new mutable copy of itemSelected, so changes to its list
            // do not write back into listItem.itemSelected. It also receives the widget and its
            // position, which it reports on removal.
            val filterFlowAdapter = FilterFlowAdapter(
                mContext,
                itemSelected.toMutableList(),
                listItem, position
            )

            // Make-model widgets stack their values in a vertical list, and all others wrap them
            // left-aligned across rows with Flexbox. A new layout manager is set on each bind
            // because a recycled holder may still hold the other kind.
            if (listItem.isMakeModel != null && listItem.isMakeModel == 1) {
                val placesRecyclerViewLayoutManager = LinearLayoutManager(mContext)
                holder.itemView.findViewById<RecyclerView>(R.id.item_widget_filter_recycler_view)
                    .layoutManager = placesRecyclerViewLayoutManager
            } else {
                val flowLayoutManager = FlexboxLayoutManager(mContext)
                flowLayoutManager.flexDirection = FlexDirection.ROW
                flowLayoutManager.justifyContent = JustifyContent.FLEX_START
                holder.itemView.findViewById<RecyclerView>(R.id.item_widget_filter_recycler_view)
                    .layoutManager = flowLayoutManager
            }


            // Adapter For flow item
            holder.itemView.findViewById<RecyclerView>(R.id.item_widget_filter_recycler_view)
                .adapter = filterFlowAdapter
            // Registering this adapter lets removals in the nested list reach onItemRemove2 and,
            // through it, the outer OnRemoveListener.
            filterFlowAdapter.setOnRemoveListener2(this)


            // click events
            (holder as MyViewHolder).itemView.findViewById<RelativeLayout>(R.id.item_widget_filter_rl_heading)
                .setOnClickListener {
                    if (onClickListener != null) {
                        // Reports the position and widget captured when this row was bound.
                        onClickListener!!.onItemClick(position, listItem)
                    }
                }


        }

    }


    fun setOnRemoveListener(onRemoveListener: OnRemoveListener) {
        this.onRemoveListener = onRemoveListener
    }


    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnRemoveListener {
        fun onItemRemove(position: Int, filterWidgets: FilterWidgets)
    }

    interface OnClickListener {
        fun onItemClick(position: Int, filterWidgets: FilterWidgets)
    }

    /**
     * Passes a removal from a nested FilterFlowAdapter through unchanged, and does nothing when no
     * OnRemoveListener is set.
     */
    override fun onItemRemove2(widgetPosition: Int, filterWidgets: FilterWidgets) {
        if (onRemoveListener != null) {
            onRemoveListener!!.onItemRemove(widgetPosition, filterWidgets)
        }
    }

    // Shows "Make > Model" with the <img> source resolved to a drawable resource
    private fun MyTextView_Roboto_Medium?.updateHtmlTextContentImage(mContext: Context) {
        try {
            // Returns without touching the text when DeviceUtil.isEmptyString reports the markup
            // as empty.
            if (DeviceUtil.isEmptyString("Make <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> Model")) {
                return
            }
            // The fromHtml overload with a mode flag exists only from API 24 (N). Older releases
            // use the overload without flags, and both branches use the same image getter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this?.text = Html.fromHtml(
                    "Make <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> Model",
                    Html.FROM_HTML_MODE_COMPACT,
                    { source ->
                        val resources = mContext.resources
                        // The img src is looked up by name among this app's drawables.
                        // getIdentifier returns 0 when nothing matches, getDrawable then throws,
                        // and the catch below leaves the view's text unchanged.
                        val resourceId = resources.getIdentifier(
                            source,
                            "drawable",
                            mContext.packageName
                        )
                        val drawable = mContext.applicationContext.resources.getDrawable(resourceId)
                        // Setting bounds to the intrinsic size is needed because a drawable with
                        // default empty bounds would take up no space in the text.
                        drawable.setBounds(
                            0,
                            0, drawable.intrinsicWidth, drawable.intrinsicHeight
                        )
                        drawable
                    },
                    null
                )
            } else {
                this?.text = Html.fromHtml(
                    "Make <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> Model",
                    { source ->
                        val resources = mContext.resources
                        val resourceId = resources.getIdentifier(
                            source,
                            "drawable",
                            mContext.packageName
                        )
                        val drawable = mContext.applicationContext.resources.getDrawable(resourceId)
                        drawable.setBounds(
                            0,
                            0, drawable.intrinsicWidth, drawable.intrinsicHeight
                        )
                        drawable
                    },
                    null
                )
            }
        } catch (ex: Exception) {
            // Any failure while building or setting the text is only logged.
            ex.printStackTrace()
        }
    }


    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
