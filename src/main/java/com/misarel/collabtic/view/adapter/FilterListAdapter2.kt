/*
 * Renders filter options as RecyclerView rows, each with a check icon and text colour taken from
 * the item's isChecked flag. At the end of a partly loaded list, the last row is a progress row
 * instead of an item. widgetId turns on extras: a circular profile image for "17" and an
 * id-plus-name coloured label for "19". makeModelPostion equal to 1 adds an arrow and a
 * selected-model count. Clicks are forwarded through OnClickListener with the bound position and
 * item, and updateTotalList changes the total and mode that later binds read.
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

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.Filter.ItemsArray
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.squareup.picasso.Picasso

/**
 * totalList is the full number of items that exist, compared with list.size to decide whether a
 * loading row is needed. makeModelPostion switches on the make/model arrow and count when it
 * equals 1.
 */
class FilterListAdapter2(
    private val mContext: Context,
    private val list: List<ItemsArray>,
    private var totalList: Int,
    private val widgetId: String?,
    private var makeModelPostion: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnClickListener is called; taps on a row do nothing until then.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * Only the two types returned by getItemViewType reach here; any other viewType would leave
     * viewHolder null and make the !! throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            VIEW_TYPE_ITEM -> {
                viewHolder =
                    MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter2, parent, false))
            }
            VIEW_TYPE_LOADING -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading_notification_progressbar, parent, false)
                viewHolder = LoadingViewHolder(v)
            }
        }
        return viewHolder!!
    }

    /**
     * No extra slot is added for the loading row, so when it is shown it takes the last index of
     * list itself.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // A loading row needs a non-first last position, at least 10 loaded items and fewer loaded
        // than totalList. Example: list.size 20 and totalList 50 make position 19 the loading row;
        // with totalList 20, every row is an item.
        return if (!(position == 0 || list.size < 10) && position == itemCount - 1 && list.size > 9 && list.size < totalList) {
            VIEW_TYPE_LOADING
        } else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemObj: ItemsArray
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> {
                itemObj = list[position]

                val isSelected = itemObj.isChecked

                // Both branches set the icon and colour, so a recycled row never keeps the
                // previous item's checked look.
                if (isSelected) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_filter2_iv_checked)
                        .setImageResource(R.drawable.ic_check_circle_primary_24dp)
                    holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_filter2_tv).setTextColor(
                        ContextCompat.getColor(
                            mContext, R.color.red42
                        )
                    )
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_filter2_iv_checked)
                        .setImageResource(R.drawable.ic_radio_button_unchecked_gray_24dp)
                    holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_filter2_tv).setTextColor(
                        ContextCompat.getColor(
                            mContext, R.color.grey33
                        )
                    )
                }

                // String?.equals is null-safe, so a null widgetId hides the image here and skips
                // the coloured label below.
                if (widgetId.equals("17")) { // Only this widget shows a profile image
                    holder.itemView.findViewById<ImageView>(R.id.item_filter2_ivProfile).visibility = View.VISIBLE
                    val profileImgUrl = itemObj.profileImg
                    // An empty URL skips the load and clears the image, so a recycled row does not
                    // keep showing the previous row's image.
                    if (profileImgUrl.isNotEmpty()) {
                        Picasso.get().load(
                            itemObj.profileImg
                        ).fit().centerInside().noFade().transform(
                            CircleTransform()
                        ).into(holder.itemView.findViewById<ImageView>(R.id.item_filter2_ivProfile))
                    } else {
                        Picasso.get().cancelRequest(holder.itemView.findViewById<ImageView>(R.id.item_filter2_ivProfile))
                        holder.itemView.findViewById<ImageView>(R.id.item_filter2_ivProfile).setImageDrawable(null)
                    }


                } else {

                    holder.itemView.findViewById<ImageView>(R.id.item_filter2_ivProfile).visibility = View.GONE
                }
                // Both branches pass the text through Html.fromHtml, so markup characters inside a
                // plain name are also read as HTML.
                var strText = itemObj.name
                if (widgetId.equals("19")) {
                    strText = " <font color=#932222>" + itemObj.id + "</font>" + " <font color=#33353d>" + itemObj.name + "</font>"

                }
                // The flag-taking fromHtml overload exists only from API 24 (N); older devices use
                // the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_filter2_tv).text =
                        Html.fromHtml(strText, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_filter2_tv).text =
                        Html.fromHtml(strText)
                }
                // The arrow and count are made visible first, so a row whose count was hidden by
                // an earlier bind shows it again.
                if (makeModelPostion == 1) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_filter2_iv_arrow).visibility = View.VISIBLE
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_filter2_tv_makeCount).visibility = View.VISIBLE
                    if (itemObj.isAllModels) {
                        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_filter2_tv_makeCount).text = "All"
                    } else {
                        if (itemObj.selectedModels.size > 0) {
                            // The count reads "All" when every model of the make is selected.
                            // Example: modelCount 5 with 5 selected shows "All"; with 3 selected
                            // it shows "3".
                            if (itemObj.modelCount > 0 && itemObj.selectedModels.size > 0 && itemObj.modelCount == itemObj.selectedModels.size) {
                                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_filter2_tv_makeCount).text = "All"
                            } else {
                                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_filter2_tv_makeCount).text =
                                    itemObj.selectedModels.size.toString()
                            }
                        } else {
                            // No selected models and no all-models flag means no count is shown.
                            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_filter2_tv_makeCount).visibility = View.GONE
                        }
                    }
                } else {
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_filter2_tv_makeCount).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_filter2_iv_arrow).visibility = View.GONE
                }

                val viewHolder = holder as MyViewHolder
                // Both listeners capture this bind's position and itemObj. The check icon reports
                // bCheck true, while a tap anywhere else on the row reports false.
                holder.itemView.findViewById<AppCompatImageView>(R.id.item_filter2_iv_checked).setOnClickListener {

                    onClickListener?.onItemClick(position, itemObj, makeModelPostion, true)
                }
                viewHolder.itemView.findViewById<RelativeLayout>(R.id.item_filter2_rl).setOnClickListener {

                    onClickListener?.onItemClick(position, itemObj, makeModelPostion, false)
                }
            }
            VIEW_TYPE_LOADING -> {
                val loadingViewHolder = holder as LoadingViewHolder
                loadingViewHolder.showDetails()
                val textViewLoading: TextView = holder.itemView.findViewById(R.id.textViewLoading_Notify)
                // The loading row needs no data; only its text colour is set.
                textViewLoading.setTextColor(mContext.resources.getColor(R.color.grey29))
            }
        }
    }

    /**
     * Nothing is redrawn here; rows already bound keep their old loading and arrow state until the
     * caller triggers a rebind.
     */
    fun updateTotalList(totalListTemp: Int, makeModelPostion: Int) {
        totalList = totalListTemp
        this.makeModelPostion = makeModelPostion

    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onItemClick(
            position: Int,
            itemsObj: ItemsArray,
            makeModelPosition: Int,
            bCheck: Boolean
        )
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showDetails() {}
    }

    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_LOADING = 2


    /**
     * Matches by id only, so a different object with the same id counts as selected.
     */
    private fun isItemSelected(list: List<ItemsArray>, itemObj: ItemsArray): Boolean {
        return list.any { it.id.equals(itemObj.id) }

    }


}
