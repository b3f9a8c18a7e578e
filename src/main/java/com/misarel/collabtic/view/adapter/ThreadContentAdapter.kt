/*
 * Binds thread details into two row layouts that share one profile header. updateProfile,
 * setStatusLabel and countText are reused by both row types. A like, pin or plus-one tap first
 * checks read-only and ownership, records the action string, then starts a LikePinPresenter
 * request. That request's listener gets this adapter and the holder, so it can redraw the row
 * through updateLikePin or updateLikePinReply. The closed banner reads threadMain, so it reflects
 * whichever thread row was bound most recently.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.ReplyThread.Post
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.content_detail.CommonValue
import com.misarel.collabtic.model.response.content_detail.DataInfo
import com.misarel.collabtic.model.response.content_detail.ThreadDetail
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.LikePinPresenter
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.fragment.ThreadContentFragment
import com.github.florent37.viewtooltip.ViewTooltip
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Adapter for the content-based thread screen. Rows with isThread 1 show the thread: its header
 * from the first common value and its content sections; every other row is a reply post. Like,
 * pin and plus-one results come back through the ThreadContentAdapter*Listener classes.
 */
class ThreadContentAdapter(private val mContext: Context?, private val list: List<ThreadDetail>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommonAttachmentAdapter.CommonAttachmentListener,
    DynamicContentSecAdapter.DynamicContentSecListener {

    /**
     * Filled only by the init block, and only when the context's application is
     * CollabticApplication. It must be set before any like, pin, plus-one or push call, because
     * those read it directly.
     */
    @Inject
    lateinit var iApiServiceInterface: IAPIServiceInterface

    /**
     * getItemViewType returns one of these two values, and onCreateViewHolder picks
     * item_thread_detail or item_thread_reply from them.
     */
    private val VIEW_TYPE_THREAD = 1
    private val VIEW_TYPE_REPLY = 2

    private var onClickListener: OnClickListener? = null
    private var threadContentFragment: ThreadContentFragment? = null
    /**
     * One-shot flag: bindThread clears it after rebuilding the section adapter, so only the next
     * thread bind rebuilds.
     */
    private var bRefreshThread = false
    /**
     * When true, the menu is hidden and like, pin and plus-one taps return early on both row
     * types.
     */
    private var bReadOnly = false

    /** The common values of the thread row bound last; the like, pin and plus-one listeners update it. */
    var threadMain: CommonValue? = null

    /** The action sent by the last like, pin or plus-one click; its listener reads it back. */
    var likePinApiStatus = ""
    /**
     * Both ids are reloaded from UniversalPreferences each time a holder is created, and stay
     * empty until then. The user id decides own-post styling and blocks reacting to one's own
     * posts. Both ids are sent with every like, pin and push request.
     */
    var mLoginUserId = ""
    var mDomainId = ""

    /**
     * Safe-cast and null-safe chain, so a null context or another application type leaves
     * iApiServiceInterface uninitialised instead of throwing here.
     */
    init {
        (mContext?.applicationContext as? CollabticApplication)?.component?.inject(this)
    }

    /**
     * In onItemClickDashboard, isMain is "1" for the thread row and "0" for a reply. In
     * onEditMenu, threadType is 1 for the thread and 0 for a reply.
     */
    interface OnClickListener {
        fun onProfileClickThread(position: Int, userId: String)
        fun onItemClickDashboard(position: Int, postId: String, isMain: String)
        fun onShareClickThread(position: Int, threadObj: DataInfo)
        fun onClickAttachment(position: Int, uploadContents: List<UploadContent>)
        fun onEditMenu(view: View?, position: Int, itemId: Int, threadType: Int)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    fun setThreadFragment(threadContentFragment: ThreadContentFragment) {
        this.threadContentFragment = threadContentFragment
    }

    /** The next bind of the thread row rebuilds its sections; read-only hides the row actions. */
    fun updateRefreshStatus(bRefreshThread: Boolean, bReadOnly: Boolean) {
        this.bRefreshThread = bRefreshThread
        this.bReadOnly = bReadOnly
    }

    /**
     * Only isThread equal to 1 gives the thread layout; 0, other values and null all give a reply
     * row.
     */
    override fun getItemViewType(position: Int): Int =
        if (list[position].isThread == 1) VIEW_TYPE_THREAD else VIEW_TYPE_REPLY

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The ids are read here rather than in the constructor, so they reflect the preferences at
        // the time a row is first created.
        mLoginUserId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String
        mDomainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String
        val layout = if (viewType == VIEW_TYPE_THREAD) R.layout.item_thread_detail else R.layout.item_thread_reply
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_THREAD) bindThread(holder, position) else bindReply(holder, position)
    }

    private fun bindThread(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // A missing thread or an empty commonValues list returns without touching the row, so a
        // recycled view keeps its old content.
        val dataInfo = list[position].thread ?: return
        val threadObj = dataInfo.commonValues?.firstOrNull() ?: return
        threadMain = threadObj

        // The spacer above the header shows only when the thread is the first row.
        itemView.findViewById<View>(R.id.item_thread_det_view_empty).visibility = if (position == 0) View.VISIBLE else View.GONE
        updateProfile(itemView, threadObj.userId, threadObj.profileImage, threadObj.userName, threadObj.badgeStatus,
            threadObj.availability, threadObj.postedFrom, threadObj.createdOn, threadObj.isEdited)
        itemView.findViewById<LinearLayout>(R.id.item_thread_det_ll_profile)?.setBackgroundResource(
            if (mLoginUserId == threadObj.userId) R.drawable.round_rectangle_yellow12_40_top_16 else R.drawable.round_rectangle_black25_top_16)
        setStatusLabel(itemView.findViewById(R.id.layout_profile_tv_past_due), threadObj.threadStatus,
            threadObj.threadStatusBgColor, threadObj.threadStatusColorValue)
        setEscalation(itemView.findViewById(R.id.layout_profile_tv_esc_label), threadObj)

        // Sections
        val rvSections = itemView.findViewById<RecyclerView>(R.id.item_thread_det_rv)
        // The nested adapter is created once per row view and reused on later binds. Changed
        // sections therefore show only after updateRefreshStatus(true, …) forces a rebuild.
        // bRefreshSection passes the same one-shot intent down to the section adapter.
        if (rvSections.adapter == null || bRefreshThread) {
            rvSections.layoutManager = LinearLayoutManager(mContext)
            // Requires a non-null context; missing sections are bound as an empty list.
            val sectionAdapter = DynamicContentSecAdapter(mContext!!, dataInfo.sections ?: emptyList())
            sectionAdapter.bRefreshSection = bRefreshThread
            sectionAdapter.setOnDynamicContentSecListener(this)
            rvSections.adapter = sectionAdapter
            bRefreshThread = false
        }
        rvSections.visibility = View.VISIBLE

        updateLikePin(threadObj, itemView)
        // Runs after threadMain is assigned above, because updateClosedThread reads it.
        updateClosedThread(itemView.findViewById(R.id.item_thread_det_ll_thread_closed), itemView.findViewById(R.id.item_thread_det_tv_thread_closed), position)

        val menu = itemView.findViewById<ImageView>(R.id.layout_profile_iv_menu)
        menu.visibility = if (bReadOnly) View.GONE else View.VISIBLE
        // A null or non-numeric threadId is sent as 0.
        menu.setOnClickListener { onClickListener?.onEditMenu(menu, position, threadObj.threadId?.toIntOrNull() ?: 0, 1) }
        itemView.findViewById<View>(R.id.layout_profile_ll_ProfileClick).setOnClickListener {
            onClickListener?.onProfileClickThread(position, threadObj.userId ?: "")
        }
        itemView.findViewById<View>(R.id.item_thread_det_ll_like_views).setOnClickListener {
            onClickListener?.onItemClickDashboard(position, threadObj.postId ?: "", "1")
        }
        itemView.findViewById<View>(R.id.item_thread_det_ll_share).setOnClickListener {
            onClickListener?.onShareClickThread(position, dataInfo)
        }
        itemView.findViewById<View>(R.id.item_thread_det_ll_like).setOnClickListener {
            // The author is compared ignoring case here. Taps on one's own thread, or in read-only
            // mode, send nothing.
            if (bReadOnly || mLoginUserId.equals(threadObj.userId, true)) return@setOnClickListener
            // Set before sendLikePin because the request sends this value and the listener reads
            // it back. For example, likeStatus 1 sends "Disliked" and anything else sends "Liked".
            likePinApiStatus = if (threadObj.likeStatus == 1) "Disliked" else "Liked"
            sendLikePin(ThreadContentAdapterLikeListener(this, holder), threadObj, "like")
        }
        itemView.findViewById<View>(R.id.item_thread_det_ll_pin).setOnClickListener {
            if (bReadOnly || mLoginUserId.equals(threadObj.userId, true)) return@setOnClickListener
            likePinApiStatus = if (threadObj.pinStatus == 1) "Dispined" else "Pined"
            sendLikePin(ThreadContentAdapterPinListener(this, holder), threadObj, "Pin")
        }
        itemView.findViewById<View>(R.id.item_thread_det_ll_plusOne).setOnClickListener {
            if (bReadOnly || mLoginUserId.equals(threadObj.userId, true)) return@setOnClickListener
            // The tooltip appears only when adding a plus one (status not 1); removing one sends
            // "No" silently.
            likePinApiStatus = if (threadObj.plusOneStatus == 1) "No" else {
                showPlusOneTooltip(itemView.findViewById(R.id.item_thread_det_iv_plusOne))
                "Yes"
            }
            sendLikePin(ThreadContentAdapterPlusOneListener(this, holder), threadObj, "plusone")
        }
    }

    /**
     * Always sends "1" as the thread flag. The postId is parsed from text, and a null or
     * non-numeric value becomes 0.
     */
    private fun sendLikePin(listener: com.misarel.collabtic.presenter.listener.LikePinListener, threadObj: CommonValue, type: String) {
        LikePinPresenter(iApiServiceInterface, listener).getLikePinStatusNew(mLoginUserId, mDomainId,
            threadObj.threadId, threadObj.postId?.toIntOrNull() ?: 0, "1", likePinApiStatus, type)
    }

    private fun bindReply(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // A row with no post returns early and keeps whatever a recycled view last showed.
        val postObj = list[position].post ?: return
        // userId is converted to text for the shared header. createdOnNew is preferred, with
        // createdOn used only when it is null.
        updateProfile(itemView, postObj.userId?.toString(), postObj.profileImage, postObj.userName, postObj.badgestatus,
            postObj.availability, postObj.postedFrom, postObj.createdOnNew ?: postObj.createdOn, postObj.isEdited)
        itemView.findViewById<LinearLayout>(R.id.item_thread_reply_ll_profile)?.setBackgroundResource(
            if (mLoginUserId == postObj.userId?.toString()) R.drawable.round_rectangle_yellow12_40_top_16 else R.drawable.round_rectangle_black25_top_16)
        // The reply layout carries the same status and escalation labels, which replies never
        // show, so both are hidden explicitly.
        itemView.findViewById<View>(R.id.layout_profile_tv_past_due).visibility = View.GONE
        itemView.findViewById<View>(R.id.layout_profile_tv_esc_label).visibility = View.GONE

        // A translated reply shows its translation until the user switches back to the original
        val content = if (!DeviceUtil.isEmptyString(postObj.translateContent)) postObj.translateContent else postObj.content
        setHtml(itemView.findViewById(R.id.item_thread_reply_tv_content), content)

        val rvAttachments = itemView.findViewById<RecyclerView>(R.id.item_thread_reply_rv)
        val uploads = postObj.uploadContents
        // A fresh attachment adapter is built on every bind. The list is hidden when empty, so a
        // recycled row cannot show another reply's files.
        if (!uploads.isNullOrEmpty()) {
            rvAttachments.layoutManager = LinearLayoutManager(mContext)
            val attachmentAdapter = CommonAttachmentAdapter(mContext!!, uploads, 1)
            attachmentAdapter.setAttachmentListener(this)
            rvAttachments.adapter = attachmentAdapter
            rvAttachments.visibility = View.VISIBLE
        } else {
            rvAttachments.visibility = View.GONE
        }

        updateLikePinReply(itemView, postObj)
        updateClosedThread(itemView.findViewById(R.id.item_thread_reply_ll_thread_closed), itemView.findViewById(R.id.item_thread_reply_tv_thread_closed), position)

        val menu = itemView.findViewById<ImageView>(R.id.layout_profile_iv_menu)
        menu.visibility = if (bReadOnly) View.GONE else View.VISIBLE
        // A null postId is sent as 0; the last argument 0 marks a reply.
        menu.setOnClickListener { onClickListener?.onEditMenu(menu, position, postObj.postId ?: 0, 0) }
        itemView.findViewById<View>(R.id.layout_profile_ll_ProfileClick).setOnClickListener {
            onClickListener?.onProfileClickThread(position, postObj.userId?.toString() ?: "")
        }
        itemView.findViewById<View>(R.id.item_thread_reply_ll_like_views).setOnClickListener {
            onClickListener?.onItemClickDashboard(position, postObj.postId?.toString() ?: "", "0")
        }
        itemView.findViewById<View>(R.id.item_thread_reply_ll_like).setOnClickListener {
            // Unlike the thread row, the author check here uses exact string equality.
            if (bReadOnly || mLoginUserId == postObj.userId?.toString()) return@setOnClickListener
            likePinApiStatus = if (postObj.likeStatus == 1) "Disliked" else "Liked"
            // The reply listener also gets postObj, and sends "0" as the thread flag.
            LikePinPresenter(iApiServiceInterface, ThreadContentAdapterReplyLikeListener(this, postObj, holder))
                .getLikePinStatusNew(mLoginUserId, mDomainId, postObj.threadId?.toString(), postObj.postId ?: 0, "0", likePinApiStatus, "like")
        }
    }

    private fun updateProfile(itemView: View, userId: String?, profileImage: String?, userName: String?, badge: String?,
                              availability: Int?, postedFrom: String?, createdOn: String?, isEdited: Int?) {
        try {
            // An empty image URL is passed to Picasso as null. The try/catch keeps a Picasso
            // exception from stopping the rest of the header bind.
            Picasso.get().load(if (DeviceUtil.isEmptyString(profileImage)) null else profileImage).fit().centerCrop().noFade()
                .error(R.drawable.profile_user).transform(CircleTransform()).into(itemView.findViewById<ImageView>(R.id.layout_profile_iv_profile))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Availability 1 shows online and 2 shows inactive; every other value, including null,
        // shows offline.
        itemView.findViewById<ImageView>(R.id.layout_profile_iv_OnlineStatus).setImageResource(
            when (availability) {
                1 -> R.drawable.user_status_online
                2 -> R.drawable.user_status_inactive
                else -> R.drawable.user_status_offline
            })
        itemView.findViewById<TextView>(R.id.layout_profile_tv_user_name).text = userName
        itemView.findViewById<TextView>(R.id.layout_profile_tv_badgestatus).text = badge
        val tvPostedFrom = itemView.findViewById<TextView>(R.id.layout_profile_tv_postedFrom)
        tvPostedFrom.text = postedFrom
        tvPostedFrom.visibility = if (DeviceUtil.isEmptyString(postedFrom)) View.GONE else View.VISIBLE
        // The thread id and divider are always hidden in this screen, for both row types.
        itemView.findViewById<View>(R.id.layout_profile_tv_thread_id).visibility = View.GONE
        itemView.findViewById<View>(R.id.layout_profile_view_line).visibility = View.GONE
        // The raw server time goes through DeviceUtil.convertToCurrentTimeZone before display.
        itemView.findViewById<TextView>(R.id.layout_profile_tv_date).text = DeviceUtil.convertToCurrentTimeZone(createdOn)
        itemView.findViewById<View>(R.id.layout_profile_tv_thread_edited).visibility = if (isEdited == 1) View.VISIBLE else View.GONE
    }

    // The thread status (for example "Open 3d") on its own colour; no status hides the label
    private fun setStatusLabel(textView: TextView, status: String?, bgColor: String?, textColor: String?) {
        // An empty status hides the label and returns before any colour is applied.
        if (DeviceUtil.isEmptyString(status)) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        textView.text = status
        try {
            // The background drawable is tinted with SRC_ATOP, so its shape stays and only its
            // colour changes.
            if (!DeviceUtil.isEmptyString(bgColor)) textView.background?.setColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.SRC_ATOP)
            if (!DeviceUtil.isEmptyString(textColor)) textView.setTextColor(Color.parseColor(textColor))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun setEscalation(textView: TextView, threadObj: CommonValue) {
        setStatusLabel(textView, threadObj.escalateStatus, threadObj.escBgColorCodes, threadObj.escColorCodesValue)
        // The icon is loaded only if setStatusLabel left the label visible, and only when there is
        // an image URL and a context.
        if (textView.visibility == View.VISIBLE && !DeviceUtil.isEmptyString(threadObj.escImageURL) && mContext != null) {
            Glide.with(mContext).asBitmap().load(threadObj.escImageURL).into(ThreadContentAdapterEscalationTarget(textView))
        }
    }

    private fun setHtml(textView: TextView?, content: String?) {
        if (textView == null) return
        if (DeviceUtil.isEmptyString(content)) {
            textView.text = ""
            return
        }
        // API 24 and later use compact mode; older devices use the single-argument Html.fromHtml.
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(content)
    }

    // The closed banner is shown under the last row of a closed thread
    private fun updateClosedThread(llThreadClosed: LinearLayout?, tvThreadClosed: TextView?, position: Int) {
        // The banner goes on the last row only, and only when threadMain is closed. For a list of
        // 5 rows, only position 4 can show it; every other row hides it, which also clears
        // recycled views.
        if (position == list.size - 1 && threadMain?.closeStatus == 1) {
            llThreadClosed?.visibility = View.VISIBLE
            tvThreadClosed?.text = "Thread Closed on " + DeviceUtil.convertToCurrentTimeZone(threadMain?.closeDate)
        } else {
            llThreadClosed?.visibility = View.GONE
        }
    }

    /**
     * A null count counts as 0 and hides the view. A count of 1 uses the singular word, and any
     * other count uses the plural: 3 gives "3 Likes".
     */
    private fun countText(textView: TextView, count: Int?, one: String, many: String) {
        val value = count ?: 0
        textView.visibility = if (value == 0) View.GONE else View.VISIBLE
        textView.text = if (value == 1) "1 $one" else "$value $many"
    }

    /** Counts and own states of likes, pins and plus ones on the thread row. */
    fun updateLikePin(threadObj: CommonValue?, itemView: View) {
        // Public so the like, pin and plus-one listeners can redraw the row after a response; a
        // null value does nothing.
        if (threadObj == null) return
        countText(itemView.findViewById(R.id.item_thread_det_tv_likes), threadObj.likeCount, "Like", "Likes")
        countText(itemView.findViewById(R.id.item_thread_det_tv_post), threadObj.comment, "Post", "Posts")
        countText(itemView.findViewById(R.id.item_thread_det_tv_views), threadObj.viewCount, "View", "Views")
        countText(itemView.findViewById(R.id.item_thread_det_tv_pins), threadObj.pinCount, "Pin", "Pins")
        val tvPlusOne = itemView.findViewById<TextView>(R.id.item_thread_det_tv_plusOne_count)
        // Shows the bare number without a label, and hides it when the count is 0 or null.
        tvPlusOne.visibility = if ((threadObj.plusOneCount ?: 0) == 0) View.GONE else View.VISIBLE
        tvPlusOne.text = (threadObj.plusOneCount ?: 0).toString()

        // Ownership overrides the like, pin and plus-one statuses: one's own thread always shows
        // the disabled icons.
        val own = mLoginUserId.equals(threadObj.userId, true)
        itemView.findViewById<ImageView>(R.id.item_thread_det_iv_like).setImageResource(when {
            own -> R.drawable.ic_thread_like_disable_new_svg
            threadObj.likeStatus == 1 -> R.drawable.ic_parts_like_select_svg
            else -> R.drawable.ic_parts_like_unselect_svg
        })
        itemView.findViewById<ImageView>(R.id.item_thread_det_iv_pin).setImageResource(when {
            own -> R.drawable.ic_thread_pin_disable_new_svg
            threadObj.pinStatus == 1 -> R.drawable.ic_parts_pin_select_svg
            else -> R.drawable.ic_parts_pin_unselect_svg
        })
        itemView.findViewById<ImageView>(R.id.item_thread_det_iv_plusOne).setImageResource(when {
            own -> R.drawable.ic_thread_plusone_disable_new_svg
            threadObj.plusOneStatus == 1 -> R.drawable.ic_thread_plusone_select_yellow_svg
            else -> R.drawable.ic_thread_plusone_unselect_svg
        })

        val closed = threadObj.closeStatus == 1
        itemView.findViewById<ImageView>(R.id.item_thread_det_iv_close_thread).visibility = if (closed) View.VISIBLE else View.GONE
        // The counts row hides only when all five counts are 0 or null and the thread is open. For
        // example, likes 0, posts 0, views 0, pins 0, plus ones 0 and closeStatus 1 still shows
        // the row for the close icon.
        val empty = listOf(threadObj.likeCount, threadObj.comment, threadObj.viewCount, threadObj.pinCount, threadObj.plusOneCount).all { (it ?: 0) == 0 }
        val showRow = !empty || closed
        itemView.findViewById<View>(R.id.item_thread_det_ll_like_views).visibility = if (showRow) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.item_thread_det_view_line).visibility = if (showRow) View.VISIBLE else View.GONE
    }

    /** Like count and own like state of a reply row. */
    fun updateLikePinReply(itemView: View, postObj: Post) {
        countText(itemView.findViewById(R.id.item_thread_reply_tv_likes), postObj.likeCount, "Like", "Likes")
        itemView.findViewById<ImageView>(R.id.item_thread_reply_iv_like).setImageResource(when {
            // The reply's author sees the disabled like icon whatever likeStatus holds.
            mLoginUserId == postObj.userId?.toString() -> R.drawable.ic_thread_like_disable_new_svg
            postObj.likeStatus == 1 -> R.drawable.ic_parts_like_select_svg
            else -> R.drawable.ic_parts_like_unselect_svg
        })
        // The divider follows the like count, so a reply with no likes shows no line.
        itemView.findViewById<View>(R.id.item_thread_reply_view_line).visibility = if ((postObj.likeCount ?: 0) == 0) View.GONE else View.VISIBLE
    }

    private fun showPlusOneTooltip(ivPlusOne: ImageView) {
        // Without a fragment set through setThreadFragment, no tooltip is shown. The like request
        // is still sent by the caller.
        val fragment = threadContentFragment ?: return
        try {
            // Hides itself after 2000 ms; exceptions from the tooltip library are caught so the
            // plus-one request still goes out.
            ViewTooltip.on(fragment, ivPlusOne)
                .autoHide(true, 2000)
                .corner(30)
                .position(ViewTooltip.Position.BOTTOM)
                .text("I had the same problem")
                .color(ContextCompat.getColor(mContext!!, R.color.orange))
                .withShadow(false)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Tells the thread's followers about a like, pin or plus one. */
    fun callPushNotificationApi() {
        // Sends the logged-in user and domain with the fixed "pushmessage" type; its listener is
        // created fresh for each call.
        PushNotificationPresenter(iApiServiceInterface, ThreadContentAdapterPushNotificationListener())
            .PushNotificationFilters(mLoginUserId, mDomainId, "pushmessage")
    }

    /**
     * Both attachment callbacks, from reply attachments and from section attachments, go to the
     * same onClickAttachment.
     */
    override fun onItemClickAttachment(position: Int, uploadContents: List<UploadContent>) {
        onClickListener?.onClickAttachment(position, uploadContents)
    }

    override fun onClickAttachmentThread(position: Int, uploadContents: List<UploadContent>) {
        onClickListener?.onClickAttachment(position, uploadContents)
    }
}
