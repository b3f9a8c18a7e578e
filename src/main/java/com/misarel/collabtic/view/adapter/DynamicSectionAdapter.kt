/*
 * Renders a vertical list of form sections, one row per Section, and gives each row its own nested
 * RecyclerView of cells bound by a DynamicDropMultipleAdapter. That inner adapter is built from
 * the section's cells plus the shared dynamicThread and configInfoArray. onBindViewHolder first
 * sets up the row header (visibility, icon, expand arrow and tap-to-toggle) and then attaches a
 * fresh inner adapter. This adapter registers itself as each inner adapter's listener and forwards
 * every callback it overrides, unchanged, to the DynamicSectionListener given through
 * setDynamicSectionListener. updateDynamicThread swaps the shared thread, which only reaches inner
 * adapters created by later binds.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.CommonItemApi
import com.misarel.collabtic.model.response.new_thread.ConfigInfo
import com.misarel.collabtic.model.response.new_thread.DynamicThread
import com.misarel.collabtic.model.response.new_thread.ItemValue
import com.misarel.collabtic.model.response.new_thread.Name
import com.misarel.collabtic.model.response.new_thread.Section
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium

/**
 * Each row uses the same view type and layout; the section list is kept by reference as passed in,
 * so the row count follows that list's current size.
 */
class DynamicSectionAdapter(
    mContext: Context,
    list: List<Section>,
    dynamicThread: DynamicThread?,
    configInfoArray: Array<ConfigInfo>)  : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DynamicDropMultipleAdapter.DynamicDropMultipleListener {

    private val mContext: Context = mContext
    private val list: List<Section> = list
    private var dynamicThread: DynamicThread? = dynamicThread
    private var configInfoArray: Array<ConfigInfo> = configInfoArray

    /**
     * These two fields are written together by updateDynamicThread and keep their defaults until
     * it is called.
     */
    var bRefreshSection = false
    var mFieldName     = ""

    /**
     * This is the only view type: getItemViewType returns it for every position, and
     * onCreateViewHolder inflates only for it.
     */
    private val VIEW_ITEM = 1

    /*===================================*/
    // DynamicSectionListener
    /*===================================*/
    interface DynamicSectionListener {
        /**
         * Positions passed through these callbacks are the ones the inner cell adapter reports,
         * not this adapter's section position, so a receiver cannot tell from position alone which
         * section the cell belongs to.
         */
        fun onThreadSelect(position: Int, itemValueObj: ItemValue, fieldName: String)
        fun onHelpSelect(position: Int, itemValueObj: ItemValue, fieldName: String)
        fun onFlowRemove(position: Int, commonItemObj: CommonItemApi, fieldName: String)
        fun onEditField(position: Int, mValue: String, fieldName: String)
        fun onTwoEditField(position: Int, mValue: String, fieldName: String, apiFieldKey: String)
        fun onAttachmentSelect(position: Int, nameObj: Name)
        fun onDropDownMultipleSelect(position: Int, nameObj: Name)
        fun onScanData(position: Int, nameObj: Name, scanType: Int, isOdoMeter : Boolean)
        fun onToggleSelect(position: Int, nameObj: Name, keepOriginal: Boolean)
        fun onSliderData(position: Int, mValue: String, nameObj: Name)
    }

    /**
     * This stays null until setDynamicSectionListener is called; callbacks arriving before then
     * are silently dropped by the relays below.
     */
    private var dynamicSectionListener: DynamicSectionListener? = null

    /*===================================*/
    // onCreateViewHolder
    /*===================================*/
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than VIEW_ITEM would leave this null and make the !! below throw;
        // getItemViewType never returns another value.
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_ITEM) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val v1 = inflater.inflate(R.layout.dynamic_section, parent, false)
            viewHolder = MyViewHolder(v1)
        }
        return viewHolder!!
    }

    /*===================================*/
    // MyViewHolder
    /*===================================*/
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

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
        return VIEW_ITEM
    }

    /*===================================*/
    // onBindViewHolder
    /*===================================*/
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_ITEM) {
            // The position indexes list directly, which holds because getItemCount returns
            // list.size.
            val sectionObj = list[position]

            // Display Title & Icon
            displayTitleIcon(holder.itemView, sectionObj)

            // Add Row Cells
            addSectionCells(holder.itemView, sectionObj, sectionObj.cells)
        }
    } // onBindViewHolder ends

    /*==========================================*/
    // Display Title & Icon
    /*==========================================*/
    private fun displayTitleIcon(itemView: View, sectionObj: Section) {
        // Any exception is only printed, so a failure midway leaves the header partly set up while
        // binding still continues to addSectionCells.
        try{
            // Display Title & Icon
            val sectionIsBackground = sectionObj.isBackground
            // Only an exact value of 1 shows the header; null or any other value takes the else
            // branch, which hides the header and always shows the cell list.
            if (sectionIsBackground != null && sectionIsBackground == 1) {
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_section_tv_header).setVisibility(View.VISIBLE)
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_section_tv_header).setText(sectionObj.name)

                // A value of 0 means no left icon; the click listener captures this value so
                // toggling keeps the same left icon.
                var imgDrawable = 0
                var expandDrawable: Int
                val sectionIsExpand = sectionObj.isExpand
                // isExpand == 1 marks a section that is always open: the list is shown, no right
                // arrow is used, and taps are ignored. Any other value starts the section
                // collapsed with the expand arrow.
                if(sectionIsExpand != null && sectionIsExpand == 1){
                    expandDrawable = 0
                    itemView.findViewById<RecyclerView>(R.id.dynamic_section_rv).setVisibility(View.VISIBLE)
                }else{
                    expandDrawable = R.drawable.ic_parts_expand_svg
                    itemView.findViewById<RecyclerView>(R.id.dynamic_section_rv).setVisibility(View.GONE)
                }

                // Drawables are set at bind only when sectionImg is non-empty and iconSupport is
                // exactly 1; otherwise neither icon nor arrow is applied until the first tap.
                if(sectionObj.sectionImg.isNotEmpty()) {
                    val iconSupport = sectionObj.iconSupport
                    if(iconSupport != null && iconSupport == 1){
                        // getIdentifier looks up the drawable by its name at run time and returns
                        // 0 when there is no such resource, which then shows no left icon.
                        imgDrawable = mContext.resources.getIdentifier(sectionObj.sectionImg, "drawable", mContext.packageName)
                        if (imgDrawable == 0) {
                            imgDrawable = 0
                        }

                        // The left slot holds the section icon and the right slot holds the arrow
                        // chosen above; 0 in a slot draws nothing.
                        itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_section_tv_header).setCompoundDrawablesWithIntrinsicBounds(imgDrawable, 0, expandDrawable, 0)
                    }
                }

                // Toggles the section's cell list unless the section is always expanded
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_section_tv_header).setOnClickListener {

                    // isExpand is read again at tap time rather than captured at bind, so a later
                    // change on the same Section object takes effect without rebinding.
                    val tmpSectionIsExpand = sectionObj.isExpand
                    if(tmpSectionIsExpand != null && tmpSectionIsExpand == 1) {}
                    else{
                        // The list's current visibility is the only toggle state kept. Nothing is
                        // stored per section, so a rebind sets the section back to collapsed.
                        if(itemView.findViewById<RecyclerView>(R.id.dynamic_section_rv).visibility == View.VISIBLE){

                            itemView.findViewById<RecyclerView>(R.id.dynamic_section_rv).setVisibility(View.GONE)
                            // Collapsing shows the expand arrow, while expanding below shows the
                            // collapse arrow.
                            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_section_tv_header).setCompoundDrawablesWithIntrinsicBounds(imgDrawable, 0, R.drawable.ic_parts_expand_svg, 0)
                        }else {

                            itemView.findViewById<RecyclerView>(R.id.dynamic_section_rv).setVisibility(View.VISIBLE)
                            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_section_tv_header).setCompoundDrawablesWithIntrinsicBounds(imgDrawable, 0, R.drawable.ic_parts_collapse_svg, 0)
                        }
                    }
                } // header setOnClickListener

            } // sectionIsBackground ends
            else{
                // When there is no header, there is nothing to tap, so the cell list is always
                // shown.
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_section_tv_header).setVisibility(View.GONE)
                itemView.findViewById<RecyclerView>(R.id.dynamic_section_rv).setVisibility(View.VISIBLE)
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    } // displayTitleIcon ends

    /*==========================================*/
    // Add Row Cells
    /*==========================================*/
    private fun addSectionCells(itemView: View, section: Section, sectionCells: List<Name>) {

        // A new layout manager and a new inner adapter are made on each bind, so the inner adapter
        // picks up whatever dynamicThread holds at that moment.
        val linLayoutManager = LinearLayoutManager(mContext)
        itemView.findViewById<RecyclerView>(R.id.dynamic_section_rv).layoutManager = linLayoutManager
        val adapter = DynamicDropMultipleAdapter(mContext, sectionCells, dynamicThread, configInfoArray)
        itemView.findViewById<RecyclerView>(R.id.dynamic_section_rv)?.adapter = adapter
        // Registering this adapter as the listener routes inner cell events through the relay
        // methods below.
        adapter.setOnClickListener(this)

    } // addSectionCells ends

    /**
     * No notify call is made here, so rows already bound keep inner adapters holding the previous
     * thread until the caller makes them rebind.
     */
    fun updateDynamicThread(dynamicThread: DynamicThread, bRefreshSection: Boolean, mFieldName: String) {
        this.dynamicThread = dynamicThread

        this.bRefreshSection = bRefreshSection
        this.mFieldName = mFieldName
    }

    fun setDynamicSectionListener(dynamicSectionListener: DynamicSectionListener) {
        this.dynamicSectionListener = dynamicSectionListener
    }

    /*===========================================================*/
    // DynamicDropMultipleAdapter.DynamicDropMultipleListener
    /*===========================================================*/
    override fun onDropDownMultipleSelect(position: Int, nameObj: Name) {
        // Each relay passes its arguments through unchanged, including the inner cell position,
        // and does nothing while no listener is set.
        if(dynamicSectionListener != null) {
            dynamicSectionListener!!.onDropDownMultipleSelect(position, nameObj)
        }
    }

    override fun onFlowRemove(position: Int, commonItemObj: CommonItemApi, fieldName: String) {
        if(dynamicSectionListener != null) {
            dynamicSectionListener!!.onFlowRemove(position, commonItemObj, fieldName)
        }
    }

    override fun onThreadSelect(position: Int, itemValueObj: ItemValue, fieldName: String) {
        if(dynamicSectionListener != null) {
            dynamicSectionListener!!.onThreadSelect(position, itemValueObj, fieldName)
        }
    }

    override fun onHelpSelect(position: Int, itemValueObj: ItemValue, fieldName: String) {
        if(dynamicSectionListener != null) {
            dynamicSectionListener!!.onHelpSelect(position, itemValueObj, fieldName)
        }
    }

    override fun onEditField(position: Int, mValue: String, fieldName: String) {
        if(dynamicSectionListener != null) {
            dynamicSectionListener!!.onEditField(position, mValue, fieldName)
        }
    }

    override fun onTwoEditField(position: Int, mValue: String, fieldName: String, apiFieldKey: String) {
        if(dynamicSectionListener != null) {
            dynamicSectionListener!!.onTwoEditField(position, mValue, fieldName, apiFieldKey)
        }
    }

    override fun onAttachmentSelect(position: Int, nameObj: Name) {
        if(dynamicSectionListener != null) {
            dynamicSectionListener!!.onAttachmentSelect(position, nameObj)
        }
    }

    override fun onScanData(position: Int, nameObj: Name, scanType: Int, isOdoMeter: Boolean) {
        if(dynamicSectionListener != null) {
            dynamicSectionListener!!.onScanData(position, nameObj, scanType, isOdoMeter)
        }
    }

    override fun onToggleSelect(position: Int, nameObj: Name, keepOriginal: Boolean) {
        if(dynamicSectionListener != null) {
            dynamicSectionListener!!.onToggleSelect(position, nameObj, keepOriginal)
        }
    }

    override fun onSliderData(position: Int, mValue: String, nameObj: Name) {
        if(dynamicSectionListener != null) {
            dynamicSectionListener!!.onSliderData(position, mValue, nameObj)
        }
    }

}
