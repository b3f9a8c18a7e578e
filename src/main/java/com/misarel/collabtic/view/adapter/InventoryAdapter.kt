/*
 * Feeds a RecyclerView with one of two lists, chosen by isWarehouseDetail: warehouse rows built
 * from InventoryItem entries, or product rows built from Product entries. While the shown list is
 * shorter than totalList, the last position switches to a loading footer. getItemCount and
 * getItemViewType read the active list, onCreateViewHolder inflates a layout for each view type,
 * and onBindViewHolder fills that layout through findViewById lookups on every bind. Private
 * helpers build the joined address, the tag chips and the HTML make/model line with inline chevron
 * images. Callers register an OnClickListener for warehouse row taps and call updateTotalList as
 * the expected total changes.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.CommonTag
import com.misarel.collabtic.model.response.common.MakeModelsNew
import com.misarel.collabtic.model.response.inventory.InventoryItem
import com.misarel.collabtic.model.response.inventory.Product
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

/**
 * mContext must be non-null by the time rows are bound, because binding dereferences it with !!
 * for Glide, color lookups and drawable resolution. totalList is the expected total count and is
 * used only to decide whether the loading footer appears.
 */
class InventoryAdapter(
    private val mContext: Context?,
    private var list: List<InventoryItem>,
    private var productList: List<Product>,
    private var totalList: Int,
    private var isWarehouseDetail: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder, so the three values must stay distinct.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_PRODUCT = 1
    private val VIEW_TYPE_LOADING = 2
    /**
     * Null until setOnClickListener is called; the safe call in onBindViewHolder drops any
     * warehouse row taps made before then.
     */
    private var onClickListener: OnClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            VIEW_TYPE_PRODUCT -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_inventory_detail, parent, false)
                holder = ProductHolder(view)
            }

            VIEW_TYPE_ITEM -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_inventory, parent, false)
                holder = MyViewHolder(view)
            }

            VIEW_TYPE_LOADING -> {
                val views = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading_notification_progressbar, parent, false)
                holder = LoadingViewHolder(views)
            }
        }
        // Any view type other than the three constants leaves holder null, so the !! here throws a
        // NullPointerException.
        return holder!!
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showDetails() {}
    }

    class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {}

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Receives the position and item captured when the warehouse row was last bound, not values
     * looked up at tap time.
     */
    interface OnClickListener {
        fun onItemClickDetail(position: Int, inventoryItem: InventoryItem)
    }

    /**
     * Counts only the real entries of the active list and adds no slot for the loading footer, so
     * the footer takes the position of the final entry.
     */
    override fun getItemCount(): Int {
        return if (isWarehouseDetail) {
            productList.size
        } else {
            list.size
        }
    }

    // The last row turns into a loading footer while more pages remain to be fetched
    override fun getItemViewType(position: Int): Int {
        if (isWarehouseDetail) {
            // Position 0 is never a footer, even when the list has a single entry. Example: 10
            // products with totalList 25 make position 9 a loading row; with 9 products, or once
            // productList.size reaches 25, position 9 stays a product row.
            if (position == 0) {
                return VIEW_TYPE_PRODUCT
            } else {
                return if (position == itemCount - 1 && productList.size > 9 && productList.size < totalList) {
                    VIEW_TYPE_LOADING
                } else VIEW_TYPE_PRODUCT
            }
        } else {
            if (position == 0) {
                return VIEW_TYPE_ITEM
            } else {
                // The same rule as the product branch, applied to the warehouse list, with the
                // same threshold of more than 9 entries.
                return if (position == itemCount - 1 && list.size > 9 && list.size < totalList) {
                    VIEW_TYPE_LOADING
                } else VIEW_TYPE_ITEM
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's view type rather than the list, so a position typed as
        // loading never reads its list entry.
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> {
                val item: InventoryItem = list[position]
                // Only the final entry shows the spacer view; the else branch is needed because a
                // recycled holder may still have it visible.
                if (position == list.size-1){
                    holder.itemView.findViewById<View>(R.id.item_inventory_view_empty).visibility = View.VISIBLE
                }else{
                    holder.itemView.findViewById<View>(R.id.item_inventory_view_empty).visibility = View.GONE
                }
                Glide.with(mContext!!).load(item.warehouseImage)
                    .apply(RequestOptions().circleCrop())
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.item_inventory_iv_thumbnail))
                val wareHouseName: String? = item.wareHouseName
                val wareHouseNumber = item.wareHouseNumber
                // Example: name Central and number 12 give "Central, 12", while an empty number
                // leaves just the name.
                val name = if (wareHouseNumber.isNotEmpty()) wareHouseName + ", " + item.wareHouseNumber else wareHouseName
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Bold>(R.id.item_inventory_tv_name).text = name
                val strAddress = getAddress(item)
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_inventory_tv_address).text = strAddress
                // Rows without tags hide the tag container; otherwise addFlowData rebuilds its
                // contents for this item.
                if (item.tags.size > 0) {
                    holder.itemView.findViewById<LinearLayout>(R.id.item_inventory_ll_tags).visibility = View.VISIBLE
                    addFlowData(holder.itemView.findViewById<LinearLayout>(R.id.item_inventory_ll_tags),item.tags)
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.item_inventory_ll_tags).visibility = View.GONE
                }
                (holder as MyViewHolder).itemView.findViewById<RelativeLayout>(R.id.item_inventory_rl_item).setOnClickListener {
                    onClickListener?.onItemClickDetail(position, item)
                }
            }

            VIEW_TYPE_PRODUCT -> {
                val item: Product = productList[position]
                if (position == productList.size-1){
                    holder.itemView.findViewById<View>(R.id.item_inventory_det_view_empty).visibility = View.VISIBLE
                }else{
                    holder.itemView.findViewById<View>(R.id.item_inventory_det_view_empty).visibility = View.GONE
                }
                holder.itemView.findViewById<MyTextView_Roboto_Bold>(R.id.item_inventory_det_tv_name).text = item.name
                holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_inventory_det_tv_desc).text = item.equipmentName
                holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_inventory_det_tv_stock).text = item.quantityStatus
                val strLocation: String
                // Example: a count of 1 gives "1 location" and 3 gives "3 locations"; 0 gives "0
                // locations", which the next step hides.
                strLocation = if (item.locationCount == 1) {
                    "${item.locationCount} location"
                } else {
                    "${item.locationCount} locations"
                }
                holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_inventory_det_tv_location).text = strLocation
                // INVISIBLE rather than GONE keeps the label's space in the layout when there are
                // no locations.
                if (item.locationCount > 0) {
                    holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_inventory_det_tv_location).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_inventory_det_tv_location).visibility = View.INVISIBLE
                }
                // Cleared first so a recycled holder does not keep a previous product's make text
                // when the HTML builder sets nothing.
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_inventory_det_tv_make).text = ""
                if (item.colorValue.isNotEmpty()) {
                    // Color.parseColor accepts forms such as #RRGGBB and throws
                    // IllegalArgumentException for other strings; nothing in this method catches
                    // it.
                    val stockCorlor = Color.parseColor(item.colorValue)
                    // SRC_ATOP tints the existing background shape with the color while keeping
                    // the shape's outline.
                    holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_inventory_det_tv_stock).background.setColorFilter(stockCorlor, PorterDuff.Mode.SRC_ATOP)
                }

                // A defaultImg of 1 swaps in the bundled placeholder and tints the stock
                // container. Any other value, including null, loads productImage through Glide
                // into the API image view.
                if (item.defaultImg != null && item.defaultImg == 1) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_inventory_det_iv_thumbnail_api).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_inventory_det_iv_thumbnail_default).visibility = View.VISIBLE
                    if (item.defaultImgColor.isNotEmpty()) {
                        val colorValue = Color.parseColor(item.defaultImgColor)
                        holder.itemView.findViewById<RelativeLayout>(R.id.item_inventory_det_rl_stock).background.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP)
                    }
                } else {
                    Glide.with(mContext!!).load(item.productImage).into(holder.itemView.findViewById<AppCompatImageView>(R.id.item_inventory_det_iv_thumbnail_api))
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_inventory_det_iv_thumbnail_api).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.item_inventory_det_iv_thumbnail_default).visibility = View.GONE
                }

                // Only the first productInfo entry is shown, on a single line that ends in an
                // ellipsis when too long.
                if (item.productInfo.size > 0) {
                    val makeModel = item.productInfo[0]
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_inventory_det_tv_make).setMaxLines(1)
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_inventory_det_tv_make).setEllipsize(TextUtils.TruncateAt.END)
                    updateHtmlTextContentImage((holder as ProductHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_inventory_det_tv_make) as MyTextView_Roboto_Regular, makeModel,mContext)
                } else {
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_inventory_det_tv_make).setMaxLines(1)
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_inventory_det_tv_make).setEllipsize(TextUtils.TruncateAt.END)
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_inventory_det_tv_make).text = "All Models"
                }
                (holder as ProductHolder).itemView.findViewById<RelativeLayout>(R.id.item_inventory_det_rl_item).setOnClickListener {
                }
            }

            VIEW_TYPE_LOADING -> {
                // The footer binds no list data; only its label color is set here.
                val loadingViewHolder: LoadingViewHolder = holder as LoadingViewHolder
                loadingViewHolder.showDetails()
                val tvLoadMore: TextView = loadingViewHolder.itemView.findViewById(R.id.textViewLoading_Notify)
                tvLoadMore.setTextColor(mContext!!.resources.getColor(R.color.grey29))
            }
        }
    }

    /**
     * Builds chip TextViews for at most the first two tags. For example, five tags yield two chips
     * and the rest are skipped.
     */
    private fun addFlowData(llTags: LinearLayout?, alAttr: List<CommonTag>) {
        try {
            // Clearing first is required because holders are reused and would otherwise append
            // more chips on every bind.
            llTags?.removeAllViews()
            for (i in 0 until alAttr.size) {
                if (i<2) {
                    val custTxt = TextView(mContext)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Margins, padding and spacing are raw pixel values rather than dp, so chip
                    // spacing varies with screen density.
                    params.setMargins(0, 5, 20, 0)
                    custTxt.setLayoutParams(params)
                    custTxt.setPadding(20, 10, 20, 10)
                    custTxt.setBackgroundResource(R.drawable.round_rect_violet1_30)
                    custTxt.setText(alAttr[i].name)
                    custTxt.setTextColor(mContext!!.resources.getColor(R.color.white_color))
                    custTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    custTxt.setMaxLines(1)
                    custTxt.setEllipsize(TextUtils.TruncateAt.END)
                    llTags?.addView(custTxt)
                    llTags?.visibility = View.VISIBLE
                }
            }
        } catch (e: java.lang.Exception) {
            // An exception here is only logged, which can leave the container holding just the
            // chips added before the failure.
            e.printStackTrace()
        }
    }

    /**
     * Joins the non-empty parts with ", " in the order address1, address2, city, state, country. A
     * separator is added only after some text exists, so there is no leading comma: empty address
     * lines with city Austin and country US give "Austin, US". When every part is empty, the
     * result is an empty string.
     */
    private fun getAddress(item: InventoryItem): String {
        var strAddress = ""
        try {
            if (item.address1.isNotEmpty()) strAddress += item.address1
            if (item.address2.isNotEmpty()) {
                if (strAddress.isNotEmpty()) strAddress += ", "
                strAddress += item.address2
            }
            if (item.city.isNotEmpty()) {
                if (strAddress.isNotEmpty()) strAddress += ", "
                strAddress += item.city
            }
            if (item.state.isNotEmpty()) {
                if (strAddress.isNotEmpty()) strAddress += ", "
                strAddress += item.state
            }
            if (item.country.isNotEmpty()) {
                if (strAddress.isNotEmpty()) strAddress += ", "
                strAddress += item.country
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return strAddress
    }


    /**
     * Builds an HTML line from the generic product name, the first model and the first year,
     * separated by inline chevron images, and sets it on tvContent. Example: name Pump, models
     * [A2] and years [0] yield Pump, chevron, A2, chevron, All, since a year of 0 is shown as All.
     * When the built string is empty the view is left untouched, which is why the caller clears it
     * beforehand.
     */
    private fun updateHtmlTextContentImage(
        tvContent: MyTextView_Roboto_Regular?,
        mMakeModelObj: MakeModelsNew,
        mcontext: Context?
    ) {
        try {
            var strContent = ""
            if (!DeviceUtil.isEmptyString(mMakeModelObj.genericProductName)) {
                strContent = mMakeModelObj.genericProductName
            }
            if (mMakeModelObj.model.size > 0 && !DeviceUtil.isEmptyString(mMakeModelObj.model[0])) {
                strContent += " <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> " + mMakeModelObj.model[0]
            }

            if (mMakeModelObj.year.size > 0 && !DeviceUtil.isEmptyString(mMakeModelObj.year[0].toString())) {
                strContent += " <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> " + if (mMakeModelObj.year[0] == 0) "All" else mMakeModelObj.year[0].toString()
            }
            if (!DeviceUtil.isEmptyString(strContent)) {
                // Inline <img> sources are resolved as drawable resource names
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent?.setText(Html.fromHtml(strContent, Html.FROM_HTML_MODE_COMPACT, { urlString ->
                        val image = mcontext!!.resources.getIdentifier(urlString, "drawable", mcontext.packageName)
                        val drawable = image
                        val d: Drawable = mcontext.applicationContext.resources.getDrawable(drawable)
                        // Bounds must be set because a Drawable with empty bounds draws nothing
                        // inside the spanned text.
                        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        d
                    }, null
                    ))
                } else {
                    tvContent?.setText(Html.fromHtml(strContent, { urlString ->
                        val image = mcontext!!.resources.getIdentifier(urlString, "drawable", mcontext.packageName)
                        val drawable = image
                        val d: Drawable = mcontext.applicationContext.resources.getDrawable(drawable)
                        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        d
                    }, null
                    ))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only stores the new total. No notify call is made, so existing rows keep their view type
     * until they are rebound or the adapter is notified of a change.
     */
    fun updateTotalList(totalListTemp: Int) {
        totalList = totalListTemp
    }


}
