/*
 * Renders a dynamic form as a RecyclerView list with one row per Name in list. getItemViewType
 * maps each Name's fieldType to one of ten row kinds. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the row from the Name, from dynamicThread, and from values
 * looked up across every cell of configInfoArray. User actions go to the one
 * DynamicDropMultipleListener stored by setOnClickListener; while it is null, the events are
 * dropped. Nested DynamicFlowAdapter and DynamicThreadHelpTypeAdapter lists call back into this
 * adapter, which relays them to the same listener. Edit fields keep their current TextWatcher in a
 * view tag, so a rebind removes the old watcher before it changes the text and then attaches a new
 * one.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.CommonItemApi
import com.misarel.collabtic.model.response.new_thread.ConfigInfo
import com.misarel.collabtic.model.response.new_thread.DynamicThread
import com.misarel.collabtic.model.response.new_thread.ItemValue
import com.misarel.collabtic.model.response.new_thread.Name
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import java.text.NumberFormat

import org.json.JSONArray

/**
 * Rows are read from list by adapter position, and configInfoArray is only searched, never
 * changed. Attachment rows read dynamicThread's attachments with a non-null assertion, so a list
 * with an "attachments" row needs a dynamicThread that has an attachments list.
 */
class DynamicDropMultipleAdapter(
    private val mContext: Context,
    private val list: List<Name>,
    dynamicThread: DynamicThread?,
    configInfoArray: Array<ConfigInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DynamicFlowAdapter.OnDynamicRemoveListener,
    DynamicThreadHelpTypeAdapter.DynamicThreadHelpTypeListener {

    /**
     * Receives every row event. Each call goes through a safe call, so a null listener turns
     * clicks, text changes, slider moves and the toggle default report into no-ops.
     */
    internal var onClickListener: DynamicDropMultipleListener? = null

    /**
     * These numbers only need to be distinct, because getItemViewType produces them and both
     * onCreateViewHolder and onBindViewHolder compare against them. Several kinds share holder
     * classes: text areas use EditViewHolder, and toggle, two-input, slider and empty rows all use
     * EmptyViewHolder. Binding therefore switches on itemViewType and never on the holder class.
     */
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_BANNER = 2
    private val VIEW_TYPE_EDIT_ITEM = 3
    private val VIEW_TYPE_TEXT_AREA = 4
    private val VIEW_TYPE_SCAN_ITEM = 5
    private val VIEW_TYPE_ATTACHMENT_ITEM = 6
    private val VIEW_TOGGLE = 7
    private val VIEW_TWO_INPUT = 8
    private val VIEW_SLIDER = 9
    private val VIEW_EMPTY_ITEM = 10

    /**
     * Provides the banner image for the "bannerImage" banner row, plus the attachment list and its
     * count for attachment rows.
     */
    private var dynamicThread: DynamicThread? = null
    /**
     * Holds the whole form as entries of sections of cells. The private lookups scan it to show
     * values chosen in other fields, such as the banner texts and the "off" switch of dropdown
     * rows.
     */
    private var configInfoArray: Array<ConfigInfo>

    /**
     * Copies the constructor arguments into the mutable fields declared above.
     */
    init {
        this.dynamicThread = dynamicThread
        this.configInfoArray = configInfoArray
    }

    /**
     * Callbacks that the hosting screen implements. The position passed is the one captured at
     * bind time, except in onTwoEditField, which gets list.indexOf at the moment of the change.
     */
    interface DynamicDropMultipleListener {
        fun onDropDownMultipleSelect(position:Int, nameObj: Name)
        fun onAttachmentSelect(position:Int, nameObj: Name)
        fun onFlowRemove(position:Int, commonItemObj: CommonItemApi, fieldName : String)
        /**
         * scanType tells which control fired: 1 is a tap on the value text, 0 the scan icon, 2 the
         * recent suggestion, and 3 the clear icon. isOdoMeter is true only for the field named
         * "UsageNumber".
         */
        fun onScanData(position:Int, nameObj: Name, scanType: Int, isOdoMeter : Boolean)
        /**
         * keepOriginal is true when binding reports the default toggle state of an empty value,
         * and false when the user taps.
         */
        fun onToggleSelect(position:Int, nameObj: Name, keepOriginal : Boolean)
        fun onHelpSelect(position:Int, itemValueObj: ItemValue, fieldName: String)
        fun onEditField(position:Int, mValue: String, fieldName: String)
        fun onTwoEditField(position:Int, mValue: String, fieldName: String, apiFieldKey: String)
        fun onSliderData(position:Int, mValue: String, nameObj: Name)
        fun onThreadSelect(position: Int, itemValueObj: ItemValue, fieldName: String)
    }

     /**
      * Inflates with attachToRoot false, because RecyclerView adds the view itself. The empty row
      * reuses the edit-item layout, and binding later hides the input and shows a label.
      */
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_ITEM) {
            val vItem = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_drop_multiple_item, parent, false)
            viewHolder = MyViewHolder(vItem)
        } else if (viewType == VIEW_TYPE_BANNER) {
            val view_banner = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_banner, parent, false)
            viewHolder = BannerViewHolder(view_banner)
        } else if (viewType == VIEW_TYPE_EDIT_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_edit_item, parent, false)
            viewHolder = EditViewHolder(view)
        } else if (viewType == VIEW_TYPE_TEXT_AREA) {
            val view_textArea = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_textarea, parent, false)
            viewHolder = EditViewHolder(view_textArea)
        } else if (viewType == VIEW_TYPE_SCAN_ITEM) {
            val view_serial = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_scan_item, parent, false)
            viewHolder = SerialViewHolder(view_serial)
        } else if (viewType == VIEW_TYPE_ATTACHMENT_ITEM) {
            val view_Attachment = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_attachment, parent, false)
            viewHolder = AttachmentViewHolder(view_Attachment)
        } else if (viewType == VIEW_TOGGLE) {
            val view_toggle = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_toggle, parent, false)
            viewHolder = EmptyViewHolder(view_toggle)
        } else if (viewType == VIEW_TWO_INPUT) {
            val view_two_input = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_two_input, parent, false)
            viewHolder = EmptyViewHolder(view_two_input)
        } else if (viewType == VIEW_SLIDER) {
            val view_slider = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_slider, parent, false)
            viewHolder = EmptyViewHolder(view_slider)
        } else if (viewType == VIEW_EMPTY_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_edit_item, parent, false)
            viewHolder = EmptyViewHolder(view)
        }

        // getItemViewType only ever returns one of the ten constants handled above, so for this
        // adapter's own types the holder is set.
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Checks run in order, and the first match wins. So an "input" with isScanner 1 becomes a scan
     * row before the plain input check sees it. For example, fieldType "input" with isScanner 1
     * gives VIEW_TYPE_SCAN_ITEM, while isScanner 0 or null falls through to VIEW_TYPE_EDIT_ITEM.
     * Any fieldType that is not listed, including an empty one, gives VIEW_EMPTY_ITEM.
     */
    override fun getItemViewType(position: Int): Int {

        var viewType = 0
        val itemNameObj = list[position]
        if (itemNameObj.fieldType == "dropdown" || itemNameObj.fieldType == "popup"
            || itemNameObj.fieldType == "ThreadTypeSelect"
            || itemNameObj.fieldType == "helpTypeCollectionCell") {
            viewType = VIEW_TYPE_ITEM
        } else if (itemNameObj.fieldType == "banner"
            || itemNameObj.fieldType == "CommonBannerWithImageandAttibutes") {
            viewType = VIEW_TYPE_BANNER
        } else if (itemNameObj.fieldType == "input" && itemNameObj.isScanner != null && itemNameObj.isScanner == 1) {
            viewType = VIEW_TYPE_SCAN_ITEM
        } else if (itemNameObj.fieldType == "vin-input"
            || itemNameObj.fieldType == "odo-input"
        ) {
            viewType = VIEW_TYPE_SCAN_ITEM
        } else if (itemNameObj.fieldType == "input" || itemNameObj.fieldType == "inputbox") {
            viewType = VIEW_TYPE_EDIT_ITEM
        } else if (itemNameObj.fieldType == "textarea") {
            viewType = VIEW_TYPE_TEXT_AREA
        } else if (itemNameObj.fieldType == "toggle") {
            viewType = VIEW_TOGGLE
        } else if (itemNameObj.fieldType == "twoinputs") {
            viewType = VIEW_TWO_INPUT
        } else if (itemNameObj.fieldType == "slider") {
            viewType = VIEW_SLIDER
        } else if (itemNameObj.fieldType == "attachments") {
            viewType = VIEW_TYPE_ATTACHMENT_ITEM
        } else {
            viewType = VIEW_EMPTY_ITEM
        }

        return viewType
    }

    /**
     * Every branch reads list[position] again and finds its views by id on each bind, because the
     * holders keep no view references. The click listeners and watchers set here capture that
     * position and the Name, so a rebind replaces them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemViewType = holder.itemViewType
        if (itemViewType == VIEW_TYPE_ITEM) {

            val itemNameObj = list[position]
            // The recent label is hidden up front, and displaySelectedFlowView shows it again when
            // recent suggestions apply. This way a recycled row never keeps an earlier row's
            // label.
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_recent).visibility = View.GONE
            // threadType and helpType rows show their choices as a nested list instead of the
            // dropdown text. Every other field name shows the dropdown with its title as the hint.
            if (itemNameObj.fieldName.equals("threadType")) {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).visibility = View.GONE
            } else if (itemNameObj.fieldName.equals("helpType")) {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).visibility = View.GONE
            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).visibility = View.VISIBLE
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).hint = itemNameObj.getTitle()
            }


            // The required marker appears only when isMandatary is exactly 1, and a null or any
            // other value hides it. The same rule is repeated in the edit, text area, scan,
            // two-input and slider branches.
            if (itemNameObj.isMandatary != null && itemNameObj.isMandatary == 1) {
                holder.itemView.findViewById<TextView>(R.id.dynamic_drop_multiple_item_tv_required).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.dynamic_drop_multiple_item_tv_required).visibility = View.GONE
            }

            // Looks up the cell whose fieldId matches this row's mappingFieldId and hides the
            // whole row when its selectedValue is "off" in any letter case. An empty
            // mappingFieldId returns "", so the row stays visible.
            val enableVal = getSelectedValueByFieldId(configInfoArray, itemNameObj.mappingFieldId)
            if (enableVal.equals("off", true)) {
                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_drop_multiple_item_ll_main).visibility = View.GONE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_drop_multiple_item_ll_main).visibility = View.VISIBLE
            }

            val tvTitle = holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_title)
            displayTitleIcon(tvTitle, itemNameObj)

            // The fieldType and selection pair picks the renderer. Both dropdown and popup map
            // single to displayDropDownSingle and multiple to displayDropDownMultiple.
            // ThreadTypeSelect and helpTypeCollectionCell are handled only with selection
            // "single", and other pairs fill nothing beyond the title, the required marker and the
            // row's visibility.
            if (itemNameObj.fieldType.equals("dropdown") && itemNameObj.selection.equals("multiple")) {
                displayDropDownMultiple(holder.itemView, itemNameObj, position)
            } else if (itemNameObj.fieldType.equals("dropdown") && itemNameObj.selection.equals("single")) {
                displayDropDownSingle(holder.itemView, itemNameObj, position)
            } else if (itemNameObj.fieldType.equals("popup") && itemNameObj.selection.equals("single")) {
                displayDropDownSingle(holder.itemView, itemNameObj, position)
            } else if (itemNameObj.fieldType.equals("popup") && itemNameObj.selection.equals("multiple")) {
                displayDropDownMultiple(holder.itemView, itemNameObj, position)
            } else if (itemNameObj.fieldType.equals("ThreadTypeSelect") && itemNameObj.selection.equals("single")) {
                displayThreadTypeView(holder.itemView, itemNameObj, position)
            } else if (itemNameObj.fieldType.equals("helpTypeCollectionCell") && itemNameObj.selection.equals("single")) {
                displayHelpTypeView(holder.itemView, itemNameObj, position)
            }

            (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).setOnClickListener {
                onClickListener?.onDropDownMultipleSelect(position, itemNameObj)
            }
        } else if (itemViewType == VIEW_TYPE_BANNER) {
            val itemNameObj = list[position]
            val ivBanner = holder.itemView.findViewById<ImageView>(R.id.dynamic_banner_iv)
            var mImage: String? = null
            // The "bannerImage" row takes its image from dynamicThread and shows the camera
            // overlay. Every other banner row takes the image from the config entry at index 2 and
            // shows the make panel instead.
            if (itemNameObj.fieldName == "bannerImage") {
                if (dynamicThread != null)
                    mImage = dynamicThread?.bannerImage

                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_banner_ll_make).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.dynamic_banner_iv_camera).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.dynamic_banner_view_empty_center).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.dynamic_banner_iv).visibility = View.VISIBLE
            } else {
                // In banner mode the field-name argument is ignored, so passing "" here has no
                // effect on the lookup.
                mImage = getSelectedValueByFieldName(configInfoArray, true, "")
                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_banner_ll_make).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.dynamic_banner_iv_camera).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.dynamic_banner_view_empty_center).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.dynamic_banner_iv).visibility = View.VISIBLE
            }

            // Glide only loads when a URL or path exists. The image is center-cropped first and
            // then rounded on all corners by the transformation.
            if (!mImage.isNullOrEmpty()) {
                Glide.with(mContext)
                    .load(mImage)
                    .apply(RequestOptions().transforms(CenterCrop(), RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(ivBanner)
            }

            // Fills the make, frame and help-type lines from other fields named in
            // relationalFields. This runs for both kinds of banner row.
            updateBannerFields(holder.itemView, itemNameObj)

            // The whole banner is clickable, but only the "bannerImage" row reports a click, as an
            // attachment selection. Other banners ignore taps.
            holder.itemView.findViewById<RelativeLayout>(R.id.dynamic_banner_rl_main).setOnClickListener {
                if (itemNameObj.fieldName == "bannerImage") {
                    onClickListener?.onAttachmentSelect(position, itemNameObj)
                }
            }

        } else if (itemViewType == VIEW_TYPE_EDIT_ITEM) {
            val itemNameObj = list[position]
            val tvTitle = holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_edit_item_tv_title)
            displayTitleIcon(tvTitle, itemNameObj)

            if (itemNameObj.isMandatary != null && itemNameObj.isMandatary == 1) {
                holder.itemView.findViewById<TextView>(R.id.dynamic_edit_item_tv_required).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.dynamic_edit_item_tv_required).visibility = View.GONE
            }
            holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_edit_item_et).hint = itemNameObj.getTitle()

            // The previous watcher must be removed before setText. Otherwise programmatic text
            // would be reported through onEditField, possibly for the position this recycled view
            // showed before. Text is only replaced when it differs, which also keeps the cursor
            // while the user types.
            detachTextWatcher(holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_edit_item_et))
            val currentValue = holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_edit_item_et).text.toString()
            if (itemNameObj.selectedValue != currentValue) {
                holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_edit_item_et).setText(itemNameObj.selectedValue!!)
            }

            // The new watcher reports the full text on every change, using this bind's position
            // and the Name's fieldName.
            attachTextWatcher(holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_edit_item_et),
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        onClickListener?.onEditField(position, s.toString(), itemNameObj.fieldName!!)
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
            )
        } else if (itemViewType == VIEW_TYPE_TEXT_AREA) {

            // A text area uses the same watcher steps as the edit row, but its stored value is
            // rendered as HTML instead of being set as plain text.
            val itemNameObj = list[position]
            val tvTitle = holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_textarea_tv_title)
            displayTitleIcon(tvTitle, itemNameObj)

            if (itemNameObj.isMandatary != null && itemNameObj.isMandatary == 1) {
                holder.itemView.findViewById<TextView>(R.id.dynamic_textarea_tv_required).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.dynamic_textarea_tv_required).visibility = View.GONE
            }

            holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_textarea_et).hint = itemNameObj.getTitle()

            detachTextWatcher(holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_textarea_et))
            val currentValue = holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_textarea_et).text.toString()
            if (itemNameObj.selectedValue != currentValue) {
                // updateHtmlTextArea casts the Spanned from Html.fromHtml to Editable and does
                // nothing for empty content.
                updateHtmlTextArea(holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_textarea_et), itemNameObj.selectedValue!!)
            }

            attachTextWatcher(holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_textarea_et),
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        onClickListener?.onEditField(position, s.toString(), itemNameObj.fieldName!!)
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
            )

        } else if (itemViewType == VIEW_TYPE_SCAN_ITEM) {

            val itemNameObj = list[position]
            val tvTitle = holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_scan_item_tv_title)
            displayTitleIcon(tvTitle, itemNameObj)

            if (itemNameObj.isMandatary != null && itemNameObj.isMandatary == 1) {
                holder.itemView.findViewById<TextView>(R.id.dynamic_scan_item_tv_required).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.dynamic_scan_item_tv_required).visibility = View.GONE
            }

            // Scan rows show a recent suggestion when recentSelection is 2, and the label shows
            // recentApiPlaceholder. Dropdown rows use the value 1 for their own recent chips.
            if (itemNameObj.recentSelection != null && itemNameObj.recentSelection == 2) {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_scan_item_tv_recent).visibility = View.VISIBLE
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_scan_item_tv_recent).text = itemNameObj.recentApiPlaceholder
            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_scan_item_tv_recent).visibility = View.GONE
            }

            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_scan_item_tv_value).hint = itemNameObj.getTitle()

            var isOdoMeter = false
            if (itemNameObj.fieldName.equals("UsageNumber")) {
                isOdoMeter = true
            }

            // Only "UsageNumber" values are reformatted. For example, "12345" becomes "12,345",
            // and if itemValues[0] has the selected value "km", the text becomes "12,345 km".
            // Other fields show selectedValue unchanged.
            var mSelectedValue: String = ""
            if (itemNameObj.getSelectedValue()?.isNotEmpty()!!) {
                mSelectedValue = itemNameObj.getSelectedValue()!!
                if (itemNameObj.fieldName.equals("UsageNumber")) {
                    mSelectedValue = getNumberFormat(mSelectedValue!!)
                    if (itemNameObj.itemValues.size > 0) {
                        if (itemNameObj.itemValues[0].getSelectedValue()!!.length > 0) {
                            mSelectedValue += " " + itemNameObj.itemValues[0].getSelectedValue()
                        }
                    }
                }
            }
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_scan_item_tv_value).text = mSelectedValue

            // The clear icon follows the text just set, so it is hidden exactly when the shown
            // value is empty.
            val currentText = holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_scan_item_tv_value).text
            if (currentText.isEmpty()) {
                holder.itemView.findViewById<ImageView>(R.id.dynamic_scan_item_iv_clear).visibility = View.GONE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.dynamic_scan_item_iv_clear).visibility = View.VISIBLE
            }

            // Each of the four controls computes isOdoMeter again at click time and reports its
            // own scanType code. The listener receives the Name captured during this bind.
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_scan_item_tv_value).setOnClickListener {
                val isOdoMeter = itemNameObj.fieldName.equals("UsageNumber")
                onClickListener?.onScanData(position, itemNameObj, 1, isOdoMeter)
            }
            holder.itemView.findViewById<ImageView>(R.id.dynamic_scan_item_iv_scan).setOnClickListener {

                val isOdoMeter = itemNameObj.fieldName.equals("UsageNumber")
                onClickListener?.onScanData(position, itemNameObj, 0, isOdoMeter)
            }
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_scan_item_tv_recent).setOnClickListener {
                val isOdoMeter = itemNameObj.fieldName.equals("UsageNumber")
                onClickListener?.onScanData(position, itemNameObj, 2, isOdoMeter)
            }
            holder.itemView.findViewById<ImageView>(R.id.dynamic_scan_item_iv_clear).setOnClickListener {

                val isOdoMeter = itemNameObj.fieldName.equals("UsageNumber")
                onClickListener?.onScanData(position, itemNameObj, 3, isOdoMeter)

            }
        } else if (itemViewType == VIEW_TYPE_ATTACHMENT_ITEM) {
            val itemNameObj = list[position]

            // The count badge shows the number of attachments as text and is hidden at zero.
            // displayAttachmentView applies the same size test to the list itself.
            if (dynamicThread?.attachments!!.size > 0) {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_attachment_tv_count).visibility = View.VISIBLE
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_attachment_tv_count).text = "" + dynamicThread?.attachments!!.size
            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_attachment_tv_count).visibility = View.GONE
            }

            displayAttachmentView(holder.itemView, itemNameObj, position)
            holder.itemView.findViewById<RelativeLayout>(R.id.dynamic_attachment_rl_attachment_view).setOnClickListener {
                onClickListener?.onAttachmentSelect(position, itemNameObj)
            }

        } else if (itemViewType == VIEW_TOGGLE) {

            val itemNameObj = list[position]
            val tvTitle = holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_toggle_tv_title)
            displayTitleIcon(tvTitle, itemNameObj)
            // A stored value wins, and only "on" checks the button. When the value is empty, the
            // default comes from selection equalling "on", and binding reports it with
            // keepOriginal true. That report repeats on every bind while selectedValue stays
            // empty.
            if (itemNameObj.selectedValue.length > 0) {
                holder.itemView.findViewById<ToggleButton>(R.id.dynamic_toggle_toggleButton).setChecked(itemNameObj.selectedValue.equals("on"))
            } else {
                holder.itemView.findViewById<ToggleButton>(R.id.dynamic_toggle_toggleButton).setChecked(itemNameObj.selection.equals("on"))
                if (onClickListener != null) {
                    onClickListener?.onToggleSelect(position, itemNameObj, true)
                }
            }

            // CompoundButton flips its own checked state before the click listener runs, so this
            // handler flips it back. The button therefore shows its old state until the row is
            // bound again from selectedValue, and the tap itself is reported with keepOriginal
            // false.
            holder.itemView.findViewById<ToggleButton>(R.id.dynamic_toggle_toggleButton).setOnClickListener {
                if (holder.itemView.findViewById<ToggleButton>(R.id.dynamic_toggle_toggleButton).isChecked()) {
                    holder.itemView.findViewById<ToggleButton>(R.id.dynamic_toggle_toggleButton).setChecked(false)
                } else {
                    holder.itemView.findViewById<ToggleButton>(R.id.dynamic_toggle_toggleButton).setChecked(true)
                }
                onClickListener?.onToggleSelect(position, itemNameObj, false)
            }
        } else if (itemViewType == VIEW_TWO_INPUT) {

            val itemNameObj = list[position]
            val tvTitle = holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_two_input_tv_title)
            displayTitleIcon(tvTitle, itemNameObj)

            // The first ItemValue fills et_1 and the second fills et_2, and any further values are
            // ignored. With no ItemValues, both fields keep whatever text and watcher they already
            // had.
            if (itemNameObj.getItemValues().size > 0) {
                displayTwoInputField(holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_two_input_et_1), itemNameObj, itemNameObj.getItemValues()[0])
                if (itemNameObj.getItemValues().size > 1) {
                    displayTwoInputField(
                        holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_two_input_et_2),
                        itemNameObj,
                        itemNameObj.getItemValues()[1]
                    )
                }
            }

            if (itemNameObj.isMandatary != null && itemNameObj.isMandatary == 1) {
                holder.itemView.findViewById<TextView>(R.id.dynamic_two_input_tv_required).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.dynamic_two_input_tv_required).visibility = View.GONE
            }

        } else if (itemViewType == VIEW_SLIDER) {

            // The label view shows labelName through displayTitleIcon, while the title view shows
            // the title and later the formatted current value.
            val itemNameObj = list[position]

            val tvLabel = holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_slider_tv_label)
            displayTitleIcon(tvLabel, itemNameObj)

            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_slider_tv_title).text = itemNameObj.getTitle()
            if (itemNameObj.isMandatary != null && itemNameObj.isMandatary == 1) {
                holder.itemView.findViewById<TextView>(R.id.dynamic_slider_tv_required).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.dynamic_slider_tv_required).visibility = View.GONE
            }
            val mSeekBar = holder.itemView.findViewById<SeekBar>(R.id.dynamic_slider_seekBar)
            // Removing the listener first stops the max and progress changes below from running
            // the old callback while this row is bound.
            mSeekBar.setOnSeekBarChangeListener(null)
            // The bar runs from 0 to max - min. For example, min 10 and max 60 give a range of
            // 0..50. Progress is set from selectedValue minus min.
            mSeekBar.setMax(itemNameObj.getMaxValue()!! - itemNameObj.getMinValue()!!)
            // The value part of the title is wrapped in a font color tag. The "MinutesSection"
            // field uses a different color and also gets the blue thumb and progress drawables.
            val startTag = "<font color=#8f61cd>"
            val endTag = "</font>"
            var colorCode = startTag

            if (itemNameObj.fieldName == "MinutesSection") {
                colorCode = "<font color=#3178D0>"
                holder.itemView.findViewById<SeekBar>(R.id.dynamic_slider_seekBar).setThumb(ContextCompat.getDrawable(mContext, R.drawable.seek_bar_thumb_blue55))
                holder.itemView.findViewById<SeekBar>(R.id.dynamic_slider_seekBar).progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.seek_bar_progress_blue55)
            }
            // Both the progress and the label are only set for a non-empty, non-negative value.
            // For example, min 10 and selectedValue "35" give progress 25 and a label of the
            // title, then a space, then the colored "35", a space and the placeholder, with the
            // color tag closed at the end.
            if (itemNameObj.selectedValue != null && itemNameObj.selectedValue!!.length > 0) {
                val mSelectedInt = itemNameObj.selectedValue!!.toInt()
                if (mSelectedInt >= 0) {
                    holder.itemView.findViewById<SeekBar>(R.id.dynamic_slider_seekBar).progress = itemNameObj.selectedValue!!.toInt() - itemNameObj.getMinValue()!!
                    val resultString = itemNameObj.getTitle() + " " + colorCode + itemNameObj.selectedValue!!.toInt() + " " + itemNameObj.placeholder + endTag

                    updateHtmlTextContent(holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_slider_tv_title), resultString)
                }
            }

            holder.itemView.findViewById<SeekBar>(R.id.dynamic_slider_seekBar).setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    // This fires for programmatic changes too, but it is attached after the progress
                    // set during bind. Each change rewrites the label and reports progress plus min.
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Moving the bar back converts progress to a field value: progress 25 with
                        // min 10 reports "35" through onSliderData.
                        val mValue = progress + itemNameObj.getMinValue()!!
                        val resultString = itemNameObj.getTitle() + " " + colorCode + mValue + " " + itemNameObj.placeholder + endTag
                        updateHtmlTextContent(holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_slider_tv_title), resultString)
                        onClickListener?.onSliderData(position, mValue.toString(), itemNameObj)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }
                }
            )

        } else if (itemViewType == VIEW_EMPTY_ITEM) {

            // Unknown field types reuse the edit layout: the input and required marker are hidden,
            // and the title shows "Empty view " followed by the fieldName.
            holder.itemView.findViewById<TextView>(R.id.dynamic_edit_item_tv_required).visibility = View.GONE
            holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_edit_item_et).visibility = View.GONE
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_edit_item_tv_title).visibility = View.VISIBLE

            val itemNameObj = list[position]
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_edit_item_tv_title).text = "Empty view " + itemNameObj.fieldName
        }
    }

    /**
     * Called by the DynamicFlowAdapter that displaySelectedFlowView registers this adapter on, and
     * passed on unchanged to the screen listener.
     */
    override fun onItemFlowRemove(position: Int, recentSelectionValueObj: CommonItemApi, fieldName:String) {
        onClickListener?.onFlowRemove(position, recentSelectionValueObj, fieldName)
    }

    /**
     * Called by the DynamicThreadHelpTypeAdapter of help-type rows and relayed unchanged.
     */
    override fun onHelpSelect(position: Int, itemValueObj: ItemValue, fieldName: String) {
        onClickListener?.onHelpSelect(position, itemValueObj, fieldName)
    }

    /**
     * Called by the DynamicThreadHelpTypeAdapter of thread-type rows and relayed unchanged.
     */
    override fun onThreadSelect(position: Int, itemValueObj: ItemValue, fieldName: String) {
        onClickListener?.onThreadSelect(position, itemValueObj, fieldName)
    }

    /**
     * The holders keep no view fields, and binding looks up every child by id. The separate
     * classes mostly name the layout they wrap.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class EditViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class SerialViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Groups the integer part with US separators and keeps any decimal part as written. For
     * example, "1234.5" becomes "1,234.5" and "1234." becomes "1,234". Without a dot, values too
     * large for Int fall back to float formatting, so "3000000000" becomes "3,000,000,000". Text
     * that does not parse is returned unchanged, and so is "3000000000.5", because its integer
     * part fails parseInt.
     */
    private fun getNumberFormat(mSelectedValue: String): String {
        var selectedValue = mSelectedValue
        try {
            if (selectedValue.contains(".")) {
                try {
                    val params = selectedValue.split(".")
                    if (params[0].length > 0) {
                        val nf: NumberFormat = NumberFormat.getNumberInstance(java.util.Locale.US)
                        selectedValue = nf.format(Integer.parseInt(params[0]))
                    }
                    if (params[1].length > 0) {
                        selectedValue = "$selectedValue.${params[1]}"
                    }

                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val nf: NumberFormat = NumberFormat.getNumberInstance(java.util.Locale.US)
                    selectedValue = nf.format(Integer.parseInt(selectedValue))
                } catch (e: NumberFormatException) {
                    e.printStackTrace()

                    try {
                        val nf = NumberFormat.getNumberInstance(java.util.Locale.US)
                        selectedValue = nf.format(java.lang.Float.parseFloat(selectedValue))
                    } catch (ex: NumberFormatException) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return selectedValue
    }

    /**
     * relationalFields is a JSON array of field names. Each recognised name, compared in any
     * letter case, pulls that field's value from configInfoArray, and the values are then built
     * into three HTML lines with inline icons. Names that are not listed add nothing.
     */
    private fun updateBannerFields(view: View, itemNameObj: Name) {

        var mMake: String? = ""
        var mModel: String? = ""
        var mModelYear: String? = ""
        var mVinNo: String? = ""
        var mOdoMeter: String? = ""
        var mHelpType: String? = ""

        if (itemNameObj.relationalFields.length > 0) {
            val dataArray = JSONArray(itemNameObj.relationalFields)
            if (dataArray.length() > 0) {
                for (index in 0 until dataArray.length()) {
                    val mField = dataArray.get(index).toString()
                    if (mField.equals("makeItems", true)) {
                        mMake = getSelectedValueByFieldName(configInfoArray, false, "makeItems")
                    }
                    if (mField.equals("modelItems", true)) {
                        mModel = getSelectedValueByFieldName(configInfoArray, false, "modelItems")
                    }
                    if (mField.equals("year", true)) {
                        mModelYear = getSelectedValueByFieldName(configInfoArray, false, "year")
                    }
                    if (mField.equals("vinNo", true)) {
                        mVinNo = getSelectedValueByFieldName(configInfoArray, false, "vinNo")
                    }
                    if (mField.equals("UsageNumber", true)) {
                        mOdoMeter = getSelectedValueByFieldName(configInfoArray, false, "UsageNumber")
                    }
                    if (mField.equals("helpType", true)) {
                        mHelpType = getSelectedValueByFieldName(configInfoArray, false, "helpType")
                    }
                }
            }
        }

        // Make, model and year are joined with a chevron icon between them. For example, make "A",
        // model "B" and year "C" give "A <chevron> B <chevron> C". With the make empty, the model
        // starts the line.
        var mMakeModelYear: String? = ""
        mMakeModelYear = if (DeviceUtil.isEmptyString(mMake) == false) mMake else ""
        mMakeModelYear = if (DeviceUtil.isEmptyString(mModel) == false) {
            if (DeviceUtil.isEmptyString(mMake) == false) {
                "$mMakeModelYear <img src='ic_chevron_right_white_19dp' style=\"vertical-align: middle;\"> $mModel"
            } else {
                "$mModel"
            }
        } else {
            "$mMakeModelYear"
        }
        mMakeModelYear = if (DeviceUtil.isEmptyString(mModelYear) == false) {
            "$mMakeModelYear <img src='ic_chevron_right_white_19dp' style=\"vertical-align: middle;\"> $mModelYear"
        } else {
            "$mMakeModelYear"
        }

        // The VIN comes first after its icon, followed by two non-breaking spaces. The odometer
        // value, already formatted by getSelectedValueByFieldName, is appended after its own icon.
        var mVinOdo = ""
        mVinOdo = if (DeviceUtil.isEmptyString(mVinNo) == false) "<img src='dtr_vinno_white' style=\"vertical-align: middle;\"> $mVinNo &nbsp; &nbsp;" else ""
        mVinOdo = if (DeviceUtil.isEmptyString(mOdoMeter) == false) "$mVinOdo <img src='dtr_usagenumber_white' style=\"vertical-align: middle;\"> &nbsp;$mOdoMeter" else "$mVinOdo"

        var mHelpTypeValue = ""
        if (DeviceUtil.isEmptyString(mHelpType) == false) {
            mHelpTypeValue = "$mHelpType"
        }

        // Each line is rendered as HTML only when its text is non-empty, and it is hidden
        // otherwise. This keeps a recycled banner from showing an earlier row's values.
        if (mMakeModelYear!!.length > 0) {
            updateHtmlContentImage(view.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_make), mMakeModelYear)
            view.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_make).visibility = View.VISIBLE
        } else {
            view.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_make).visibility = View.GONE
        }
        if (mVinOdo.length > 0) {
            updateHtmlContentImage(view.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_frame), mVinOdo)
            // Tints the frame line's compound drawables white through setTextViewDrawableColor.
            setTextViewDrawableColor(view.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_frame), R.color.white_color)
            view.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_frame).visibility = View.VISIBLE
        } else {
            view.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_frame).visibility = View.GONE
        }
        if (mHelpTypeValue.length > 0) {
            updateHtmlContentImage(view.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_helpType), mHelpTypeValue)
            view.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_helpType).visibility = View.VISIBLE
        } else {
            view.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_banner_tv_helpType).visibility = View.GONE
        }
    }

    /**
     * Applies an SRC_IN color filter to each non-null compound drawable, so each drawable takes
     * the given color while keeping its shape.
     */
    private fun setTextViewDrawableColor(textView: TextView, color: Int) {
        for (drawable in textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(mContext.resources.getColor(color), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Renders HTML whose img src values are drawable names in this app's package. getIdentifier
     * returns 0 for an unknown name, getDrawable then throws during fromHtml, and the catch below
     * leaves the view's previous text in place.
     */
    private fun updateHtmlContentImage(tvContent: MyTextView_Roboto_Medium?, mMakeModelYear: String) {
        try {
            if (DeviceUtil.isEmptyString(mMakeModelYear) == false) {
                // Html.fromHtml with flags exists only from API 24, so older devices use the older
                // overload that has no flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent?.setText(
                        Html.fromHtml(
                            mMakeModelYear,
                            Html.FROM_HTML_MODE_COMPACT, Html.ImageGetter { source ->
                                // Image sources in the HTML are drawable resource names
                                val id: Int =
                                    mContext.resources.getIdentifier(source, "drawable", mContext.packageName)
                                var d: Drawable? = null
                                mContext.resources?.let { d = it.getDrawable(id) }
                                // An image span without bounds has zero size, so the drawable is
                                // sized to its intrinsic width and height before it is returned.
                                d!!.setBounds(0, 0, d!!.intrinsicWidth, d!!.intrinsicHeight)
                                d
                            },
                            null
                        )
                    )
                } else {
                    tvContent?.setText(
                        Html.fromHtml(
                            mMakeModelYear, Html.ImageGetter { source ->
                                val id: Int =
                                    mContext.resources.getIdentifier(source, "drawable", mContext.packageName)
                                var d: Drawable? = null
                                mContext.resources?.let { d = it.getDrawable(id) }

                                d!!.setBounds(0, 0, d!!.intrinsicWidth, d!!.intrinsicHeight)
                                d
                            },
                            null
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns "" when nothing matches or when an exception is swallowed. In banner mode the field
     * name is ignored. Otherwise every cell in every section is scanned, and the last cell whose
     * fieldName matches in any case and whose selection is "single" decides the result.
     */
    private fun getSelectedValueByFieldName(configInfoArray: Array<ConfigInfo>, isBanner: Boolean, mFieldName: String): String {

        var mSelectedValue: String = ""
        try {
            if (isBanner) {
                // The banner image comes from the third config entry
                var index = 0
                for (entry in configInfoArray) {
                    // The loop keeps counting over all entries, so an array with fewer than three
                    // entries leaves the result "".
                    if (index == 2) {
                        mSelectedValue = entry.bannerImage!!
                    }
                    index++
                }
            } else {
                for (entry in configInfoArray) {
                    for (itemSection in entry.sections) {
                        for (nameObj in itemSection.cells!!) {
                            if (nameObj.fieldName.equals(mFieldName, true) && nameObj.selection.equals("single", true)) {
                                // A non-empty selectedValue is used directly. Otherwise the first
                                // selectedData name is used, or "" when there is none. For
                                // "UsageNumber", the value is grouped by getNumberFormat and each
                                // non-empty ItemValue is appended after a space, for example
                                // "12,345 km".
                                if (nameObj.selectedValue.length > 0) {
                                    mSelectedValue = nameObj.selectedValue
                                    if (mFieldName == "UsageNumber") {
                                        mSelectedValue = nameObj.selectedValue
                                        mSelectedValue = getNumberFormat(mSelectedValue!!)
                                        for (eachOdo in nameObj.itemValues) {
                                            if (eachOdo.getSelectedValue()!!.length > 0) {
                                                mSelectedValue += " ${eachOdo.getSelectedValue()}"
                                            }
                                        }
                                    }
                                } else {
                                    if (nameObj.selectedData.size > 0) {
                                        mSelectedValue = nameObj.selectedData[0].name
                                    } else {
                                        mSelectedValue = ""
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mSelectedValue
    }

    internal fun updateHtmlTextContent(tvContent: MyTextView_Roboto_Regular?, mContent: String?) {
        if (!DeviceUtil.isEmptyString(mContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent?.setText(
                    Html.fromHtml(
                        mContent,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                )
            } else {
                tvContent?.setText(Html.fromHtml(mContent))
            }
        }
    }


    /**
     * The result of fromHtml is cast to Editable before being passed to the EditText.
     */
    private fun updateHtmlTextArea(tvContent: EditText_Roboto_Regular?, mContent: String?) {
        if (!DeviceUtil.isEmptyString(mContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent?.setText(
                    Html.fromHtml(
                        mContent,
                        Html.FROM_HTML_MODE_COMPACT
                    ) as Editable
                )
            } else {
                tvContent?.setText(Html.fromHtml(mContent) as Editable)
            }
        }
    }


    /**
     * Returns the selectedValue of the last cell, across all sections, whose fieldId matches in
     * any letter case. The result is "" for an empty id, when no cell matches, or when an
     * exception is swallowed during the scan.
     */
    private fun getSelectedValueByFieldId(configInfoArray: Array<ConfigInfo>, mFieldId: String): String {

        var mSelectedValue: String = ""
        try {
            if (mFieldId.length > 0) {
                for (entry in configInfoArray) {
                    for (itemSection in entry.sections) {
                        for (nameObj in itemSection.cells!!) {
                            if (nameObj.fieldId.equals(mFieldId, true)) {
                                mSelectedValue = nameObj.selectedValue
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mSelectedValue!!
    }


    /**
     * The title text is the title, or labelName for sliders. An "AdditionalModelinfo" cell uses
     * its first selectedData key instead. An empty result hides the view, and a non-empty
     * imageValue that resolves to a drawable is placed at the start of the title.
     */
    private fun displayTitleIcon(tvTitle: MyTextView_Roboto_Regular, nameObj: Name) {
        try {
            var mTitleValue = nameObj.title
            if (nameObj.fieldType == "slider") {
                mTitleValue = nameObj.labelName
            }

            if (nameObj.cellType.equals("AdditionalModelinfo")) {
                if (nameObj.selectedData!!.size > 0 && nameObj.selectedData!![0].key.length > 0) {
                    mTitleValue = nameObj.selectedData!![0].key
                }
            }

            if (mTitleValue.length > 0) {
                tvTitle.setText(mTitleValue)
                tvTitle.visibility = View.VISIBLE
            } else {
                tvTitle.visibility = View.GONE
            }

            if (nameObj.imageValue.length > 0) {
                val mResId: Int =
                    mContext.resources.getIdentifier(nameObj.imageValue, "drawable", mContext.packageName)

                // An unknown drawable name resolves to 0, and then the existing compound drawable
                // is left as it is.
                if (mResId != 0) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(mResId, 0, 0, 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Multiple selection keeps the dropdown as a hint-only tap target, and the chosen items appear
     * below it as chips.
     */
    private fun displayDropDownMultiple(itemView: View, itemNameObj: Name, position: Int) {

        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).hint = itemNameObj.getTitle()
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).visibility = View.VISIBLE

        displaySelectedFlowView(itemView, itemNameObj, position)
    }

    /**
     * Decides which items to show as chips. Recent suggestions are used only when nothing is
     * selected, recentSelectionCleared is 0, recentSelection is 1, and recent values exist. In
     * that case mRecentSelectionApi becomes 1 and the suggestion label is shown. Otherwise a
     * multiple-selection field shows its selectedData, and any other case shows an empty, hidden
     * list.
     */
    private fun displaySelectedFlowView(itemView: View, itemNameObj: Name, position: Int) {

        var mRecentSelectionApi = 0
        var isRecentSelect = false
        var mRecentItem: MutableList<CommonItemApi> = ArrayList<CommonItemApi>()
        if (itemNameObj.selectedData?.size!! > 0) {
            isRecentSelect = false
        } else if (itemNameObj.recentSelectionCleared != null && itemNameObj.recentSelectionCleared == 0 && itemNameObj.recentSelectionValue.size > 0) {
            isRecentSelect = true
        }

        if (itemNameObj.recentSelection != null && itemNameObj.recentSelection == 1 && isRecentSelect) {
            mRecentSelectionApi = itemNameObj.recentSelection!!
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_recent).text = itemNameObj.recentSuggestionPlaceholder
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_recent).visibility = View.VISIBLE
            mRecentItem = itemNameObj.recentSelectionValue
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_recent).visibility = View.GONE
            if (itemNameObj.selection == "multiple" && itemNameObj.selectedData?.size!! > 0) {
                mRecentItem = itemNameObj.selectedData!!
            }
        }

        if (mRecentItem.size > 0) {
            itemView.findViewById<RecyclerView>(R.id.dynamic_drop_multiple_item_rv).visibility = View.VISIBLE
        } else {
            itemView.findViewById<RecyclerView>(R.id.dynamic_drop_multiple_item_rv).visibility = View.GONE
        }
        // A new Flexbox manager is set on every bind, so chips fill rows from the start and wrap
        // onto new lines.
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        itemView.findViewById<RecyclerView>(R.id.dynamic_drop_multiple_item_rv).setLayoutManager(layoutManager)

        // isFlowRemove is passed to DynamicFlowAdapter as false for the field names listed here
        // and true for every other field.
        var isFlowRemove = true
        if (itemNameObj.fieldName == "additionalInfo" || itemNameObj.fieldName == "additionalInfo1"  || itemNameObj.fieldName == "additionalInfo2"
            || itemNameObj.fieldName == "additionalInfo3"  || itemNameObj.fieldName == "additionalInfo4" || itemNameObj.fieldName == "CategoryId"
            || itemNameObj.fieldName == "SubcategoryId" || itemNameObj.fieldName == "productType" || itemNameObj.fieldName == "regions"
        ) {
            isFlowRemove = false
        }

        val rvDynamicAdapter = DynamicFlowAdapter(
            mContext,
            mRecentItem,
            position,
            mRecentSelectionApi,
            itemNameObj.fieldName!!,
            itemNameObj,
            isFlowRemove
        )
        itemView.findViewById<RecyclerView>(R.id.dynamic_drop_multiple_item_rv).setAdapter(rvDynamicAdapter)
        // Registering this adapter routes chip removals through onItemFlowRemove to the screen
        // listener.
        rvDynamicAdapter.setOnRemoveListener(this)
        rvDynamicAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the first selected name as the dropdown text, or clears the text so a recycled view
     * drops the old value. Recent suggestion chips can still appear through
     * displaySelectedFlowView.
     */
    private fun displayDropDownSingle(itemView: View, itemNameObj: Name, position: Int) {

        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).visibility = View.VISIBLE
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).hint = itemNameObj.getTitle()
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_recent).visibility = View.GONE

        var mSelectedValue: String? = ""
        if (itemNameObj.selectedData != null) {
            if (itemNameObj.selectedData!!.size > 0) {
                mSelectedValue = itemNameObj.selectedData!![0].name
            }
        }

        if (mSelectedValue!!.length > 0) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).text = mSelectedValue
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_drop_multiple_item_tv_dropdown).text = ""
        }


        displaySelectedFlowView(itemView, itemNameObj, position)
    }

    /**
     * Thread types are listed vertically at full width. Selections come back through
     * onThreadSelect or onHelpSelect, because this adapter is registered as the nested adapter's
     * listener.
     */
    private fun displayThreadTypeView(itemView: View, itemNameObj: Name, position: Int) {
        val layoutManager = LinearLayoutManager(mContext)
        itemView.findViewById<RecyclerView>(R.id.dynamic_drop_multiple_item_rv).setLayoutManager(layoutManager)
        val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        itemView.findViewById<RecyclerView>(R.id.dynamic_drop_multiple_item_rv).layoutParams = params

        val rvDynamicAdapter = DynamicThreadHelpTypeAdapter(mContext, itemNameObj.getItemValues(), itemNameObj.fieldName!!, itemNameObj)
        itemView.findViewById<RecyclerView>(R.id.dynamic_drop_multiple_item_rv)?.adapter = rvDynamicAdapter
        rvDynamicAdapter.setOnThreadHelpSelectListener(this)
        rvDynamicAdapter.notifyDataSetChanged()
    }

    /**
     * Help types use a horizontal, reversed layout, so items are laid out from the end edge, and
     * the list is only as wide as its content.
     */
    private fun displayHelpTypeView(itemView: View, itemNameObj: Name, position: Int) {
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true)
        itemView.findViewById<RecyclerView>(R.id.dynamic_drop_multiple_item_rv).setLayoutManager(layoutManager)
        val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        itemView.findViewById<RecyclerView>(R.id.dynamic_drop_multiple_item_rv).layoutParams = params

        val rvDynamicAdapter = DynamicThreadHelpTypeAdapter(mContext, itemNameObj.getItemValues(), itemNameObj.fieldName!!, itemNameObj)
        itemView.findViewById<RecyclerView>(R.id.dynamic_drop_multiple_item_rv)?.adapter = rvDynamicAdapter
        rvDynamicAdapter.setOnThreadHelpSelectListener(this)
        rvDynamicAdapter.notifyDataSetChanged()
    }

    /**
     * Attachments use a horizontal, reversed list. The list is hidden when dynamicThread has no
     * attachments, and a new CommonAttachmentAdapter is set on each bind when it has some.
     */
    private fun displayAttachmentView(itemView: View, itemNameObj: Name, position: Int) {

        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true)
        itemView.findViewById<RecyclerView>(R.id.dynamic_attachment_rv).setLayoutManager(layoutManager)
        val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        itemView.findViewById<RecyclerView>(R.id.dynamic_attachment_rv).layoutParams = params

        if (dynamicThread?.attachments!!.size > 0) {
            val commonAttachmentAdapter = CommonAttachmentAdapter(
                mContext, dynamicThread?.attachments!!,
                2
            )
            itemView.findViewById<RecyclerView>(R.id.dynamic_attachment_rv)?.adapter = commonAttachmentAdapter
            commonAttachmentAdapter.notifyDataSetChanged()
            itemView.findViewById<RecyclerView>(R.id.dynamic_attachment_rv).visibility = View.VISIBLE
        } else {
            itemView.findViewById<RecyclerView>(R.id.dynamic_attachment_rv).visibility = View.GONE
        }
    }

    private fun displayTwoInputField(editText: EditText_Roboto_Regular?, nameObj: Name, itemValueObj: ItemValue?) {

        // A null ItemValue leaves the field untouched. The description, when present, becomes both
        // the hint and the apiFieldKey passed with each change.
        if (itemValueObj != null) {
            try {
                if (itemValueObj.description != null && itemValueObj.description?.length!! > 0 && editText != null) {
                    editText?.hint = itemValueObj.description
                }

                val currentValue = editText?.text.toString()
                var selectedValue = ""
                Log.d("DynamicForm", "VIEW_TWO_INPUT selectedValue " + itemValueObj!!.getSelectedValue())
                if (itemValueObj.getSelectedValue() != null) {
                    selectedValue = itemValueObj.getSelectedValue()!!
                }

                // The old watcher is removed before setText so that filling the field does not
                // report a change. The text is only replaced when it differs from the value
                // ignoring case, which keeps the cursor during typing.
                detachTextWatcher(editText)
                if (!selectedValue.equals(currentValue, true)) {
                    editText?.setText(selectedValue)
                }

                if (editText != null) {
                    attachTextWatcher(editText,
                        object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                // The position is found with list.indexOf at the moment of the
                                // change instead of being captured at bind. If the Name is no
                                // longer in the list, indexOf gives -1.
                                onClickListener?.onTwoEditField(
                                    list.indexOf(nameObj),
                                    s.toString(),
                                    nameObj.fieldName!!,
                                    itemValueObj.description ?: ""
                                )
                            }

                            override fun afterTextChanged(s: Editable?) {
                            }
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every EditText in this adapter stores its watcher under the same tag key,
     * dynamic_edit_item_et, including text area and two-input fields. Calling detach before attach
     * keeps at most one watcher from this adapter on each field.
     */
    private fun detachTextWatcher(editText: EditText_Roboto_Regular?) {
        (editText?.getTag(R.id.dynamic_edit_item_et) as? TextWatcher)?.let { editText?.removeTextChangedListener(it) }
    }

    /**
     * The watcher is stored in the tag before it is added, so the next detachTextWatcher call can
     * find and remove it.
     */
    private fun attachTextWatcher(editText: EditText_Roboto_Regular?, watcher: TextWatcher) {
        editText?.setTag(R.id.dynamic_edit_item_et, watcher)
        editText?.addTextChangedListener(watcher)
    }

    /**
     * Replaces any earlier listener, and only one listener receives all row events.
     */
    fun setOnClickListener(onClickListener: DynamicDropMultipleListener) {
        this.onClickListener = onClickListener
    }

}
