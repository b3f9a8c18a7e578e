/*
 * Binds a paged list of threads into RecyclerView rows, each with an author header, status and
 * workstream chips, a product line, title and HTML content, up to two attachment previews,
 * counters and like, pin and plus-one actions. onBindViewHolder runs a fixed sequence of private
 * helpers, and each one rewrites a region of the recycled row through findViewById, so any view a
 * helper does not rewrite keeps what the previous thread left there. While fewer threads are
 * loaded than totalThreadList reports, the last row becomes a progress row. Row taps go to a
 * host-supplied OnClickListener. Like, pin and plus-one taps become LikePinPresenter requests that
 * use the injected API service and the user and domain ids read from preferences when holders are
 * created.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.ThreadList.Thread
import com.misarel.collabtic.model.response.ThreadList.UploadContent
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.LikePinPresenter
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.NotificationFragment
import com.misarel.collabtic.view.fragment.ThreadFragmentKot
import com.github.florent37.viewtooltip.ViewTooltip
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * The context must be a MainActivity, because onCreateViewHolder casts it to one to reach the
 * dependency component. totalThreadList is the server-side thread count compared against
 * list.size. isDisplayThreadStatus switches the workstream chips on or off. fragType chooses which
 * fragment hosts the plus-one tooltip: 1 uses the thread fragment and 2 uses the notification
 * fragment.
 */
class ThreadAdapterKot(private val context: Context?,
                       private var list: List<Thread>,
                       private var totalThreadList: Int,
                       private val isDisplayThreadStatus: Boolean,
                       private val fragType: Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the component injection in onCreateViewHolder. Every presenter built in the click
     * handlers and in callPushNotificationApi reads it, so those paths depend on at least one
     * holder having been created first.
     */
    @Inject
    lateinit var iApiServiceInterface: IAPIServiceInterface
    /**
     * Receives item, profile and share taps. While it is null, those taps do nothing.
     */
    private var onClickListener: OnClickListener? = null
    /**
     * Needed only when fragType is 1, as the host that showFilterTooltip anchors the plus-one
     * tooltip to. It stays null until setThreadFragment is called.
     */
    private var threadFragmentKot: ThreadFragmentKot? = null
    private var notificationFragment: NotificationFragment? = null
    private val VIEW_TYPE_THREAD = 1
    private val VIEW_TYPE_LOADING = 2
    /**
     * One adapter-wide value that every like, pin or plus-one tap overwrites just before it sends
     * its request, so it always holds the status string of the most recent tap from any row.
     */
    var likePinApiStatus = ""
    /**
     * Both ids are reread from preferences each time a holder is created. Binding and the click
     * handlers use whatever values were read last.
     */
    var mLoginUserId = ""
    var mDomainId = ""

    /**
     * Each callback receives the adapter position captured when the row was bound, together with
     * the thread object or author id bound at that moment.
     */
    interface OnClickListener {
        fun onItemClickThread(position: Int, threadObj: Thread)
        fun onProfileClickThread(position: Int, userId: String)
        fun onShareClickThread(postion: Int, threadObj: Thread)
    }

    /**
     * Holds no view references, so every bind looks up each child view again by id.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showDetails() {}
    }

    /**
     * Inflates item_thread for thread rows and the progress-bar layout for loading rows. Before it
     * does, it refreshes the login and domain ids and injects dependencies into the adapter, and
     * it repeats this for every holder created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mLoginUserId = UniversalPreferences.getInstance().get<String>("_SharedUserId", "")
        mDomainId = UniversalPreferences.getInstance().get<String>("_SharedPref_domainId", "")
        // Reaches the application through the MainActivity cast and injects this adapter, which
        // fills iApiServiceInterface before any row is bound.
        val application = (context as MainActivity).application
        (application as CollabticApplication).getComponent().inject(this)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_THREAD) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_thread, parent, false)
            viewHolder = MyViewHolder(view)
        } else if (viewType == VIEW_TYPE_LOADING) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading_notification_progressbar, parent, false)
            viewHolder = LoadingViewHolder(view)
        }
        // viewType only ever comes from getItemViewType, which returns one of the two constants,
        // so one branch always assigns the holder.
        return viewHolder!!
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    fun setThreadFragment(threadFragmentKot: ThreadFragmentKot) {
        this.threadFragmentKot = threadFragmentKot
    }

    fun setNotificationFragment(notificationFragment: NotificationFragment) {
        this.notificationFragment = notificationFragment
    }

    /**
     * Changes only the count that getItemViewType compares against. It triggers no refresh, so the
     * new total applies from the next getItemViewType call.
     */
    fun updateTotalList(totalThreadListTemp: Int) {
        this.totalThreadList = totalThreadListTemp
    }

    /**
     * The loading row does not add a row of its own. It takes the slot of the final list element,
     * so the count is always list.size.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Chooses the progress layout only for the last position, and never for position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != 0 && position == itemCount - 1) {
            // A list of 4 or fewer threads never shows the progress row. Example: with list.size
            // 10 and totalThreadList 25, position 9 is VIEW_TYPE_LOADING. With list.size 25 and a
            // total of 25, position 9 is a thread and position 24 is a thread as well.
            if (list.size > 4 && list.size < totalThreadList) {
                VIEW_TYPE_LOADING
            } else {
                VIEW_TYPE_THREAD
            }
        } else {
            VIEW_TYPE_THREAD
        }
    }

    /**
     * Fills a thread row from list[position]. The call order matters: updateHeaderDetails shows
     * the past-due label and updateBulbStatus may hide it later for shared threads, and
     * updateBulbStatus must run before updateLikePin, which reads the status-icon visibilities
     * that updateBulbStatus leaves. Click listeners are set again on every bind, so they capture
     * this bind's thread and position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_THREAD -> {
                val tempThreadObj = list[position]

                // Only the first row shows the spacer view above its card, and every other row
                // explicitly hides it so a recycled first-row view does not keep it.
                if (position == 0) holder.itemView.findViewById<View>(R.id.item_thread_view_empty).setVisibility(View.VISIBLE)
                else holder.itemView.findViewById<View>(R.id.item_thread_view_empty).setVisibility(View.GONE)

                // isThreadDeleted may be null. Only the value 1 shows the deleted-thread overlay,
                // and null or any other value hides it.
                if (tempThreadObj.isThreadDeleted != null && tempThreadObj.isThreadDeleted == 1) {
                    holder.itemView.findViewById<View>(R.id.item_thread_rl_thread_deleted).setVisibility(View.VISIBLE)
                } else {
                    holder.itemView.findViewById<View>(R.id.item_thread_rl_thread_deleted).setVisibility(View.GONE)
                }

                updateHeaderDetails(holder.itemView, tempThreadObj)
                updateThreadStatus(holder.itemView, tempThreadObj)

                //update product name, model and year line
                updateHtmlTextContentImage(holder.itemView, tempThreadObj)

                // The first character is capitalized before unescaping, and the result is then
                // rendered as HTML in the bold title view.
                val mTitle = DeviceUtil.unescapeJavaOrRaw(tempThreadObj.threadTitle.capitalize())
                updateHtmlTextContentBold(holder.itemView.findViewById(R.id.item_thread_tv_title), mTitle)

                // A non-empty mediaDescription replaces the thread content outright. It is shown
                // raw, without the capitalizing and unescaping applied to content.
                var mContent = DeviceUtil.unescapeJavaOrRaw(tempThreadObj.content.capitalize())
                if (tempThreadObj.mediaDescription.length > 0) {
                    mContent = tempThreadObj.mediaDescription
                }
                updateHtmlTextContent(holder.itemView.findViewById(R.id.item_thread_tv_content), mContent)

                // The microphone icon goes on the left of the content text only when
                // mediaDescription is present. Otherwise null is passed, which clears any icon the
                // recycled view had.
                var drawableContent: Drawable? = null
                if (tempThreadObj.mediaDescription.length > 0) {
                    drawableContent = ResourcesCompat.getDrawable(context?.resources!!, R.drawable.ic_mike_white_svg, context.theme)
                }
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_content).setCompoundDrawablesWithIntrinsicBounds(drawableContent, null, null, null)

                //update Thread Attachment Details
                updateAttachments(holder.itemView, tempThreadObj)

                //update bulb status from thread list
                updateBulbStatus(tempThreadObj, holder.itemView)

                //update like pin status
                updateLikePin(tempThreadObj, holder.itemView)

                // Passes the thread author's userId, not the logged-in user's, to the profile
                // callback.
                holder.itemView.findViewById<View>(R.id.layout_profile_ll_ProfileClick).setOnClickListener(View.OnClickListener {
                    if (onClickListener != null) onClickListener!!.onProfileClickThread(position, tempThreadObj.userId)
                })

                holder.itemView.findViewById<View>(R.id.item_thread_ll_like).setOnClickListener(View.OnClickListener {
                    // Taps on the user's own thread send nothing. The comparison ignores case, so
                    // ids differing only in letter case count as the same user.
                    if (!mLoginUserId.equals(tempThreadObj.userId, ignoreCase = true)) {
                        // A new presenter is built on every tap. Its listener gets this adapter,
                        // the tapped thread and the holder, so it can act on this row when the
                        // response arrives.
                        val presenter = LikePinPresenter(iApiServiceInterface,
                                ThreadAdapterKotLikeListener(this@ThreadAdapterKot, tempThreadObj, holder))
                        // likeStatus 1 means the user already likes the thread, so the tap sends
                        // "Disliked". A null or any other value sends "Liked". Both calls pass
                        // "like" as the action type.
                        if (tempThreadObj.likeStatus != null && tempThreadObj.likeStatus == 1) {
                            likePinApiStatus = "Disliked"
                            presenter.getLikeStatus(tempThreadObj.threadId.toString(), mLoginUserId, mDomainId, likePinApiStatus, "like", tempThreadObj.postId, "1")
                        } else {
                            likePinApiStatus = "Liked"
                            presenter.getLikeStatus(tempThreadObj.threadId.toString(), mLoginUserId, mDomainId, likePinApiStatus, "like", tempThreadObj.postId, "1")
                        }
                    }
                })

                // Works like the like handler but goes through getPinStatus with the "Pin" action
                // type and a separate pin listener, so each response is delivered to the
                // pin-specific callback.
                holder.itemView.findViewById<View>(R.id.item_thread_ll_pin).setOnClickListener(View.OnClickListener {
                    if (!mLoginUserId.equals(tempThreadObj.userId, ignoreCase = true)) {
                        val presenter = LikePinPresenter(iApiServiceInterface,
                                ThreadAdapterKotPinListener(this@ThreadAdapterKot, tempThreadObj, holder))
                        // pinStatus 1 sends the un-pin status string. A null or any other value
                        // sends the pin status string.
                        if (tempThreadObj.pinStatus != null && tempThreadObj.pinStatus == 1) {
                            likePinApiStatus = "Dispined"
                            presenter.getPinStatus(tempThreadObj.threadId.toString(), mLoginUserId, mDomainId, likePinApiStatus, "Pin", tempThreadObj.postId, "1")
                        } else {
                            likePinApiStatus = "Pined"
                            presenter.getPinStatus(tempThreadObj.threadId.toString(), mLoginUserId, mDomainId, likePinApiStatus, "Pin", tempThreadObj.postId, "1")
                        }
                    }
                })

                // Plus-one goes through getLikeStatus with the "plusone" action type and its own
                // listener.
                holder.itemView.findViewById<View>(R.id.item_thread_ll_plusOne).setOnClickListener(View.OnClickListener {
                    if (!mLoginUserId.equals(tempThreadObj.userId, ignoreCase = true)) {
                        val presenter = LikePinPresenter(iApiServiceInterface,
                                ThreadAdapterKotPlusOneListener(this@ThreadAdapterKot, tempThreadObj, holder))
                        // Removing a plus-one sends "No" without a tooltip. Adding one first shows
                        // the tooltip over the plus-one icon and then sends "Yes".
                        if (tempThreadObj.plusOneStatus != null && tempThreadObj.plusOneStatus == 1) likePinApiStatus = "No" else {
                            val mIvPlusOneTooltip = holder.itemView.findViewById<ImageView>(R.id.item_thread_iv_plusOne)
                            showFilterTooltip(mIvPlusOneTooltip)
                            likePinApiStatus = "Yes"
                        }
                        presenter.getLikeStatus(tempThreadObj.threadId.toString(), mLoginUserId, mDomainId, likePinApiStatus, "plusone", tempThreadObj.postId, "1")
                    }
                })

                // The share and whole-card taps pass the full thread object to the host listener,
                // together with the position captured at bind time.
                holder.itemView.findViewById<View>(R.id.item_thread_ll_share).setOnClickListener(View.OnClickListener { if (onClickListener != null) onClickListener!!.onShareClickThread(position, tempThreadObj) })
                holder.itemView.findViewById<View>(R.id.item_thread_ll_main).setOnClickListener(View.OnClickListener {
                    if (onClickListener != null) onClickListener!!.onItemClickThread(position, tempThreadObj)
                })
            }
            VIEW_TYPE_LOADING -> (holder as LoadingViewHolder).showDetails()
        }
    }

    /**
     * Every step sits inside one try block, so a failure leaves the remaining header fields
     * unset for this bind.
     */
    private fun updateHeaderDetails(itemView: View, threadObj: Thread) {
        try {
            // Compares login and author ids with case-sensitive equality, unlike the
            // case-insensitive checks in the click handlers. A match gives the header a yellow
            // rounded-top background, and anything else gives it a dark one.
            if (mLoginUserId == threadObj.userId) itemView.findViewById<View>(R.id.item_thread_ll_profile).setBackgroundResource(R.drawable.round_rectangle_yellow12_40_top_16) else itemView.findViewById<View>(R.id.item_thread_ll_profile).setBackgroundResource(R.drawable.round_rectangle_black25_top_16)

            /* Profile Image */
            try {
                // Picasso loads the avatar asynchronously, scales and crops it to fit the view,
                // cuts it into a circle, and shows profile_user if the load fails. The nested try
                // keeps a synchronous Picasso failure from skipping the rest of the header.
                Picasso.get()
                        .load(threadObj.profileImage)
                        .fit()
                        .centerCrop()
                        .noFade()
                        .error(R.drawable.profile_user)
                        .transform(CircleTransform())
                        .into(itemView.findViewById<View>(R.id.layout_profile_iv_profile) as ImageView)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            /* Availability(Online, Offline Status) */when (threadObj.availability) {
                // availability selects the offline, online or inactive dot for 0, 1 and 2. Any
                // other value matches no branch, so the dot left from the previous bind stays.
                0 -> itemView.findViewById<ImageView>(R.id.layout_profile_iv_OnlineStatus).setImageResource(R.drawable.user_status_offline)
                1 -> itemView.findViewById<ImageView>(R.id.layout_profile_iv_OnlineStatus).setImageResource(R.drawable.user_status_online)
                2 -> itemView.findViewById<ImageView>(R.id.layout_profile_iv_OnlineStatus).setImageResource(R.drawable.user_status_inactive)
            }

            /* Top user */(itemView.findViewById<View>(R.id.layout_profile_tv_user_name) as MyTextView_Roboto_Medium).text = threadObj.userName.capitalize()
            // badgeTopUser 1 puts the crown on the left of the user name. Every other case clears
            // the compound drawables, so a recycled row does not keep a previous crown.
            if (threadObj.badgeTopUser != null && threadObj.badgeTopUser == 1) {
                (itemView.findViewById<View>(R.id.layout_profile_tv_user_name) as MyTextView_Roboto_Medium).setCompoundDrawablesWithIntrinsicBounds(context?.resources?.getDrawable(R.drawable.ic_crown_svg), null, null, null)
            } else {
                (itemView.findViewById<View>(R.id.layout_profile_tv_user_name) as MyTextView_Roboto_Medium).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            /* Badge status */(itemView.findViewById<View>(R.id.layout_profile_tv_badgestatus) as MyTextView_Roboto_Regular).text = threadObj.badgeStatus

            /* Badge Image */if (threadObj.badgeImage.length > 0) {
                // Loads the badge image only when a URL is present, fitted and center-cropped
                // without a fade.
                try {
                    Picasso.get()
                            .load(threadObj.badgeImage)
                            .fit()
                            .centerCrop()
                            .noFade()
                            .into(itemView.findViewById<View>(R.id.layout_profile_iv_badge) as ImageView)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } else {
                // Cancels any pending badge load before clearing the image, so a request still in
                // flight from an earlier thread cannot fill this view later.
                Picasso.get().cancelRequest(itemView.findViewById<View>(R.id.layout_profile_iv_badge) as ImageView)
                (itemView.findViewById<View>(R.id.layout_profile_iv_badge) as ImageView).setImageDrawable(null)
            }

            /* Basic thread attachments(Thread ID, Posted From, Post Date & Time) */
            val mThreadId = "ID# " + threadObj.threadId
            (itemView.findViewById<View>(R.id.layout_profile_tv_postedFrom) as TextView).text = threadObj.postedFrom
            // The postedFrom text is always set, but it is shown only when DeviceUtil reports it
            // non-empty.
            if (DeviceUtil.isEmptyString(threadObj.postedFrom)) (itemView.findViewById<View>(R.id.layout_profile_tv_postedFrom) as TextView).visibility = View.GONE else (itemView.findViewById<View>(R.id.layout_profile_tv_postedFrom) as TextView).visibility = View.VISIBLE
            (itemView.findViewById<View>(R.id.layout_profile_tv_thread_id) as MyTextView_Roboto_Regular).text = mThreadId
            (itemView.findViewById<View>(R.id.layout_profile_tv_date) as MyTextView_Roboto_Regular).text = DeviceUtil.convertToCurrentTimeZone(threadObj.createdOnNew)

            //Default values set (ESC Label, line, text colours)
            (itemView.findViewById<View>(R.id.layout_profile_tv_esc_label) as MyTextView_Roboto_Medium).visibility = View.GONE
            // The escalation label, divider line and header text colors are reset to defaults
            // here, and the escalation branch below may override them for this thread.
            itemView.findViewById<View>(R.id.layout_profile_view_line).visibility = View.GONE
            (itemView.findViewById<View>(R.id.layout_profile_tv_user_name) as MyTextView_Roboto_Medium).setTextColor(context?.resources?.getColor(R.color.white_color)!!)
            (itemView.findViewById<View>(R.id.layout_profile_tv_badgestatus) as MyTextView_Roboto_Regular).setTextColor(context.resources?.getColor(R.color.red30)!!)
            (itemView.findViewById<View>(R.id.layout_profile_tv_thread_id) as MyTextView_Roboto_Regular).setTextColor(context.resources?.getColor(R.color.red30)!!)
            (itemView.findViewById<View>(R.id.layout_profile_tv_date) as MyTextView_Roboto_Regular).setTextColor(context.resources?.getColor(R.color.red30)!!)
            // Only isEdited 1 shows the edited marker. Null hides it.
            if (threadObj.isEdited != null && threadObj.isEdited == 1) itemView.findViewById<View>(R.id.layout_profile_tv_thread_edited).visibility = View.VISIBLE else itemView.findViewById<View>(R.id.layout_profile_tv_thread_edited).visibility = View.GONE

            /*Escalation Status*/
            val escalateStatusLandValue = threadObj.escalateStatusLand
            // Shows the escalation label only when escalateStatusLand has text. The label text and
            // colors come from setEscalationView, and the leading icon comes from
            // setEscalationIcon.
            if (!TextUtils.isEmpty(escalateStatusLandValue)) {
                setEscalationView(itemView.findViewById(R.id.layout_profile_tv_esc_label), escalateStatusLandValue, threadObj)
                setEscalationIcon(itemView.findViewById(R.id.layout_profile_tv_esc_label), threadObj.escImageURL)
            } else {
                (itemView.findViewById<View>(R.id.layout_profile_tv_esc_label) as MyTextView_Roboto_Medium).visibility = View.GONE
            }

            /*close/Open status*/if (threadObj.closeStatus != null && threadObj.closeStatus == 1) {
                (itemView.findViewById<View>(R.id.layout_profile_tv_past_due) as MyTextView_Roboto_Medium).visibility = View.VISIBLE
                // For a closed thread, the past-due view reads "Closed" and uses the same color
                // scheme as the escalation label.
                setEscalationView(itemView.findViewById(R.id.layout_profile_tv_past_due), "Closed", threadObj)
            } else {
                // For an open thread, the day count since createdOnNew is added to "OPEN".
                // Example: 0 days gives "OPEN", 1 gives "OPEN 1d", and 12 gives "OPEN 12d". A
                // negative count also leaves plain "OPEN", since neither condition matches.
                val noOfDays = DeviceUtil.getDaysSinceToday(threadObj.createdOnNew)
                var mEscCstatus = "OPEN"
                if (noOfDays == 1) mEscCstatus = mEscCstatus + " " + 1 + "d" else if (noOfDays > 1) mEscCstatus = mEscCstatus + " " + noOfDays + "d"
                setEscalationView(itemView.findViewById(R.id.layout_profile_tv_past_due), mEscCstatus, threadObj)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Glide decodes the icon URL as a bitmap and hands it to a custom target that receives the
     * TextView. The target decides how the bitmap is attached to the label.
     */
    private fun setEscalationIcon(textView: TextView, iconImageUrl: String) {
        Glide.with(context!!).asBitmap().load(iconImageUrl).into(ThreadAdapterKotEscalationTarget(textView))
    }

    /**
     * Sets the label text and tints its background with a SRC_ATOP color filter. When
     * escBgColorCodes is empty, the defaults are grey_6 for the background and white for the text.
     * An empty value hides the view.
     */
    private fun setEscalationView(escalationView: TextView, escalationValue: String, threadObj: Thread) {
        if (!TextUtils.isEmpty(escalationValue)) {
            try {
                escalationView.visibility = View.VISIBLE
                escalationView.text = escalationValue
                // The server color strings go through Color.parseColor, which throws on a
                // malformed value. The catch then leaves the view visible with its text set but
                // its colors unchanged from before.
                if (DeviceUtil.isEmptyString(threadObj.escBgColorCodes)) {
                    escalationView.background.setColorFilter(context!!.resources.getColor(R.color.grey_6), PorterDuff.Mode.SRC_ATOP)
                    escalationView.setTextColor(context.resources.getColor(R.color.white_color))
                } else {
                    // Both the background and text colors come from the thread object, so the
                    // escalation label, the past-due label and any other view passed here share
                    // one color pair.
                    escalationView.background.setColorFilter(Color.parseColor(threadObj.escBgColorCodes), PorterDuff.Mode.SRC_ATOP)
                    escalationView.setTextColor(Color.parseColor(threadObj.escColorCodesValue))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            escalationView.visibility = View.GONE
        }
    }

    /**
     * Shows the combined status and workstream area only when threadStatus is non-empty. The
     * status chip gets 20 by 10 pixel padding and is tinted from threadStatusBgColor and
     * threadStatusColorValue, or with grey and white when no background color is given.
     */
    private fun updateThreadStatus(itemView: View, threadObj: Thread) {
        if (!DeviceUtil.isEmptyString(threadObj.threadStatus)) {
            itemView.findViewById<View>(R.id.item_thread_rl_status_workstream).visibility = View.VISIBLE
            (itemView.findViewById<View>(R.id.item_thread_tv_thread_status) as MyTextView_Roboto_Regular).setPadding(20, 10, 20, 10)
            if (!TextUtils.isEmpty(threadObj.threadStatus)) {
                try {
                    (itemView.findViewById<View>(R.id.item_thread_tv_thread_status) as MyTextView_Roboto_Regular).visibility = View.VISIBLE
                    (itemView.findViewById<View>(R.id.item_thread_tv_thread_status) as MyTextView_Roboto_Regular).text = threadObj.threadStatus
                    if (DeviceUtil.isEmptyString(threadObj.threadStatusBgColor)) {
                        (itemView.findViewById<View>(R.id.item_thread_tv_thread_status) as MyTextView_Roboto_Regular).background.setColorFilter(context!!.resources.getColor(R.color.grey_6), PorterDuff.Mode.SRC_ATOP)
                        (itemView.findViewById<View>(R.id.item_thread_tv_thread_status) as MyTextView_Roboto_Regular).setTextColor(context.resources.getColor(R.color.white_color))
                    } else {
                        (itemView.findViewById<View>(R.id.item_thread_tv_thread_status) as MyTextView_Roboto_Regular).background.setColorFilter(Color.parseColor(threadObj.threadStatusBgColor), PorterDuff.Mode.SRC_ATOP)
                        (itemView.findViewById<View>(R.id.item_thread_tv_thread_status) as MyTextView_Roboto_Regular).setTextColor(Color.parseColor(threadObj.threadStatusColorValue))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                (itemView.findViewById<View>(R.id.item_thread_tv_thread_status) as MyTextView_Roboto_Regular).visibility = View.GONE
            }
            // The constructor flag decides whether workstream chips are built at all. With the
            // flag off, the container is hidden even when the thread has workstreams.
            if (isDisplayThreadStatus) {
                displayWorkstreamList(itemView.findViewById(R.id.item_thread_ll_Workstream), threadObj)
            } else {
                itemView.findViewById<View>(R.id.item_thread_ll_Workstream).visibility = View.GONE
            }
        } else {
            itemView.findViewById<View>(R.id.item_thread_rl_status_workstream).visibility = View.GONE
        }
    }

    /**
     * Rebuilds the workstream chips from threadObj.workstreamsList. A null or empty list hides the
     * container.
     */
    private fun displayWorkstreamList(llWorkstream: LinearLayout, threadObj: Thread) {
        try {
            val workStreamList = threadObj.workstreamsList
            if (workStreamList != null && workStreamList.size > 0) {
                llWorkstream.visibility = View.VISIBLE
                // Recycled rows still hold the previous thread's chips, so every view is removed
                // before new chips are added.
                llWorkstream.removeAllViews()
                // Three or more workstreams collapse into one "Multiple" chip. Example: 3 names
                // give one chip, and 2 names give two chips.
                if (workStreamList.size > 2) {
                    //Multiple workstreams
                    val textView = TextView(context)
                    textView.background = ContextCompat.getDrawable(context!!, R.drawable.bg_announcement_detail_workstream)
                    textView.setPadding(20, 10, 20, 10)
                    textView.setText("Multiple")
                    textView.setTextColor(Color.WHITE)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    llWorkstream.addView(textView)
                } else {
                    //Display workstream one by one.
                    val workStreamCount = workStreamList.size
                    // Each chip is a single-line TextView, ellipsized at the end, with a 20-pixel
                    // right margin and a 12sp white label on the shared workstream background.
                    for (count in 0 until workStreamCount) {
                        val workstreamsLisObj = workStreamList[count]
                        val textView = TextView(context)
                        val mLinearParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        mLinearParams.rightMargin = 20
                        textView.layoutParams = mLinearParams
                        textView.background = ContextCompat.getDrawable(context!!, R.drawable.bg_announcement_detail_workstream)
                        textView.setPadding(20, 10, 20, 10)
                        textView.text = workstreamsLisObj.workstreamName
                        textView.setTextColor(Color.WHITE)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        textView.maxLines = 1
                        textView.ellipsize = TextUtils.TruncateAt.END
                        llWorkstream.addView(textView)
                    }
                }
            } else {
                llWorkstream.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders HTML into the bold title view, using the mode-flag overload on API 24 and above and
     * the single-argument form below. An empty string leaves whatever text the view already had.
     */
    private fun updateHtmlTextContentBold(MyTextView: MyTextView_Roboto_Bold?, mContent: String) {
        if (!DeviceUtil.isEmptyString(mContent)) {
            val isJellybeanOrOver = android.os.Build.VERSION.SDK_INT >= 24
            if (isJellybeanOrOver) {
                MyTextView?.text = Html.fromHtml(mContent,
                        HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                MyTextView?.text = Html.fromHtml(mContent)
            }
        }
    }

    /**
     * Works the same way as the bold variant, but for the regular-weight content view.
     */
    private fun updateHtmlTextContent(MyTextView: MyTextView_Roboto_Regular?, mContent: String) {
        if (!DeviceUtil.isEmptyString(mContent)) {
            val isJellybeanOrOver = android.os.Build.VERSION.SDK_INT >= 24
            if (isJellybeanOrOver) {
                MyTextView?.text = Html.fromHtml(mContent,
                        HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                MyTextView?.text = Html.fromHtml(mContent)
            }
        }
    }

    /**
     * Own threads get the disabled like, pin and plus-one icons. Other threads show selected or
     * unselected icons from likeStatus, pinStatus and plusOneStatus, where only the value 1 counts
     * as selected.
     */
    private fun updateLikePinStatus(threadObj: Thread, itemView: View) {
        // Case-insensitive, matching the check in the click handlers. The handlers themselves also
        // do nothing for the user's own thread.
        if (mLoginUserId.equals(threadObj.userId, ignoreCase = true)) {
            itemView.findViewById<ImageView>(R.id.item_thread_iv_like).setImageResource(R.drawable.ic_thread_like_disable_new_svg)
            itemView.findViewById<ImageView>(R.id.item_thread_iv_pin).setImageResource(R.drawable.ic_thread_pin_disable_new_svg)
            itemView.findViewById<ImageView>(R.id.item_thread_iv_plusOne).setImageResource(R.drawable.ic_thread_plusone_disable_new_svg)
            itemView.findViewById<View>(R.id.item_thread_ll_like).setClickable(false)
            itemView.findViewById<View>(R.id.item_thread_ll_pin).setClickable(false)
            itemView.findViewById<View>(R.id.item_thread_ll_plusOne).setClickable(false)
        } else {
            if (threadObj.likeStatus != null && threadObj.likeStatus == 1) itemView.findViewById<ImageView>(R.id.item_thread_iv_like).setImageResource(R.drawable.ic_parts_like_select_svg) else itemView.findViewById<ImageView>(R.id.item_thread_iv_like).setImageResource(R.drawable.ic_parts_like_unselect_svg)
            if (threadObj.pinStatus != null && threadObj.pinStatus == 1) itemView.findViewById<ImageView>(R.id.item_thread_iv_pin).setImageResource(R.drawable.ic_parts_pin_select_svg) else itemView.findViewById<ImageView>(R.id.item_thread_iv_pin).setImageResource(R.drawable.ic_parts_pin_unselect_svg)
            if (threadObj.plusOneStatus != null && threadObj.plusOneStatus == 1) itemView.findViewById<ImageView>(R.id.item_thread_iv_plusOne).setImageResource(R.drawable.ic_thread_plusone_select_yellow_svg) else itemView.findViewById<ImageView>(R.id.item_thread_iv_plusOne).setImageResource(R.drawable.ic_thread_plusone_unselect_svg)
        }
    }

    /**
     * Writes the like, post, view, pin and plus-one counters with singular or plural labels,
     * refreshes the action icons, and decides whether the whole counter row and its divider are
     * visible. It is internal, so code elsewhere in the module can call it with a thread and row
     * view to redraw these counters.
     */
    internal fun updateLikePin(threadObj: Thread, itemView: View) {
        var mLikes = ""
        var mPost = ""
        var mView = ""
        var mPin = ""
        var mPlusOne = ""
        // A zero count hides the label and leaves its text empty. Example: likeCount 1 gives "1
        // Like", and 7 gives "7 Likes". Comments, views and pins follow the same pattern with
        // "Post", "View" and "Pin".
        if (threadObj.likeCount != 0) {
            if (threadObj.likeCount != null && threadObj.likeCount == 1) {
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_likes).setVisibility(View.VISIBLE)
                mLikes = threadObj.likeCount.toString() + " Like"
            } else {
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_likes).setVisibility(View.VISIBLE)
                mLikes = threadObj.likeCount.toString() + " Likes"
            }
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_likes).setVisibility(View.GONE)
        }
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_likes).setText(mLikes)

        if (threadObj.comment != 0) {
            if (threadObj.comment != null && threadObj.comment == 1) {
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_post).setVisibility(View.VISIBLE)
                mPost = threadObj.comment.toString() + " Post"
            } else {
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_post).setVisibility(View.VISIBLE)
                mPost = threadObj.comment.toString() + " Posts"
            }
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_post).setVisibility(View.GONE)
        }
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_post).setText(mPost)

        if (threadObj.viewCount != 0) {
            if (threadObj.viewCount != null && threadObj.viewCount == 1) {
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_views).setVisibility(View.VISIBLE)
                mView = threadObj.viewCount.toString() + " View"
            } else {
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_views).setVisibility(View.VISIBLE)
                mView = threadObj.viewCount.toString() + " Views"
            }
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_views).setVisibility(View.GONE)
        }
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_views).setText(mView)

        if (threadObj.pinCount != 0) {
            if (threadObj.pinCount != null && threadObj.pinCount == 1) {
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_pins).setVisibility(View.VISIBLE)
                mPin = threadObj.pinCount.toString() + " Pin"
            } else {
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_pins).setVisibility(View.VISIBLE)
                mPin = threadObj.pinCount.toString() + " Pins"
            }
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_pins).setVisibility(View.GONE)
        }
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_pins).setText(mPin)

        // The plus-one count is shown as the bare number with no label, and only when it is
        // non-zero.
        if (threadObj.plusOneCount != 0) {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_plusOne_count).setVisibility(View.VISIBLE)
            mPlusOne = threadObj.plusOneCount.toString()
        } else {
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_plusOne_count).setVisibility(View.GONE)
        }
        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_thread_tv_plusOne_count).setText(mPlusOne)

        //Update like pin status
        updateLikePinStatus(threadObj, itemView)

        //hide the status row when every count is zero
        if (threadObj.likeCount != null && threadObj.likeCount == 0 && threadObj.comment == 0 && threadObj.viewCount == 0 && threadObj.pinCount == 0 && threadObj.plusOneCount == 0) {
            // The counter row and divider are hidden only when every count is zero.
            itemView.findViewById<View>(R.id.item_thread_ll_like_status).setVisibility(View.GONE)
            itemView.findViewById<View>(R.id.item_thread_view_line).setVisibility(View.GONE)
        } else {
            itemView.findViewById<View>(R.id.item_thread_ll_like_status).setVisibility(View.VISIBLE)
            itemView.findViewById<View>(R.id.item_thread_view_line).setVisibility(View.VISIBLE)
        }
        // This check overrides the zero-count hiding. If updateBulbStatus, which runs earlier in
        // the bind, left any of the close, shared-fix or bulb icons visible, the row is shown
        // again because those icons live in it.
        if (itemView.findViewById<View>(R.id.item_thread_iv_close_thread).getVisibility() == View.VISIBLE || itemView.findViewById<View>(R.id.item_thread_iv_SharedFixStatus).getVisibility() == View.VISIBLE || itemView.findViewById<View>(R.id.item_thread_iv_bulbStatus).getVisibility() == View.VISIBLE) {
            itemView.findViewById<View>(R.id.item_thread_ll_like_status).setVisibility(View.VISIBLE)
            itemView.findViewById<View>(R.id.item_thread_view_line).setVisibility(View.VISIBLE)
        }
    }

    /**
     * Shows a two-second orange tooltip below the plus-one icon. It is anchored to whichever
     * fragment matches fragType, and nothing is shown when that fragment was never set or fragType
     * is neither 1 nor 2. Any exception from the tooltip library is swallowed.
     */
    private fun showFilterTooltip(ivPlusOne: ImageView) {
        try {
            if (fragType == 1) {
                if (threadFragmentKot != null) {
                    val tooltip = ViewTooltip.on(threadFragmentKot!!, ivPlusOne)
                            .autoHide(true, 2000)
                            .corner(30)
                            .position(ViewTooltip.Position.BOTTOM)
                            .text("I had the same problem")
                    tooltip.color(ContextCompat.getColor(context!!, R.color.orange)).withShadow(false).show()
                }
            }
            if (fragType == 2) {
                if (notificationFragment != null) {
                    val tooltip = ViewTooltip.on(notificationFragment!!, ivPlusOne)
                            .autoHide(true, 2000)
                            .corner(30)
                            .position(ViewTooltip.Position.BOTTOM)
                            .text("I had the same problem")
                    tooltip.color(ContextCompat.getColor(context!!, R.color.orange)).withShadow(false).show()
                }
            }
        } catch (mException: Exception) {
        }
    }

    /**
     * Sets the close, shared-fix and fix-status bulb icons from the thread type, close status and
     * fix fields, then shows the counter row if any of them is visible.
     */
    private fun updateBulbStatus(threadObj: Thread, itemView: View) {
        try {
            // Shared threads always show the close and shared-fix icons, hide the bulb, and hide
            // the past-due label that updateHeaderDetails filled earlier in the same bind.
            if (threadObj.newThreadTypeSelect.equals("share", ignoreCase = true)) {
                itemView.findViewById<View>(R.id.item_thread_iv_close_thread).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.item_thread_iv_SharedFixStatus).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.item_thread_iv_bulbStatus).visibility = View.GONE
                itemView.findViewById<View>(R.id.layout_profile_tv_past_due).visibility = View.GONE
            } else {
                if (threadObj.closeStatus != null && threadObj.closeStatus == 1) itemView.findViewById<View>(R.id.item_thread_iv_close_thread).visibility = View.VISIBLE else itemView.findViewById<View>(R.id.item_thread_iv_close_thread).visibility = View.GONE
                itemView.findViewById<View>(R.id.item_thread_iv_SharedFixStatus).visibility = View.GONE
            }

            /* Fix status (green, yellow, red, gray) */if (!threadObj.newThreadTypeSelect.equals("share", ignoreCase = true)) {
                // The bulb color comes from fixStatus combined with fixPostStatus. With "yes", 1
                // is green, 2 is yellow, 3 is red and 0 is gray. "no" with 0 hides the bulb. Any
                // other combination leaves the bulb as the previous bind set it.
                val mFixStatus = threadObj.fixStatus
                val mFixPostStatus = threadObj.fixPostStatus
                if (mFixStatus.length > 0) {
                    if (mFixStatus.equals("yes", ignoreCase = true) && mFixPostStatus != null && mFixPostStatus == 1) {
                        itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).setBackgroundResource(R.drawable.ic_fixed_status_green)
                        itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).visibility = View.VISIBLE
                    } else if (mFixStatus.equals("yes", ignoreCase = true) && mFixPostStatus != null && mFixPostStatus == 2) {
                        itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).setBackgroundResource(R.drawable.ic_fixed_status_yellow)
                        itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).visibility = View.VISIBLE
                    } else if (mFixStatus.equals("yes", ignoreCase = true) && mFixPostStatus != null && mFixPostStatus == 3) {
                        itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).setBackgroundResource(R.drawable.ic_fixed_status_red)
                        itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).visibility = View.VISIBLE
                    } else if (mFixStatus.equals("yes", ignoreCase = true) && mFixPostStatus != null && mFixPostStatus == 0) {
                        itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).setBackgroundResource(R.drawable.icon_fixed_status_gray)
                        itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).visibility = View.VISIBLE
                    } else if (mFixStatus.equals("no", ignoreCase = true) && mFixPostStatus != null && mFixPostStatus == 0) {
                        itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).setBackgroundResource(0)
                        itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).visibility = View.GONE
                    }
                } else {
                    // An empty fixStatus always hides the bulb.
                    itemView.findViewById<ImageView>(R.id.item_thread_iv_bulbStatus).visibility = View.GONE
                }
            }
            // This has to run after the icons are settled, because updateLikePin repeats the same
            // visibility test and relies on these icons to keep the counter row visible.
            if (itemView.findViewById<View>(R.id.item_thread_iv_close_thread).visibility == View.VISIBLE || itemView.findViewById<View>(R.id.item_thread_iv_SharedFixStatus).visibility == View.VISIBLE || itemView.findViewById<View>(R.id.item_thread_iv_bulbStatus).visibility == View.VISIBLE) {
                itemView.findViewById<View>(R.id.item_thread_ll_like_status).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.item_thread_view_line).visibility = View.VISIBLE
            }
        } catch (mExce: Exception) {
        }
    }

    /**
     * Builds the product line as HTML, with product name, model and year separated by chevron
     * images, and skips any empty part. Example: product "P", model "M" and an empty year give "P
     * <img…> M". If the product is empty, the text begins with a space and a chevron.
     */
    private fun updateHtmlTextContentImage(itemView: View, threadObj: Thread) {
        var TextTemp = ""
        if (!DeviceUtil.isEmptyString(threadObj.genericProductName)) TextTemp = threadObj.genericProductName
        if (!DeviceUtil.isEmptyString(threadObj.model)) TextTemp = TextTemp + " <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> " + threadObj.model
        if (!DeviceUtil.isEmptyString(threadObj.year)) TextTemp = TextTemp + " <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> " + threadObj.year
        try {
            if (!DeviceUtil.isEmptyString(TextTemp)) {
                // resolves <img> sources as drawable resource names
                val imageGetter = Html.ImageGetter { source ->
                    val id = context?.resources?.getIdentifier(source, "drawable", context.packageName)
                    // The img src is looked up as a drawable resource name in this package, so the
                    // chevron name in the markup must match an existing drawable.
                    val d = context?.applicationContext?.resources?.getDrawable(id!!)
                    // Html renders an inline drawable using its bounds, so they are set to the
                    // drawable's intrinsic size for the image to take up space in the text.
                    d!!.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                    d
                }
                // Uses the same API 24 split as the other HTML helpers, passing the image getter
                // and no tag handler.
                val isJellybeanOrOver = android.os.Build.VERSION.SDK_INT >= 24
                if (isJellybeanOrOver) {
                    (itemView.findViewById<View>(R.id.item_thread_tv_make) as MyTextView_Roboto_Regular).text = Html.fromHtml(TextTemp, HtmlCompat.FROM_HTML_MODE_COMPACT, imageGetter, null)
                } else {
                    (itemView.findViewById<View>(R.id.item_thread_tv_make) as MyTextView_Roboto_Regular).text = Html.fromHtml(TextTemp, imageGetter, null)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Removes attachments whose flagId is 7, then lays out zero, one, or two or more preview slots
     * from what remains.
     */
    private fun updateAttachments(itemView: View, threadObj: Thread) {
        val uploadContentList: MutableList<UploadContent> = ArrayList()
        for (uploadContent in threadObj.uploadContents) {

            //Attachments with FlagId 7 are not shown
            if (!(uploadContent.flagId != null && uploadContent.flagId == 7)) uploadContentList.add(uploadContent)
        }

        //Threads Attach Details
        if (uploadContentList.size == 0) {
            // With no attachments left, both slots and the more-images indicator are hidden, and
            // displayAttachments is not called.
            itemView.findViewById<View>(R.id.item_thread_media_item1).visibility = View.GONE
            itemView.findViewById<View>(R.id.item_thread_media_item2).visibility = View.GONE
            itemView.findViewById<View>(R.id.item_thread_more_image).visibility = View.GONE
        } else if (uploadContentList.size == 1) {

            //one item show only
            itemView.findViewById<View>(R.id.item_thread_media_item1).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.item_thread_media_item2).visibility = View.GONE
            itemView.findViewById<View>(R.id.item_thread_more_image).visibility = View.GONE
            // A single attachment is centered in the first slot, and its container is stretched to
            // the full row width.
            itemView.findViewById<LinearLayout>(R.id.item_thread_media_item1).setGravity(Gravity.CENTER)
            displayAttachments(uploadContentList, itemView)

            //set one item width
            itemView.findViewById<View>(R.id.relativeLayoutThreadSingleThread).requestLayout()
            itemView.findViewById<View>(R.id.relativeLayoutThreadSingleThread).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT
        } else if (uploadContentList.size >= 2) {
            itemView.findViewById<View>(R.id.item_thread_media_item1).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.item_thread_media_item2).visibility = View.VISIBLE
            // Exactly two attachments fill both slots. Three or more also show the more-images
            // indicator, and only the first two are previewed.
            if (uploadContentList.size == 2) {
                itemView.findViewById<View>(R.id.item_thread_more_image).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.item_thread_more_image).visibility = View.VISIBLE
            }
            displayAttachments(uploadContentList, itemView)
        }
    }

    /**
     * Fills the first and second preview slots from the first two attachments and ignores the
     * rest. Each slot is styled by flagId: 1 loads an image, 2 loads a video poster with a play
     * icon, 3 shows the audio drawable, 4 and 5 show a document icon picked by file extension, and
     * 6 shows the link drawable plus a thumbnail when one can be derived from the original file
     * name.
     */
    private fun displayAttachments(uploadContentList: List<UploadContent>, ItemView: View) {
        try {

            //Internal method use for one and two attachments
            val mAttachSize = uploadContentList.size
            for (count in 0 until mAttachSize) {

                //FlagId 1: Images
                //FlagId 2: Videos
                //FlagId 3: Audio
                //FlagId 4: Documents
                //FlagId 5: Files shown with a document icon
                //FlagId 6: Link URI Path
                val mFlagId: Int = uploadContentList[count].flagId
                // The first slot has two image views. A lone image or video goes in the landscape
                // view, and every other case uses the regular view, with the unused one hidden.
                if (count == 0) {
                    val isDocumentAttachment = mFlagId != 1 && mFlagId != 2
                    val mAttachImageView1: ImageView
                    if ((mFlagId == 1 || mFlagId == 2) && uploadContentList.size == 1) {
                        mAttachImageView1 = ItemView.findViewById<View>(R.id.image1_landscape) as ImageView
                        ItemView.findViewById<View>(R.id.image1).visibility = View.GONE
                        ItemView.findViewById<View>(R.id.image1_landscape).visibility = View.VISIBLE
                    } else {
                        mAttachImageView1 = ItemView.findViewById<View>(R.id.image1) as ImageView
                        ItemView.findViewById<View>(R.id.image1).visibility = View.VISIBLE
                        ItemView.findViewById<View>(R.id.image1_landscape).visibility = View.GONE
                    }

                    //Update border rectangle or hide
                    updateAttachmentBorder(ItemView.findViewById(R.id.rl_image1), isDocumentAttachment)
                    // isDocumentAttachment is true for every flagId except 1 and 2, so audio,
                    // documents and links get the bordered background and images and videos do
                    // not.
                    if (mFlagId == 1) {

                        //display image thumbnail (mFilePath contains image url)
                        val mFilePath = uploadContentList[count].filePath
                        if (!DeviceUtil.isEmptyString(mFilePath)) {
                            ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                            // Dimension type 1 is for a lone image and gets a fixed 800 by 380
                            // override with smaller corners. Type 2 is for the first of several
                            // and type 3 for the second. loadImageUrl treats types 2 and 3 the
                            // same.
                            var getImageDimension = 2
                            if (uploadContentList.size == 1) getImageDimension = 1
                            loadImageUrl(context, mFilePath, ItemView.findViewById(R.id.progressbarThreadImageDetail), mAttachImageView1, getImageDimension)
                        } else {
                            try {
                                mAttachImageView1.setImageResource(R.drawable.image_thumb)
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                            }
                            ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        }
                    }
                    // A video with a poster URL shows the play overlay and loads the poster.
                    // Without a poster, it falls back to the video_thumb drawable and hides the
                    // overlay in this slot.
                    if (mFlagId == 2) { //display video icon and poster image
                        ItemView.findViewById<View>(R.id.progressbarThreadImageDetail).visibility = View.GONE
                        val mImgThumb = uploadContentList[count].posterImage
                        if (!DeviceUtil.isEmptyString(mImgThumb)) {
                            try {
                                ItemView.findViewById<View>(R.id.progressbarThreadImageDetail).visibility = View.GONE
                                ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.VISIBLE
                                ItemView.findViewById<View>(R.id.image_vedio_play1).setBackgroundResource(R.drawable.ic_video_108)
                                if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                    (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                                }
                                var IMAGE_DIMENSION = 2
                                if (uploadContentList.size == 1) IMAGE_DIMENSION = 1
                                loadImageUrl(context, mImgThumb, ItemView.findViewById(R.id.progressbarThreadImageDetail), mAttachImageView1, IMAGE_DIMENSION)
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                            }
                        } else {
                            try {
                                mAttachImageView1.setImageResource(R.drawable.video_thumb)
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                            }
                            ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        }
                    }
                    // The first slot always shows the audio drawable. The caption falls back to
                    // "audio" only when a poster URL exists. With no poster and an empty caption,
                    // the text from the previous bind stays.
                    if (mFlagId == 3) { //display audio icon
                        ItemView.findViewById<View>(R.id.progressbarThreadImageDetail).visibility = View.GONE
                        val mImgThumb = uploadContentList[count].posterImage
                        if (!DeviceUtil.isEmptyString(mImgThumb)) {
                            try {
                                ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.VISIBLE
                                ItemView.findViewById<View>(R.id.image_vedio_play1).setBackgroundResource(R.drawable.ic_audio_108)
                                ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.GONE
                                if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                    (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                                } else {
                                    (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = "audio"
                                }
                                mAttachImageView1.setImageResource(R.drawable.audio)
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                            }
                        } else {
                            mAttachImageView1.setImageResource(R.drawable.audio)
                            ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        }
                    }
                    // The padded document icon is chosen from the file path's extension, whether
                    // or not a poster URL exists. The poster URL only affects which branch sets
                    // the caption.
                    if (mFlagId == 4) {
                        ItemView.findViewById<View>(R.id.progressbarThreadImageDetail).visibility = View.GONE
                        val mImgThumb = uploadContentList[count].posterImage
                        updateDocumentIcon(mAttachImageView1, uploadContentList[count].filePath)
                        if (!DeviceUtil.isEmptyString(mImgThumb)) {
                            try {
                                ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.GONE
                                if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                    (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                                }
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                            }
                        } else {
                            ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        }
                    }
                    if (mFlagId == 5) {
                        ItemView.findViewById<View>(R.id.progressbarThreadImageDetail).visibility = View.GONE
                        val mImgThumb = uploadContentList[count].posterImage
                        ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.GONE
                        updateDocumentIcon(mAttachImageView1, uploadContentList[count].filePath)
                        if (!DeviceUtil.isEmptyString(mImgThumb)) {
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        } else {
                            ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        }
                    }
                    // A link shows its caption, or "Link" when the caption is empty, along with
                    // the link drawable. It then asks updateThumbnail to find a video thumbnail
                    // for the original file name.
                    if (mFlagId == 6) {
                        ItemView.findViewById<View>(R.id.progressbarThreadImageDetail).visibility = View.GONE
                        val mImgThumb = uploadContentList[count].posterImage
                        if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                            (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                        } else {
                            (ItemView.findViewById<View>(R.id.text1) as MyTextView_Roboto_Regular).text = "Link"
                        }
                        ItemView.findViewById<View>(R.id.image_vedio_play1).visibility = View.GONE
                        try {
                            mAttachImageView1.setImageResource(R.drawable.link)
                        } catch (exp: Exception) {
                            exp.printStackTrace()
                        }

                        // Both slots pass the same thread_row_iv_thumbnail view, so when both
                        // attachments are links, the second one's thumbnail is the one that lands
                        // there.
                        updateThumbnail(ItemView.findViewById(R.id.thread_row_iv_thumbnail), uploadContentList[count].originalFileName)
                    }
                }
                // The second slot always uses image2 and the second progress bar, and it always
                // loads images with dimension type 3.
                if (count == 1) {
                    val isDocumentAttachment = mFlagId != 1 && mFlagId != 2

                    //Update border rectangle or hide
                    updateAttachmentBorder(ItemView.findViewById(R.id.rl_image2), isDocumentAttachment)
                    if (mFlagId == 1) {

                        //display image thumbnail  (mFilePath contains image url)
                        val mFilePath = uploadContentList[count].filePath
                        if (!DeviceUtil.isEmptyString(mFilePath)) {
                            ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                            // The second progress bar is passed in, but loadImageUrl does not
                            // touch it. Any progress-bar visibility change happens in this method.
                            loadImageUrl(context, mFilePath, ItemView.findViewById(R.id.progressbarThreadImageDetail2), ItemView.findViewById(R.id.image2), 3)
                        } else {
                            try {
                                ItemView.findViewById<ImageView>(R.id.image2).setImageResource(R.drawable.image_thumb)
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                            }
                            ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        }
                    }
                    // Unlike the first slot, a video without a poster still shows the play overlay
                    // over video_thumb.
                    if (mFlagId == 2) { //display video icon and poster image
                        ItemView.findViewById<View>(R.id.progressbarThreadImageDetail2).visibility = View.GONE
                        val mImgThumb = uploadContentList[count].posterImage
                        if (!DeviceUtil.isEmptyString(mImgThumb)) {
                            try {
                                ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.VISIBLE
                                ItemView.findViewById<View>(R.id.image_vedio_play2).setBackgroundResource(R.drawable.ic_video_108)
                                if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                    (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                                }
                                loadImageUrl(context, mImgThumb, ItemView.findViewById(R.id.progressbarThreadImageDetail2), ItemView.findViewById(R.id.image2), 3)
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                            }
                        } else {
                            try {
                                ItemView.findViewById<ImageView>(R.id.image2).setImageResource(R.drawable.video_thumb)
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                            }
                            ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.VISIBLE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        }
                    }
                    if (mFlagId == 3) { //display audio icon
                        ItemView.findViewById<View>(R.id.progressbarThreadImageDetail2).visibility = View.GONE
                        val mImgThumb = uploadContentList[count].posterImage
                        if (!DeviceUtil.isEmptyString(mImgThumb)) {
                            try {
                                ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.GONE
                                if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                    (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                                } else {
                                    (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = "audio"
                                }
                                ItemView.findViewById<ImageView>(R.id.image2).setImageResource(R.drawable.audio)
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                            }
                        } else {
                            try {
                                ItemView.findViewById<ImageView>(R.id.image2).setImageResource(R.drawable.audio)
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                            }
                            ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        }
                    }
                    if (mFlagId == 4) {
                        ItemView.findViewById<View>(R.id.progressbarThreadImageDetail2).visibility = View.GONE
                        val mImgThumb = uploadContentList[count].posterImage
                        ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.GONE
                        updateDocumentIcon(ItemView.findViewById(R.id.image2), uploadContentList[count].filePath)
                        if (!DeviceUtil.isEmptyString(mImgThumb)) {
                            ItemView.findViewById<View>(R.id.image_vedio_play2).setBackgroundResource(R.drawable.ic_book)
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        } else {
                            ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        }
                    }
                    if (mFlagId == 5) {
                        ItemView.findViewById<View>(R.id.progressbarThreadImageDetail2).visibility = View.GONE
                        val mImgThumb = uploadContentList[count].posterImage
                        ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.GONE
                        updateDocumentIcon(ItemView.findViewById(R.id.image2), uploadContentList[count].filePath)
                        if (!DeviceUtil.isEmptyString(mImgThumb)) {
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        } else {
                            ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.GONE
                            if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                                (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                            }
                        }
                    }
                    // Caption and drawable handling matches the first slot's link case, with
                    // image2, text2 and image_vedio_play2 used in place of the first slot's views.
                    if (mFlagId == 6) {
                        ItemView.findViewById<View>(R.id.progressbarThreadImageDetail2).visibility = View.GONE
                        val mImgThumb = uploadContentList[count].posterImage

                        if (!uploadContentList[count].fileCaption.equals("", ignoreCase = true)) {
                            (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = uploadContentList[count].fileCaption
                        } else {
                            (ItemView.findViewById<View>(R.id.text2) as MyTextView_Roboto_Regular).text = "Link"
                        }
                        try {
                            ItemView.findViewById<View>(R.id.image_vedio_play2).visibility = View.GONE
                            ItemView.findViewById<ImageView>(R.id.image2).setImageResource(R.drawable.link)
                        } catch (exp: Exception) {
                            exp.printStackTrace()
                        }

                        updateThumbnail(ItemView.findViewById(R.id.thread_row_iv_thumbnail), uploadContentList[count].originalFileName)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Glide loads mImageUrl into image1 with image_thumb as both the placeholder and the error
     * image. The memory cache is skipped, so each bind reloads the image. Both paths center-crop
     * before rounding the corners. The progressBar parameter is not used.
     */
    private fun loadImageUrl(context: Context?, mImageUrl: String?, progressBar1: ProgressBar, image1: ImageView, dimensionType: Int) {
        try {
            // The image view gets new RelativeLayout MATCH_PARENT params, which assumes its parent
            // is a RelativeLayout and replaces any padding or size a document icon set on this
            // view during an earlier bind.
            image1.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT)
            image1.visibility = View.VISIBLE
            image1.setPadding(0, 0, 0, 0)
            val options = RequestOptions()
                    .placeholder(R.drawable.image_thumb)
                    .error(R.drawable.image_thumb)
                    .skipMemoryCache(true)
            // Type 1 fixes the decode size at 800 by 380 with 20-pixel corners. Every other type
            // keeps Glide's default sizing with 30-pixel corners.
            if (dimensionType == 1) {
                options.override(800, 380)
                options.transforms(CenterCrop(),
                        RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL))
            } else {
                options.transforms(CenterCrop(),
                        RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.ALL))
            }
            // A null context throws here and is caught below, so the image view keeps only the
            // layout changes made above.
            Glide.with(context!!)
                    .load(mImageUrl)
                    .apply(options)
                    .into(image1)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * bApply true puts the rounded dark border behind the slot, and false clears the background so
     * a recycled slot loses any earlier border.
     */
    private fun updateAttachmentBorder(rlImage: RelativeLayout, bApply: Boolean) {
        try {
            if (bApply) {
                rlImage.setBackgroundResource(R.drawable.round_rectangle_black30_10)
            } else {
                rlImage.background = null
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Shows a preview drawable for a document, picked by file extension, inside 45dp of padding.
     * An empty path uses the generic preview.
     */
    private fun updateDocumentIcon(imageViewDoc: ImageView, mFilePathUrl: String) {
        try {
            val mValue = DeviceUtil.getValueInDP(context, 45)
            imageViewDoc.setPadding(mValue, mValue, mValue, DeviceUtil.getValueInDP(context, 45))
            if (DeviceUtil.isEmptyString(mFilePathUrl)) {
                Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade().into(imageViewDoc)
            } else {
                // Everything after the last dot is taken as the extension. Example:
                // "a/b/report.pdf" gives "pdf". A path with no dot gives the whole path, since
                // lastIndexOf returns -1 and substring starts at 0.
                val fileTypeTemp = mFilePathUrl.substring(mFilePathUrl.lastIndexOf(".") + 1)
                val fileExtensionType = DeviceUtil.getFileExtensionType(fileTypeTemp)
                // DeviceUtil maps the extension to a code. Codes 1 to 5 pick the doc, xls, ppt,
                // pdf and tiff previews, and any other code falls back to the generic preview.
                when (fileExtensionType) {
                    1 -> Picasso.get().load(R.drawable.res_doc_preview).fit().centerInside().noFade().into(imageViewDoc)
                    2 -> Picasso.get().load(R.drawable.res_xls_preview).fit().centerInside().noFade().into(imageViewDoc)
                    3 -> Picasso.get().load(R.drawable.res_ppt_preview).fit().centerInside().noFade().into(imageViewDoc)
                    4 -> Picasso.get().load(R.drawable.res_pdf_preview).fit().centerInside().noFade().into(imageViewDoc)
                    5 -> Picasso.get().load(R.drawable.ic_tiff_preview).fit().centerInside().noFade().into(imageViewDoc)
                    else -> Picasso.get().load(R.drawable.res_others_preview).fit().centerInside().noFade().into(imageViewDoc)
                }
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Extracts a video id from the link's original file name and builds a thumbnail image URL from
     * it. The thumbnail view is shown and loaded only when an id comes back. An empty file name
     * leaves the view's visibility as it was.
     */
    private fun updateThumbnail(ivLinkThumbnail: ImageView, mOriginalFileName: String?) {
        if (!DeviceUtil.isEmptyString(mOriginalFileName)) {
            // The URL string is built before the emptiness check, but it is used only when the id
            // is non-empty.
            val YTIds = DeviceUtil.extractYTId(mOriginalFileName)
            val imageUrl = "http://img.youtube.com/vi/$YTIds/0.jpg"
            if (!DeviceUtil.isEmptyString(YTIds)) {
                ivLinkThumbnail.visibility = View.VISIBLE
                try {
                    Picasso.get().load(imageUrl).fit().centerInside().noFade().into(ivLinkThumbnail)
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
            } else {
                ivLinkThumbnail.visibility = View.GONE
            }
        }
    }

    /**
     * Sends a "pushmessage" filter request with the current login and domain ids through a new
     * presenter. The listener it creates takes no adapter reference. It is internal, so module
     * code outside the class can call it, and it needs iApiServiceInterface to be injected first.
     */
    internal fun callPushNotificationApi() {
        val pushPresenter = PushNotificationPresenter(iApiServiceInterface,
                ThreadAdapterKotPushNotificationListener())
        pushPresenter.PushNotificationFilters(mLoginUserId, mDomainId, "pushmessage")
    }
}
