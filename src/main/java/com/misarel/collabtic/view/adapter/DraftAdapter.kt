/*
 * Binds a list of saved new-thread drafts to RecyclerView cards. Each draft shows its workstream
 * chips, thread type, relative created date, a make, model and year line with inline chevron
 * images, its title and an attachment count. onCreateViewHolder inflates a card, onBindViewHolder
 * fills it through getNewThreadDraft and then wires a tap on the card's root layout to the
 * registered OnClickListener. The make, model and year line is built as an HTML string, and
 * updateHtmlTextContentImage resolves its image tags to drawables bundled with the app. The
 * listener is read at tap time, so it can be registered any time before the first tap.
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
import com.misarel.collabtic.database.entities.NewThreadDraftEntity
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.DraftRecyclerItemTouchHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * Holds the draft list by reference, so getItemCount and click lookups see whatever that list
 * holds at the moment they run.
 */
class DraftAdapter(
    private val context: Context?,
    private var list: ArrayList<NewThreadDraftEntity>,
    private var totalDraftList: Int

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view-type constants pick the layout in onCreateViewHolder; getItemViewType only ever
     * returns VIEW_TYPE_ITEM.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    /**
     * Stays null until setOnClickListener runs; taps before that are ignored through the safe call
     * in onBindViewHolder.
     */
    private var onClickListener: OnClickListener? = null

    interface OnClickListener {
        /**
         * Receives the bound adapter position and the draftId of the list entry at that position,
         * which may be null.
         */
        fun onItemClickDraft(position: Int,draftId : Int?)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }


    /**
     * Inflates item_draft for VIEW_TYPE_ITEM and the progress-bar layout for VIEW_TYPE_LOADING,
     * wrapping each in its matching holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_ITEM) {
            val viewThreadItem: View =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draft, parent, false)
            viewHolder = MyViewHolder(viewThreadItem)
        } else if (viewType == VIEW_TYPE_LOADING) {
            val viewLoading: View =
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading_notification_progressbar, parent, false)
            viewHolder = LoadingViewHolder(viewLoading)
        }
        // Any viewType other than the two constants leaves viewHolder null, so the !! throws a
        // NullPointerException.
        return viewHolder!!
    }

    /**
     * Counts only the drafts in list; no extra loading row is added to the count.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every position is reported as a draft card, so the LoadingViewHolder branch is never reached
     * through this adapter's own view types.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }


    /**
     * Dispatches on the holder's view type: draft cards are filled and made tappable, while
     * loading rows only call their empty showDetails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val localViewType = holder.itemViewType
        if (localViewType == VIEW_TYPE_ITEM) {
            val mdata = list[position]
              // Fills every text and chip field of the card before the click handler is attached.
              getNewThreadDraft(holder, mdata)
            (holder as MyViewHolder).itemView.findViewById<RelativeLayout>(R.id.item_draft_rl)
                .setOnClickListener {
                        // The position is the one captured at bind time, while draftId is read
                        // from list when the tap happens.
                        onClickListener?.onItemClickDraft(position,list[position].draftId)
                }

        } else if (localViewType == VIEW_TYPE_LOADING) {
            (holder as LoadingViewHolder).showDetails()
        }
    }

    class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view), DraftRecyclerItemTouchHelper.DraftForegroundViewHolderCallback {

        /**
         * Looked up once when the holder is created, and also returned as the swipe foreground
         * view.
         */
        internal var rlMain: RelativeLayout =
            itemView.findViewById<RelativeLayout>(R.id.item_draft_rl)

        /**
         * Hands rlMain to DraftRecyclerItemTouchHelper, so a swipe moves only this layout.
         */
        override val foregroundViewHolder: View get() {
            return rlMain
        }

    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Nothing to fill; the loading layout is shown exactly as inflated.
         */
        fun showDetails() {}
    }

    /**
     * Fills one recycled draft card from dataObject. Each field is either set or explicitly hidden
     * or cleared, so values left over from a previously bound draft don't show through. Any
     * exception stops the remaining steps and is only logged, which can leave the card partly
     * filled.
     */
    private fun getNewThreadDraft(holder: RecyclerView.ViewHolder,  dataObject: NewThreadDraftEntity) {
        try {
//<--------------------workstream_flow code start-------------------------->
            val workStreamList = dataObject.workstreamList
            (holder as MyViewHolder).itemView.findViewById<RecyclerView>(R.id.item_draft_rv).setAdapter(null)
            // The chip RecyclerView's adapter was cleared just above, so a null or empty
            // workstream list leaves the card with no chips instead of a recycled card's chips.
            if (workStreamList != null) {
                if (!workStreamList.isEmpty()) {
                    val rArrayList: ArrayList<WorkstreamDatum> = ArrayList<WorkstreamDatum>()
                    // With more than two workstreams only three chips are built. For example, 5
                    // workstreams give the entries at indexes 0 and 1, then a third chip named
                    // "+3".
                    if (workStreamList.size > 2) {
                        // Show the first two workstreams and a "+N" chip for the rest
                        for (i in 0 until workStreamList.size) {
                            // Indexes 0 to 2 are kept. At index 2 the entry's workstreamName is
                            // replaced with the remaining count before it is added.
                            if (i <= 2) {
                                if (i == 2) {
                                    val rWorkstreamList =
                                        workStreamList[i]
                                    rWorkstreamList.workstreamName = "+" + (workStreamList.size - 2)
                                    rArrayList.add(rWorkstreamList)
                                } else {
                                    rArrayList.add(workStreamList[i])
                                }
                            }
                        }
                    } else {
                        // Two or fewer workstreams are all shown under their own names.
                        rArrayList.addAll(workStreamList)
                    }
                    val rRepliedWorkstreamAdapter =
                        WorkstreamFlowAdapter(context, rArrayList, false,true,true)
                    // A flexbox manager lays the chips out in a row, starting from the left edge.
                    val layoutManager = FlexboxLayoutManager(context)
                    layoutManager.setFlexDirection(FlexDirection.ROW)
                    layoutManager.setJustifyContent(JustifyContent.FLEX_START)
                    (holder as MyViewHolder).itemView.findViewById<RecyclerView>(R.id.item_draft_rv).setLayoutManager(layoutManager)
                    (holder as MyViewHolder).itemView.findViewById<RecyclerView>(R.id.item_draft_rv).setAdapter(rRepliedWorkstreamAdapter)

                }
            }


            // Sets the thread type text and shows it. The title step below hides it again whenever
            // the draft has a title, so the label stays visible only for untitled drafts.
            if (!DeviceUtil.isEmptyString(dataObject.threadType)) {
                var mThreadType = ""
                // Only the exact, case-sensitive value "share" maps to Shared Fix; every other
                // non-empty type reads as Post Thread.
                if (dataObject.threadType.equals("share")) {
                    mThreadType = "Thread Type: Shared Fix"
                } else {
                    mThreadType = "Thread Type: Post Thread"
                }
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_thread_type)
                    .setText(mThreadType)
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_thread_type)
                    .setVisibility(View.VISIBLE)

            }

            //<--------------------workstream_flow code end-------------------------->

            //<--------------------Created Date code start-------------------------->

            if (!DeviceUtil.isEmptyString(dataObject.createdDate)) {
                // Converts the stored date to a time-ago string; an empty date writes "" so a
                // recycled card doesn't keep the last draft's date.
                val createdDate =
                    DeviceUtil.convertDateToTimeAgo(dataObject.createdDate, false)


                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_date)
                    .setText(createdDate)

            } else {
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_date)
                    .setText("")
            }

            //                            <---------make,model,year---------->
            // Create text content that includes both make name and image tags
            var mMakeModelYear = ""
            // Joins the non-empty parts with a chevron image tag before each of model and year.
            // For example, make "Ford", model "F-150" and an empty year give "Ford <img…> F-150".
            // With an empty make, the string starts with the image tag.
            if (!DeviceUtil.isEmptyString(dataObject.make)) {
                mMakeModelYear = dataObject.make!!
            }
            if (!DeviceUtil.isEmptyString(dataObject.model)) {
                // The src value is a drawable resource name, which the ImageGetter in
                // updateHtmlTextContentImage resolves by name.
                mMakeModelYear += " <img src='ic_chevron_right_yellow3_19dp' style=\"vertical-align: middle;\"> " + dataObject.model
            }
            if (!DeviceUtil.isEmptyString(dataObject.year)) {
                mMakeModelYear += " <img src='ic_chevron_right_yellow3_19dp' style=\"vertical-align: middle;\"> " + dataObject.year
            }


            // Set the content to the TextView
            if (!DeviceUtil.isEmptyString(mMakeModelYear)) {
                // Renders the HTML into the make view and shows it; if all three parts are empty,
                // the view is hidden instead.
                updateHtmlTextContentImage(
                    (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_make),
                    mMakeModelYear,
                    context
                )

                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_make)
                    .setVisibility(View.VISIBLE)
            } else {
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_make)
                    .setVisibility(View.GONE)
            }

            //                            <----------title--------->
            if (!DeviceUtil.isEmptyString(dataObject.title)) {
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_title)
                    .setText(dataObject.title)

                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_title)
                    .setVisibility(View.VISIBLE)

                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_thread_type)
                    .setVisibility(View.GONE)
            } else {
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_title)
                    .setVisibility(View.GONE)

                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_thread_type)
                    .setVisibility(View.VISIBLE)
            }

            // Pluralises by count, so 1 image gives "1 Attachment" and 3 images give "3
            // Attachments".
            val threadImages = dataObject.threadImages
            if (threadImages != null && !threadImages.isEmpty()) {
                var attachText: String = threadImages.size.toString() + " Attachments"
                if (threadImages.size == 1) {
                    attachText = threadImages.size.toString() + " Attachment"
                }
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment)
                    .setText(attachText)
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment)
                    .setVisibility(View.VISIBLE)
            } else {
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment)
                    .setText("No Attachments")
                // With no images, "No Attachments" is shown only when the draft has a title;
                // untitled drafts hide the attachment line.
                if (!DeviceUtil.isEmptyString(dataObject.title)) {
                    (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment)
                        .setVisibility(View.VISIBLE)
                } else {
                    (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment)
                        .setVisibility(View.GONE)
                }
            }
        } catch (e: Exception) {
            // Failures are logged with the exception text and are not rethrown, so a failed bind
            // doesn't crash the list.
            Log.e("Brightloom","getNewThread1Draft ${e.toString()}")
        }
    }

    /**
     * Runs only the make, model and year steps of getNewThreadDraft, with the same string
     * building, rendering and visibility rules, and logs any exception under its own name.
     */
    private fun getNewThread2Draft(holder: RecyclerView.ViewHolder,  dataObject: NewThreadDraftEntity) {
        try {
            //                            <---------make,model,year---------->
            // Create text content that includes both make name and image tags
            var mMakeModelYear = ""
            if (!DeviceUtil.isEmptyString(dataObject.make)) {
                mMakeModelYear = dataObject.make!!
            }
            if (!DeviceUtil.isEmptyString(dataObject.model)) {
                mMakeModelYear += " <img src='ic_chevron_right_yellow3_19dp' style=\"vertical-align: middle;\"> " + dataObject.model
            }
            if (!DeviceUtil.isEmptyString(dataObject.year)) {
                mMakeModelYear += " <img src='ic_chevron_right_yellow3_19dp' style=\"vertical-align: middle;\"> " + dataObject.year
            }

            // Set the content to the TextView
            if (!DeviceUtil.isEmptyString(mMakeModelYear)) {
                updateHtmlTextContentImage(
                    (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_make),
                    mMakeModelYear,
                    context
                )
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_make)
                    .setVisibility(View.VISIBLE)
            } else {
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_make)
                    .setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            Log.e("Brightloom","getNewThread2Draft ${e.toString()}")
        }
    }

    /**
     * Runs only the title and attachment steps of getNewThreadDraft. A title hides the thread type
     * label, no title shows it, and the attachment line follows the same count and visibility
     * rules.
     */
    private fun getNewThread3Draft(holder: RecyclerView.ViewHolder,  dataObject: NewThreadDraftEntity) {
        try {
           //                            <----------title--------->
            if (!DeviceUtil.isEmptyString(dataObject.title)) {
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_title)
                    .setText(dataObject.title)

                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_title)
                    .setVisibility(View.VISIBLE)

                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_thread_type)
                    .setVisibility(View.GONE)
            } else {
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_title)
                    .setVisibility(View.GONE)

                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_thread_type)
                    .setVisibility(View.VISIBLE)
            }

            val threadImages = dataObject.threadImages
            if (threadImages != null && !threadImages.isEmpty()) {
                var attachText: String = threadImages.size.toString() + " Attachments"
                if (threadImages.size == 1) {
                    attachText = threadImages.size.toString() + " Attachment"
                }
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment)
                    .setText(attachText)
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment)
                    .setVisibility(View.VISIBLE)
            } else {
                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment)
                    .setText("No Attachments")
                if (!DeviceUtil.isEmptyString(dataObject.title)) {
                    (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment)
                        .setVisibility(View.VISIBLE)
                } else {
                    (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_draft_tv_attachment)
                        .setVisibility(View.GONE)
                }
            }
        } catch (e: Exception) {
            Log.e("Brightloom","getNewThread3Draft ${e.toString()}")
        }
    }

    /**
     * Parses mMakeModelYear as HTML and sets the result on tvContent, turning each img tag into an
     * inline drawable. Nothing happens for an empty string or a null view, and any exception is
     * printed rather than thrown.
     */
    private fun updateHtmlTextContentImage(tvContent: MyTextView_Roboto_Regular?, mMakeModelYear: String, context: Context?) {
        // Resolves <img src='...'> tags to drawables bundled with the app
        val imgGetter: Html.ImageGetter = object : Html.ImageGetter {
            override fun getDrawable(source: String): Drawable {
                // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
                // throws, which ends up in the catch below. A null context makes the !! throw
                // there as well.
                val id = context!!.resources.getIdentifier(source, "drawable", context.packageName)

                val d = context.applicationContext.resources.getDrawable(id)
                // Html needs explicit bounds on the drawable to give it a size; the drawable's
                // intrinsic width and height are used here.
                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                return d
            }
        }

        try {
            if (!DeviceUtil.isEmptyString(mMakeModelYear)) {
                // API 24 and later use the flags overload with compact mode; older devices fall
                // back to the overload without flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent?.setText(
                        Html.fromHtml(
                            mMakeModelYear,
                            Html.FROM_HTML_MODE_COMPACT,
                            imgGetter, null
                        )
                    )
                } else {
                    tvContent?.setText(Html.fromHtml(mMakeModelYear, imgGetter, null))
                }
            }
        } catch (e: Exception) {
            // A failed parse or drawable lookup leaves tvContent's earlier text unchanged.
            e.printStackTrace()
        }
    }



    /**
     * Replaces the stored total draft count only; it doesn't notify the adapter, so no rows redraw
     * from this call.
     */
    fun updateTotalList(totalDraftListTemp: Int) {
        totalDraftList = totalDraftListTemp

    }

}
