/*
 * Renders a thread-detail list in a RecyclerView: position 0 is the thread itself and every later
 * position is a reply post, each inflated from its own layout. Binding the thread item builds its
 * sections by appending small inflated row layouts into container LinearLayouts through
 * addDetails, addDetailsSpan, addHeaderDetail, addTags and related helpers, while reply items fill
 * fixed views plus a bulb-status spinner. Taps go to an OnClickListener set by the host; like, pin
 * and plus-one taps go to LikePinPresenter; a spinner choice posts the status through the injected
 * IAPIServiceInterface and then sends a push. Binds share state: threadMain (the last bound
 * thread), bRefreshThread, the user and domain ids read in onCreateViewHolder, and the countries
 * spinner list.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.BulbStatusUpdataParams
import com.misarel.collabtic.model.response.SendTechnicianPushNotiResponse
import com.misarel.collabtic.model.response.common.CommonItemApi
import com.misarel.collabtic.model.response.common.CurrentDtc
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.thread_detail.Post
import com.misarel.collabtic.model.response.thread_detail.ThreadDetail
import com.misarel.collabtic.model.response.thread_detail.Thread
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.LikePinPresenter
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.presenter.listener.LikePinListener
import com.misarel.collabtic.presenter.listener.PushNotificationListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.MySpinner
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentKot
import com.github.florent37.viewtooltip.ViewTooltip
import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso

import javax.inject.Inject

import okhttp3.ResponseBody

import org.apache.commons.lang3.StringEscapeUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements CommonAttachmentListener so the nested attachment adapters it creates report taps
 * back here, and onItemClickAttachment relays them to onClickListener. mContext is nullable by
 * type, but most helpers dereference it with !! and onCreateViewHolder casts it to MainActivity,
 * so it must be that activity. list is read by index in onBindViewHolder, and its size drives
 * getItemCount and the closed-thread check in updateClosedThread.
 */
class ThreadDetailAdapter(private val mContext: Context?, private var list: List<ThreadDetail>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommonAttachmentAdapter.CommonAttachmentListener {

    /**
     * When true, the next bind of the thread item clears and rebuilds the description and data
     * containers instead of keeping the rows already inflated into them. The thread branch of
     * onBindViewHolder resets it to false once those containers are rebuilt, so one
     * updateRefreshStatus(true) covers exactly one thread bind.
     */
    var bRefreshThread = false

    /**
     * Filled by the application's component inside onCreateViewHolder. The like, pin and plus-one
     * presenters and bulbStatusUpdate read it, and they are reachable only from views of a holder
     * that has already been created, so the injection has happened by then.
     */
    @Inject
    lateinit var iApiServiceInterface: IAPIServiceInterface
    /**
     * The single receiver for profile, edit-menu, dashboard, share and attachment taps. Every call
     * site uses ?., so taps made before setOnClickListener is called are dropped without effect.
     */
    private var onClickListener: OnClickListener? = null
    /**
     * Replaced on every reply bind together with countries; populateCountries notifies whichever
     * adapter is current.
     */
    private var spinnerAdapter: CustomSpinnerBulbStatusAdapter? = null
    /**
     * Used only as the anchor for the plus-one tooltip; while it is null, showFilterTooltip does
     * nothing.
     */
    private var threadDetailsFragmentKot: ThreadDetailsFragmentKot? = null

    /**
     * getItemViewType returns VIEW_TYPE_THREAD for position 0 only and VIEW_TYPE_REPLY for every
     * other position; onCreateViewHolder and onBindViewHolder branch on these two values.
     */
    private val VIEW_TYPE_THREAD = 1
    private val VIEW_TYPE_REPLY = 2

    /**
     * Overwritten with list[position].thread on each thread bind. Reply binds, updateClosedThread,
     * addDetails for type 3 and bulbStatusUpdate read it, so they see the thread item's data only
     * once position 0 has been bound; before that it is a freshly built Thread().
     */
    var threadMain: Thread? = Thread()
    /**
     * Shared by all rows: every like, pin or plus-one tap overwrites it with the status string it
     * is about to send, so it holds the value of the most recent tap.
     */
    var likePinApiStatus = ""
    /**
     * Both ids are read again from UniversalPreferences in every onCreateViewHolder call and fall
     * back to an empty string when the keys are missing. They are compared against post owners for
     * the self-post rules and sent with each like, pin and status request.
     */
    var mLoginUserId = ""
    var mDomainId: String = ""

    // bulb Status
    var countries = ArrayList<BulbStatusUpdataParams>()


    /**
     * Dispatches on the holder's view type. Thread items rebuild only the sections whose container
     * is empty or when bRefreshThread is set, because the inflated rows stay inside the recycled
     * view across binds and appending them again would duplicate them; the three header containers
     * are filled once per view. Reply items overwrite their fixed views each time and get a new
     * spinner adapter. Click listeners are reassigned on every bind so each captures the current
     * position and data object.
     */
    override fun onBindViewHolder(mainHeadHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = mainHeadHolder.itemViewType
        if (viewType == VIEW_TYPE_THREAD) {
            // Attachments are split by flagId: entries with flagId 7 go to uploadContentsBanner
            // and appear as the audio description row, and all others, including a null flagId, go
            // to the attachment list. For example flags [7, null, 2] give one banner entry and two
            // attachments.
            val uploadContentsFinal = ArrayList<UploadContent>()
            val uploadContentsBanner = ArrayList<UploadContent>()

            // threadObj and threadMain hold the same object here; threadMain keeps it after this
            // bind so reply rows and the bulb status request can read the thread.
            val threadObj = list[position].thread
            threadMain = list[position].thread

            if (position == 0) {
                mainHeadHolder.itemView.findViewById<View>(R.id.item_thread_det_view_empty).visibility = View.VISIBLE
            } else {
                mainHeadHolder.itemView.findViewById<View>(R.id.item_thread_det_view_empty).visibility = View.GONE
            }
            // Header and banner are refreshed on every bind because they set values on existing
            // views rather than appending rows.
            updateHeaderDetails(mainHeadHolder.itemView, threadObj)
            updateBannerDetails(mainHeadHolder.itemView, threadObj)

            // uploadContents, tags, threadTitle, workOrder, content, threadDescFix,
            // difficultyLevel and partsUsedParts are dereferenced with !!, so the thread model has
            // to carry non-null values for them for this bind to complete.
            for (i in threadObj.uploadContents!!.indices) {
                val mDocument = threadObj.uploadContents!![i]
                if (mDocument.flagId == null || mDocument.flagId != 7) {
                    uploadContentsFinal.add(mDocument)
                } else {
                    uploadContentsBanner.add(mDocument)
                }
            }

            // Add Headers
            if (mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_header2).childCount == 0) {
                // Header 2 is the Problem Description frame (addHeaderDetail type 13). Its guard
                // checks only childCount, not bRefreshThread, so it is built once per view and
                // survives refreshes.
                addHeaderDetail(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_header2), threadObj, 13)
            }

            // Add Details
            if (mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_desc).childCount == 0 || bRefreshThread) {

                // On a refresh the old rows are removed first; addDetails always appends, so
                // without this the rebuilt rows would sit below the previous ones.
                if (bRefreshThread) {
                    mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_desc).removeAllViews()
                }

                // Row order in the description container is Problem Title (15), Error Code (16,
                // with its DTC rows), Work Order (17), Problem (1), the optional audio row (14),
                // Fix Description (4), then Tags. Because every helper appends at the end, this
                // call order is the order on screen. Title and work order rows are skipped when
                // their text is empty.
                addDetails(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_desc), threadObj.threadTitle!!, 15, false, threadObj)
                // "None" is displayed only when the thread has no currentDtc entries; otherwise
                // addDetails hides it and appends one row per code. The true flag hides this row's
                // separator, but in the no-code case addDetails turns the separator back on.
                addDetails(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_desc), "None", 16, true, threadObj)
                addDetails(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_desc), threadObj.workOrder!!, 17, false, threadObj)

                // The Problem row hides its separator when an audio row follows it, because the
                // audio row always shows its own line.
                val bourBan = uploadContentsBanner.size > 0
                addDetails(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_desc), threadObj.content!!, 1, bourBan, threadObj)

                // Only the banner list is passed, so flagId 7 entries never reach the attachment
                // RecyclerView below.
                if (uploadContentsBanner.size > 0) {
                    addAudioDescription(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_desc), threadObj, uploadContentsBanner, 14, false)
                }

                // threadDescFix is rendered as HTML after unescaping, like the title and content
                // rows.
                addDetails(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_desc), threadObj.threadDescFix!!, 4, false, threadObj)

                // An empty tags list adds no Tags row at all; a non-empty one adds one row holding
                // every tag.
                if (threadObj.tags!!.size > 0) {
                    addTags(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_desc), threadObj.tags!!)
                }
            }

            // The data container follows the same rebuild rule as the description container: build
            // once, or clear and rebuild while bRefreshThread is set.
            if (mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_data).childCount == 0 || bRefreshThread) {

                if (bRefreshThread) {
                    mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_data).removeAllViews()
                }

                // Adding FI information
                var PartUserName = ""
                // PartUserName joins part number and description with " - " when either is
                // non-empty: "ABC" and "Valve" give "ABC - Valve", and "ABC" with an empty
                // description gives "ABC - ". When both are empty it stays empty and
                // addDetailsSpan adds no row.
                if (threadObj.partsUsedParts.isNotEmpty() || threadObj.partUserDesc.isNotEmpty()) {
                    PartUserName = threadObj.partsUsedParts + " - " + threadObj.partUserDesc
                }

                // The part number is passed on its own so addDetailsSpan can color its first
                // occurrence inside the joined text.
                addDetailsSpan(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_data), PartUserName, threadObj.partsUsedParts!!, 5, false)

                var SpecialToolUser = ""
                if (threadObj.specialToolsPart.isNotEmpty() || threadObj.specialToolsUsed.isNotEmpty()) {
                    SpecialToolUser = threadObj.specialToolsPart + " - " + threadObj.specialToolsUsed
                }
                // Special tools follow the same pattern: specialToolsPart is highlighted inside
                // "part - tool", and an empty pair adds no row.
                addDetailsSpan(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_data), SpecialToolUser, threadObj.specialToolsPart!!, 6, false)
                // The Difficulty Level row is added only when difficultyLevel is non-empty, since
                // addDetails skips empty content for this type.
                addDetails(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_data), threadObj.difficultyLevel!!, 7, false, threadObj)
                // Time to Fix text: hours and minutes are joined with " - " only when both exist,
                // so "2" and "30" give "2 - 30", "2" alone gives "2" and "30" alone gives "30";
                // both empty give "" and no row is added.
                var min = ""
                if (threadObj.hoursforFix.isNotEmpty()) {
                    if (threadObj.minforFix.isNotEmpty()) {
                        min = threadObj.hoursforFix + " - "
                    } else {
                        min = threadObj.hoursforFix
                    }
                }
                if (threadObj.minforFix.isNotEmpty()) {
                    min += threadObj.minforFix
                }
                // This row is passed bHideSeparator true, so as the last data row it never draws
                // its bottom line.
                addDetails(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_data), min, 8, true, threadObj)

                // Add updated Fix and Updated on date details
                if (!DeviceUtil.isEmptyString(PartUserName) || !DeviceUtil.isEmptyString(SpecialToolUser) || !DeviceUtil.isEmptyString(threadObj.difficultyLevel) || !DeviceUtil.isEmptyString(min)) {
                    // The Additional Fix Info frame (type 18) goes into header3 once, and only
                    // when at least one of the four values built above is non-empty. The
                    // childCount check keeps a refresh from adding a second frame, since header3
                    // is not cleared here.
                    if (mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_header3).childCount == 0) {
                        addHeaderDetail(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_header3), threadObj, 18)
                    }
                }
            }

            // Add Header > Header 1
            if (mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_header1).childCount == 0) {
                // Header 1 is the collapsible Equipment Type and Information frame (type 12)
                // holding the product matrix rows; like header 2 it is built once per view.
                addHeaderDetail(mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_header1), threadObj, 12)
            }

            // Add Attachment
            if (uploadContentsFinal.size > 0) {
                // A new layout manager and CommonAttachmentAdapter are created on every bind, so
                // the list always matches the current uploadContentsFinal. The attachment line is
                // shown or hidden together with the list.
                val mLayoutManager = LinearLayoutManager(mContext)
                mainHeadHolder.itemView.findViewById<RecyclerView>(R.id.item_thread_det_rv).layoutManager = mLayoutManager
                val mAttachmentAdapter = CommonAttachmentAdapter(mContext!!, uploadContentsFinal as List<UploadContent>, 1)
                mainHeadHolder.itemView.findViewById<RecyclerView>(R.id.item_thread_det_rv).adapter = mAttachmentAdapter
                // The nested adapter reports taps to onItemClickAttachment here, which passes them
                // on to onClickListener.onClickAttachment.
                mAttachmentAdapter.setAttachmentListener(this)
                mainHeadHolder.itemView.findViewById<RecyclerView>(R.id.item_thread_det_rv).visibility = View.VISIBLE
                mainHeadHolder.itemView.findViewById<View>(R.id.item_thread_det_attachment_view_line).visibility = View.VISIBLE
            } else {
                mainHeadHolder.itemView.findViewById<RecyclerView>(R.id.item_thread_det_rv).visibility = View.GONE
                mainHeadHolder.itemView.findViewById<View>(R.id.item_thread_det_attachment_view_line).visibility = View.GONE
            }

            // The flag is cleared only after both containers have been rebuilt.
            if (bRefreshThread) {
                bRefreshThread = false
            }

            // Status Update
            updateLikePin(threadObj, mainHeadHolder.itemView)
            // updateLikePin has already run and its last check read the status icon visibilities
            // left from the previous bind. updateBulbStatus now sets those icons for this thread
            // and repeats the same check, so the counter row ends up visible whenever any status
            // icon is.
            updateBulbStatus(threadObj, mainHeadHolder.itemView)
            // The closed banner on the thread item can only appear when it is also the last
            // position, that is, when the list holds no replies.
            updateClosedThread(mainHeadHolder.itemView.findViewById(R.id.item_thread_det_ll_thread_closed), mainHeadHolder.itemView.findViewById(R.id.item_thread_det_tv_thread_closed), position)


            // Status Click
            // Thread Header Click
            mainHeadHolder.itemView.findViewById<RelativeLayout>(R.id.layout_profile_ll_ProfileClick).setOnClickListener {
                // Sends the thread author's id and an empty technician id; userId has to be
                // non-null here.
                onClickListener?.onProfileClickThread(position, threadObj.userId!!, "")
            }

            // Edit Menu
            mainHeadHolder.itemView.findViewById<ImageView>(R.id.layout_profile_iv_menu).setOnClickListener {
                // The trailing 1 marks the thread item for onEditMenu, with threadId as the item
                // id; reply rows pass the post id and 0.
                onClickListener?.onEditMenu(mainHeadHolder.itemView.findViewById<ImageView>(R.id.layout_profile_iv_menu), position, threadObj.threadId!!, 1)
            }

            // Like View Dashboard
            mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_like_views).setOnClickListener {
                // The dashboard flag "1" marks the thread's own post; reply rows send "0" with
                // their post id.
                onClickListener?.onItemClickDashboard(position, threadObj.postId.toString(), "1")
            }

            // Like
            mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_like).setOnClickListener {
                // Validation:- can't like self post
                if (!mLoginUserId.equals(threadObj.userId, ignoreCase = true)) {
                    // Taps on the logged-in user's own thread are ignored, comparing ids without
                    // regard to case. Each tap creates a new LikePinPresenter with a
                    // ThreadLikePinListener that receives this adapter, the thread and the holder.
                    val likePost = LikePinPresenter(iApiServiceInterface, ThreadLikePinListener(this@ThreadDetailAdapter, threadObj, mainHeadHolder))

                    // The status sent is the opposite of the current one: likeStatus 1 sends
                    // "Disliked", any other value or null sends "Liked". The "1" and "like"
                    // arguments below select the thread item and the action; the pin and plus-one
                    // handlers differ only in these strings and their listener class.
                    likePinApiStatus = if (threadObj.likeStatus != null && threadObj.likeStatus == 1) {
                        "Disliked"
                    } else {
                        "Liked"
                    }
                    likePost.getLikePinStatusNew(mLoginUserId, mDomainId, threadObj.threadId.toString(), threadObj.postId!!, "1", likePinApiStatus, "like")
                }
            }

            // PIN
            mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_pin).setOnClickListener {
                // Validation:- can't pin self post
                if (!mLoginUserId.equals(threadObj.userId, ignoreCase = true)) {
                    // Same self-post rule as the like handler, with a ThreadPinListener.
                    val likePost = LikePinPresenter(iApiServiceInterface, ThreadPinListener(this@ThreadDetailAdapter, threadObj, mainHeadHolder))

                    // pinStatus 1 sends "Dispined"; any other value or null sends "Pined", with
                    // the action string "Pin".
                    likePinApiStatus = if (threadObj.pinStatus != null && threadObj.pinStatus == 1) {
                        "Dispined"
                    } else {
                        "Pined"
                    }
                    likePost.getLikePinStatusNew(mLoginUserId, mDomainId, threadObj.threadId.toString(), threadObj.postId!!, "1", likePinApiStatus, "Pin")
                }
            }

            // plusOne
            mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_plusOne).setOnClickListener {
                // Validation:- can't plus one self post
                if (!mLoginUserId.equals(threadObj.userId, ignoreCase = true)) {
                    // Same self-post rule again, with a ThreadPlusOneListener.
                    val likePost = LikePinPresenter(iApiServiceInterface, ThreadPlusOneListener(this@ThreadDetailAdapter, threadObj, mainHeadHolder))

                    // plusOneStatus 1 sends "No". Any other value sends "Yes", and only on this
                    // path the tooltip is shown under the plus-one icon before the request starts.
                    likePinApiStatus = if (threadObj.plusOneStatus != null && threadObj.plusOneStatus == 1) {
                        "No"
                    } else {
                        showFilterTooltip(mainHeadHolder.itemView.findViewById(R.id.item_thread_det_iv_plusOne))
                        "Yes"
                    }
                    // The action string "plusone" selects the plus-one request; the thread id goes
                    // as text and postId must be non-null.
                    likePost.getLikePinStatusNew(mLoginUserId, mDomainId, threadObj.threadId.toString(), threadObj.postId!!, "1", likePinApiStatus, "plusone")
                }
            }

            // Share
            mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_share).setOnClickListener {
                // Share, profile and dashboard taps are only delegated; this adapter does not act
                // on them itself.
                onClickListener?.onShareClickThread(position, threadObj)
            }

            // OnItem Click
            mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_main).setOnClickListener { }

        } else if (viewType == VIEW_TYPE_REPLY) {
            // Reply Tab
            val postObj = list[position].post

            // Update Header
            updateHeaderDetailsReply(mainHeadHolder.itemView, postObj)

            // Attachments
            if (postObj.uploadContents!!.size > 0) {
                // Reply attachments use uploadContents as they are, without the flagId 7 split
                // done for the thread item; the list must be non-null.
                val mLayoutManager = LinearLayoutManager(mContext)
                mainHeadHolder.itemView.findViewById<RecyclerView>(R.id.item_thread_reply_rv).layoutManager = mLayoutManager
                // A new adapter per bind, as for the thread item; its taps also reach
                // onItemClickAttachment.
                val mAttachmentAdapter = CommonAttachmentAdapter(mContext!!, postObj.uploadContents, 1)
                mainHeadHolder.itemView.findViewById<RecyclerView>(R.id.item_thread_reply_rv).adapter = mAttachmentAdapter
                mAttachmentAdapter.setAttachmentListener(this)
                mainHeadHolder.itemView.findViewById<RecyclerView>(R.id.item_thread_reply_rv).visibility = View.VISIBLE
            } else {
                mainHeadHolder.itemView.findViewById<RecyclerView>(R.id.item_thread_reply_rv).visibility = View.GONE
            }

            // Status Update
            updateLikePinReply(mainHeadHolder.itemView, postObj)

            // Posts with a non-empty postType get the bulb check with the key "Fix". When the bulb
            // ends up visible, the line and status row are turned on; otherwise they keep what
            // updateLikePinReply or the layout left.
            if (postObj.postType.isNotEmpty()) {
                updateBulbIconReply(mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulbStatus),
                        mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulb_owner_status), "Fix", postObj.postType, postObj.postStatus, postObj)
                // View line
                if (mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulbStatus).visibility == View.VISIBLE) {
                    mainHeadHolder.itemView.findViewById<View>(R.id.item_thread_reply_view_line).visibility = View.VISIBLE
                    mainHeadHolder.itemView.findViewById<View>(R.id.item_thread_reply_ll_like_status).visibility = View.VISIBLE
                }
            } else {
                // Without a postType both bulb icons are hidden, so the owner cannot open the
                // status spinner for this post.
                mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulb_owner_status).visibility = View.GONE
                mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulbStatus).visibility = View.GONE
            }

            // Bulb Status Spinner
            countries = ArrayList()
            // The spinner gets a fresh list and adapter on each reply bind, and the countries
            // field now points at that list; populateCountries then fills it with the three status
            // entries and notifies the adapter. Every bind produces the same three entries in the
            // same order, so any row's selection handler reads the same choice from countries.
            spinnerAdapter = CustomSpinnerBulbStatusAdapter(mContext, countries as List<BulbStatusUpdataParams>)
            mainHeadHolder.itemView.findViewById<MySpinner>(R.id.item_thread_reply_spinner).adapter = spinnerAdapter
            populateCountries()

            // Update Closed Thread
            updateClosedThread(mainHeadHolder.itemView.findViewById(R.id.item_thread_reply_ll_thread_closed), mainHeadHolder.itemView.findViewById(R.id.item_thread_reply_tv_thread_closed), position)

            // Status Click
            // Edit Menu
            mainHeadHolder.itemView.findViewById<ImageView>(R.id.layout_profile_iv_menu).setOnClickListener {
                // Reply edit menu sends the post id and type 0; postId must be non-null.
                onClickListener?.onEditMenu(mainHeadHolder.itemView.findViewById<ImageView>(R.id.layout_profile_iv_menu), position, postObj.postId!!, 0)

            }

            // Like View Dashboard
            mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_reply_ll_like_views).setOnClickListener {
                // The dashboard flag "0" marks a reply post.
                onClickListener?.onItemClickDashboard(position, postObj.postId.toString(), "0")
            }

            // Like
            mainHeadHolder.itemView.findViewById<LinearLayout>(R.id.item_thread_reply_ll_like).setOnClickListener {
                // Validation:- can't like self post
                if (!mLoginUserId.equals(postObj.userId.toString(), ignoreCase = true)) {
                    // Same self-post rule and toggle as the thread like, but the post's userId is
                    // compared through toString, the post's threadId is sent, "0" marks a reply,
                    // and a PostLikePinListener receives the result.
                    val likePost = LikePinPresenter(iApiServiceInterface, PostLikePinListener(this@ThreadDetailAdapter, postObj, mainHeadHolder))

                    likePinApiStatus = if (postObj.likeStatus != null && postObj.likeStatus == 1) {
                        "Disliked"
                    } else {
                        "Liked"
                    }
                    likePost.getLikePinStatusNew(mLoginUserId, mDomainId, postObj.threadId.toString(), postObj.postId!!, "0", likePinApiStatus, "like")
                }
            }

            // Tapping the owner's bulb icon swaps it for the status spinner; a choice in
            // onItemSelected swaps them back.
            mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulb_owner_status).setOnClickListener {
                mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulb_owner_status).visibility = View.GONE
                mainHeadHolder.itemView.findViewById<MySpinner>(R.id.item_thread_reply_spinner).visibility = View.VISIBLE
            }

            // Bulb Status Spinner Click
            mainHeadHolder.itemView.findViewById<MySpinner>(R.id.item_thread_reply_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                // Inside this handler position is the spinner index, not the adapter position.
                // countries[position] throws for an index outside the list, and the catch absorbs
                // that before any view changes. Index 0 sets postStatus 1 (green), 1 sets 2
                // (yellow), 2 sets 3 (red); each case updates the model and icon at once, then
                // posts the status.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    try {
                        val section = countries[position]
                        when (position) {
                            0 -> {
                                // Fixed the Problem
                                mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulb_owner_status).visibility = View.VISIBLE
                                mainHeadHolder.itemView.findViewById<MySpinner>(R.id.item_thread_reply_spinner).visibility = View.GONE
                                mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulbStatus).setBackgroundResource(R.drawable.ic_fixed_status_green)
                                // The model is changed before the request, so a later rebind shows
                                // the chosen bulb whether or not the call succeeds.
                                postObj.postStatus = 1
                                bulbStatusUpdate(1, postObj.postId.toString())
                            }

                            1 -> {
                                // Helpful/Possible Fix
                                mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulb_owner_status).visibility = View.VISIBLE
                                mainHeadHolder.itemView.findViewById<MySpinner>(R.id.item_thread_reply_spinner).visibility = View.GONE
                                mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulbStatus).setBackgroundResource(R.drawable.ic_fixed_status_yellow)
                                postObj.postStatus = 2
                                bulbStatusUpdate(2, postObj.postId.toString())
                            }

                            2 -> {
                                // Did not Fix the Problem
                                mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulb_owner_status).visibility = View.VISIBLE
                                mainHeadHolder.itemView.findViewById<MySpinner>(R.id.item_thread_reply_spinner).visibility = View.GONE
                                mainHeadHolder.itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_bulbStatus).setBackgroundResource(R.drawable.ic_fixed_status_red)
                                postObj.postStatus = 3
                                bulbStatusUpdate(3, postObj.postId.toString())
                            }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Nothing-selected leaves the spinner and both icons as they are.
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }
    }


    /**
     * Replaces the single click receiver; only one listener is kept at a time.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Enables the plus-one tooltip, which is anchored to this fragment.
     */
    fun setThreadFragment(threadDetailsFragmentKot: ThreadDetailsFragmentKot) {
        this.threadDetailsFragmentKot = threadDetailsFragmentKot
    }

    /**
     * The user and domain ids are read and dependencies injected on every holder creation, so both
     * are set before any bind or click handler uses them. The cast requires mContext to be a
     * MainActivity whose application is a CollabticApplication.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mLoginUserId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String
        mDomainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String
        ((mContext as MainActivity).application as CollabticApplication).component.inject(this)

        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_THREAD) {
            // Layouts are inflated with the parent but not attached, as RecyclerView expects;
            // getItemViewType only returns the two handled values, so the !! below always finds a
            // holder.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_thread_detail, parent, false)
            viewHolder = ThreadViewHolder(view)
        } else if (viewType == VIEW_TYPE_REPLY) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_thread_reply, parent, false)
            viewHolder = ReplyViewHolder(view)
        }
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        // One item per ThreadDetail; the thread entry counts as the first item.
        return list.size
    }

    /**
     * Position 0 is always treated as the thread and every later position as a reply, so the list
     * must put the thread entry first.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_THREAD
        } else {
            VIEW_TYPE_REPLY
        }
    }

    // ViewHolders
    class ThreadViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Holders carry no fields; all views are looked up with findViewById during binding.
     */
    class ReplyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Interface
    interface OnClickListener {
        fun onProfileClickThread(position: Int, userId: String, mTechnicianId: String)
        /**
         * isMain is "1" for the thread item and "0" for a reply, as sent by the dashboard click
         * handlers.
         */
        fun onItemClickDashboard(position: Int, postId: String, isMain: String)
        fun onShareClickThread(position: Int, threadObj: Thread)
        /**
         * threadType is 1 for the thread item and 0 for a reply; itemId is the threadId or the
         * postId accordingly.
         */
        fun onEditMenu(view: View, position: Int, itemId: Int, threadType: Int)
        /**
         * position is the index reported by the nested attachment adapter, or 0 for the audio
         * description row.
         */
        fun onClickAttachment(position: Int, uploadContents: List<UploadContent>)
    }

    /**
     * Call with true before the thread item is bound again so that bind rebuilds its description
     * and data rows.
     */
    fun updateRefreshStatus(bRefreshThread: Boolean){
        this.bRefreshThread = bRefreshThread
    }

    override fun onItemClickAttachment(position: Int, uploadContents: List<UploadContent>) {
        onClickListener?.onClickAttachment(position, uploadContents)
    }

    /**
     * Renders HTML into the text view, in compact mode on API 24 and above. An empty string leaves
     * the previous text, which on a recycled reply view is the last bound post's content.
     */
    private fun updateHtmlTextContent(tvContent: MyTextView_Roboto_Regular?, mContent: String) {
        if (!DeviceUtil.isEmptyString(mContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent?.text = Html.fromHtml(mContent, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvContent?.text = Html.fromHtml(mContent)
            }
        }
    }

    /**
     * Same rendering as updateHtmlTextContent for a plain TextView, used for the rows built by
     * addDetails.
     */
    private fun updateHtmlTextContentTv(tvContent: TextView?, mContent: String) {
        if (!DeviceUtil.isEmptyString(mContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent?.text = Html.fromHtml(mContent, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvContent?.text = Html.fromHtml(mContent)
            }
        }
    }


    // Thread Closed
    private fun updateClosedThread(llThreadClosed: LinearLayout, tvThreadClosed: TextView, position: Int) {
        // Shows "Thread Closed on <date>" only on the last list position, and only when threadMain
        // is shared (newThreadTypeSelect "share" in any case) or its closeStatus is 1. For a
        // closed thread with three replies the banner appears on the reply at position 3. The date
        // is closeDate converted by DeviceUtil.convertToCurrentTimeZone; exceptions are printed
        // and swallowed.
        try {
            if (position == list.size - 1 && (threadMain?.newThreadTypeSelect.equals("share", true)
                            || (threadMain?.closeStatus != null && threadMain?.closeStatus == 1))) {
                llThreadClosed.visibility = View.VISIBLE
                tvThreadClosed.text = "Thread Closed on " + DeviceUtil.convertToCurrentTimeZone(threadMain?.closeDate)
            } else {
                llThreadClosed.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Own thread (exact id string match) gets the yellow header background, others the dark one.
     * Everything runs in one try, so an exception midway leaves the remaining header fields as the
     * previous bind set them and is logged.
     */
    private fun updateHeaderDetails(itemView: View, threadObj: Thread) {
        try {
            if (mLoginUserId == threadObj.userId) {
                itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_profile).setBackgroundResource(R.drawable.round_rectangle_yellow12_40_top_16)
            } else {
                itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_profile).setBackgroundResource(R.drawable.round_rectangle_black25_top_16)
            }

            val mProfilePic = threadObj.profileImage
            val mName = threadObj.userName
            val mJobTitle = threadObj.badgeStatus
            try {
                // Picasso loads asynchronously into a circle and shows profile_user on error. The
                // inner try keeps a request that fails while being set up, such as one with an
                // empty path, from skipping the rest of the header.
                Picasso.get().load(mProfilePic).fit().centerCrop().noFade().error(R.drawable.profile_user).transform(CircleTransform()).into(itemView.findViewById<ImageView>(R.id.layout_profile_iv_profile))

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // availability must be non-null; 0, 1 and 2 map to the offline, online and inactive
            // icons, and any other value to offline.
            val status = when (threadObj.availability!!) {
                // Offline
                0 -> R.drawable.user_status_offline
                // Online
                1 -> R.drawable.user_status_online
                // Inactive
                2 -> R.drawable.user_status_inactive
                else -> R.drawable.user_status_offline
            }
            itemView.findViewById<ImageView>(R.id.layout_profile_iv_OnlineStatus).setImageResource(status)
            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_user_name).text = mName
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_badgestatus).text = mJobTitle
            itemView.findViewById<TextView>(R.id.layout_profile_tv_postedFrom).text = threadObj.postedFrom

            // The posted-from line collapses when empty so it takes no space.
            if (DeviceUtil.isEmptyString(threadObj.postedFrom)) {
                itemView.findViewById<TextView>(R.id.layout_profile_tv_postedFrom).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.layout_profile_tv_postedFrom).visibility = View.VISIBLE
            }

            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_thread_id).visibility = View.GONE

            // The thread id label is always hidden, but it still receives a text color below.
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_date).text = DeviceUtil.convertToCurrentTimeZone(threadObj.createdOnNew)
            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_esc_label).visibility = View.GONE
            itemView.findViewById<View>(R.id.layout_profile_view_line).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.layout_profile_iv_menu).visibility = View.VISIBLE

            // Colors are read from the context on each bind; mContext must be non-null here.
            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_user_name).setTextColor(mContext?.resources?.getColor(R.color.white_color)!!)
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_badgestatus).setTextColor(mContext.resources?.getColor(R.color.red30)!!)
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_thread_id).setTextColor(mContext.resources?.getColor(R.color.red30)!!)
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_date).setTextColor(mContext.resources?.getColor(R.color.red30)!!)

            // Thred Edited
            if (threadObj.isEdited != null && threadObj.isEdited == 1) {
                itemView.findViewById<TextView>(R.id.layout_profile_tv_thread_edited).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.layout_profile_tv_thread_edited).visibility = View.GONE
            }

            // Escalation label: counts days since createdOnNew, or since closeDate when
            // closeStatus is 1, and the label then starts with "Closed" instead of "Open". An open
            // thread created 3 days ago shows "Open 3d", one closed yesterday shows "Closed 1d",
            // and 0 days shows the bare word. A negative count sets nothing, so the label keeps
            // its earlier state.
            if (!DeviceUtil.isEmptyString(threadObj.createdOnNew)) {
                val noOfDaysPast = DeviceUtil.getDaysSinceToday(threadObj.createdOnNew)
                var textBuilder = "Open"
                var noOfDays = noOfDaysPast
                if (threadObj.closeStatus != null && threadObj.closeStatus == 1) {
                    noOfDays = DeviceUtil.getDaysSinceToday(threadObj.closeDate)
                    textBuilder = "Closed"
                }
                if (noOfDays == 0) {
                    if (threadObj.closeStatus != null && threadObj.closeStatus == 1) {
                        setEscalationView(itemView.findViewById(R.id.layout_profile_tv_past_due), textBuilder, threadObj)
                    } else {
                        setEscalationView(itemView.findViewById(R.id.layout_profile_tv_past_due), textBuilder, threadObj)
                    }
                } else if (noOfDays == 1) {
                    setEscalationView(itemView.findViewById(R.id.layout_profile_tv_past_due), "$textBuilder 1d", threadObj)
                } else if (noOfDays > 1) {
                    setEscalationView(itemView.findViewById(R.id.layout_profile_tv_past_due), "$textBuilder ${noOfDays}d", threadObj)
                }
            } else {
                // updateBulbStatus runs later in the bind and also sets this label's visibility,
                // and its setting is the one that remains.
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_past_due).visibility = View.GONE
            }

        } catch (x: Exception) {
            x.printStackTrace()
            Log.e("Collabtic", "updateHeaderDetails Exception $x ")
        }
    }


    /**
     * Loads the image as a bitmap and sets it as the left compound drawable once ready;
     * onLoadCleared does nothing, so the drawable stays on the view after Glide clears the target.
     */
    private fun setEscalationIcon(textView: TextView, iconImageUrl: String) {

        Glide.with(mContext!!).asBitmap()
                .load(iconImageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(resource: Bitmap,
                                                 transition: Transition<in Bitmap>?) {
                        val drawable = BitmapDrawable(textView.resources, resource)
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                })
    }


    /**
     * Empty text hides the label. escColorCodes tints the label's background with SRC_ATOP and
     * escColorCodesvalue colors its text; without escColorCodes the colors fall back to grey_6 and
     * white.
     */
    private fun setEscalationView(escalationView: TextView, escalationValue: String, threadObj: Thread) {
        if (!TextUtils.isEmpty(escalationValue)) {
            try {
                escalationView.visibility = View.VISIBLE
                escalationView.text = escalationValue
                if (!DeviceUtil.isEmptyString(threadObj.escColorCodes)) {
                    // Color.parseColor throws on a string it cannot parse; the catch then leaves
                    // the text already set with the earlier colors.
                    escalationView.background.setColorFilter(Color.parseColor(threadObj.escColorCodes), PorterDuff.Mode.SRC_ATOP)
                    escalationView.setTextColor(Color.parseColor(threadObj.escColorCodesvalue))
                } else {
                    escalationView.background.setColorFilter(mContext!!.resources.getColor(R.color.grey_6), PorterDuff.Mode.SRC_ATOP)
                    escalationView.setTextColor(mContext.resources.getColor(R.color.white_color))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            escalationView.visibility = View.GONE
        }
    }

    // BANNER
    private fun updateBannerDetails(itemView: View, threadObj: Thread) {
        // Banner rows 1 to 4 hold genericProductName/model/year, trim, odometer and serial, each
        // built by updateHtmlTextContentImage. An exception from the header image stops the
        // remaining rows and is logged.
        try {
            updateHeaderImage(itemView, threadObj)
            updateHtmlTextContentImage(itemView.findViewById(R.id.item_thread_det_tv_make), threadObj, 1)
            updateHtmlTextContentImage(itemView.findViewById(R.id.item_thread_det_tv_trim), threadObj, 2)
            updateHtmlTextContentImage(itemView.findViewById(R.id.item_thread_det_tv_odometer), threadObj, 3)
            updateHtmlTextContentImage(itemView.findViewById(R.id.item_thread_det_tv_serial), threadObj, 4)

        } catch (x: Exception) {
            x.printStackTrace()
            Log.e("Collabtic", "updateBannerDetails Exception $x ")
        }

    }


    /**
     * Nothing is loaded when vehicleCarImage is empty, so the banner views keep what they last
     * showed. isDefaultBanner 1 loads into the separate default view without cropping; otherwise
     * the main banner view gets a CenterCrop.
     */
    private fun updateHeaderImage(itemView: View, threadObj: Thread) {
        if (!DeviceUtil.isEmptyString(threadObj.vehicleCarImage)) {
            val mImage = itemView.findViewById<ImageView>(R.id.item_thread_det_iv_banner)

            if (threadObj.isDefaultBanner != null && threadObj.isDefaultBanner == 1) {
                val mDefaultImage = itemView.findViewById<ImageView>(R.id.item_thread_det_iv_banner_default)
                Glide.with(mContext!!).load(threadObj.vehicleCarImage).into(mDefaultImage)
            } else {
                Glide.with(mContext!!).load(threadObj.vehicleCarImage).apply(RequestOptions().transforms(CenterCrop())).into(mImage)
            }
        }
    }


    /**
     * Builds a short HTML string whose pieces are separated by inline <img> tags, then renders it
     * with levelDrawable resolving each tag to an app drawable. For type 1, "A", "B" and "C" give
     * "A <chevron> B <chevron> C", and "", "B", "" give just "B". Type 2 uses the first two trim
     * entries, type 3 "odometer miles" when both are set, type 4 the serial after a scan icon. An
     * empty result hides the view.
     */
    private fun updateHtmlTextContentImage(tvContent: MyTextView_Roboto_Regular?, threadObj: Thread, type: Int) {
        try {
            var mContent = ""
            var mSubContent = ""
            var mThirdContent = ""
            var mImage = "ic_chevron_right_yellow3_19dp"

            when (type) {
                1 -> {
                    mContent = threadObj.genericProductName!!
                    mSubContent = threadObj.model!!
                    mThirdContent = threadObj.year!!
                }
                2 -> {
                    // trim must be non-null; a single entry yields only mContent, so no chevron is
                    // added.
                    if (threadObj.trim!!.size > 0) {
                        mContent = threadObj.trim!![0]
                    }
                    if (threadObj.trim!!.size > 1) {
                        mSubContent = threadObj.trim!![1]
                    }
                }
                3 -> {
                    // Both odometer and miles must be non-empty, otherwise the row stays empty and
                    // is hidden.
                    if (threadObj.odometer!!.isNotEmpty() && threadObj.miles!!.isNotEmpty()) {
                        mContent = threadObj.odometer!! + " " + threadObj.miles!!
                    }
                }
                4 -> {
                    mContent = ""
                    if (threadObj.serialNo!!.isNotEmpty()) {
                        mSubContent = threadObj.serialNo!!
                    }
                    mImage = "ic_scan_yellow_svg"
                }
            }

            val mMakeSpanned = if (!DeviceUtil.isEmptyString(mContent)) {
                mContent
            } else {
                ""
            }

            val mModelSpanned = if (!DeviceUtil.isEmptyString(mSubContent)) {
                // Type 4 always puts the icon before the sub-content even though mContent is
                // empty, so a serial "S1" renders as the scan icon followed by "S1".
                if (!DeviceUtil.isEmptyString(mContent) || type == 4) {
                    mMakeSpanned + " <img src='$mImage' style=\"vertical-align: middle;\"> " + mSubContent
                } else {
                    mSubContent
                }
            } else {
                mMakeSpanned
            }

            // Only type 1 sets mThirdContent, so only that row can get a second chevron.
            val mSpanned = if (!DeviceUtil.isEmptyString(mThirdContent)){
                mModelSpanned + " <img src='ic_chevron_right_yellow3_19dp' style=\"vertical-align: middle;\"> " + mThirdContent
            }else{
                mModelSpanned
            }

            if (!DeviceUtil.isEmptyString(mSpanned)) {
                tvContent?.visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The lambda is the ImageGetter, called for each <img> source while parsing;
                    // the null tag handler means no custom tags are handled.
                    tvContent?.text = Html.fromHtml(mSpanned, Html.FROM_HTML_MODE_COMPACT, { levelDrawable(it) }, null)
                } else {
                    tvContent?.text = Html.fromHtml(mSpanned, { levelDrawable(it) }, null)
                }
            } else {
                tvContent?.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Resolves an <img> source name to a drawable resource of this app
    private fun levelDrawable(source: String?): Drawable {
        // getIdentifier returns 0 for an unknown name and getDrawable then throws; when called
        // from updateHtmlTextContentImage that is caught and the text view keeps its previous
        // text.
        val resId = mContext!!.resources.getIdentifier(source, "drawable", mContext.packageName)
        val d = ResourcesCompat.getDrawable(mContext.resources, resId, mContext.theme)!!
        // Bounds are set to the intrinsic size because Html draws each image with whatever bounds
        // its drawable carries.
        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        return d
    }

    private fun updateLikePinStatus(threadObj: Thread, itemView: View) {
        // The author sees disabled like, pin and plus-one icons and the three containers are made
        // non-clickable; the click handlers also skip self-posts, so a tap there sends nothing.
        // For others, status 1 picks the selected icon and any other value or null the unselected
        // one.
        if (mLoginUserId.equals(threadObj.userId, true)) {
            itemView.findViewById<ImageView>(R.id.item_thread_det_iv_like).setImageResource(R.drawable.ic_thread_like_disable_new_svg)
            itemView.findViewById<ImageView>(R.id.item_thread_det_iv_pin).setImageResource(R.drawable.ic_thread_pin_disable_new_svg)
            itemView.findViewById<ImageView>(R.id.item_thread_det_iv_plusOne).setImageResource(R.drawable.ic_thread_plusone_disable_new_svg)
            itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_like).isClickable = false
            itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_pin).isClickable = false
            itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_plusOne).isClickable = false
        } else {
            if (threadObj.likeStatus != null && threadObj.likeStatus == 1) {
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_like).setImageResource(R.drawable.ic_parts_like_select_svg)
            } else {
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_like).setImageResource(R.drawable.ic_parts_like_unselect_svg)
            }

            if (threadObj.pinStatus != null && threadObj.pinStatus == 1) {
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_pin).setImageResource(R.drawable.ic_parts_pin_select_svg)
            } else {
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_pin).setImageResource(R.drawable.ic_parts_pin_unselect_svg)
            }

            if (threadObj.plusOneStatus != null && threadObj.plusOneStatus == 1) {
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_plusOne).setImageResource(R.drawable.ic_thread_plusone_select_yellow_svg)
            } else {
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_plusOne).setImageResource(R.drawable.ic_thread_plusone_unselect_svg)
            }

        }
    }

    /*      Likes / Pins / Posts / Plus one    */
    fun updateLikePin(threadObj: Thread, itemView: View) {
        // Each counter hides at 0, uses the singular at 1 and the plural otherwise, so likeCount 1
        // shows "1 Like" and 5 shows "5 Likes"; the plus-one counter shows only the number. The
        // whole counter row is hidden only when all five counts are 0, and is shown anyway when a
        // close, shared or bulb icon is already visible.
        var mLikes = ""
        if (threadObj.likeCount != null && threadObj.likeCount == 0) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_likes).visibility = View.GONE
        } else if (threadObj.likeCount != null && threadObj.likeCount == 1) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_likes).visibility = View.VISIBLE
            mLikes = threadObj.likeCount.toString() + " Like"
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_likes).visibility = View.VISIBLE
            mLikes = threadObj.likeCount.toString() + " Likes"
        }
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_likes).text = mLikes


        var mReplies = ""
        // comment holds the reply count and is labelled "Post" or "Posts".
        if (threadObj.comment != null && threadObj.comment == 0) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_post).visibility = View.GONE
        } else if (threadObj.comment != null && threadObj.comment == 1) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_post).visibility = View.VISIBLE
            mReplies = threadObj.comment.toString() + " Post"
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_post).visibility = View.VISIBLE
            mReplies = threadObj.comment.toString() + " Posts"
        }
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_post).text = mReplies

        var mView = ""
        if (threadObj.viewCount != null && threadObj.viewCount == 0) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_views).visibility = View.GONE
        } else if (threadObj.viewCount != null && threadObj.viewCount == 1) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_views).visibility = View.VISIBLE
            mView = threadObj.viewCount.toString() + " View"
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_views).visibility = View.VISIBLE
            mView = threadObj.viewCount.toString() + " Views"
        }
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_views).text = mView

        var mPin = ""
        if (threadObj.pinCount != null && threadObj.pinCount == 0) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_pins).visibility = View.GONE
        } else if (threadObj.pinCount != null && threadObj.pinCount == 1) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_pins).visibility = View.VISIBLE
            mPin = threadObj.pinCount.toString() + " Pin"
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_pins).visibility = View.VISIBLE
            mPin = threadObj.pinCount.toString() + " Pins"
        }

        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_pins).text = mPin

        var mPlusOne = ""
        // Unlike the others, the plus-one count has no singular form: any non-zero value, such as
        // 1, is shown as the bare number.
        if (threadObj.plusOneCount != null && threadObj.plusOneCount == 0) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_plusOne_count).visibility = View.GONE
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_plusOne_count).visibility = View.VISIBLE
            mPlusOne = threadObj.plusOneCount.toString()
        }

        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_det_tv_plusOne_count).text = mPlusOne

        // Status
        updateLikePinStatus(threadObj, itemView)

        // Visibility
        if ((threadObj.likeCount != null && threadObj.likeCount == 0) &&
                (threadObj.comment != null && threadObj.comment == 0) &&
                (threadObj.viewCount != null && threadObj.viewCount == 0) &&
                (threadObj.pinCount != null && threadObj.pinCount == 0)
                && (threadObj.plusOneCount != null && threadObj.plusOneCount == 0)) {
            // The row and its line are hidden together only in the all-zero case.
            itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_like_views).visibility = View.GONE
            itemView.findViewById<View>(R.id.item_thread_det_view_line).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_like_views).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.item_thread_det_view_line).visibility = View.VISIBLE
        }

        // Shared / Fixed / Closed Thread show Like views
        if (itemView.findViewById<ImageView>(R.id.item_thread_det_iv_close_thread).visibility == View.VISIBLE ||
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_SharedFixStatus).visibility == View.VISIBLE ||
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_bulbStatus).visibility == View.VISIBLE) {
            // These visibilities come from updateBulbStatus in the previous bind of this view,
            // because onBindViewHolder calls updateBulbStatus after this method.
            itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_like_views).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.item_thread_det_view_line).visibility = View.VISIBLE
        }
    }

    // Shared / Closed / Fix bulb status
    private fun updateBulbStatus(threadObj: Thread, itemView: View) {
        // Shared threads show the close and shared icons and hide the bulb and the escalation
        // label. Other threads show the close icon only when closeStatus is 1, hide the shared
        // icon, show the escalation label and derive the bulb from fixStatus and fixPostStatus
        // with the key "yes". Any exception is swallowed without logging, leaving the later steps
        // unapplied.
        try {
            if (threadObj.newThreadTypeSelect.equals("share", true)) {
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_close_thread).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_SharedFixStatus).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_bulbStatus).visibility = View.GONE
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_past_due).visibility = View.GONE
            } else {
                if (threadObj.closeStatus != null && threadObj.closeStatus == 1) {
                    itemView.findViewById<ImageView>(R.id.item_thread_det_iv_close_thread).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.item_thread_det_iv_close_thread).visibility = View.GONE
                }
                itemView.findViewById<ImageView>(R.id.item_thread_det_iv_SharedFixStatus).visibility = View.GONE
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_past_due).visibility = View.VISIBLE
                val fixStatus = threadObj.fixStatus
                val fixPostStatus = threadObj.fixPostStatus
                // fixStatus must be non-null; an empty value hides the bulb without consulting
                // fixPostStatus.
                if (fixStatus!!.isNotEmpty()) {
                    updateBulbIcon(itemView.findViewById<ImageView>(R.id.item_thread_det_iv_bulbStatus), "yes", fixStatus, fixPostStatus)
                } else {
                    itemView.findViewById<ImageView>(R.id.item_thread_det_iv_bulbStatus).visibility = View.GONE
                }
            }
            // Shared Fix
            itemView.findViewById<ImageView>(R.id.item_thread_det_iv_SharedFixStatus).setBackgroundResource(R.drawable.ic_share_fix)

            // View line
            if (itemView.findViewById<ImageView>(R.id.item_thread_det_iv_close_thread).visibility == View.VISIBLE ||
                    itemView.findViewById<ImageView>(R.id.item_thread_det_iv_SharedFixStatus).visibility == View.VISIBLE ||
                    itemView.findViewById<ImageView>(R.id.item_thread_det_iv_bulbStatus).visibility == View.VISIBLE) {
                // Same visibility rule as at the end of updateLikePin, now applied with this
                // bind's icon states.
                itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_like_views).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.item_thread_det_view_line).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }

    }


    /**
     * When fixStatus equals checkKey in any case, fixPostStatus 1, 2, 3 and 0 pick green, yellow,
     * red and gray. "no" with 0 clears the background and hides the icon. Otherwise the icon is
     * visible exactly when fixStatus equals checkKey: "Yes" with 2 shows yellow, "yes" with 7
     * shows the icon with its previous background, and "maybe" hides it.
     */
    private fun updateBulbIcon(ivBulbStatus: ImageView?, checkKey: String?, fixStatus: String, fixPostStatus: Int?) {
        // Green- Fixed
        if (fixStatus.equals(checkKey, true) && fixPostStatus != null && fixPostStatus == 1) {
            ivBulbStatus?.setBackgroundResource(R.drawable.ic_fixed_status_green)
        }
        // Yellow- Helpful Solution
        else if (fixStatus.equals(checkKey, true) && fixPostStatus != null && fixPostStatus == 2) {
            ivBulbStatus?.setBackgroundResource(R.drawable.ic_fixed_status_yellow)
        }
        // Red- Not Fixed
        else if (fixStatus.equals(checkKey, true) && fixPostStatus != null && fixPostStatus == 3) {
            ivBulbStatus?.setBackgroundResource(R.drawable.ic_fixed_status_red)
        }
        // Gray- Neutral
        else if (fixStatus.equals(checkKey, true) && fixPostStatus != null && fixPostStatus == 0) {
            ivBulbStatus?.setBackgroundResource(R.drawable.icon_fixed_status_gray)
        }
        // No
        else if (fixStatus.equals("no", true) && fixPostStatus != null && fixPostStatus == 0) {
            ivBulbStatus?.setBackgroundResource(0)
        }

        //  No - Post equals to Neutral status, Not show Bulb
        if (fixStatus.equals("no", true) && fixPostStatus != null && fixPostStatus == 0) {
            ivBulbStatus?.visibility = View.GONE
        } else {
            if (fixStatus.equals(checkKey, true)) {
                ivBulbStatus?.visibility = View.VISIBLE
            } else {
                ivBulbStatus?.visibility = View.GONE
            }
        }

    }

    /*   Tooltip Message for plus one from bottom    */
    private fun showFilterTooltip(ivPlusOne: ImageView) {
        // The tooltip hides itself after 2000 ms; any exception from the library is swallowed.
        try {
            if (threadDetailsFragmentKot != null) {
                ViewTooltip.on(threadDetailsFragmentKot!!, ivPlusOne)
                        .autoHide(true, 2000)
                        .corner(30)
                        .position(ViewTooltip.Position.BOTTOM)
                        .text("I had the same problem")
                        .color(ContextCompat.getColor(mContext!!, R.color.orange))
                        .withShadow(false)
                        .show()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Adds one bullet row per code as "code - description", or the code alone when the description
     * is empty, with the code colored yellow3. "E12" and "Sensor" give "E12 - Sensor" with
     * characters 0 to 3 colored. Only the last row shows its separator line, and an empty list
     * adds nothing.
     */
    private fun addDetailsErrorCode(llParent: LinearLayout, currentDtc: List<CurrentDtc>) {

        if (currentDtc.size > 0) {
            for (i in currentDtc.indices) {
                val mCode = currentDtc[i].code
                val mDescription = currentDtc[i].description
                val mSourceString = mCode + if (!DeviceUtil.isEmptyString(mDescription)) " - $mDescription" else ""

                val spannable = SpannableString(mSourceString)
                val color = mContext?.resources?.getColor(R.color.yellow3)!!
                spannable.setSpan(ForegroundColorSpan(color), mSourceString.indexOf(mCode), mSourceString.indexOf(mCode) + mCode.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                appendSingleLineData(llParent, spannable, false, i == currentDtc.size - 1, 1)
            }
        }
    }

    // Single Line Bullet Items
    private fun appendSingleLineData(llParent: LinearLayout, spannable: Spannable, bEmpty: Boolean, bShowLine: Boolean, type: Int) {
        // Inflates a row at the end of llParent. Type 1 uses the second text view with white text,
        // or red30 when bEmpty is set; type 14 switches to the third text view with a double-arrow
        // icon. Every row's icon is tinted yellow3 at the end, whatever the type.
        llParent.addView(LayoutInflater.from(mContext).inflate(R.layout.dynamic_item_sib_check, null), llParent.childCount)
        val itemView = llParent.getChildAt(llParent.childCount - 1)

        var mImage = ResourcesCompat.getDrawable(mContext?.resources!!, R.drawable.ic_error_code_orange_svg, mContext.theme)
        var tvTitle: MyTextView_Roboto_Medium = itemView.findViewById(R.id.dynamic_item_sib_check_tv_2)
        when (type) {
            1 -> {
                if (!bEmpty) {
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white_color))
                } else {
                    mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_error_code_orange_svg, mContext.theme)
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.red30))
                }
            }

            14 ->{
                tvTitle= itemView.findViewById(R.id.dynamic_item_sib_check_tv_3)
                mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_double_next_arrow_white_svg, mContext.theme)
            }
        }

        if (bShowLine) {
            itemView.findViewById<View>(R.id.dynamic_item_sib_check_view_line).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.dynamic_item_sib_check_view_line).visibility = View.GONE
        }

        tvTitle.setCompoundDrawablesWithIntrinsicBounds(mImage, null, null, null)
        tvTitle.text = spannable
        tvTitle.visibility = View.VISIBLE
        // The tint runs after the drawable is set, since setTextViewDrawableColor works on the
        // view's current compound drawables.
        setTextViewDrawableColor(tvTitle, R.color.yellow3)
    }

    // Titled detail row
    private fun addDetails(llParent: LinearLayout, mContent: String, type: Int, bHideSeparator: Boolean, threadObj: Thread) {

        try {

            // A row is added only for non-empty content, except Problem (1) and Error Code (16),
            // which always appear. The type picks the icon and title from the when below; an
            // unknown type keeps the description icon and an empty title. addDetails(c, "WO-1",
            // 17, ...) adds a "Work Order" row showing "WO-1". These type codes are separate from
            // those of addHeaderDetail and appendSingleLineData.
            if (mContent.isNotEmpty() || type == 1 || type == 16) {
                val inflater = LayoutInflater.from(llParent.context)
                // Rows are inflated with a null parent and appended at the current end, so they
                // appear in call order.
                llParent.addView(inflater.inflate(R.layout.dynamic_item_content, null), llParent.childCount)
                val itemView = llParent.getChildAt(llParent.childCount - 1)

                var mImage: Drawable? = ResourcesCompat.getDrawable(mContext?.resources!!, R.drawable.ic_parts_description_svg, mContext.theme)

                var mResult: String? = ""

                when (type) {
                    1 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_parts_related_thread_svg, mContext.theme)
                        mResult = "Problem "
                    }

                    2 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_parts_system_svg, mContext.theme)
                        mResult = "System"
                    }

                    3 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_thread_occurance_svg, mContext.theme)
                        mResult = "Occurance"
                    }

                    4 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_share_fix_small_svg, mContext.theme)
                        mResult = "Fix Description"
                    }

                    5 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_parts_icon_svg, mContext.theme)
                        mResult = "Parts Used"
                    }

                    6 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_thread_tool_svg, mContext.theme)
                        mResult = "Special Tools"
                    }

                    7 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_thread_difficulty_svg, mContext.theme)
                        mResult = "Difficulty Level "
                    }

                    8 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_thread_time_svg, mContext.theme)
                        mResult = "Time to Fix"
                    }

                    9 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_thread_category_svg, mContext.theme)
                        mResult = "Category"
                    }

                    10 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_thread_category_svg, mContext.theme)
                        mResult = "Sub Category"
                    }

                    11 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_thread_product_svg, mContext.theme)
                        mResult = "Product Type"
                    }

                    12 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_thread_location_svg, mContext.theme)
                        mResult = "Region"
                    }

                    13 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_scan_red_svg, mContext.theme)
                        mResult = "Serial#"
                    }

                    14 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_parts_description_svg, mContext.theme)
                        mResult = "Additional Model Info 1"
                    }

                    15 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.dtr_threadtitle, mContext.theme)
                        mResult = "Problem Title"
                    }

                    16 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_error_code_orange_svg, mContext.theme)
                        mResult = "Error Code"
                    }

                    17 -> {
                        mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_work_order_svg, mContext.theme)
                        mResult = "Work Order"
                    }

                }

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title).setCompoundDrawablesWithIntrinsicBounds(mImage, null, null, null)
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title).text = mResult
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.red7))
                itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data).setTextColor(ContextCompat.getColor(mContext, R.color.white_color))
                itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data).visibility = View.VISIBLE

                var hideSeparator = bHideSeparator

                // Types 1, 4, 14 and 15 hold stored HTML: unescapeJava first turns Java escape
                // sequences such as a backslash followed by n into real characters, then the
                // result is rendered as HTML. All other types show plain text.
                if (type == 1 || type == 4 || type == 14 || type == 15) {
                    val html = StringEscapeUtils.unescapeJava(mContent)
                    updateHtmlTextContentTv(itemView.findViewById(R.id.dynamic_item_content_tv_data), html)
                } else if (type == 16) {
                    // currentDtc must be non-null. With codes, their rows are appended after this
                    // title row and its data text is hidden; without codes, mContent ("None" from
                    // the caller) is shown in red11 italics and the separator is forced back on.
                    if (threadObj.currentDtc!!.size > 0) {
                        addDetailsErrorCode(llParent, threadObj.currentDtc!!)
                        itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data).visibility = View.GONE
                    } else {
                        itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data).text = mContent
                        itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data).setTypeface(null, Typeface.ITALIC)
                        itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data).setTextColor(ContextCompat.getColor(mContext, R.color.red11))
                        hideSeparator = false
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data).text = mContent
                }


                // Title, error code and work order rows get their icons tinted red7.
                if (type == 15 || type == 16 || type == 17) {
                    setTextViewDrawableColor(itemView.findViewById(R.id.dynamic_item_content_tv_title), R.color.red7)
                }

                // Hide line
                if (!hideSeparator) {
                    // A type 3 row keeps an invisible line unless the thread is shared; INVISIBLE
                    // rather than GONE keeps the row's height.
                    if (type == 3 && !threadMain?.newThreadTypeSelect.equals("share", true)) {
                        itemView.findViewById<View>(R.id.dynamic_item_content_view_line).visibility = View.INVISIBLE
                    } else {
                        itemView.findViewById<View>(R.id.dynamic_item_content_view_line).visibility = View.VISIBLE
                    }
                } else {
                    itemView.findViewById<View>(R.id.dynamic_item_content_view_line).visibility = View.INVISIBLE
                }

                // Line Color
                itemView.findViewById<View>(R.id.dynamic_item_content_view_line).setBackgroundColor(ResourcesCompat.getColor(mContext.resources, R.color.red8, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Titled detail row with the part name highlighted
    private fun addDetailsSpan(llParent: LinearLayout, mContent: String, mContent2: String, type: Int, bHideSeparator: Boolean) {
        // Colors the first occurrence of mContent2 inside mContent yellow3 and shows the result,
        // so "ABC - Valve" with "ABC" colors characters 0 to 3. Only types 5 and 6 set a title.
        // The row is appended before the span is built, so an exception from that point is printed
        // and leaves the row in the list without its data text.
        try {

            if (mContent.isNotEmpty()) {
                val inflater = LayoutInflater.from(llParent.context)
                llParent.addView(inflater.inflate(R.layout.dynamic_item_content, null), llParent.childCount)
                val itemView = llParent.getChildAt(llParent.childCount - 1)
                var mImage = ResourcesCompat.getDrawable(mContext?.resources!!, R.drawable.ic_parts_description_svg, mContext.theme)
                var mResult = ""

                if (type == 5) {
                    mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_parts_icon_svg, mContext.theme)
                    mResult = "Parts Used"
                } else if (type == 6) {
                    mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_thread_tool_svg, mContext.theme)
                    mResult = "Special Tools"
                }

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title).setCompoundDrawablesWithIntrinsicBounds(mImage, null, null, null)
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title).text = mResult
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.red7))
                itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data).setTextColor(ContextCompat.getColor(mContext, R.color.white_color))

                // Line Color
                itemView.findViewById<View>(R.id.dynamic_item_content_view_line).setBackgroundColor(ResourcesCompat.getColor(mContext.resources, R.color.red8, null))

                val spannable = SpannableString(mContent)
                val color = mContext.resources.getColor(R.color.yellow3)
                spannable.setSpan(ForegroundColorSpan(color), mContent.indexOf(mContent2), mContent.indexOf(mContent2) + mContent2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data).text = spannable
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Tags
    private fun addTags(llParent: LinearLayout, tags: List<CommonItemApi>) {
        // Adds a Tags row whose RecyclerView is hidden and whose FlexboxLayout receives one chip
        // per tag; with an empty list the data text view keeps its layout default.
        llParent.addView(LayoutInflater.from(mContext).inflate(R.layout.dynamic_item_flow2, null), llParent.childCount)
        val itemView = llParent.getChildAt(llParent.childCount - 1)

        itemView.findViewById<RecyclerView>(R.id.dynamic_item_flow_rv).visibility = View.GONE
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_flow_tv_title).text = "Tags"
        val mImage = ResourcesCompat.getDrawable(mContext?.resources!!, R.drawable.ic_parts_tag_svg, mContext.theme)
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_flow_tv_title).setCompoundDrawablesWithIntrinsicBounds(mImage, null, null, null)
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_flow_tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.red7))
        itemView.findViewById<View>(R.id.dynamic_item_flow_view_line).setBackgroundColor(ContextCompat.getColor(mContext, R.color.red8))
        if (tags.size > 0) {
            itemView.findViewById<TextView>(R.id.dynamic_item_flow_tv_data).visibility = View.GONE
            itemView.findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.dynamic_item_flow_fl).visibility = View.VISIBLE
            addFlowData(itemView.findViewById(R.id.dynamic_item_flow_fl), tags)
        }
    }

    // Flow Layout data
    private fun addFlowData(flLayout: FlexboxLayout, tagList: List<CommonItemApi>) {
        try {
            for (i in tagList.indices) {
                flLayout.addView(LayoutInflater.from(mContext).inflate(R.layout.dynamic_tag_item, null), flLayout.childCount)
                val itemView = flLayout.getChildAt(flLayout.childCount - 1)
                val layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                // setMargins works in pixels, so chips are spaced 20 px on top and on the right
                // regardless of screen density.
                layoutParams.setMargins(0, 20, 20, 0)
                itemView.findViewById<LinearLayout>(R.id.dynamic_tag_item_ll).layoutParams = layoutParams

                // Set Values
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_tag_item_tv).text = tagList[i].name
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Frame Header
    private fun addHeaderDetail(llParent: LinearLayout, threadObj: Thread, type: Int) {
        // Adds a frame title: type 12 Equipment Type and Information, 13 Problem Description, 18
        // Additional Fix Info, which keeps the default description icon. Only type 12 gets an
        // expand arrow, a hidden product panel and a tap toggle; types 13 and 18 have their icon
        // tinted white.
        llParent.addView(LayoutInflater.from(mContext).inflate(R.layout.dynamic_frame_no, null), llParent.childCount)
        val itemView = llParent.getChildAt(llParent.childCount - 1)

        val mImageCollapse = ResourcesCompat.getDrawable(mContext?.resources!!, R.drawable.ic_parts_collapse_svg, mContext.theme)
        val mImageSeparator = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_parts_expand_svg, mContext.theme)
        var mImage: Drawable? = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_parts_description_svg, mContext.theme)
        var mResult = ""

        when (type) {

            // Eq Information
            12 -> {
                mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_options_svg, mContext.theme)
                mResult = "Equipment Type and Information"
            }

            // Problem Description
            13 -> {
                mImage = ResourcesCompat.getDrawable(mContext.resources, R.drawable.dtr_threadtitle, mContext.theme)
                mResult = "Problem Description"
            }

            // Fix Details
            18 -> {
                mResult = "Additional Fix Info"
            }
        }

        itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_frame_no_tv_frame).text = mResult
        // Eq Information
        if (type == 12) {
            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_frame_no_tv_frame).setCompoundDrawablesWithIntrinsicBounds(mImage, null, mImageSeparator, null)
            itemView.findViewById<LinearLayout>(R.id.dynamic_frame_no_ll_product).visibility = View.GONE
        } else {
            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_frame_no_tv_frame).setCompoundDrawablesWithIntrinsicBounds(mImage, null, null, null)
        }

        if (type == 13 || type == 18) {
            setTextViewDrawableColor(itemView.findViewById(R.id.dynamic_frame_no_tv_frame), R.color.white_color)
        }

        // Product Matrix
        if (type == 12 && threadObj.productMatrix!!.size > 0) {
            val mCategory = threadObj.productMatrix!![0]

            // Category
            if (mCategory!!.categoryId!!.size > 0) {
                addDetails(itemView.findViewById(R.id.dynamic_frame_no_ll_product), mCategory.categoryId!![0]!!.name!!, 9, false, threadObj)
            }

            // Subcategory
            if (mCategory.subcategoryId!!.size > 0) {
                addDetails(itemView.findViewById(R.id.dynamic_frame_no_ll_product), mCategory.subcategoryId!![0]!!.name!!, 10, false, threadObj)
            }

            // Product Type
            if (mCategory.productType!!.size > 0) {
                addDetails(itemView.findViewById(R.id.dynamic_frame_no_ll_product), mCategory.productType!![0]!!.name!!, 11, false, threadObj)
            }

            // Regions
            if (mCategory.regions!!.size > 0) {
                addDetails(itemView.findViewById(R.id.dynamic_frame_no_ll_product), mCategory.regions!![0]!!.name!!, 12, false, threadObj)
            }
        }

        itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_frame_no_tv_frame).setOnClickListener {
            // A visible panel collapses and shows the expand icon; a hidden one opens and shows
            // the collapse icon. Other frame types ignore the tap.
            if (type == 12) {
                if (itemView.findViewById<LinearLayout>(R.id.dynamic_frame_no_ll_product).visibility == View.VISIBLE) {
                    itemView.findViewById<LinearLayout>(R.id.dynamic_frame_no_ll_product).visibility = View.GONE
                    itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_frame_no_tv_frame).setCompoundDrawablesWithIntrinsicBounds(mImage, null, mImageSeparator, null)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.dynamic_frame_no_ll_product).visibility = View.VISIBLE
                    itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_frame_no_tv_frame).setCompoundDrawablesWithIntrinsicBounds(mImage, null, mImageCollapse, null)
                }
            }
        }
    }


    // Model Info 1
    private fun addAdditionalDetail(llParent: LinearLayout, threadObj: Thread, type: Int) {
        // With trim entries, adds an "Additional Model Info 1" title row with no data text or
        // line, then one bullet row per trim value through appendSingleLineData with type 14 and
        // bEmpty true; an empty trim list adds nothing.
        try {
            if (threadObj.trim!!.size > 0) {
                llParent.addView(LayoutInflater.from(mContext).inflate(R.layout.dynamic_item_content, null), llParent.childCount)
                val itemView = llParent.getChildAt(llParent.childCount - 1)

                val mImage = ResourcesCompat.getDrawable(mContext?.resources!!, R.drawable.ic_parts_description_svg, mContext.theme)
                var mResult = ""

                if (type == 14) {
                    mResult = "Additional Model Info 1"
                }

                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title).setCompoundDrawablesWithIntrinsicBounds(mImage, null, null, null)
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title).text = mResult
                itemView.findViewById<TextView>(R.id.dynamic_item_content_tv_data).visibility = View.GONE
                itemView.findViewById<View>(R.id.dynamic_item_content_view_line).visibility = View.GONE


                for (i in threadObj.trim!!.indices) {
                    val spannable = SpannableString(threadObj.trim!![i])
                    appendSingleLineData(llParent, spannable, true, false, type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun addAudioDescription(llParent: LinearLayout, threadObj: Thread, uploadContents: List<UploadContent>, type: Int,hideSeparator: Boolean) {
        try {
            // Adds a single audio row for the whole list, using only the first entry's
            // fileDuration, placed on a new line after the audio_description string. Tapping the
            // row reports position 0 and the full list to onClickAttachment.
            if (!uploadContents.isEmpty()) {
                llParent.addView(LayoutInflater.from(mContext).inflate(R.layout.dynamic_item_audio, null), llParent.childCount)
                val itemView = llParent.getChildAt(llParent.childCount - 1)

                var mDesTxt= ""
                if(!DeviceUtil.isEmptyString(uploadContents[0].fileDuration)){
                    mDesTxt= "\n" + uploadContents[0].fileDuration
                }

                val mDescription = mContext?.resources?.getString(R.string.audio_description) + mDesTxt
                itemView.findViewById<RelativeLayout>(R.id.dynamic_item_audio_rl_desc).setBackgroundResource(R.drawable.round_rect_blue15_20_10)
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.dynamic_item_audio_tv_audio_desc).text = mDescription
                itemView.findViewById<ImageView>(R.id.dynamic_item_audio_iv_audio_desc_clear).visibility = View.GONE

                itemView.findViewById<View>(R.id.dynamic_item_audio_view_left).visibility = View.GONE
                itemView.findViewById<View>(R.id.dynamic_item_audio_view_left2).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.dynamic_item_audio_view_right).visibility = View.VISIBLE

                itemView.findViewById<View>(R.id.dynamic_item_audio_view_line).visibility = View.VISIBLE

                itemView.findViewById<RelativeLayout>(R.id.dynamic_item_audio_rl_main).setOnClickListener {
                    onClickListener?.onClickAttachment(0, uploadContents)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Textview compound drawables color
    private fun setTextViewDrawableColor(textView: TextView, color: Int) {
        try {
            // Applies SRC_IN so each non-null compound drawable takes the solid color; empty slots
            // among the four are skipped.
            for (drawable in textView.compoundDrawables) {
                if (drawable != null) {
                    drawable.colorFilter = PorterDuffColorFilter(
                            mContext?.resources?.getColor(color)!!, PorterDuff.Mode.SRC_IN)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reply counterpart of updateHeaderDetails with the same profile fields and colors, but it
     * also hides the edit icon and escalation label and ends by rendering the post content from
     * unescaped HTML. Own posts are matched by exact id string; exceptions are logged and stop the
     * remaining steps.
     */
    private fun updateHeaderDetailsReply(itemView: View, postObj: com.misarel.collabtic.model.response.thread_detail.Post) {
        try {
            if (mLoginUserId == postObj.userId.toString()) {
                itemView.findViewById<LinearLayout>(R.id.item_thread_reply_ll_profile).setBackgroundResource(R.drawable.round_rectangle_yellow12_40_top_16)
            } else {
                itemView.findViewById<LinearLayout>(R.id.item_thread_reply_ll_profile).setBackgroundResource(R.drawable.round_rectangle_black25_top_16)
            }

            itemView.findViewById<ImageView>(R.id.layout_profile_iv_edit_thread).visibility = View.GONE

            val mProfilePic = postObj.profileImage
            val mName = postObj.userName
            val mJobTitle = postObj.badgestatus
            try {
                Picasso.get().load(mProfilePic).fit().centerCrop().noFade().error(R.drawable.profile_user).transform(CircleTransform()).into(itemView.findViewById<ImageView>(R.id.layout_profile_iv_profile))

            } catch (e: Exception) {
                e.printStackTrace()
            }

            val status = when (postObj.availability!!) {
                // Offline
                0 -> R.drawable.user_status_offline
                // Online
                1 -> R.drawable.user_status_online
                // Inactive
                2 -> R.drawable.user_status_inactive
                else -> R.drawable.user_status_offline
            }
            itemView.findViewById<ImageView>(R.id.layout_profile_iv_OnlineStatus).setImageResource(status)
            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_user_name).text = mName
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_badgestatus).text = mJobTitle
            itemView.findViewById<TextView>(R.id.layout_profile_tv_postedFrom).text = postObj.postedFrom

            if (DeviceUtil.isEmptyString(postObj.postedFrom)) {
                itemView.findViewById<TextView>(R.id.layout_profile_tv_postedFrom).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.layout_profile_tv_postedFrom).visibility = View.VISIBLE
            }

            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_date).text = DeviceUtil.convertToCurrentTimeZone(postObj.createdOnNew)
            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_esc_label).visibility = View.GONE
            itemView.findViewById<View>(R.id.layout_profile_view_line).visibility = View.GONE
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_thread_id).visibility = View.GONE
            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_past_due).visibility = View.GONE

            itemView.findViewById<ImageView>(R.id.layout_profile_iv_menu).visibility = View.VISIBLE

            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_user_name).setTextColor(mContext?.resources?.getColor(R.color.white_color)!!)
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_badgestatus).setTextColor(mContext.resources?.getColor(R.color.red30)!!)
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_thread_id).setTextColor(mContext.resources?.getColor(R.color.red30)!!)
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_date).setTextColor(mContext.resources?.getColor(R.color.red30)!!)

            // Thred Edited
            if (postObj.isEdited != null && postObj.isEdited == 1) {
                itemView.findViewById<TextView>(R.id.layout_profile_tv_thread_edited).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.layout_profile_tv_thread_edited).visibility = View.GONE
            }


            // Content
            val html = StringEscapeUtils.unescapeJava(postObj.content)
            // Empty content leaves the text view unchanged, so a recycled reply view keeps the
            // last post's text.
            updateHtmlTextContent(itemView.findViewById(R.id.item_thread_reply_tv_content), html)


        } catch (x: Exception) {
            x.printStackTrace()
            Log.e("Collabtic", "updateHeaderDetailsReply Exception $x ")
        }
    }


    /*      Likes    */
    fun updateLikePinReply(itemView: View, postObj: com.misarel.collabtic.model.response.thread_detail.Post) {

        // Same 0/1/many rule as the thread counters, for likes only. The separator line shows
        // whenever likeCount is not 0, and the bulb branch in onBindViewHolder may still turn it
        // on afterwards.
        var mLikes = ""
        if (postObj.likeCount != null && postObj.likeCount == 0) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_reply_tv_likes).visibility = View.GONE
        } else if (postObj.likeCount != null && postObj.likeCount == 1) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_reply_tv_likes).visibility = View.VISIBLE
            mLikes = postObj.likeCount.toString() + " Like"
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_reply_tv_likes).visibility = View.VISIBLE
            mLikes = postObj.likeCount.toString() + " Likes"
        }
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_reply_tv_likes).text = mLikes

        // Status
        if (mLoginUserId.equals(postObj.userId.toString(), true)) {
            // The author sees a disabled like icon and a non-clickable container; the click
            // handler skips self-posts as well.
            itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_like).setImageResource(R.drawable.ic_thread_like_disable_new_svg)
            itemView.findViewById<LinearLayout>(R.id.item_thread_reply_ll_like).isClickable = false
        } else {
            if (postObj.likeStatus != null && postObj.likeStatus == 1) {
                itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_like).setImageResource(R.drawable.ic_parts_like_select_svg)
            } else {
                itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_like).setImageResource(R.drawable.ic_parts_like_unselect_svg)
            }
        }

        // View line visibility
        if (postObj.likeCount != null && postObj.likeCount == 0) {
            itemView.findViewById<View>(R.id.item_thread_reply_view_line).visibility = View.GONE

        } else {
            itemView.findViewById<View>(R.id.item_thread_reply_view_line).visibility = View.VISIBLE

        }
    }

    // Reply Bulb Status
    private fun updateBulbIconReply(ivBulbStatus: ImageView?, ivBulbStatusOwner: ImageView?, checkKey: String?, fixStatus: String, fixPostStatus: Int?, postObj: com.misarel.collabtic.model.response.thread_detail.Post) {
        // Green- Fixed
        if (fixStatus.equals(checkKey, true) && fixPostStatus != null && fixPostStatus == 1) {
            // Same color table as updateBulbIcon. In addition, the owner's bulb button shows only
            // when fixStatus matches checkKey and the logged-in user equals postObj.owner as text,
            // and that button is the only way to open the status spinner.
            ivBulbStatus?.setBackgroundResource(R.drawable.ic_fixed_status_green)
        }
        // Yellow- Helpful Solution
        else if (fixStatus.equals(checkKey, true) && fixPostStatus != null && fixPostStatus == 2) {
            ivBulbStatus?.setBackgroundResource(R.drawable.ic_fixed_status_yellow)
        }
        // Red- Not Fixed
        else if (fixStatus.equals(checkKey, true) && fixPostStatus != null && fixPostStatus == 3) {
            ivBulbStatus?.setBackgroundResource(R.drawable.ic_fixed_status_red)
        }
        // Gray- Neutral
        else if (fixStatus.equals(checkKey, true) && fixPostStatus != null && fixPostStatus == 0) {
            ivBulbStatus?.setBackgroundResource(R.drawable.icon_fixed_status_gray)
        }
        // No
        else if (fixStatus.equals("no", true) && fixPostStatus != null && fixPostStatus == 0) {
            ivBulbStatus?.setBackgroundResource(0)
        }

        //  No - Post equals to Neutral status, Not show Bulb
        if (fixStatus.equals("no", true) && fixPostStatus != null && fixPostStatus == 0) {
            ivBulbStatusOwner?.visibility = View.GONE
        } else {
            // Bulb Status owner
            if (fixStatus.equals(checkKey, true) && mLoginUserId.equals(postObj.owner.toString(), true)) {
                ivBulbStatusOwner?.visibility = View.VISIBLE
            } else {
                ivBulbStatusOwner?.visibility = View.GONE
            }
            if (fixStatus.equals(checkKey, true)) {
                ivBulbStatus?.visibility = View.VISIBLE
            } else {
                ivBulbStatus?.visibility = View.GONE
            }
        }
    }


    // Bulb status spinner items
    private fun populateCountries() {

        // Appends three entries to countries in the order onItemSelected expects: index 0 is
        // status 1 (green), 1 is status 2 (yellow), 2 is status 3 (red). It never clears the list,
        // so it relies on the caller having just replaced countries with an empty one.
        val map4 = BulbStatusUpdataParams()
        map4.name = "Fixed the Problem"
        map4.bulb = R.drawable.ic_fixed_status_green
        val map5 = BulbStatusUpdataParams()
        map5.name = "Helpful/Possible Fix"
        map5.bulb = R.drawable.ic_fixed_status_yellow
        val map6 = BulbStatusUpdataParams()
        map6.name = "Did not Fix the Problem"
        map6.bulb = R.drawable.ic_fixed_status_red

        countries.add(map4)
        countries.add(map5)
        countries.add(map6)

        // The notify tells the current adapter its list has grown, so the spinner shows the new
        // entries.
        if (spinnerAdapter != null) {
            spinnerAdapter!!.notifyDataSetChanged()
        }
    }

    // Bulb Status Update Api
    fun bulbStatusUpdate(postStatus: Int, postId: String) {
        // Offline, only a toast appears and nothing is queued. Online, the request runs
        // asynchronously with a fixed first argument followed by the user, domain, post id and
        // status as text. On an HTTP success a push is sent for threadMain's threadId; non-success
        // responses and failures only print, and the icon set by the caller stays as chosen.
        if (CollabticApplication.isNetworkConnected(mContext)) {
            val call: Call<ResponseBody> = iApiServiceInterface.postBulbStatusUpdateApi("dG9wZml4MTIz", mLoginUserId, mDomainId, postId, postStatus.toString())
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {

                        // A new PushNotificationPresenter with a BulbStatusPushListener is created
                        // per successful response.
                        val sendThreadPushPresenter = PushNotificationPresenter(iApiServiceInterface, BulbStatusPushListener())

                        // Sending push
                        sendThreadPushPresenter.sendPushToMobile(mLoginUserId, mDomainId, threadMain?.threadId.toString())

                    }

                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                }

            })
        } else {
            Toast.makeText(mContext, "Please check your internet connection!", Toast.LENGTH_SHORT).show()
        }
    }


}
