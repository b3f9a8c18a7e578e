package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.CommonItemApi
import com.misarel.collabtic.model.response.common.CommonNameValue
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

/**
 * An adapter class for displaying dynamic list items based on a dialog type.
 *
 * @param mContext The context used for resource access.
 * @param list A list of items to display in the RecyclerView.
 * @param moreVinList An ArrayList of name-value pairs representing additional items.
 * @param dialogType An integer indicating the type of dialog, which determines how items are displayed.
 */
class CommonItemAdapter(
    private val mContext: Context,
    private val list: List<CommonItemApi>,
    private val moreVinList: ArrayList<CommonNameValue>,
    private val dialogType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_ITEM = 1
    private val VIEW_MORE_ITEM = 2

    /**
     * Creates a new ViewHolder for the adapter.
     *
     * @param parent The parent ViewGroup into which the new View will be added.
     * @param viewType An integer representing the view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only types 1 and 2 come from getItemViewType, so the null branch is never reached and
        // the !! below never throws for this adapter's own view types.
        val holder: RecyclerView.ViewHolder? = if (viewType == VIEW_TYPE_ITEM) {
            MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dynamic_item_content, parent, false))
        } else if (viewType == VIEW_MORE_ITEM) {
            // Both holders inflate the same layout; they differ only in which list
            // onBindViewHolder reads and how the row is styled.
            MoreVinHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.dynamic_item_content, parent, false)
            )
        } else {
            null
        }
        return holder!!
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // dialogType 1 counts the CommonItemApi list; any other value, including 0 or negative,
        // counts moreVinList, so the unused list may be empty.
        return when (dialogType) {
            1 -> list.size
            else -> moreVinList.size
        }
    }

    /**
     * Returns the view type of the item at the given position.
     *
     * @param position The position of the item for which to return the view type.
     *
     * @return The view type of the item at the given position.
     */
    override fun getItemViewType(position: Int): Int {
        // The view type depends only on dialogType, never on position, so every row in one adapter
        // has the same type and count and binding always read the same list.
        return when (dialogType) {
            1 -> VIEW_TYPE_ITEM
            else -> VIEW_MORE_ITEM
        }
    }

    /**
     * Binds the data to the ViewHolder at the specified position in the RecyclerView.
     *
     * @param holder The ViewHolder to be updated with data.
     * @param position The position of the item within the dataset of the adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == VIEW_TYPE_ITEM) {
            val commonItemApi = list[position]

            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title)
                ?.text = commonItemApi.key

            holder.itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data)
                ?.text = commonItemApi.name

            // The divider under the last row is hidden but keeps its space; with one item,
            // position 0 is the last and no divider shows.
            if (position == list.size - 1) {
                holder.itemView.findViewById<View>(R.id.dynamic_item_content_view_line)
                    .visibility = View.INVISIBLE
            } else {
                // Rows are recycled, so a holder that was last in an earlier bind must have its
                // divider made visible again.
                holder.itemView.findViewById<View>(R.id.dynamic_item_content_view_line)
                    .visibility = View.VISIBLE
            }
        } else if (viewType == VIEW_MORE_ITEM) {
            val morevin = moreVinList[position]

            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title)
                ?.text = morevin.name

            // Icon, title colour and divider colour are set on every bind of this type because the
            // same layout is used plain for the other type.
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_parts_description_svg, null),
                    null,
                    null,
                    null
                )

            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title)
                ?.setTextColor(
                    ResourcesCompat.getColor(
                        mContext?.resources!!,
                        R.color.red7,
                        mContext?.theme
                    )
                )

            var value = morevin.value
            // A blank value is replaced by the unavailable string and shown in red9 italics.
            if (DeviceUtil.isEmptyString(morevin.value)) {
                value = mContext?.resources!!.getString(R.string.unavailable)

                holder.itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data)
                    ?.setTextColor(
                        ResourcesCompat.getColor(
                            mContext?.resources!!,
                            R.color.red9,
                            mContext?.theme
                        )
                    )

                holder.itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data)
                    ?.setTypeface(null, Typeface.ITALIC)
            } else {
                // Colour and typeface are reset here because a recycled holder may still carry the
                // italic red style from a blank value.
                holder.itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data)
                    ?.setTextColor(
                        ResourcesCompat.getColor(
                            mContext?.resources!!,
                            R.color.white_color,
                            mContext?.theme
                        )
                    )

                holder.itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data)
                    ?.setTypeface(null, Typeface.NORMAL)
            }

            holder.itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data)?.text =
                value

            // Same last-row rule as the item branch, measured against moreVinList.
            if (position == moreVinList.size - 1) {
                holder.itemView.findViewById<View>(R.id.dynamic_item_content_view_line)
                    .visibility = View.INVISIBLE
            } else {
                holder.itemView.findViewById<View>(R.id.dynamic_item_content_view_line)
                    .visibility = View.VISIBLE
            }

            // The divider colour is only set for this type; MyViewHolder rows keep the layout's
            // own divider colour.
            val color = ResourcesCompat.getColor(
                mContext?.resources!!, R.color.red8,
                mContext?.theme
            )
            holder.itemView.findViewById<View>(R.id.dynamic_item_content_view_line)
                .setBackgroundColor(color)
        }
    }

    /**
     * MyViewHolder class for holding views for a key-name item.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * ViewHolder class for holding views for a name-value item of the more VIN list.
     */
    class MoreVinHolder(view: View) : RecyclerView.ViewHolder(view)
}
