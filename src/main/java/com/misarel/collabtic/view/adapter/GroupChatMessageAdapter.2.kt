package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.model.pojo.MentionUserKt
import com.misarel.collabtic.utility.AppDownloadManager
import com.misarel.collabtic.utility.AutoUpdatableAdapter
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.ProfileFragment
import kotlin.math.roundToInt
import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONArray

/**
 * Adapter for group chat messages: creates the row view holders and binds download status,
 * date dividers, mention spans, share widths and profile clicks.
 */
class GroupChatMessageAdapter(
    private val mUserId: String,
    private val mGroupChatMessageList: List<GroupChatMessage>,
    private val mAppDownloadManager: AppDownloadManager,
    private val mTimeZoneManager: TimeZoneManager
) : RecyclerView.Adapter<GroupChatMessageAdapter.GroupChatViewHolder>(), AutoUpdatableAdapter {

    private var lastSeenDate: String? = null

    private var screenWidth = 0

    override fun getItemViewType(position: Int): Int {
        val item = mGroupChatMessageList[position]
        // The viewer's own messages and system messages (systemMessage == 1) share the sent
        // layout. All others use the received layout.
        return if (mUserId == item.userId) {
            R.layout.item_work_stream_chat_message_sent
        } else {
            // system messages use the sent layout as well
            if (item.systemMessage != null && item.systemMessage == 1) {
                R.layout.item_work_stream_chat_message_sent
            } else R.layout.item_work_stream_chat_message_received
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): GroupChatViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(viewType, viewGroup, false)
        // The layout id doubles as the view type. The date-divider branch is reachable only if
        // getItemViewType returns that layout, which it currently never does.
        return when (viewType) {
            R.layout.item_work_stream_chat_message_sent -> GroupChatSentViewHolder(view)
            R.layout.item_work_stream_chat_message_date_divider -> GroupChatDateViewHolder(view)
            else -> GroupChatReceivedViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return mGroupChatMessageList.size
    }

    override fun onBindViewHolder(
        groupChatViewHolder: GroupChatViewHolder,
        position: Int
    ) {
        groupChatViewHolder.bind(mGroupChatMessageList[position])
    }

    abstract inner class GroupChatViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(groupChatMessage: GroupChatMessage)

    }

    inner class GroupChatDateViewHolder : GroupChatViewHolder {
        constructor(itemView: View) : super(itemView) {}

        override fun bind(groupChatMessage: GroupChatMessage) {
        }
    }

    fun bindDownloadStatus(
        groupChatViewHolder: GroupChatViewHolder,
        groupChatMessage: GroupChatMessage
    ) {
        var handler = Handler()
        val chatAttachmentDownloadContainer =
            groupChatViewHolder.itemView.findViewById<View>(R.id.chatAttachmentDownloadContainer)
        val llShareDownloadContainer =
            groupChatViewHolder.itemView.findViewById<View>(R.id.dialog_share_rl_downloadContainer)

        val progressBar =
            groupChatViewHolder.itemView.findViewById<ProgressBar>(R.id.layout_down_prog_progressBar)
        val closeButton =
            groupChatViewHolder.itemView.findViewById<ImageView>(R.id.layout_down_prog_iv_close)

        val forwardProgressBar =
            groupChatViewHolder.itemView.findViewById<ProgressBar>(R.id.layout_down_prog_progressBar_forward)
        // The poller reads this variable when each run starts, so the close buttons can cancel a
        // poll that was posted through the Handler replaced below.
        val forwardCloseButton =
            groupChatViewHolder.itemView.findViewById<ImageView>(R.id.layout_down_prog_iv_close_forward)

        // A share message (messageType 5) that is not deleted (deleteFlag 0) puts its progress in
        // the share container. Deleted shares and all other types use the chat attachment
        // container.
        var rootContainerView = chatAttachmentDownloadContainer
        if (groupChatMessage.messageType != null && groupChatMessage.messageType == 5) {
            if (groupChatMessage.deleteFlag != null && groupChatMessage.deleteFlag == 0)
                rootContainerView = llShareDownloadContainer
            else
                rootContainerView = chatAttachmentDownloadContainer
        }
        // polls the download progress every 500 ms until it reaches 100
        val progressViewRunnable = object : Runnable {
            // The !! throws if the manager has no progress for this path. That throw happens on
            // the main looper, outside any try.
            override fun run() {
                val progress =
                    mAppDownloadManager.getDownloadingProgress(groupChatMessage.filePath)!!
                if (progress > 0) {
                    progressBar.progress = progress
                    forwardProgressBar.progress = progress
                } else {
                    progressBar.progress = 0
                    forwardProgressBar.progress = 0
                }
                // Polling stops only once progress is exactly 100. Any other value, including 0
                // for a stalled download, posts the runnable again every 500 ms.
                if (progress == 100) {
                    handler.removeCallbacks(this)
                } else {
                    handler.postDelayed(this, 500)
                }
            }
        }
        // With no file path, both containers are hidden, not just the root one. This matters
        // because a recycled row may have shown either container.
        if (TextUtils.isEmpty(groupChatMessage.filePath)) {
            chatAttachmentDownloadContainer.visibility = View.GONE
            llShareDownloadContainer.visibility = View.GONE
            rootContainerView.visibility = View.GONE
        } else {
            rootContainerView.visibility = View.VISIBLE
            val downloadedFile =
                mAppDownloadManager.getDownloadedFile(groupChatMessage.filePath)
            // No record means no progress row. A finished download is also hidden. Only an
            // unfinished download starts polling, after 10 ms.
            if (downloadedFile == null) {
                rootContainerView.visibility = View.GONE
                //file has been deleted
            } else if (downloadedFile.isDownloaded) {
                rootContainerView.visibility = View.GONE
            } else if (!downloadedFile.isDownloaded) {
                // A new Handler replaces the earlier one. removeCallbacksAndMessages(null) in the
                // close listeners then clears only callbacks posted to this instance.
                handler = Handler()
                handler.postDelayed(progressViewRunnable, 10)
                rootContainerView.visibility = View.VISIBLE
            } else {
                rootContainerView.visibility = View.GONE
            }
            // The two close buttons behave the same. Each stops polling, deletes the stored record
            // when there is one, and hides the container.
            closeButton.setOnClickListener {
                val downloadedFilenew = mAppDownloadManager.getDownloadedFile(groupChatMessage.filePath)
                if (handler != null) handler.removeCallbacksAndMessages(null)
                if (downloadedFilenew == null) {
                    rootContainerView.visibility = View.GONE
                    //file has been deleted
                } else {
                    mAppDownloadManager.delete(downloadedFilenew)
                    rootContainerView.visibility = View.GONE
                }
            }
            forwardCloseButton.setOnClickListener {
                val downloadedFilenew = mAppDownloadManager.getDownloadedFile(groupChatMessage.filePath)
                if (handler != null) handler.removeCallbacksAndMessages(null)
                if (downloadedFilenew == null) {
                    rootContainerView.visibility = View.GONE
                    //file has been deleted
                } else {
                    mAppDownloadManager.delete(downloadedFilenew)
                    rootContainerView.visibility = View.GONE
                }
            }
        }
    }

    fun bindDateSeparator(
        groupChatViewHolder: GroupChatViewHolder,
        groupChatMessage: GroupChatMessage
    ) {
        val tvDateDivider =
            groupChatViewHolder.itemView.findViewById<TextView>(R.id.chat_message_date_divider_label)
        // adapterPosition is the bound row's current index, so the message before it is at
        // position - 1. The first row always shows a divider.
        val position = groupChatViewHolder.adapterPosition
        if (position == 0) {
            tvDateDivider.visibility = View.VISIBLE
            tvDateDivider.text =
                mTimeZoneManager.toLocalDividerDate(groupChatMessage.createdOnMobile)
            return
        }
        val prevDate =
            mTimeZoneManager.toLocalDate(mGroupChatMessageList[position - 1].createdOnMobile)
        val currentMsgDate =
            mTimeZoneManager.toLocalDate(groupChatMessage.createdOnMobile)
        // Days are compared in local time, so a divider appears only where the local day changes.
        // For example, messages on 3 and 4 of the same month get a divider before the 4th.
        if (prevDate != currentMsgDate) {
            tvDateDivider.visibility = View.VISIBLE
            tvDateDivider.text =
                mTimeZoneManager.toLocalDividerDate(groupChatMessage.createdOnMobile)
        } else {
            tvDateDivider.visibility = View.GONE
        }
    }

    private fun updateShareWidth(llShareView: View?, shareType: Int?) {
        // Shares take 65% of the screen width, or 75% when shareType is positive. On a 1080 px
        // screen that gives 702 or 810 px. Before screenWidth is set (0), a fixed 700 px is used.
        // A null shareType throws.
        var isPercentage = 0.65
        if (shareType!! > 0)
            isPercentage = 0.75
        var isWidth = 700
        if (screenWidth > 0)
            isWidth = (screenWidth * isPercentage).roundToInt()
        llShareView?.requestLayout()
        val shareViewLayoutParams = llShareView?.layoutParams
        shareViewLayoutParams?.width = isWidth
        llShareView?.layoutParams = shareViewLayoutParams
    }

    private fun bindMentionUserSpan(
        content: String,
        mentionContent: String,
        mentionUserList: String,
        mentionColorCode: String,
        mentionInActiveColorCode: String,
        tvMessage: MyTextView_Roboto_Regular?
    ) {
        // The content parameter is shadowed and then overwritten with mentionContent, so the
        // passed content never reaches the view.
        var content = content
        try {
            content = mentionContent
            val mentionUserListArr = ArrayList<MentionUserKt>()
            val jsonArray = JSONArray(mentionUserList)
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val userId = jsonArray.getJSONObject(i).optString("userId")
                    val userName = jsonArray.getJSONObject(i).optString("userName")
                    val isActive = jsonArray.getJSONObject(i).optInt("isActive")
                    val mentionUserObj = MentionUserKt(userId, userName, isActive)
                    mentionUserListArr.add(mentionUserObj)
                    // Each <<USERID:id>> token becomes @userName. This happens before unescaping
                    // and HTML parsing, so the names take part in both.
                    val mentionText = "<<USERID:" + userId + ">>"
                    if (content.contains(mentionText)) {
                        content = content.replace(mentionText, "@$userName")
                    }
                }
            }
            // The trailing space comes after the last mention. Because spans are exclusive, text
            // typed or rendered after a mention at the end is not pulled into its span.
            content = StringEscapeUtils.unescapeJava(content) + " "
            val htmlStyleText = parseHtml(content)
            var strBuilder = SpannableStringBuilder(htmlStyleText)
            if (mentionUserListArr.size > 0) {

                for (j in 0 until mentionUserListArr.size) {
                    val userName = mentionUserListArr[j].userName
                    val isActive = mentionUserListArr[j].isActive
                    // indexOf finds only the first @userName, so only the first mention of each
                    // user is styled. A name that is a prefix of another may match inside the
                    // longer name.
                    if (htmlStyleText?.isNotEmpty()!! && htmlStyleText.contains("@" + userName)) {
                        val startIndex =
                            htmlStyleText.indexOf("@" + userName, 0)
                        val endIndex = startIndex + ("@" + userName).length
                        if (endIndex <= htmlStyleText.length) {
                            // A missing or nonzero isActive gets a clickable span. Only isActive 0
                            // is struck through, plus the inactive colour when one is given.
                            if (isActive == null || isActive != 0) {
                                // opens the mentioned user's profile when tapped
                                val clickableSpan = object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        callProfileDetail(
                                            startIndex,
                                            endIndex,
                                            htmlStyleText,
                                            mentionUserListArr,
                                            tvMessage!!.context
                                        )
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.isUnderlineText = false
                                        // Color.parseColor throws on a malformed code. Here that
                                        // happens at draw time, outside this method's try.
                                        if (!DeviceUtil.isEmptyString(mentionColorCode))
                                            ds.color = Color.parseColor(mentionColorCode)
                                    }
                                }
                                strBuilder.setSpan(
                                    clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } else {
                                strBuilder.setSpan(
                                    StrikethroughSpan(),
                                    startIndex,
                                    endIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                if (!DeviceUtil.isEmptyString(mentionInActiveColorCode))
                                    strBuilder.setSpan(
                                        ForegroundColorSpan(Color.parseColor(mentionInActiveColorCode)),
                                        startIndex,
                                        endIndex,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                            }
                        }
                    }
                }
            }

            // Assigning the view's movement method is what makes the ClickableSpans respond to
            // taps.
            if (tvMessage != null) tvMessage.text = strBuilder
            if (tvMessage != null) tvMessage.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Collabtic", "bindMentionUserSpan Exception $e")
        }
    }

    internal fun callProfileDetail(
        startIndex: Int,
        endIndex: Int,
        htmlStyleText: Spanned?,
        mentionUserListArr: ArrayList<MentionUserKt>,
        mContext: Context
    ) {
        try {
            if (htmlStyleText != null) {
                val htmlString = htmlStyleText.toString()
                var currentSubString = ""
                var userId = ""

                // startIndex must be above 0. A mention at the very start of the message resolves
                // no user, so tapping it does nothing.
                if (startIndex > 0 && endIndex <= htmlString.length)
                    currentSubString = htmlString.substring(startIndex, endIndex)

                if (currentSubString.isNotEmpty() && mentionUserListArr.size > 0) {
                    // The last list entry whose name equals the tapped text wins. Users sharing a
                    // display name resolve to the later one.
                    for (k in 0 until mentionUserListArr.size) {
                        if (currentSubString == "@" + mentionUserListArr[k].userName) {
                            userId = mentionUserListArr[k].userId!!
                        }
                    }
                }

                if (!DeviceUtil.isEmptyString(userId)) {
                    // Navigation happens only when the view's context is MainActivity. Otherwise
                    // the tap is silently ignored.
                    val activity: MainActivity? =
                        if (mContext is MainActivity) mContext else null
                    if (activity != null) {
                        activity.switchFragment(
                            ProfileFragment.newInstanceProfileId(userId),
                            true,
                            true
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Collabtic", "callProfileDetail Exception  $e ")
        }

    }

    private fun checkNewMessageCount(currentMessageDate: String): Boolean {
        var greatherDate = false
        // Without a recorded lastSeenDate, no message counts as new.
        if (!DeviceUtil.isEmptyString(lastSeenDate)) {
            greatherDate =
                mTimeZoneManager.getGreaterLocalDate(lastSeenDate, currentMessageDate)
        }
        return greatherDate

    }

    /**
     * The scan is linear with case-sensitive ids, and the last match wins. It returns -1 when
     * nothing matches, when the list is empty, or on error.
     */
    private fun getOriginalMsgPosition(originalMessageId: String): Int {
        var oldMessagePosition = -1
        try {
            val recordListSize = mGroupChatMessageList.size
            if (recordListSize > 0) {
                for (i in 0 until recordListSize) {
                    if (!TextUtils.isEmpty(mGroupChatMessageList[i].id)) {
                        val strLocalMessageId = mGroupChatMessageList[i].id!!
                        if (strLocalMessageId.equals(originalMessageId, ignoreCase = false))
                            oldMessagePosition = i
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return oldMessagePosition
    }

}
