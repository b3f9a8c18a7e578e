/*
 * Binds a list of content sections in a RecyclerView, using either a collapsible section layout or
 * a banner layout depending on each section's type string. A regular section can show a header
 * with a name-resolved left icon and an expand/collapse arrow. It also hosts a nested RecyclerView
 * driven by DynamicContentRowAdapter, which reports attachment clicks back to this adapter; those
 * clicks are forwarded to the DynamicContentSecListener set through
 * setOnDynamicContentSecListener. A banner section loads its first row's mobile image with Glide
 * and turns later rows into HTML strings with inline drawables for three text views. Drawables are
 * found by name through Resources.getIdentifier, and the title, banner and HTML helpers print
 * caught exceptions instead of rethrowing them.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.content_detail.BannerImage
import com.misarel.collabtic.model.response.content_detail.ItemArray
import com.misarel.collabtic.model.response.content_detail.RowDatum
import com.misarel.collabtic.model.response.content_detail.Section
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium

/**
 * Keeps the section list by reference: getItemCount and every bind index straight into it, so a
 * caller that changes the list must notify the adapter before the RecyclerView asks for those
 * positions again.
 */
class DynamicContentSecAdapter(private val mContext: Context, private val list: List<Section>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DynamicContentRowAdapter.DynamicContentRowListener {
    /**
     * getItemViewType returns only these two constants, and onCreateViewHolder and
     * onBindViewHolder branch on them.
     */
    private val VIEW_ITEM = 1
    private val VIEW_TYPE_BANNER = 2
    var mFieldName: String = ""

    var bRefreshSection: Boolean = false
    /**
     * Stays null until setOnDynamicContentSecListener is called; onClickAttachment drops clicks
     * while it is null.
     */
    private var dynamicContentSecListener: DynamicContentSecListener? = null

    interface DynamicContentSecListener {
        fun onClickAttachmentThread(position: Int, uploadContents: List<UploadContent>)
    }

    /**
     * Holds no view references, so every bind looks its views up again with findViewById.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * getItemViewType only ever yields VIEW_ITEM or VIEW_TYPE_BANNER, so one of the two branches
     * always assigns holder before it is returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_content_section, parent, false)
            holder = MyViewHolder(view)
        } else if (viewType == VIEW_TYPE_BANNER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_banner, parent, false)
            holder = BannerViewHolder(view)
        }
        return holder!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The comparison is exact and case-sensitive: "banner" selects the banner layout, while
        // "Banner" or any other text falls back to the section layout.
        return if (list[position].type.contentEquals("banner")) {
            VIEW_TYPE_BANNER
        } else {
            VIEW_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_ITEM -> {
                val sectionObj = list[position]
                displayTitleIcon(holder.itemView, sectionObj)
                addRowData(holder.itemView, sectionObj)
            }

            VIEW_TYPE_BANNER -> {
                val sectionObj = list[position]
                // Holders are recycled, so each bind first resets the banner views: it clears the
                // background, shows the make overlay with the black_60_opacity color, and hides
                // the camera icon and the empty centre view.
                holder.itemView.findViewById<RelativeLayout>(R.id.dynamic_banner_rl_image)
                    .setBackground(null)
                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_banner_ll_make)
                    .setBackgroundColor(mContext.resources.getColor(R.color.black_60_opacity))
                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_banner_ll_make).setVisibility(View.VISIBLE)
                holder.itemView.findViewById<ImageView>(R.id.dynamic_banner_iv_camera).setVisibility(View.GONE)
                holder.itemView.findViewById<View>(R.id.dynamic_banner_view_empty_center).setVisibility(View.GONE)
                // Rows are chosen by index. Row 0 supplies the banner only when it has images,
                // contentType 1 and templateDesign 1, and only its first image is used. Later rows
                // need contentType 4 and templateDesign 2, and displayRowItems fills text only for
                // indices 1 to 3.
                for (index in sectionObj.rowData.indices) {
                    val rowObj = sectionObj.rowData.get(index)
                    if (index == 0 && rowObj.bannerImage.isNotEmpty()) {
                        if (rowObj.contentType == 1 && rowObj.templateDesign == 1) {
                            val bannerImageObj = rowObj.bannerImage[0]
                            displayBanner(holder.itemView, bannerImageObj)
                        }
                    }
                    if (index > 0) {
                        if (rowObj.contentType == 4 && rowObj.templateDesign == 2) {
                            displayRowItems(holder.itemView, index, rowObj.itemArray)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the header only when isBackground is 1. Otherwise the header is hidden and the row
     * list forced visible, so that section has no way to collapse.
     */
    private fun displayTitleIcon(itemView: View, sectionObj: Section) {
        try {
            if ((sectionObj.isBackground != null) && (sectionObj.isBackground == 1)) {
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_content_section_tv_header)
                    .setVisibility(View.VISIBLE)
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_content_section_tv_header).text =
                    sectionObj.name
                // Both ids are captured by the click listener below, so the left icon resolved
                // here stays in place through every toggle. A right id of 0 means an expanded
                // section starts with no arrow.
                var sectionDrawableLeft = 0
                var sectionDrawableRight = 0
                // A section with isExpand 1 starts open with no right arrow; any other starts with
                // its rows hidden and the expand arrow. The header click toggles the rows either way.
                if ((sectionObj.isExpand != null) && (sectionObj.isExpand == 1)) {
                    itemView.findViewById<RecyclerView>(R.id.dynamic_content_section_rv)
                        .setVisibility(View.VISIBLE)
                } else {
                    itemView.findViewById<RecyclerView>(R.id.dynamic_content_section_rv)
                        .setVisibility(View.GONE)
                    sectionDrawableRight =
                        R.drawable.ic_parts_expand_svg
                }
                if (sectionObj.sectionImage.isNotEmpty() &&
                    (sectionObj.iconSupport != null && (sectionObj.iconSupport == 1))
                ) {
                    // The icon name comes from DeviceUtil.getDuplicateImageName with 0 and is
                    // resolved to a drawable id by name. getIdentifier returns 0 when no drawable
                    // has that name, and a 0 id makes setCompoundDrawablesWithIntrinsicBounds
                    // leave that side empty.
                    val duplicateSectionIconImage = DeviceUtil.getDuplicateImageName(
                        sectionObj.sectionImage,
                        0
                    )
                    sectionDrawableLeft =
                        mContext.resources.getIdentifier(duplicateSectionIconImage,
                            "drawable", mContext.packageName)
                    if (sectionDrawableLeft == 0) {
                        // Make sure Left icon is gone
                        sectionDrawableLeft = 0
                    }
                    itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_content_section_tv_header)
                        .setCompoundDrawablesWithIntrinsicBounds(sectionDrawableLeft, 0, sectionDrawableRight, 0)
                    // Runs only in the icon branch, so it tints the icon and any arrow set just
                    // above. Sections without an icon keep their arrow's own color.
                    setTextViewDrawableColor(
                        itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_content_section_tv_header),
                        R.color.white_color
                    )
                } else {
                    itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_content_section_tv_header)
                        .setCompoundDrawablesWithIntrinsicBounds(sectionDrawableLeft, 0, sectionDrawableRight, 0)
                }
                // The toggle state lives only in the nested list's visibility. Collapsing shows
                // the expand arrow and expanding shows the collapse arrow, and the next bind
                // resets both from isExpand.
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_content_section_tv_header)
                    .setOnClickListener { view: View? ->
                        if (itemView.findViewById<RecyclerView>(R.id.dynamic_content_section_rv)
                                .getVisibility() == View.VISIBLE
                        ) {
                            itemView.findViewById<RecyclerView>(R.id.dynamic_content_section_rv)
                                .setVisibility(View.GONE)
                            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_content_section_tv_header)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    sectionDrawableLeft,
                                    0,
                                    R.drawable.ic_parts_expand_svg,
                                    0
                                )
                        } else {
                            itemView.findViewById<RecyclerView>(R.id.dynamic_content_section_rv)
                                .setVisibility(View.VISIBLE)
                            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_content_section_tv_header)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    sectionDrawableLeft,
                                    0,
                                    R.drawable.ic_parts_collapse_svg,
                                    0
                                )
                        }
                    }
            } else {
                // Without a header nothing can toggle the rows, so they are always shown.
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_content_section_tv_header)
                    .setVisibility(View.GONE)
                itemView.findViewById<RecyclerView>(R.id.dynamic_content_section_rv).setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * compoundDrawables holds four slots (left, top, right, bottom), and empty slots are null,
     * hence the safe call. SRC_IN paints the color over each drawable's shape. A null text view is
     * turned into a thrown exception that the catch prints.
     */
    private fun setTextViewDrawableColor(textView: MyTextView_Roboto_Medium?, color: Int) {
        try {
            for (drawable in textView?.compoundDrawables ?: throw NullPointerException()) {
                drawable?.setColorFilter(
                    PorterDuffColorFilter(
                        mContext.resources.getColor(color),
                        PorterDuff.Mode.SRC_IN
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new LinearLayoutManager and a new DynamicContentRowAdapter over the section's
     * rowData on every bind. It registers this adapter as the row listener, so attachment clicks
     * from the rows reach onClickAttachment.
     */
    private fun addRowData(itemView: View, sectionObj: Section) {
        val layoutManager = LinearLayoutManager(mContext)
        (itemView.findViewById(R.id.dynamic_content_section_rv) as RecyclerView)
            .setLayoutManager(layoutManager)
        val rowList: List<RowDatum> = sectionObj.rowData
        val dynamicContentRowAdapter = DynamicContentRowAdapter(mContext, rowList)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.dynamic_content_section_rv)
        recyclerView?.setAdapter(dynamicContentRowAdapter)
        dynamicContentRowAdapter.setOnClickListener(this)
    }

    /**
     * Show banner image, if available.
     *
     * @param itemView      : itemView
     * @param bannerImageObj: Banner image data object.
     */
    private fun displayBanner(itemView: View, bannerImageObj: BannerImage) {
        try {
            val ivBanner =
                itemView.findViewById<ImageView>(R.id.dynamic_banner_iv)
            val defaultBannerImage = bannerImageObj.isDefaultBanner
            if ((defaultBannerImage == null) || (defaultBannerImage != 1)) {
                itemView.findViewById<ImageView>(R.id.dynamic_banner_iv).setVisibility(View.VISIBLE)
            } else {
                itemView.findViewById<ImageView>(R.id.dynamic_banner_iv)
                    .setVisibility(View.VISIBLE)
            }
            // A non-empty bannerImgMobile is loaded by Glide into dynamic_banner_iv. A null or
            // empty one shows the default image view and hides the Glide target instead.
            if (bannerImageObj.bannerImgMobile != null && bannerImageObj.bannerImgMobile.isNotEmpty()) {
                Glide.with(mContext).load(bannerImageObj.bannerImgMobile).into(ivBanner)
            } else {
                itemView.findViewById<ImageView>(R.id.dynamic_banner_iv_default).setVisibility(View.VISIBLE)
                itemView.findViewById<ImageView>(R.id.dynamic_banner_iv).setVisibility(View.GONE)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rows 1, 2 and 3 fill the make, frame and help type text views.
     *
     * @param itemView      : itemView
     * @param rowDataIndex  : rowDataIndex
     * @param itemArrayList : itemArrayList
     */
    private fun displayRowItems(
        itemView: View, rowDataIndex: Int, itemArrayList: List<ItemArray>
    ) {
        try {
            // Joins the items' strings in order. For example, items "A" and "B" with no resolvable
            // row image give "AB" for row 2.
            var valueRow = ""
            for (index in itemArrayList.indices) {
                val itemArrayObj = itemArrayList[index]
                val itemTextImage: String? = getRowImage(rowDataIndex, itemArrayObj)
                valueRow += itemTextImage
            }

            // A string built for any index other than 1, 2 or 3 is discarded.
            when (rowDataIndex) {
                1 -> {
                    updateHtmlContentImage(
                        itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_make), valueRow
                    )
                }
                2 -> {
                    updateHtmlContentImage(
                        itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_frame), valueRow
                    )
                }
                3 -> {
                    updateHtmlContentImage(
                        itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_helpType), valueRow
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the image icon for list items.
     * row image will be added before text.
     *
     * @param rowDataIndex  : rowDataIndex
     * @param itemArrayObj  : itemArrayObj
     * @return item text, prefixed with an image tag when the row image exists
     */
    private fun getRowImage(
        rowDataIndex: Int,
        itemArrayObj: ItemArray
    ): String {
        // Starts as the plain value. It is replaced only when rowImage is non-empty and a drawable
        // with the derived name exists, so an unknown image name leaves the item as text alone.
        var itemTextImage = itemArrayObj.value

        // <img> tag for appending image along with text value, which will be
        // resolved as a drawable resource by the Html image getter.
        if (itemArrayObj.rowImage.isNotEmpty()) {
            val duplicateRowImageName = DeviceUtil.getDuplicateImageName(
                itemArrayObj.rowImage, 1
            )

            val drawableRes: Int = mContext.resources.getIdentifier(
                duplicateRowImageName, "drawable", mContext.packageName
            )

            if (drawableRes != 0) {
                // Row 1 adds a leading space and one space before the text. Other rows put &nbsp;
                // between image and text and two trailing &nbsp; so consecutive items stay apart,
                // e.g. value "Steel" gives "<img src='name' ...> &nbsp; Steel&nbsp; &nbsp; ".
                itemTextImage = when (rowDataIndex) {
                    1 -> {
                        " <img src='$duplicateRowImageName' style=\"vertical-align: middle;\"> ${itemArrayObj.value}"
                    }
                    else -> {
                        "<img src='$duplicateRowImageName' style=\"vertical-align: middle;\"> &nbsp; ${itemArrayObj.value}" +
                                "&nbsp; &nbsp; "
                    }
                }
            }
        }
        return itemTextImage
    }

    /**
     * Handle content image + html values
     *
     * @param tvContent     : TextView
     * @param itemTextImage : string value
     */
    private fun updateHtmlContentImage(
        tvContent: MyTextView_Roboto_Medium?, itemTextImage: String
    ) {
        // The view is made visible and colored even when the string is empty. Its text is set only
        // for a non-empty string, so an empty one leaves whatever text the view already had.
        try {
            // refresh view
            tvContent?.setVisibility(View.VISIBLE)
            // setting text view
            tvContent?.setTextColor(mContext.resources.getColor(R.color.yellow4))
            // handle image
            if (!DeviceUtil.isEmptyString(itemTextImage)) {
                // From API 24 the flagged fromHtml with FROM_HTML_MODE_COMPACT is used, and older
                // devices take the overload without flags. In both, the image getter treats each
                // img src as a drawable name, the same name getRowImage already checked with
                // getIdentifier.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (tvContent != null) {
                        tvContent.text = Html
                            .fromHtml(itemTextImage, Html.FROM_HTML_MODE_COMPACT, Html.ImageGetter { source ->
                                val drawable: Drawable = mContext.resources
                                    .getDrawable(
                                        mContext.resources.getIdentifier(source, "drawable", mContext.packageName)
                                    )
                                // A Drawable's bounds start out empty, so without setting them to
                                // its intrinsic size the inline image would take up no space.
                                drawable.setBounds(
                                    0,
                                    0,
                                    drawable.intrinsicWidth,
                                    drawable.intrinsicHeight
                                )
                                drawable
                            }, null)
                    }
                } else {
                    // Same image getter as the branch above, so both API paths render the same
                    // inline drawables.
                    tvContent?.setText(Html.fromHtml(itemTextImage, { source ->
                        val drawable: Drawable = mContext.resources
                            .getDrawable(mContext.resources.getIdentifier(source, "drawable", mContext.packageName))
                        drawable.setBounds(
                            0,
                            0,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight
                        )
                        drawable
                    }, null))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces any earlier listener; only one receives forwarded attachment clicks.
     */
    fun setOnDynamicContentSecListener(dynamicContentSecListener: DynamicContentSecListener) {
        this.dynamicContentSecListener = dynamicContentSecListener
    }

    /**
     * Passes the row adapter's position and uploadContents through unchanged to the section
     * listener.
     */
    override fun onClickAttachment(position: Int, uploadContents: List<UploadContent>) {
        if (this.dynamicContentSecListener != null)
            this.dynamicContentSecListener!!.onClickAttachmentThread(position, uploadContents)
    }
}
