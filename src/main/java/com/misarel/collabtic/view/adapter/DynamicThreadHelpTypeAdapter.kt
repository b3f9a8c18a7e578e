/*
 * Shows the ItemValue choices for one field as tappable cards, using one of two layouts chosen for
 * the whole list by fieldName. Exactly "threadType" gives a card with name, description and image,
 * and any other name gives a card with name and image. The card whose API value equals nameObj's
 * selected value is highlighted. Taps are forwarded to DynamicThreadHelpTypeListener as
 * onThreadSelect or onHelpSelect, depending on the layout. The adapter never changes nameObj
 * itself, so the highlight only reflects what that Name object holds at the next bind.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.new_thread.ItemValue
import com.misarel.collabtic.model.response.new_thread.Name
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

class DynamicThreadHelpTypeAdapter(
    mContext: Context,
    list: List<ItemValue>,
    fieldName: String,
    nameObj: Name
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view type values that getItemViewType can return; onCreateViewHolder inflates a
     * different layout for each.
     */
    private val VIEW_THREAD_TYPE_ITEM = 1
    private val VIEW_HELP_TYPE_ITEM = 2

    private val mContext: Context = mContext
    private val list: List<ItemValue> = list
    private val fieldName: String = fieldName
    /**
     * The selected value is read from this object on every bind, so changes to the shared Name
     * object show up once rows are rebound.
     */
    private var nameObj: Name = nameObj

    /*===================================*/
    // DynamicThreadHelpTypeListener
    /*===================================*/
    interface DynamicThreadHelpTypeListener {
        fun onThreadSelect(position: Int, itemValueObj: ItemValue, fieldName: String)
        fun onHelpSelect(position: Int, itemValueObj: ItemValue, fieldName: String)
    }

    private var onThreadHelpSelectListener: DynamicThreadHelpTypeListener? = null

    /*===================================*/
    // onCreateViewHolder
    /*===================================*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only types 1 and 2 produce a holder; any other value would make the !! below throw.
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_THREAD_TYPE_ITEM) {
            val v1 = inflater.inflate(R.layout.dynamic_thread_type_item, parent, false)
            viewHolder = MyViewHolder(v1)
        } else if (viewType == VIEW_HELP_TYPE_ITEM) {
            val v1 = inflater.inflate(R.layout.dynamic_help_type_item, parent, false)
            viewHolder = MyViewHolder(v1)
        }
        return viewHolder!!
    }

    /*===================================*/
    // MyViewHolder
    /*===================================*/
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    /*===================================*/
    // getItemCount
    /*===================================*/
    override fun getItemCount(): Int {
        return list.size
    }

    /*===================================*/
    // getItemViewType
    /*===================================*/
    override fun getItemViewType(position: Int): Int {
        // The type depends only on fieldName, so all rows share one type. The comparison is exact
        // and case-sensitive, so "ThreadType" would get the help layout.
        if (fieldName == "threadType") {
            return VIEW_THREAD_TYPE_ITEM
        }
        return VIEW_HELP_TYPE_ITEM
    }

    /*===================================*/
    // onBindViewHolder
    /*===================================*/
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_THREAD_TYPE_ITEM) {
            val itemValueObj = list[position]
            // Thread cards show both the name and the description; help cards below show only the
            // name.
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_thread_type_item_tv_name).text = itemValueObj.getName()
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_thread_type_item_tv_info).text = itemValueObj.getDescription()

            // If the named drawable does not exist, getIdentifier returns 0 and the ImageView is
            // left unchanged; any lookup exception is printed and binding goes on.
            try {
                if (itemValueObj.getImageValue().isNotEmpty()) {
                    val imgDrawable = mContext.resources.getIdentifier(itemValueObj.getImageValue(), "drawable", mContext.packageName)
                    if (imgDrawable != 0) {
                        holder.itemView.findViewById<ImageView>(R.id.dynamic_thread_type_item_iv_thread).setImageResource(imgDrawable)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // The explicit null check matters because Kotlin == treats null == null as true.
            // Without it, when nothing is selected, every item whose API value is null would be
            // highlighted.
            if ((nameObj.getSelectedValue() != null) && (nameObj.getSelectedValue() == itemValueObj.getApiValue())) {
                // Both branches set a background on every bind, so a reused row never keeps the
                // highlight from the item it showed before.
                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_thread_type_item_ll).setBackgroundResource(R.drawable.round_rect_trans_red26_10)
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_thread_type_item_ll).setBackgroundResource(R.drawable.round_rect_trans_red46_10)
            }

            (holder as MyViewHolder).itemView.findViewById<LinearLayout>(R.id.dynamic_thread_type_item_ll).setOnClickListener(View.OnClickListener {
                // position and itemValueObj are captured at bind time, but the listener is read at
                // tap time, so a listener set after binding still receives taps.
                if (onThreadHelpSelectListener != null) {
                    onThreadHelpSelectListener!!.onThreadSelect(position, itemValueObj, fieldName)
                }
            })
        } else if (holder.itemViewType == VIEW_HELP_TYPE_ITEM) {
            // This is the help-layout counterpart of the thread branch, with the same image lookup
            // and selection rule but a different set of view ids.
            val itemValueObj = list[position]
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_help_type_item_tv).text = itemValueObj.getName()

            try {
                if (itemValueObj.getImageValue().isNotEmpty()) {
                    val imgDrawable = mContext.resources.getIdentifier(itemValueObj.getImageValue(), "drawable", mContext.packageName)
                    if (imgDrawable != 0) {
                        holder.itemView.findViewById<ImageView>(R.id.dynamic_help_type_item_iv).setImageResource(imgDrawable)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Same rule as the thread branch: a null selected value never highlights any item.
            if (nameObj.getSelectedValue() != null && (nameObj.getSelectedValue() == itemValueObj.getApiValue())) {
                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_help_type_item_ll).setBackgroundResource(R.drawable.round_rect_trans_red26_10)
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_help_type_item_ll).setBackgroundResource(R.drawable.round_rect_trans_red46_10)
            }

            (holder as MyViewHolder).itemView.findViewById<LinearLayout>(R.id.dynamic_help_type_item_ll).setOnClickListener(View.OnClickListener {
                if (onThreadHelpSelectListener != null) {
                    // Help cards report through onHelpSelect, which lets the listener tell the two
                    // layouts apart even though both pass the same arguments.
                    onThreadHelpSelectListener!!.onHelpSelect(position, itemValueObj, fieldName)
                }
            })
        }
    } // onBindViewHolder ends

    /**
     * Replaces any earlier listener; taps on rows already bound go to the new one because the
     * listener is looked up at tap time.
     */
    fun setOnThreadHelpSelectListener(onThreadHelpSelectListener: DynamicThreadHelpTypeAdapter.DynamicThreadHelpTypeListener) {
        this.onThreadHelpSelectListener = onThreadHelpSelectListener
    }
}
