/*
 * Binds a list of RowDatum records to read-only rows in a RecyclerView. Each bind picks what a row
 * shows from its contentType and templateDesign: plain or HTML text, a nested attachment list, or
 * a wrapping flexbox of tags. Attachment rows get their own CommonAttachmentAdapter with this
 * adapter as its listener, so a tap there reaches onItemClickAttachment and then the
 * DynamicContentRowListener given to setOnClickListener. The holders keep no view references, so
 * every bind looks its views up by id.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.content_detail.RowDatum
import com.misarel.collabtic.model.response.content_detail.TwoWayBindValue
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import org.apache.commons.lang3.StringEscapeUtils

@Suppress("NAME_SHADOWING")
class DynamicContentRowAdapter(private val mContext: Context, private val list: List<RowDatum>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommonAttachmentAdapter.CommonAttachmentListener {

    /**
     * Stays null until setOnClickListener is called; until then attachment taps are dropped by the
     * safe call in onItemClickAttachment.
     */
    private var onClickListener: DynamicContentRowListener?= null
    private val VIEW_TYPE_ITEM = 1
    private val VIEW_EMPTY_ITEM = 2

    /**
     * Inflates the layout that matches the view type. Any type other than the two constants leaves
     * itemView null, and the !! below then throws a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: RecyclerView.ViewHolder? = if (viewType == VIEW_TYPE_ITEM) {
            MyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.dynamic_content_row, parent, false)
            )
        } else if (viewType == VIEW_EMPTY_ITEM) {
            EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.dynamic_edit_item, parent, false)
            )
        }else{
            null
        }
        return itemView!!

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every position reports VIEW_TYPE_ITEM, so every row is bound through the dynamic_content_row
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == VIEW_TYPE_ITEM) {
            val rowDatum = list[position]

            // contentType 5 is the attachment row: it shows the top divider and hides both the
            // bottom divider and the title.
            if (rowDatum.contentType == 5) {
                holder.itemView.findViewById<View>(R.id.dynamic_content_row_view_line_top).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.dynamic_content_row_view_line).visibility = View.GONE
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_content_row_tv_title).visibility = View.GONE
            } else {
                holder.itemView.findViewById<View>(R.id.dynamic_content_row_view_line_top).visibility = View.GONE
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_content_row_tv_title).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.dynamic_content_row_ll_all_content).visibility = View.VISIBLE
                // The last row hides its bottom divider so that no separator trails after the
                // list.
                if (position == list.size - 1) {
                    holder.itemView.findViewById<View>(R.id.dynamic_content_row_view_line).visibility = View.GONE
                }else{
                    holder.itemView.findViewById<View>(R.id.dynamic_content_row_view_line).visibility = View.VISIBLE
                }
                displayTitleIcon(holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_content_row_tv_title), rowDatum)
            }

            //set row value based on content type and template design
            var stringValue = rowDatum.stringValue
            // Both lists are built fresh on each bind: plain names for templateDesign 4 and
            // two-way values for templateDesign 5, and both feed TagFlowAdapter further down.
            val all_array_value = ArrayList<String>()
            val all_array_value_twoWay = ArrayList<TwoWayBindValue>()
            when (rowDatum.contentType) {
                // For text content with templateDesign 3, an empty stringValue falls back to the
                // first description, and a non-empty translation then replaces it. For example,
                // stringValue "" with translation "Hola" ends up showing "Hola".
                2 -> {
                    if (rowDatum.templateDesign == 3){
                        if (stringValue.isEmpty()){
                            if (rowDatum.descriptions.isNotEmpty()){
                                stringValue = rowDatum.descriptions[0].content
                            }
                        }
                        if (rowDatum.translateStringValue?.isNotEmpty() == true){
                            stringValue = rowDatum.translateStringValue
                        }

                    }
                }
                // For content type 3, the templateDesign decides between one display string (3),
                // every arrayValue name (4) or the two-way values (5).
                3 -> {
                    if (rowDatum.templateDesign == 3){
                        if (stringValue.isEmpty()){
                            if (rowDatum.arrayValue.isNotEmpty()){
                                stringValue = rowDatum.arrayValue[0].name
                            }
                        }
                        if (rowDatum.translateStringValue?.isNotEmpty() == true){
                            stringValue = rowDatum.translateStringValue
                        }
                    }else if (rowDatum.templateDesign == 4){
                        if (rowDatum.arrayValue.isNotEmpty()){
                            for (i in rowDatum.arrayValue){
                                all_array_value.add(i.name)
                            }
                        }
                    }else if(rowDatum.templateDesign == 5){
                        if (rowDatum.twoWayBindValue.isNotEmpty()){
                            all_array_value_twoWay.addAll(rowDatum.twoWayBindValue)
                        }
                    }
                }
                // For type 4, only the first itemArray value serves as a fallback, and no
                // translation is applied here.
                4 -> {
                    if (rowDatum.templateDesign == 3){
                        if (stringValue.isEmpty()){
                            if (rowDatum.itemArray.isNotEmpty()){
                                stringValue = rowDatum.itemArray[0].value
                            }
                        }
                    }
                }
                // A new attachment adapter is made on every bind. Passing this as its listener
                // routes taps to onItemClickAttachment. An empty uploadContents hides the whole
                // content block instead.
                5 -> {
                    if (rowDatum.uploadContents.size > 0){
                        val attachmentAdapter = CommonAttachmentAdapter(mContext, rowDatum.uploadContents, 1)
                        holder.itemView.findViewById<RecyclerView>(R.id.dynamic_content_row_rv).layoutManager = LinearLayoutManager(mContext)
                        holder.itemView.findViewById<RecyclerView>(R.id.dynamic_content_row_rv).adapter = attachmentAdapter
                        attachmentAdapter.setAttachmentListener(this)
                        holder.itemView.findViewById<RecyclerView>(R.id.dynamic_content_row_rv).visibility = View.VISIBLE
                        holder.itemView.findViewById<View>(R.id.dynamic_content_row_view_empty_list).visibility = View.GONE
                        holder.itemView.findViewById<LinearLayout>(R.id.dynamic_content_row_ll_all_content).visibility = View.VISIBLE
                    }else{
                        holder.itemView.findViewById<LinearLayout>(R.id.dynamic_content_row_ll_all_content).visibility = View.GONE
                    }
                }
                else -> {
                    // This hide can be undone below, because the templateDesign 3 branch runs
                    // after the when block and shows the data text again.
                    holder.itemView.findViewById<TextView>(R.id.dynamic_content_row_tv_data).visibility = View.GONE
                }
            }

            // This runs after the content-type branch, so for templateDesign 3 it always ends with
            // the text shown and the nested list hidden, whatever the branch set before.
            if (rowDatum.templateDesign == 3 ){
                holder.itemView.findViewById<TextView>(R.id.dynamic_content_row_tv_data).visibility = View.VISIBLE
                holder.itemView.findViewById<RecyclerView>(R.id.dynamic_content_row_rv).visibility = View.GONE

                // unescapeJava turns escape sequences such as \n or \" into real characters before
                // the string is parsed as HTML.
                if (rowDatum.hasHTMLContain == 1){
                    val desc: String = StringEscapeUtils.unescapeJava(stringValue)
                    updateHtmlTextContent(holder.itemView.findViewById<TextView>(R.id.dynamic_content_row_tv_data), desc)
                }else {
                    holder.itemView.findViewById<TextView>(R.id.dynamic_content_row_tv_data).text = stringValue
                }
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                // The catch then leaves the text color as it already was.
                if (rowDatum.fontColor.isNotEmpty()) {
                    try {
                        holder.itemView.findViewById<TextView>(R.id.dynamic_content_row_tv_data).setTextColor(Color.parseColor(rowDatum.fontColor))
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
            }else if (rowDatum.templateDesign == 4 || rowDatum.templateDesign == 5) {
                // Templates 4 and 5 show the nested list as wrapping chips, with the empty-list
                // view made visible too.
                holder.itemView.findViewById<TextView>(R.id.dynamic_content_row_tv_data).visibility = View.GONE
                holder.itemView.findViewById<RecyclerView>(R.id.dynamic_content_row_rv).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.dynamic_content_row_view_empty_list).visibility = View.VISIBLE
                // The type passed to TagFlowAdapter is 2 for the "tags" field and 1 otherwise, and
                // any two-way values force 3. For example, fieldName "tags" with two two-way
                // values gives 3.
                val typeFlow = if (rowDatum.fieldName == "tags"){
                    2
                }else{
                    1
                }
                val finalTypeFlow = if (all_array_value_twoWay.size > 0){
                    3
                }else{
                    typeFlow
                }
                val mAdapter = TagFlowAdapter(mContext, finalTypeFlow, all_array_value, all_array_value_twoWay)
                // ROW direction with FLEX_START makes the chips fill each line from the start and
                // wrap onto new lines.
                val flexboxLayoutManager = FlexboxLayoutManager(mContext)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                holder.itemView.findViewById<RecyclerView>(R.id.dynamic_content_row_rv).layoutManager = flexboxLayoutManager
                holder.itemView.findViewById<RecyclerView>(R.id.dynamic_content_row_rv).adapter = mAdapter
            }
        }else if(viewType == VIEW_EMPTY_ITEM){
            //hide objects
            holder.itemView.findViewById<TextView>(R.id.dynamic_edit_item_tv_required).visibility = View.GONE
            holder.itemView.findViewById<EditText_Roboto_Regular>(R.id.dynamic_edit_item_et).visibility = View.GONE
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_edit_item_tv_title).visibility = View.GONE
        }
    }

    /**
     * Sets the placeholder as the title and clears all compound drawables first, so a recycled
     * view cannot keep the icon of an earlier row. The icon is found by drawable name.
     * getIdentifier returns 0 when no drawable has that name, and the title then stays without an
     * icon. Any exception is printed and leaves the title as far as it got.
     */
    private fun displayTitleIcon(tvTitle: MyTextView_Roboto_Regular, rowdata: RowDatum) {
        try {
            tvTitle.text = rowdata.placeHolder
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            if (rowdata.rowImage.isNotEmpty()) {
                val mImage: String = DeviceUtil.getDuplicateImageName(rowdata.rowImage, 0)
                val imageResource = mContext.resources.getIdentifier(mImage, "drawable", mContext.packageName)
                if (imageResource != 0) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(imageResource, 0, 0, 0)
                }
            }
            // Every title except the "fixcontent" field gets its drawables tinted with red7.
            if (rowdata.fieldName != "fixcontent") {
                setTextViewDrawableColor(tvTitle, R.color.red7)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * color is a color resource id, which resources.getColor resolves. SRC_IN keeps each
     * drawable's shape and alpha but replaces its colors with that tint. Of the four compound
     * drawable slots, the null ones are skipped.
     */
    private fun setTextViewDrawableColor(textView: TextView, color: Int) {
        try {
            for (drawable in textView.compoundDrawables) {
                if (drawable != null) {
                    drawable.colorFilter = PorterDuffColorFilter(mContext.resources.getColor(color), PorterDuff.Mode.SRC_IN)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * When DeviceUtil.isEmptyString reports the content empty, the view's current text is left as
     * it is. API 24 and later parse with FROM_HTML_MODE_COMPACT, and older versions use the
     * one-argument fromHtml.
     */
    private fun updateHtmlTextContent(tvContent: TextView?, mContent: String) {
        if (!DeviceUtil.isEmptyString(mContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent?.text = Html.fromHtml(mContent, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvContent?.text = Html.fromHtml(mContent)
            }
        }
    }

    /**
     * Only one listener is held, and a later call replaces it.
     */
    fun setOnClickListener(onClickListener: DynamicContentRowListener){
        this.onClickListener = onClickListener
    }

    /**
     * Callback from the nested CommonAttachmentAdapter. It passes the tapped position and that
     * row's upload list on unchanged.
     */
    override fun onItemClickAttachment(position: Int, uploadContents: List<UploadContent>) {
        onClickListener?.onClickAttachment(position, uploadContents)
    }

    /**
     * The holders store no view fields, so onBindViewHolder calls findViewById for each view it
     * touches.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Implemented by the screen that hosts this list, to receive attachment taps together with the
     * full upload list of the row.
     */
    interface DynamicContentRowListener{
        fun onClickAttachment(position: Int, uploadContents: List<UploadContent>)
    }
}
