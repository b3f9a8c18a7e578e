/*
 * Binds a list of ThreadDraftList records to draft rows in a RecyclerView, turning each record's
 * JSON-encoded fields into the texts, tag chips and visibility states of one item_draft layout.
 * onBindViewHolder passes each holder and record to getNewThreadDraft. That method reads every
 * field through small helpers, which either parse selectedData with one shared Gson instance or
 * return selectedValue directly, and fall back to empty strings or lists. The system, model and
 * year parts are joined into an HTML string whose img tags name drawable resources, and
 * updateHtmlTextContentImage renders it. Taps on a row reach the listener registered through
 * setOnClickListener.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.CommonItemApi
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.content_detail.TwoWayBindValue
import com.misarel.collabtic.model.response.new_thread.ThreadDraft
import com.misarel.collabtic.model.response.new_thread.ThreadDraftList
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.DraftRecyclerItemTouchHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * context is passed to the tag adapter, the Flexbox layout manager and the HTML image getter,
 * which dereferences it with !!; list is read by index on every bind and click, and its size is
 * the row count.
 */
class DraftFcmAdapter(
    private val context: Context?,
    private var list: ArrayList<ThreadDraftList>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type codes compared in onCreateViewHolder and onBindViewHolder; a viewType matching
     * neither code leaves viewHolder null, so the !! on return throws.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1
    /**
     * Stays null until setOnClickListener runs; the safe call in the row click handler makes taps
     * do nothing until then.
     */
    private var onClickListener: OnClickFcmListener? = null
    /**
     * Created once in init and reused by DraftToList and DraftToAttachList on every bind, so no
     * parse allocates its own Gson.
     */
    private val mGson: Gson

    init {
        mGson = Gson()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_ITEM) {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_draft, parent, false)
            viewHolder = MyViewHolder(v)
        } else if (viewType == VIEW_TYPE_LOADING) {
            val v2: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loading_notification_progressbar, parent, false)
            viewHolder = LoadingViewHolder(v2)
        }
        return viewHolder!!
    }

    fun setOnClickListener(onClickListener: OnClickFcmListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickFcmListener {
        fun onItemFcmDraft(position: Int, draftId: String?)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Every position reports VIEW_TYPE_ITEM, so onBindViewHolder takes the item branch for each
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> {
                val list1 = list[position]
                (getNewThreadDraft(holder, list1))
                (holder as MyViewHolder).itemView.findViewById<RelativeLayout>(R.id.item_draft_rl)
                    .setOnClickListener(View.OnClickListener {
                        // position is captured when the row is bound, while draftId is read from
                        // list at that index only when the tap happens, so a list changed without
                        // a rebind yields the draftId now stored there.
                        onClickListener?.onItemFcmDraft(
                            position,
                            list[position].draftId
                        )
                    })
            }
            VIEW_TYPE_LOADING -> {
                val versionsLoadingViewHolder = holder as LoadingViewHolder
                versionsLoadingViewHolder.showDetails()
            }
        }
    }

    /**
     * Implements DraftRecyclerItemTouchHelper.DraftForegroundViewHolderCallback by exposing the
     * row's item_draft_rl layout as foregroundViewHolder, looked up once when the holder is
     * created.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view),
        DraftRecyclerItemTouchHelper.DraftForegroundViewHolderCallback {
        internal var rlMain: RelativeLayout
        override val foregroundViewHolder: View get() {
            return rlMain
        }

        init {
            rlMain = itemView.findViewById<RelativeLayout>(R.id.item_draft_rl)
        }
    }

    /**
     * Fills every view of one draft row in a fixed order: date, tags, thread type,
     * system/model/year line, title, then attachments. Any exception is logged by the catch at the
     * end, and views after the failing step keep whatever a recycled holder last showed.
     */
    private fun getNewThreadDraft(viewHolder: RecyclerView.ViewHolder, threadDraftListObj: ThreadDraftList) {
        var totalValue = ""
        try {
            // An empty or missing draftDate blanks the date text, so a recycled row never shows
            // another draft's date.
            if (threadDraftListObj.draftDate != null && threadDraftListObj.draftDate.isNotEmpty()) {
                val timeAgoStr = DeviceUtil.convertDateToTimeAgo(threadDraftListObj.draftDate, false)
                (viewHolder as MyViewHolder)
                    .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_date).text =
                    timeAgoStr
            } else {
                (viewHolder as MyViewHolder)
                    .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_date).text = ""
            }
            // An empty tag list clears the RecyclerView's adapter in the else branch, which
            // removes chips a recycled row showed earlier.
            val tagList = getListFromObject(threadDraftListObj.workstreamInfo)
            if (tagList.isNotEmpty()) {
                val myList: MutableList<String> = java.util.ArrayList()
                // With more than two tags, show the first two names followed by the remaining count
                if (tagList.size > 2) {
                    for ((itemCount, item) in tagList.withIndex()) {
                        // Example: five tags give myList [name0, name1, "3"], because index 2
                        // holds the remaining count 5 - 2 and indices above 2 are skipped; with
                        // two or fewer tags every name is added.
                        if (itemCount <= 2) {
                            myList.add(
                                if (itemCount == 2) {
                                    (tagList.size - 2).toString()
                                } else {
                                    item.name
                                }
                            )
                        }
                    }
                } else {
                    for (item in tagList) {
                        myList.add(item.name)
                    }
                }
                val valuesList = ArrayList<TwoWayBindValue>()
                val adapterTagFlow = TagFlowAdapter(
                    this.context,
                    1,
                    myList,
                    valuesList
                )

                // ROW direction with FLEX_START places the chips left to right from the start
                // edge.
                val layoutManager = FlexboxLayoutManager(this.context)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START

                (viewHolder as MyViewHolder)
                    .itemView.findViewById<RecyclerView>(R.id.item_draft_rv).layoutManager = layoutManager

                (viewHolder as MyViewHolder)
                    .itemView.findViewById<RecyclerView>(R.id.item_draft_rv).adapter = adapterTagFlow

            } else {
                (viewHolder as MyViewHolder)
                    .itemView.findViewById<RecyclerView>(R.id.item_draft_rv).adapter = null
            }
            // Only the exact value "share" yields the Shared Fix label; any other non-empty value
            // yields Post Thread. The visibility set here is later overridden by the title step.
            val threadTypeStr = getValueFromObject(threadDraftListObj.newThreadTypeSelect)
            if (!DeviceUtil.isEmptyString(threadTypeStr)) {
                var title = ""
                if (threadTypeStr == "share") {
                    title = "Thread Type: Shared Fix"
                } else {
                    title = "Thread Type: Post Thread"
                }
                (viewHolder as MyViewHolder)
                    .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_thread_type).text = title
                (viewHolder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_thread_type).visibility =
                    View.VISIBLE

            }
            // Each part is the name of the first entry parsed from the field's selectedData, or an
            // empty string.
            val systemStr = getDataFromObject(threadDraftListObj.genericProductNameData)
            val productTypeStr = getDataFromObject(threadDraftListObj.modelDataInfo)
            val yearStr = getDataFromObject(threadDraftListObj.year)

            // Example: system "A", model "B" and year "2020" give "A <img…> B <img…> 2020". If
            // system is empty but model is set, the string starts with " <img…> B", so a chevron
            // leads the line.
            if (!DeviceUtil.isEmptyString(systemStr)) {
                totalValue = "$systemStr"
            }
            if (!DeviceUtil.isEmptyString(productTypeStr)) {
                totalValue = "$totalValue <img src='ic_chevron_right_yellow3_19dp' style=\"vertical-align: middle;\"> $productTypeStr"
            }
            if (!DeviceUtil.isEmptyString(yearStr)) {
                totalValue = "$totalValue <img src='ic_chevron_right_yellow3_19dp' style=\"vertical-align: middle;\"> $yearStr"
            }
            // When no part is present the make view is hidden and its previous text is left
            // unchanged.
            if (!DeviceUtil.isEmptyString(totalValue)) {
                updateHtmlTextContentImage((viewHolder as MyViewHolder)
                    .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_make), totalValue, context)
                (viewHolder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_make).visibility =
                    View.VISIBLE
            } else {
                (viewHolder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_make).visibility =
                    View.GONE
            }

            // The title and the thread-type label are shown exclusively: a non-empty title hides
            // the label set above, and an empty title shows it.
            val threadTitleStr = getValueFromObject(threadDraftListObj.threadTitle)
            if (!DeviceUtil.isEmptyString(threadTitleStr)) {
                (viewHolder as MyViewHolder)
                    .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_title).text = threadTitleStr
                (viewHolder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_title).visibility =
                    View.VISIBLE
                (viewHolder as MyViewHolder)
                    .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_thread_type).visibility =
                    View.GONE
            } else {
                (viewHolder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_title).visibility =
                    View.GONE
                (viewHolder as MyViewHolder)
                    .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_thread_type).visibility =
                    View.VISIBLE
            }
            // getAttachListFromObject has no catch of its own, so a JSON parse failure here goes
            // to the catch of this method and ends the bind at this step.
            val tempAttachList = getAttachListFromObject(threadDraftListObj.uploadContents)
            if (tempAttachList != null && tempAttachList.isNotEmpty()) {
                // Example: one upload gives "1 Attachment"; three give "3 Attachments".
                var attachText = tempAttachList.size.toString() + " " + "Attachments"
                if (tempAttachList.size == 1) {
                    attachText = tempAttachList.size.toString() + " " + "Attachment"
                }
                (viewHolder as MyViewHolder)
                    .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment).text = attachText
                (viewHolder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment).visibility =
                    View.VISIBLE
            } else {
                (viewHolder as MyViewHolder)
                    .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment).text = "No Attachments"
                // "No Attachments" is shown only when the row has a title; untitled drafts hide
                // the attachment line.
                if (!DeviceUtil.isEmptyString(threadTitleStr)) {
                    (viewHolder as MyViewHolder)
                        .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment).visibility =
                        View.VISIBLE
                } else {
                    (viewHolder as MyViewHolder)
                        .itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment).visibility =
                        View.GONE
                }
            }
        } catch (e: java.lang.Exception) {
            // The row is not rebound after a failure; only this log entry records it.
            Log.e("Collabtic", "getNewThread1Draft " + e)
        }
    }

    /**
     * Renders mMakeModelYear as HTML, resolving each img src as the name of a drawable in the
     * app's own package. Each image is sized to its intrinsic width and height so the chevrons
     * show at their natural size. Errors, including a null context dereferenced inside the image
     * getter, are caught and printed.
     */
    private fun updateHtmlTextContentImage(tvContent: MyTextView_Roboto_Regular?, mMakeModelYear: String, context: Context?) {
        try {
            if (!DeviceUtil.isEmptyString(mMakeModelYear)) {
                // On API 24 and above the overload with FROM_HTML_MODE_COMPACT is used; earlier
                // versions only offer the overload without a mode flag, so both branches use the
                // same image getter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent?.setText(
                        Html.fromHtml(
                            mMakeModelYear,
                            Html.FROM_HTML_MODE_COMPACT,
                            { source ->
                                val id = context!!.getResources()
                                    .getIdentifier(source, "drawable", context.getPackageName())
                                // The drawable is loaded from the application context's resources
                                // using the id looked up in the given context's package.
                                val d: Drawable = context.getApplicationContext().getResources().getDrawable(id)
                                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                                d
                            },
                            null
                        )
                    )
                    // Legacy code
                } else {
                    tvContent?.setText(Html.fromHtml(mMakeModelYear, { source ->
                        val id = context!!.getResources().getIdentifier(source, "drawable", context.getPackageName())
                        val d: Drawable = context.getApplicationContext().getResources().getDrawable(id)
                        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        d
                    }, null))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the entries parsed from selectedData as CommonItemApi items. A null draft, an empty
     * selectedData, malformed JSON, or a null parse result caught at the !! all give an empty
     * list.
     */
    private fun getListFromObject(threadDraft: ThreadDraft?): List<CommonItemApi> {
        var tempItemList: List<CommonItemApi> = ArrayList()
        try {
            if (threadDraft != null && !DeviceUtil.isEmptyString(threadDraft.selectedData)) {
                tempItemList = DraftToList(threadDraft.selectedData)!!
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return tempItemList
    }

    /**
     * Returns the name of the first parsed entry; a null draft, empty data, an empty array or a
     * parse failure give "".
     */
    private fun getDataFromObject(threadDraft: ThreadDraft?): String {
        var tempItem: List<CommonItemApi>
        try {
            if (threadDraft != null && !DeviceUtil.isEmptyString(threadDraft.selectedData)) {
                tempItem = DraftToList(threadDraft.selectedData)!!
                if (tempItem.isNotEmpty()) {
                    return tempItem[0].name
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Reads selectedValue as plain text rather than JSON, returning "" for a null draft or empty
     * value.
     */
    private fun getValueFromObject(threadDraft: ThreadDraft?): String {
        try {
            if (threadDraft != null && !DeviceUtil.isEmptyString(threadDraft.selectedValue)) {
                return threadDraft.selectedValue
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Parses selectedData as a list of UploadContent. A null draft or empty selectedData gives an
     * empty list, while parse errors and a null parse result throw to the caller.
     */
    private fun getAttachListFromObject(threadDraft: ThreadDraft?): List<UploadContent?>? {
        var tempItemList: List<UploadContent?> = ArrayList()
        if (threadDraft != null && !DeviceUtil.isEmptyString(threadDraft.selectedData)) {
            tempItemList = DraftToAttachList(threadDraft.selectedData)!!
        }
        return tempItemList
    }

    /**
     * The TypeToken keeps the generic element type, so Gson builds CommonItemApi objects instead
     * of untyped maps; the result is null-typed because Gson can return null.
     */
    fun DraftToList(json: String): List<CommonItemApi>? {
        val itemsListType: Type = object : TypeToken<List<CommonItemApi>>() {}.type

        return mGson.fromJson(json, itemsListType)
    }

    /**
     * Same parsing as DraftToList, but with UploadContent as the element type for attachment data.
     */
    fun DraftToAttachList(json: String): List<UploadContent>? {
        val itemsListType: Type = object : TypeToken<List<UploadContent>>() {}.type

        return mGson.fromJson(json, itemsListType)
    }



    /**
     * Holder for the item_loading_notification_progressbar layout; showDetails has an empty body,
     * so binding such a row changes no views.
     */
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showDetails() {
        }

    }

}
