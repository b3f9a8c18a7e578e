/*
 * Lists recent vehicles by frame number, make, model and year, and can show a loading row at the
 * end while more entries remain beyond those held. getItemViewType picks between the two row kinds
 * from the list size and totalList, onCreateViewHolder inflates the layout for that kind, and
 * onBindViewHolder fills it. totalList is set at construction and can be changed later with
 * updateTotalList, and taps on a vehicle row go to the VinClickListener registered with
 * setOnVinClickListener.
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
import com.misarel.collabtic.model.response.new_thread.VinDetail
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

class RecentVinAdapter(
        private val mContext: Context,
        private val list: List<VinDetail>,
        private var totalList: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_LOADING = 2

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_ITEM
            // The last position becomes a loading row only when more than 9 entries are held and
            // fewer than totalList. For example, 20 entries with totalList 35 make position 19 a
            // loading row in place of its VinDetail, while 20 entries with totalList 20 keep it an
            // item. With more than 9 entries the last index is at least 9, so the position 0 check
            // above never hides this case.
            position == itemCount - 1 && list.size > 9 && list.size < totalList -> VIEW_TYPE_LOADING
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_ITEM) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_frame_no_list, parent, false)
            viewHolder = MyViewHolder(itemView)
        } else if (viewType == VIEW_TYPE_LOADING) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_loading_notification_progressbar, parent, false)
            viewHolder = LoadingViewHolder(itemView)
        }
        // getItemViewType returns only these two types, so one branch always assigns the holder
        // before the non-null assertion.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_ITEM) {
            val myViewHolder = holder
            val obj = list[position]
            myViewHolder.itemView.findViewById<MyTextView_Roboto_Bold>(R.id.item_frame_no_tv_frame_no).text = obj.vinNo
            myViewHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_frame_no_tv_make).text = obj.makeName
            myViewHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_frame_no_tv_model).text = obj.modelName
            myViewHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_frame_no_tv_year).text = obj.year

            // item_frame_no_iv_1 is hidden when the make is empty and shown otherwise, and
            // item_frame_no_iv_2 follows the model the same way. Both states are set explicitly
            // because rows are recycled.
            when {
                obj.makeName.isEmpty() -> {
                    myViewHolder.itemView.findViewById<ImageView>(R.id.item_frame_no_iv_1).visibility = View.GONE
                }
                else ->  {
                    myViewHolder.itemView.findViewById<ImageView>(R.id.item_frame_no_iv_1).visibility = View.VISIBLE
                }
            }

            when {
                obj.modelName.isEmpty() -> {
                    myViewHolder.itemView.findViewById<ImageView>(R.id.item_frame_no_iv_2).visibility = View.GONE
                }
                else -> {
                    myViewHolder.itemView.findViewById<ImageView>(R.id.item_frame_no_iv_2).visibility = View.VISIBLE
                }
            }

            myViewHolder.itemView.findViewById<RelativeLayout>(R.id.item_frame_no_rl_frame).setOnClickListener {
                // The listener is read at tap time, so one registered after binding still receives
                // clicks, and a null listener ignores them.
                vinClickListener?.onRecentVinClick(position, obj)
            }

        } else if (holder.itemViewType == VIEW_TYPE_LOADING) {
            val loadingViewHolder = holder
            loadingViewHolder.itemView.findViewById<TextView>(R.id.textViewLoading_Notify).setTextColor(mContext.resources.getColor(R.color.grey29))
        }
    }

    /**
     * Only stores the new total, so the loading row appears or disappears the next time
     * RecyclerView asks for view types.
     */
    fun updateTotalList(totalListTemp: Int) {
        this.totalList = totalListTemp
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)


    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showDetails() {

        }
    }

    interface VinClickListener {
        fun onRecentVinClick(position: Int, vinDetailObj: VinDetail)
    }

    private var vinClickListener: VinClickListener? = null
    fun setOnVinClickListener(vinClickListener: VinClickListener) {
        this.vinClickListener = vinClickListener
    }

}
