/*
 * Shows escalated threads as RecyclerView rows and opens a detail screen when a row is tapped.
 * updateList fills the adapter's own backing list directly on first load; after that it computes a
 * DiffUtil diff against the incoming list, replaces the contents, and dispatches the changes.
 * onBindViewHolder reads one thread and fills the cached views: a circular profile picture through
 * Picasso, a status dot, a past-due badge, and make, model and year as HTML with inline drawables.
 * For escalation type 1 it also shows a coloured label with a Glide-loaded icon. The type stored
 * by the latest updateList call is shared by binding and by the click handler, which forwards it
 * to the detail activity.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.EscalationApi.EscalateThread
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.EscalationDetailActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.squareup.picasso.Picasso

class EscalateThreadRecyclerAdapter(val mContext: Context) :
    RecyclerView.Adapter<EscalateThreadRecyclerAdapter.EscalateThreadViewHolder>() {

    /**
     * The adapter owns this list and copies items into it, so later edits to the caller's list do
     * not reach the rows until updateList runs again.
     */
    private val mEscalateThreadList = mutableListOf<EscalateThread>()
    /**
     * When this is 1, bound rows can show the escalation label; any other value hides it. The
     * click handler also forwards it as the "EscalationType" extra.
     */
    internal var mEscalationType: Int = 1

    /**
     * When the backing list is empty, the items are simply added. Otherwise the diff is computed
     * while the old items are still in place, because the callback reads both lists. For example,
     * old [A, B] and new [B, C] yield a removal of A and an insertion of C, and B is rebound only
     * if its shown fields differ.
     */
    fun updateList(list: List<EscalateThread>, mEscalationTypeTemp: Int) {
        if (mEscalateThreadList.isEmpty()) {
            mEscalateThreadList.addAll(list)
        } else {
            val result = DiffUtil.calculateDiff(
                EscalateThreadAdapterDiffCallback(
                    mEscalateThreadList,
                    list
                )
            )
            // The diff is already computed, so the backing list can now take the new items
            if (list !== mEscalateThreadList) {
                // Clearing and refilling in place keeps the same list object, which getItemCount
                // and the click handler read.
                mEscalateThreadList.clear()
                mEscalateThreadList.addAll(list)
            }
            // Dispatching after the swap means getItemCount already reports the new size when the
            // RecyclerView applies the updates.
            result.dispatchUpdatesTo(this)
        }
        mEscalationType = mEscalationTypeTemp
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EscalateThreadViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_escalate_thread, parent, false)
        return EscalateThreadViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mEscalateThreadList.size
    }

    override fun onBindViewHolder(viewHolder: EscalateThreadViewHolder, position: Int) {
        val thread = mEscalateThreadList[position]
        // fit and centerCrop size the image to the view, CircleTransform rounds it, and the error
        // drawable covers failed loads. If the call throws at once, the catch cancels any pending
        // request on the view and shows the same default.
        try {
            Picasso.get().load(thread.profileImage).fit().centerCrop().noFade().error(R.drawable.profile_user).transform(CircleTransform()).into(viewHolder.ivProfile)
        } catch (e: Exception) {
            e.printStackTrace()
            viewHolder.ivProfile?.let { Picasso.get().cancelRequest(it) }
            viewHolder.ivProfile?.setImageResource(R.drawable.profile_user)
        }
        // Any availability outside 0 to 2 leaves the view with whatever image it already had.
        when (thread.availability) {
            0 -> viewHolder.ivOnlineStatus?.setImageResource(R.drawable.user_status_offline)
            1 -> viewHolder.ivOnlineStatus?.setImageResource(R.drawable.user_status_online)
            2 -> viewHolder.ivOnlineStatus?.setImageResource(R.drawable.user_status_inactive)
        }

        viewHolder.tvUserName?.text = thread.stageName
        viewHolder.tvBadgeStatus?.text = thread.badgeStatus
        // The profile thread-id view is always hidden in this list.
        viewHolder.tvThreadIdProfile?.visibility = View.GONE

        if (mEscalationType == 1) {

            // The label appears only when the type is 1 and escalateStatusLand is non-empty; every
            // other case hides it.
            val escalateStatus = thread.escalateStatusLand
            if (!TextUtils.isEmpty(escalateStatus)) {

                setEscalationView(viewHolder.tvEscalationLabel, escalateStatus, thread)
                setEscalationIcon(viewHolder.tvEscalationLabel, thread.escImageURL)

            } else {
                viewHolder.tvEscalationLabel?.visibility = View.GONE
            }
        } else {
            viewHolder.tvEscalationLabel?.visibility = View.GONE
        }

        // The past-due badge is visible only when a deadline exists and DeviceUtil.checkPastDue
        // returns true; it is hidden both when the deadline is missing and when it is not past
        // due.
        if (!DeviceUtil.isEmptyString(thread.deadlineDate)) {
            if (DeviceUtil.checkPastDue(thread.deadlineDate)) {
                viewHolder.tvPastDue?.visibility = View.VISIBLE
            } else {
                viewHolder.tvPastDue?.visibility = View.GONE
            }
        } else {
            viewHolder.tvPastDue?.visibility = View.GONE
        }

        // The result is make, then a chevron image and the model, then a chevron and the year. For
        // make "A", model "B" and no year, it becomes "A <img ...> B".
        var mContent = StringBuilder()

        // Prepare Make
        var make = ""
        if (!DeviceUtil.isEmptyString(thread.make)) {
            make = thread.make!!
        }
        mContent.append(make)

        // Prepare Model
        if (!DeviceUtil.isEmptyString(thread.model)) {
            // The img src is a drawable resource name, which the ImageGetter in
            // updateHtmlTextContentImage turns into the inline chevron.
            mContent.append(" <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> ").append(thread.model)
        }

        // Prepare Year
        if (!DeviceUtil.isEmptyString(thread.year)) {
            mContent.append(" <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> ").append(thread.year)
        }

        // An empty builder clears the make view, so a recycled row does not keep the previous
        // thread's text.
        updateHtmlTextContentImage(viewHolder.tvMake, mContent.toString())

        // The thread id, title and date are each written only when the value is non-empty;
        // otherwise the view keeps the text it already had.
        if (!DeviceUtil.isEmptyString(thread.threadId)) {
            viewHolder.tvThreadid?.text = "ID# " + thread.threadId
        }

        if (!DeviceUtil.isEmptyString(thread.threadTitle)) {
            viewHolder.tvTitle?.text = thread.threadTitle
        }

        if (!DeviceUtil.isEmptyString(thread.createdOn)) {
            viewHolder.tvDate?.text = DeviceUtil.convertToCurrentTimeZone2(thread.createdOn)
        }

        // The listener is replaced on every bind, and each click reads the item at the holder's
        // current adapter position.
        viewHolder.rlMain?.setOnClickListener {
            // The position is read at click time because moves and removals dispatched by
            // updateList can leave the bind-time position stale. It is NO_POSITION while the row
            // is being removed or the layout is pending.
            val currentPosition = viewHolder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val intent = Intent(mContext, EscalationDetailActivity::class.java)
            intent.putExtra("thread_id", mEscalateThreadList[currentPosition].threadId)
            intent.putExtra("post_id", mEscalateThreadList[currentPosition].postId)
            intent.putExtra("make", mEscalateThreadList[currentPosition].make)
            intent.putExtra("model", mEscalateThreadList[currentPosition].model)
            intent.putExtra("EscalationType", mEscalationType)
            mContext.startActivity(intent)
        }
    }

    /**
     * The icon is cleared first, and the previous Glide target kept in the view's tag is
     * cancelled. This stops a late bitmap from an earlier row's request from landing on a reused
     * view. A 30 by 30 bitmap is requested and set as the start drawable once ready. The new
     * target is stored in the tag so the next bind can cancel it.
     */
    private fun setEscalationIcon(textView: MyTextView_Roboto_Medium?, iconImageUrl: String?) {
        textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        val oldTarget = textView?.getTag(R.id.row_branch_thread_reply_tv_escalation) as? SimpleTarget<*>
        if (oldTarget != null) Glide.with(mContext).clear(oldTarget)
        val target = Glide.with(mContext).asBitmap().load(iconImageUrl).into(object : SimpleTarget<Bitmap>(30, 30) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Convert bitmap (resource) to drawable
                val drawable = BitmapDrawable(textView?.resources, resource)
                textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            }
        })
        textView?.setTag(R.id.row_branch_thread_reply_tv_escalation, target)

    }

    /**
     * Visibility and text are set before any colour parsing. If Color.parseColor throws on a
     * malformed code, the label still shows its text. A failure on the background code leaves both
     * the tint and the text colour unchanged. An empty escColorCodes selects grey_6 with white
     * text, and SRC_ATOP tints the background drawable in place.
     */
    private fun setEscalationView(escalationView: MyTextView_Roboto_Medium?, escalationValue: String?, threadModel: EscalateThread) {
        if (!TextUtils.isEmpty(escalationValue)) {
            try {
                escalationView?.visibility = View.VISIBLE
                escalationView?.text = escalationValue

                if (DeviceUtil.isEmptyString(threadModel.escColorCodes)) {
                    escalationView?.background?.setColorFilter(mContext.resources.getColor(R.color.grey_6), PorterDuff.Mode.SRC_ATOP)
                    escalationView?.setTextColor(mContext.resources.getColor(R.color.white_color))
                } else {
                    escalationView?.background?.setColorFilter(Color.parseColor(threadModel.escColorCodes), PorterDuff.Mode.SRC_ATOP)
                    escalationView?.setTextColor(Color.parseColor(threadModel.escColorCodesValue))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            escalationView?.visibility = View.GONE
        }
    }

    /**
     * On API 24 and later, FROM_HTML_MODE_COMPACT is used; older versions use the three-argument
     * fromHtml. Either ImageGetter looks up a drawable by its name and gives it its intrinsic
     * bounds so it draws at natural size. If a name is not found, getIdentifier returns 0 and
     * getDrawable throws inside fromHtml; the catch then leaves the view's text unchanged. Empty
     * content clears the text.
     */
    private fun updateHtmlTextContentImage(tvContent: MyTextView_Roboto_Regular?, mContent: String) {
        try {
            if (!DeviceUtil.isEmptyString(mContent)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent?.text = Html.fromHtml(mContent, Html.FROM_HTML_MODE_COMPACT, Html.ImageGetter { source ->
                        val id = mContext.resources.getIdentifier(source, "drawable", mContext.packageName)
                        val d: Drawable = mContext.applicationContext.resources.getDrawable(id)
                        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        d
                    }, null)

                } else {
                    tvContent?.text = Html.fromHtml(mContent, Html.ImageGetter { source ->
                        val id = mContext.resources.getIdentifier(source, "drawable", mContext.packageName)
                        val d: Drawable = mContext.applicationContext.resources.getDrawable(id)
                        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        d
                    }, null)
                }
            } else {
                tvContent?.text = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Views are looked up once per inflated row. The lookups use nullable types, so a missing id
     * yields null, and every bind reaches the views through safe calls.
     */
    inner class EscalateThreadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlMain = itemView.findViewById<RelativeLayout?>(R.id.escalate_thread_rl_main)
        var tvUserName = itemView.findViewById<MyTextView_Roboto_Medium?>(R.id.row_branch_thread_reply_tv_title)
        var tvBadgeStatus = itemView.findViewById<MyTextView_Roboto_Regular?>(R.id.row_branch_thread_reply_tv_heading)

        var tvDate = itemView.findViewById<MyTextView_Roboto_Regular?>(R.id.row_branch_thread_reply_tv_date)
        var tvEscalationLabel = itemView.findViewById<MyTextView_Roboto_Medium?>(R.id.row_branch_thread_reply_tv_escalation)
        var tvPastDue = itemView.findViewById<MyTextView_Roboto_Medium?>(R.id.row_branch_thread_reply_tv_past_due)
        var tvThreadIdProfile = itemView.findViewById<MyTextView_Roboto_Regular?>(R.id.row_branch_thread_reply_tv_thread_id)
        var ivProfile = itemView.findViewById<ImageView?>(R.id.row_branch_thread_reply_iv_profile)
        var ivOnlineStatus = itemView.findViewById<ImageView?>(R.id.row_branch_thread_follow_iv_online_status)

        var tvMake = itemView.findViewById<MyTextView_Roboto_Regular?>(R.id.escalate_thread_tv_make)
        var tvThreadid = itemView.findViewById<MyTextView_Roboto_Regular?>(R.id.escalate_thread_tv_threadId)
        var tvTitle = itemView.findViewById<MyTextView_Roboto_Regular?>(R.id.escalate_thread_tv_title)
    }

    /**
     * Items match when their threadIds are equal ignoring case, while areContentsTheSame compares
     * threadId exactly. So "ab12" against "AB12" counts as the same row with changed contents, and
     * that row is rebound rather than removed and reinserted.
     */
    inner class EscalateThreadAdapterDiffCallback(
        private val oldList: List<EscalateThread>,
        private val newList: List<EscalateThread>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].threadId.equals(newList[newItemPosition].threadId, ignoreCase = true)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are judged by every field the row shows, so a change to any of them rebinds
            // the row.
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.threadId == newItem.threadId &&
                oldItem.threadTitle == newItem.threadTitle &&
                oldItem.escalateStatusLand == newItem.escalateStatusLand &&
                oldItem.escImageURL == newItem.escImageURL &&
                oldItem.escColorCodes == newItem.escColorCodes &&
                oldItem.escColorCodesValue == newItem.escColorCodesValue &&
                oldItem.availability == newItem.availability &&
                oldItem.deadlineDate == newItem.deadlineDate &&
                oldItem.profileImage == newItem.profileImage &&
                oldItem.stageName == newItem.stageName &&
                oldItem.badgeStatus == newItem.badgeStatus &&
                oldItem.make == newItem.make &&
                oldItem.model == newItem.model &&
                oldItem.year == newItem.year &&
                oldItem.createdOn == newItem.createdOn &&
                oldItem.postId == newItem.postId
        }
    }
}
