/*
 * Shows a paged list of procedures in a RecyclerView, with a loading row at the end while more
 * procedures remain on the server side of the total count. The caller fills or replaces the rows
 * through updateTotalList, which also sets the total that getItemViewType uses to decide whether
 * the last row is a loader. Each item row shows the procedure's name, id, category, image, creator
 * and date, plus a product type, model and year line rendered as HTML with chevron images. A row
 * tap goes to the registered GtsListener. Other public methods update frame number and odometer
 * fields and the start dialog when those references are set.
 */
package com.misarel.collabtic.view.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.gts.ProcedureList
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * TOTAL_VALUE is the full number of procedures expected, not the number loaded so far, and
 * updateTotalList can replace it.
 */
class GtsAdapter(
    private val context: Context,
    private val mWorkstreamId: String,
    private var mMakeModelYear: String?,
    private val mFrameNumber: String?,
    private var TOTAL_VALUE: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * values must stay different.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    /**
     * Dialog input and label references; updateFrameNo, updateOdoReading and hideCursor do nothing
     * while these are null.
     */
    internal var etFrameNo: EditText? = null
    internal var etOdometer: EditText? = null
    internal var tilFrameNo: TextInputLayout? = null
    internal var tilOdometer: TextInputLayout? = null
    internal var tvStartGts: TextView? = null
    internal var tvFrameCount: TextView? = null

    internal var dialogStartGts: Dialog? = null

    /**
     * Backing rows for the adapter; its size is the item count, and the last entry may be shown as
     * a loading row instead of a procedure.
     */
    private val procedureList: MutableList<ProcedureList> = ArrayList()

    // Listener for callbacks
    private var gtsListener: GtsListener? = null

    /**
     * Appends the new page when bAdd is true, otherwise replaces the whole list (the empty and
     * non-empty branches both end with exactly procedureListTemp). It does not notify the adapter,
     * so the caller must refresh the RecyclerView after calling it.
     */
    fun updateTotalList(
        procedureListTemp: ArrayList<ProcedureList>,
        totalValue: Int,
        bAdd: Boolean
    ) {
        // Set before the list changes so the next layout pass compares positions against the new
        // total.
        TOTAL_VALUE = totalValue
        if (bAdd)
            procedureList.addAll(procedureListTemp)
        else if (procedureList.isEmpty()) {
            procedureList.addAll(procedureListTemp)
        } else {
            procedureList.clear()
            procedureList.addAll(procedureListTemp)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Builds an item row or a loading row depending on the view type from getItemViewType.
        val viewHolder = when (viewType) {

            VIEW_TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_gts_row, parent, false)
                MyViewHolder(view)
            }

            VIEW_TYPE_LOADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading_notification_progressbar, parent, false)
                LoadingViewHolder(view)
            }
            else -> null
        }
        // Only the two known view types are ever returned by getItemViewType, so one of the first
        // two branches is expected here.
        return viewHolder!!
    }


    /**
     * Counts every entry, including the one that may be drawn as the loading row.
     */
    override fun getItemCount(): Int {
        return procedureList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always an item; the last position is a loader unless it is also the last
        // of TOTAL_VALUE. With 10 loaded and TOTAL_VALUE 25, position 9 gives VIEW_TYPE_LOADING;
        // with 25 loaded, position 24 equals 25 - 1 and stays an item.
        return if (position == 0) VIEW_TYPE_ITEM else if (position == itemCount - 1 && position != TOTAL_VALUE - 1) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is MyViewHolder -> {
                // This local shadows the procedureList field inside the branch, so below it means
                // the single procedure for this position.
                val procedureList: ProcedureList =
                    procedureList[position]

                viewHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_gts_tv_title).text =
                    procedureList.getName()

                viewHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_gts_tv_id).text =
                    "ID# " + procedureList.getProcedureId()

                viewHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_gts_tv_category).text =
                    procedureList.getProductCategoryName()


                // Only the first row shows the item_gts_view_empty view; every other row hides it,
                // which must be reset here because rows are recycled.
                if (position == 0) {
                    viewHolder.itemView.findViewById<View>(R.id.item_gts_view_empty).visibility =
                        View.VISIBLE
                } else {
                    viewHolder.itemView.findViewById<View>(R.id.item_gts_view_empty).visibility =
                        View.GONE
                }

                //set procedure image
                if (procedureList.getIsDefaultImg() == null || procedureList.getIsDefaultImg() != 1) {
                    viewHolder.itemView.findViewById<ImageView>(R.id.item_gts_iv_thumbnail).visibility =
                        View.VISIBLE
                    viewHolder.itemView.findViewById<ImageView>(R.id.item_gts_iv_default).visibility =
                        View.GONE
                    Glide.with(context).load(procedureList.getGtsImg())
                        .apply(
                            RequestOptions().transforms(
                                CenterCrop(),
                                RoundedCornersTransformation(
                                    30, 0,
                                    RoundedCornersTransformation.CornerType.ALL
                                )
                            )
                        ).into(viewHolder.itemView.findViewById<ImageView>(R.id.item_gts_iv_thumbnail))
                } else {
                    // A flag of 1 shows the image in the default view without cropping or
                    // rounding, and hides the thumbnail view.
                    viewHolder.itemView.findViewById<ImageView>(R.id.item_gts_iv_thumbnail).visibility =
                        View.GONE
                    viewHolder.itemView.findViewById<ImageView>(R.id.item_gts_iv_default).visibility =
                        View.VISIBLE
                    Glide.with(context).load(procedureList.getGtsImg())
                        .into(viewHolder.itemView.findViewById<ImageView>(R.id.item_gts_iv_default))
                }


                // The creation time is converted by DeviceUtil and joined after the creator as
                // "creator, date".
                val dateDotSeparate = DeviceUtil.convertToCurrentTimeZoneDot(procedureList.getCreatedOn());
                val createdOnBy = procedureList.getCreatedBy() + ", " + dateDotSeparate

                viewHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_gts_tv_date).text =
                    createdOnBy

                val myTextThumbnail =
                    viewHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_gts_tv_make)
                updateHtmlContentImage(myTextThumbnail, procedureList);

                //on row click
                viewHolder.itemView.findViewById<RelativeLayout>(R.id.item_gts_rl_main)
                    .setOnClickListener {
                        // With no listener registered a row tap is ignored; the ids are passed as
                        // strings along with the whole procedure.
                        if (gtsListener != null) {
                            gtsListener!!.onValidateFrameNo(
                                procedureList.procedureId.toString(),
                                procedureList.processId.toString(),
                                procedureList
                            )
                        }
                    }

            }

            is LoadingViewHolder ->
                (viewHolder as LoadingViewHolder).textViewLoading.run {
                    // Loading rows carry no procedure data, only this fixed text in black.
                    text = "loading..."
                    setTextColor(context.resources.getColor(R.color.black_color))
                }

        }
    }

    /**
     * Shows product type, model and year of the procedure as html with inline chevron images.
     */
    private fun updateHtmlContentImage(tvContent: MyTextView_Roboto_Regular, procedureList: ProcedureList) {
        // Builds the text from the first vehicleInfo entry only, joining product type, first model
        // and first year with a chevron image tag. For product type "Truck", model "X" and year 0
        // it gives "Truck <img…> X <img…> All"; an empty product type leaves the string starting
        // with the image tag.
        var strContentVal = ""
        try {
            if(procedureList.vehicleInfo.size>0)
            {
                if(!DeviceUtil.isEmptyString(procedureList.vehicleInfo.get(0).productType)) {
                    strContentVal = procedureList.vehicleInfo.get(0).productType
                }
                if(procedureList.vehicleInfo.get(0).model.size>0 && !DeviceUtil.isEmptyString(procedureList.vehicleInfo.get(0).model.get(0) as String?)) {
                    strContentVal = strContentVal + " <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> " + procedureList.vehicleInfo.get(0).model.get(0).toString()
                }
                if(procedureList.vehicleInfo.get(0).year.size>0 && !DeviceUtil.isEmptyString(procedureList.vehicleInfo.get(0).year.get(0).toString())) {
                    var strYearValue = procedureList.vehicleInfo.get(0).year.get(0).toString()
                    var intYearValue = procedureList.vehicleInfo.get(0).year.get(0)
                    // A year of 0 is shown as "All" rather than the number.
                    if (intYearValue != null && intYearValue == 0) {
                        strYearValue = "All"
                    }
                    strContentVal = strContentVal + " <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> " + strYearValue
                }
            }
            // An empty result hides the view; otherwise it is shown and the HTML is parsed so each
            // img tag becomes a drawable.
            if (!DeviceUtil.isEmptyString(strContentVal)) {
                tvContent.setVisibility(View.VISIBLE)
                // From Android N the flags version of fromHtml is used with compact mode and div
                // line breaks; older versions use the form without flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tvContent.setText(
                    Html.fromHtml(
                        strContentVal,
                        Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV,
                        { source: String? ->
                            var drawableId: Int? = null
                            // The img src is looked up by name as a drawable resource in the app
                            // package, so the tag must name an existing drawable.
                            drawableId = context.getResources().getIdentifier(
                                source,
                                "drawable",
                                context.getPackageName()
                            )
                            var drawable: Drawable? = null
                            if (drawableId != null) {
                                drawable = context.getApplicationContext().resources.getDrawable(drawableId)
                            }
                            if (drawable != null) {
                                // Html needs drawable bounds to render an image, so they are set
                                // to the drawable's own size.
                                drawable.setBounds(
                                    0,
                                    0,
                                    drawable.intrinsicWidth,
                                    drawable.intrinsicHeight
                                )
                            }
                            drawable
                        },
                        null
                    )
                ) else tvContent.setText(
                    Html.fromHtml(
                        strContentVal,
                        { source: String? ->
                            var drawableId: Int? = null
                            drawableId = context.getResources().getIdentifier(
                                source,
                                "drawable",
                                context.getPackageName()
                            )
                            var drawable: Drawable? = null
                            if (drawableId != null) {
                                drawable = context.getApplicationContext().resources.getDrawable(drawableId!!)
                            }
                            if (drawable != null) {
                                drawable!!.setBounds(
                                    0,
                                    0,
                                    drawable!!.getIntrinsicWidth(),
                                    drawable!!.getIntrinsicHeight()
                                )
                            }
                            drawable
                        },
                        null
                    )
                )
            } else tvContent.setVisibility(View.GONE)
        } catch (e: Exception) {
            // Any failure while building or parsing is only logged; the view keeps whatever
            // visibility and text it had been given before the failure.
            Log.e("AppLog", "updateHtmlTextContentImage Exception $e")
        }
    }


    /**
     * updateHtmlTextContentImage with string
     */
    private fun updateHtmlContentImage2(tvContent: MyTextView_Roboto_Regular, mContent: String) {
        // Renders a ready-made HTML string with the same drawable lookup as
        // updateHtmlContentImage, but it never changes the view's visibility and leaves the text
        // as it was when the string is empty.
        try {
            if (!DeviceUtil.isEmptyString(mContent)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) tvContent.setText(
                    Html.fromHtml(
                        mContent,
                        Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV,
                        { source: String? ->
                            var drawableId: Int? = null
                            drawableId = context.getResources().getIdentifier(
                                source,
                                "drawable",
                                context.getPackageName()
                            )
                            var drawable: Drawable? = null
                            if (drawableId != null) {
                                drawable = context.getApplicationContext().resources.getDrawable(drawableId)
                            }
                            if (drawable != null) {
                                drawable.setBounds(
                                    0,
                                    0,
                                    drawable.intrinsicWidth,
                                    drawable.intrinsicHeight
                                )
                            }
                            drawable
                        },
                        null
                    )
                ) else tvContent.setText(
                    Html.fromHtml(
                        mContent,
                        { source: String? ->
                            var drawableId: Int? = null
                            drawableId = context.getResources().getIdentifier(
                                source,
                                "drawable",
                                context.getPackageName()
                            )
                            var drawable: Drawable? = null
                            if (drawableId != null) {
                                drawable = context.getApplicationContext().resources.getDrawable(drawableId!!)
                            }
                            if (drawable != null) {
                                drawable!!.setBounds(
                                    0,
                                    0,
                                    drawable!!.getIntrinsicWidth(),
                                    drawable!!.getIntrinsicHeight()
                                )
                            }
                            drawable
                        },
                        null
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("AppLog", "updateHtmlTextContentImage Exception $e")
        }
    }

    /**
     * Enabled shows the blue background at full alpha (255); disabled shows the grey background at
     * alpha 128, about half opacity. A null view leaves nothing to change.
     */
    private fun enableStartButton(tvStartGts: TextView?, bEnable: Boolean) {
        if (bEnable) {
            if (tvStartGts != null) {
                tvStartGts.setBackgroundResource(R.drawable.rounded_rectangle_blue)
            }
            if (tvStartGts != null) {
                // The alpha is applied to the background just set by setBackgroundResource, so
                // these two steps must stay in this order.
                val backgroundDrawable = tvStartGts.background
                backgroundDrawable?.alpha = 255;
            }
        } else {
            if (tvStartGts != null) {
                tvStartGts.setBackgroundResource(R.drawable.rounded_rectangle_grey)
            }
            if (tvStartGts != null) {
                val backgroundDrawable = tvStartGts.background
                backgroundDrawable?.alpha = 128;
            }
        }
    }

    /**
     * The scanned code is upper-cased with the default locale before it is placed in the frame
     * number field.
     */
    fun updateFrameNo(barcodeNumber: String) {
        if (etFrameNo != null) {
            etFrameNo!!.setText(barcodeNumber.uppercase(Locale.getDefault()))
        }
    }

    fun updateOdoReading(odoReading: String) {
        if (etOdometer != null) {
            etOdometer!!.setText(odoReading)
        }
    }

    /**
     * Dismisses the start dialog when one exists; any exception from the dismiss is swallowed.
     */
    fun cancelDialog() {
        try {
            if (dialogStartGts != null) {
                if (dialogStartGts != null) {
                    dialogStartGts!!.dismiss()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Only false hides the odometer cursor; passing true does not turn it back on.
     */
    fun hideCursor(bVisible: Boolean) {
        try {
            if (!bVisible) {
                if (etOdometer != null) {
                    if (etOdometer != null) {
                        etOdometer!!.isCursorVisible = false
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun optionDialog(
        procedureId: String,
        processId: String,
        procedureList: ProcedureList
    ) {
    }

    private fun startGtsDialog(
        procedureId: String,
        processId: String,
        procedureList: ProcedureList
    ) {
    }

    /**
     * Holds the text view of the loading row, looked up once when the holder is made.
     */
    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textViewLoading: TextView

        init {
            textViewLoading = view.findViewById(R.id.textViewLoading_Notify)
        }
    }

    // Define the listener of the adapter with callback functions
    interface GtsListener {
        /**
         * Within this adapter only onValidateFrameNo is called, from a row tap in
         * onBindViewHolder.
         */
        fun onScanResult(excludeScanString: String?)

        fun onOpenFrameDialog(frameNoVal: String?)

        fun onValidateFrameNo(
            procedureId: String,
            processId: String,
            procedureList: ProcedureList
        )
    }

    /**
     * Item rows keep no view references; onBindViewHolder looks each view up by id on every bind.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Replaces any earlier listener; taps made before a listener is set are ignored.
     */
    fun setGtsListener(gtsListener: GtsListener) {
        this.gtsListener = gtsListener
    }


}
