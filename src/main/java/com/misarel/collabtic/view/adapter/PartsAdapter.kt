/*
 * Renders a paged list of part records in a RecyclerView, using one layout for data rows and a
 * progress-bar layout for a trailing loading row. getItemViewType picks the layout for each
 * position by comparing the loaded list size with totalDirectoryList, which the owner changes
 * through updateTotalList. onBindViewHolder fills a data row with a Glide banner image, the ID,
 * the placeholder label, the part number and the description. It also builds a make/model/year
 * line as HTML with inline chevron images and sets the pin and view counters. Taps on a row go,
 * with the position and item, to the listener registered through setOnClickListener.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.parts.MakeModelsNew
import com.misarel.collabtic.model.response.parts.PartsDatum
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

/**
 * list holds the loaded entries, and getItemCount is its size. totalDirectoryList is the number of
 * entries expected in all, used only to decide whether the last row shows as loading.
 */
class PartsAdapter(
    private val context: Context?,
    private var list: List<PartsDatum>,
    private var totalDirectoryList: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder: 0 is a data row and 1 is the loading row.
     */
    private val VIEW_TYPE_LOADING = 1
    private var VIEW_TYPE_ITEM = 0

    /**
     * Stays null until setOnClickListener is called; the safe call makes row taps before that do
     * nothing.
     */
    private var onClickListener: OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val view: View?
        when {
            viewType == VIEW_TYPE_ITEM -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_parts, parent, false)
                holder = MyViewHolder(view)
            }
            viewType == (VIEW_TYPE_LOADING) -> {
                val inflater = LayoutInflater.from(parent.context)
                view = inflater.inflate(R.layout.item_loading_notification_progressbar, parent, false)
                holder = LoadingViewHolder(view)
            }
        }
        // Only the two known view type codes create a holder; any other value leaves holder null
        // and the !! throws.
        return holder!!
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onItemClickPart(position: Int, partsDatum: PartsDatum)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Position 0 is always a data row. The last position becomes the loading row only when more
     * than 9 items are loaded and fewer than totalDirectoryList. For example, 10 loaded of 25
     * gives position 9 the loading type, while 10 of 10 or 8 of 25 keep every position as data.
     * The loading row uses the last list slot rather than an extra one, since getItemCount is
     * list.size.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_ITEM
        } else if (position == itemCount - 1 && list.size > 9 && list.size < totalDirectoryList) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == VIEW_TYPE_ITEM) {
            val item = list[position]
            // Holders are recycled, so this spacer is set on every bind: it shows only on the last
            // data row and is set to GONE everywhere else.
            if (position == list.size - 1) {
                holder.itemView.findViewById<View>(R.id.item_parts_view_empty).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<View>(R.id.item_parts_view_empty).visibility = View.GONE
            }
            val mImageView: ImageView
            // isDefaultImg equal to 1 picks the default banner ImageView; any other value,
            // including null, picks the land one. Both visibilities are set each time so a
            // recycled row never shows both.
            if (item.isDefaultImg != null && item.isDefaultImg == 1) {
                mImageView = holder.itemView.findViewById(R.id.item_parts_header_iv_banner_default)
                holder.itemView.findViewById<ImageView>(R.id.item_parts_header_iv_land).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.item_parts_header_iv_banner_default).visibility =
                    View.VISIBLE
            } else {
                mImageView = holder.itemView.findViewById(R.id.item_parts_header_iv_land)
                holder.itemView.findViewById<ImageView>(R.id.item_parts_header_iv_banner_default).visibility =
                    View.GONE
                holder.itemView.findViewById<ImageView>(R.id.item_parts_header_iv_land).visibility = View.VISIBLE
            }
            // The default banner is loaded with a 500x500 size override, while the other branch
            // centre-crops and rounds all corners with radius 50. context must be non-null here or
            // the !! throws.
            if (item.isDefaultImg != null && item.isDefaultImg == 1) {
                Glide.with(context!!).load(item.partBannerImg)
                    .apply(
                        RequestOptions().override(500, 500)
                    ).into(mImageView)
            } else {
                val options = RequestOptions()
                options.transforms(
                    CenterCrop(),
                    RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.ALL)
                )
                Glide.with(context!!)
                    .load(item.partBannerImg)
                    .apply(options)
                    .into(mImageView)

            }

            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_thread_id).text =
                "ID# ${item.id}"
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_placeholder).text =
                item.placeHolderText
            // The tint is applied only for a non-empty colour string, and Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse. The background Drawable is
            // tinted in place.
            if (item.placeHolderBgColor.isNotEmpty()) {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_placeholder)
                    .background
                    .setColorFilter(Color.parseColor(item.placeHolderBgColor), PorterDuff.Mode.SRC_ATOP)
            }
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_part_no).text =
                item.partNo
            // Hides the description view when partDesc is empty; otherwise it shows the text.
            checkNotAvailable(
                holder.itemView.findViewById(R.id.item_parts_header_tv_part_description),
                item.partDesc, ""
            )

            // Only the first make/model entry is shown, on one line cut with an ellipsis; with no
            // entries the line reads All Models. maxLines and ellipsize are set in both branches
            // so recycled rows stay consistent.
            if (item.makeModelsNew.size > 0) {
                val makeModelNewObj = item.makeModelsNew[0]
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_part_make).maxLines =
                    1
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_part_make).ellipsize =
                    TextUtils.TruncateAt.END
                updateHtmlTextContentImage(
                    holder.itemView.findViewById(R.id.item_parts_header_tv_part_make),
                    makeModelNewObj,
                    context
                )
            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_part_make).maxLines =
                    1
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_part_make).ellipsize =
                    TextUtils.TruncateAt.END
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_part_make).text =
                    "All Models"
            }
            // Counts below 2 take the singular word, so 1 gives "1 Pin" and 4 gives "4 Pins". A
            // count of 0 has its label hidden just below.
            val pinTxt = if (item.pinCount < 2) " Pin" else " Pins"
            val pinCounts = item.pinCount.toString() + pinTxt
            val viewtxt = if (item.viewCount < 2) " View" else " Views"
            val viewCounts = item.viewCount.toString() + viewtxt
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_tv_pins).text = pinCounts
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_tv_views).text = viewCounts
            // Each counter label is hidden only when its count is exactly 0.
            if ((item.pinCount == null) || item.pinCount != 0) {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_tv_pins).visibility =
                    View.VISIBLE

            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_tv_pins).visibility =
                    View.GONE
            }
            if ((item.viewCount == null) || item.viewCount != 0) {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_tv_views).visibility =
                    View.VISIBLE

            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_tv_views).visibility =
                    View.GONE
            }
            // The counters strip is hidden only when both counts are 0. For example, 0 pins and 3
            // views keeps the strip with just the views label. When the strip is hidden, the
            // detail panel switches from the black_30_opacity colour to the
            // round_rectangle_black30_bottom_16 drawable.
            if (item.pinCount == null || item.pinCount != 0 || item.viewCount != 0) {
                holder.itemView.findViewById<LinearLayout>(R.id.item_parts_ll_pin_views).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.item_parts_header_ll_part_detail)
                    .setBackgroundColor(context!!.resources.getColor(R.color.black_30_opacity))
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.item_parts_ll_pin_views).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.item_parts_header_ll_part_detail)
                    .setBackgroundResource(R.drawable.round_rectangle_black30_bottom_16)
            }
            // position and item are captured at bind time, so the listener receives the values
            // from this holder's latest bind.
            holder.itemView.findViewById<LinearLayout>(R.id.item_parts_rl_main).setOnClickListener {
                onClickListener?.onItemClickPart(position, item)
            }
        } else if (viewType == VIEW_TYPE_LOADING) {
            (holder as LoadingViewHolder).showDetails()
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showDetails() {
        }
    }

    //Check If any data is not available
    private fun checkNotAvailable(tvValue: TextView, mContent: String, mPlaceholderText: String) {
        // Text is written only when the content is non-empty, so an empty value leaves the earlier
        // text in place but hidden.
        if (mContent.isEmpty()) {
            tvValue.visibility = View.GONE
        } else {
            tvValue.text = mContent
            tvValue.visibility = View.VISIBLE
        }
    }

    /**
     * Joins the generic product name, the first model and the first year, with an inline
     * ic_chevron_right_white_24dp image before each joined part, and sets the resulting HTML on
     * tvContent. A year of 0 is written as All: name A, model B and year 0 give "A, chevron, B,
     * chevron, All". Nothing is set when the built string is empty, and any exception is printed
     * and swallowed.
     */
    private fun updateHtmlTextContentImage(tvContent: MyTextView_Roboto_Regular?, mMakeModelObj: MakeModelsNew, context: Context?) {
        try {
            var data= ""
            if(!DeviceUtil.isEmptyString(mMakeModelObj.genericProductName)){
                data = mMakeModelObj.genericProductName
            }
            // An empty model or year list, or an empty first entry, is skipped. If the name is
            // empty, the line can therefore start with a chevron.
            if (mMakeModelObj.model.size>0) {
                if (!DeviceUtil.isEmptyString(mMakeModelObj.model.get(0))) {
                    data +=" <img src='ic_chevron_right_white_24dp' style=\"vertical-align: middle;\"> "+mMakeModelObj.model.get(0)
                }
            }
            if (mMakeModelObj.year.size>0) {
                if (!DeviceUtil.isEmptyString(mMakeModelObj.year.get(0).toString())) {
                    val year= mMakeModelObj.year.get(0).toString()
                    val years:Int?= mMakeModelObj.year.get(0) as Int?
                    data +=" <img src='ic_chevron_right_white_24dp' style=\"vertical-align: middle;\"> "+if (years == 0) "All" else year
                }
            }
            if (!DeviceUtil.isEmptyString(data)) {
                // API 24 and up use the flags overload with FROM_HTML_MODE_COMPACT, and older
                // releases use the overload without flags; both pass the same kind of ImageGetter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The ImageGetter resolves each img src as a drawable resource name in the app
                    // package.
                    tvContent?.text = Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT, { source ->
                        val id: Int = context!!.resources.getIdentifier(source, "drawable", context.packageName)
                        val drawable: Drawable = context.getApplicationContext().getResources().getDrawable(id)
                        // Html draws a returned Drawable only if it has bounds; the intrinsic
                        // width and height keep the resource's own size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                        drawable
                    }, null)
                } else {
                    tvContent?.text = Html.fromHtml(data, { source ->
                        val id: Int = context!!.resources.getIdentifier(source, "drawable", context.packageName)
                        val drawable: Drawable = context.getApplicationContext().getResources().getDrawable(id)
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                        drawable
                    }, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the stored total changes here and nothing is redrawn, so the caller must notify the
     * adapter before getItemViewType uses the new value.
     */
    fun updateTotalList(totalDirectoryListTemp: Int) {
        totalDirectoryList = totalDirectoryListTemp
    }

}
