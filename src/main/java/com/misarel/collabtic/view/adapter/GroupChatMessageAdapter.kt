/*
 * Drives a group chat RecyclerView: one list of messages kept sorted by their createdOnMobile
 * text, into which batches of messages or database entities are merged on the main thread. The
 * merge works on a copy, which autoNotify diffs by id before the copy is swapped in. A sent or a
 * received holder binds each row. It picks a branch by message type, share type and delete flag,
 * then adds an optional quoted-message box, a date label and the time. TimeZoneManager renders the
 * UTC timestamps in the device zone, and AppDownloadManager supplies the download state that rows
 * poll. Taps and long presses leave through the constructor callbacks.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.database.entities.GroupMessageListEntity
import com.misarel.collabtic.model.pojo.DownloadedFile
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.model.response.directoryWorkstreamUserParticipants.DirectoryWorkstreamUsersDataX
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.utility.AppDownloadManager
import com.misarel.collabtic.utility.AutoUpdatableAdapter
import com.misarel.collabtic.utility.DeviceUtil
import com.leocardz.link.preview.library.TextCrawler
import java.util.regex.Pattern
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.misarel.collabtic.model.pojo.MentionUserKt
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.ProfileFragment
import kotlin.math.roundToInt
import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONArray
import android.app.AlertDialog
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.misarel.collabtic.utility.isVisible
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.MaskTransformation
import java.io.File
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.misarel.collabtic.view.fragment.TechDataDetailsFragment
import com.misarel.collabtic.view.fragment.ThreadContentFragment
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentKot
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.misarel.collabtic.view.activity.FragmentOrientationSupportActivity
import com.misarel.collabtic.view.activity.WebViewActivity
import com.misarel.collabtic.view.fragment.SubSamplingScaleImageViewFragment
import com.misarel.collabtic.view.gallaryview.MediaPlayerFragment
import com.leocardz.link.preview.library.LinkPreviewCallback
import com.leocardz.link.preview.library.SourceContent
import java.text.DecimalFormat
import kotlin.math.pow
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.util.Linkify
import com.misarel.collabtic.view.fragment.WorkStreamGroupChatFragment
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.view.customview.TextViewAvenirHeavy
import com.misarel.collabtic.utility.daysBetween
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Adapter over mGroupChatMessageList; every constructor callback defaults to a no-op.
 * onDownloadCompleted receives a DownloadedFile when a tracked download for a listed message
 * finishes, or the current record when startDownloadAttachment is asked to view. onShowMessage
 * gets the list index of a referenced message that is loaded, and onPromptOriginalMessage gets the
 * referenced message when it is not. The holders invoke onLongClickSentText positionally with the
 * anchor view, the message, a menu code from 1 to 6, a downloaded flag, the adapter position and
 * the item count, whatever its parameter names say.
 */
@Suppress("UNREACHABLE_CODE")
class GroupChatMessageAdapter(private val onDownloadCompleted: (DownloadedFile?) -> Unit = {},
                              private val onPromptOriginalMessage: (GroupChatMessage) -> Unit = {},
                              private val onLongClickSentText: (  view: View,
                       groupChatMessage: GroupChatMessage,position: Int,
                       isSelf: Boolean, originalMsgPos: Int,msgIndex:Int) -> Unit
                   =
{ view: View, groupChatMessage: GroupChatMessage, position: Int, isSelf: Boolean, originalMsgPos: Int,msgIndex:Int  ->
},
                              private val onShowMessage: (Int) -> Unit = {}
)  : RecyclerView.Adapter<GroupChatMessageAdapter.GroupChatViewHolder>(), AutoUpdatableAdapter {
    // Read once when the adapter is built, so a later change to the stored id is not seen. A
    // message whose userId equals it is drawn with the sent layout and is skipped by
    // updateAvailability. With the empty default, only a message that also has an empty userId
    // matches.
    private val mUserId: String = UniversalPreferences.getInstance()
        .get("_SharedUserId", "") as String
    // Current user's display name. Event rows (message type 1) replace every occurrence of it in
    // the event text with You were, and skip that step while it is empty.
    private val mUserName: String = UniversalPreferences.getInstance()
        .get("SharedPref_UserName", "") as String
    // Compared case-insensitively with 2 in callShareDetail to choose ThreadContentFragment over
    // ThreadDetailsFragmentKot for a shared thread. A null or any other value takes the second.
    private val displayType: String? = UniversalPreferences.getInstance()
        .get("SharedPref_DisplayType", "") as String?
    private val mGroupChatMessageList = mutableListOf<GroupChatMessage>()
    // Set by updateNewMessage. checkNewMessageCount returns false while it is empty, so the
    // new-message label stays hidden until a value is supplied.
    private var lastSeenDate: String? = ""
    // When false, received rows blank and hide the new-message label regardless of lastSeenDate.
    private var bShowNewMessages: Boolean = false
    // Number printed in the new-message label. The label only appears while it is above 0, and
    // exactly 1 selects the singular wording.
    private var newChatCount: Int= 0
    // Pixel width from updateScreenWidth. updateShareWidth falls back to a fixed 700 px card while
    // it is still 0.
    private var screenWidth: Int = 0
    // Recreated for every link preview request in updateLinkContent, so it only refers to the most
    // recent crawler.
    private var textCrawler: TextCrawler? = null
    // List index whose row gets the original-message highlight, or -1 for none. It is a position,
    // not a message id, so the highlight lands on whatever message sits at that index when rows
    // are bound. Received rows reset it to -1 once their highlight ends.
    private var originalMessagePos: Int = -1

    // Built with the no-argument constructor, so it posts to the looper of the thread that creates
    // the adapter. updateAll and updateAllDb rely on that being the main thread, where
    // RecyclerView notifications have to happen.
    private val mHandler: Handler = Handler()
    // Completion listener for every download started through this manager. A finished file
    // triggers a full redraw and onDownloadCompleted only when some listed message has a filePath
    // equal to the file's downLoadUri. Downloads for messages no longer in the list stop here.
    private val mAppDownloadManager: AppDownloadManager = AppDownloadManager { downloadedFile ->
        val downloadedFilesList: List<GroupChatMessage> =
            mGroupChatMessageList.filter { mGroupChatMessage ->
                mGroupChatMessage.filePath == downloadedFile?.downLoadUri
            }
        if (downloadedFilesList.isNotEmpty()) {
            notifyDataSetChanged()
            onDownloadCompleted(downloadedFile)
        }
    }
    // Exposes the same manager instance. Downloads started by callers therefore report to the
    // completion listener above, and the row progress pollers can see them.
    val appDownloadManager: AppDownloadManager
        get() = mAppDownloadManager
    private val HTML_TAG_PATTERN: String = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
    private val HTML_PATTERN: Pattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
    private val mTimeZoneManager: TimeZoneManager = TimeZoneManager()

    // Merges new messages on the main thread (adding date dividers), then applies the diff there.
    fun updateAll(newChatList: List<GroupChatMessage>, onComplete: () -> Unit = {}) {
        mHandler.post {
            // Works on a copy of the live list, taken and merged in the same main-thread task so
            // no other change lands in between; the copy then replaces the live list.
            val mChatList = mGroupChatMessageList.toMutableList()

            // An incoming message whose id is already present is skipped. A repeated batch
            // therefore adds nothing, and an existing entry is not replaced by a newer copy;
            // updateMessage does that. The date check compares with the last element of the
            // working copy, which before sorting is simply the last one appended.
            newChatList.forEach {
                if (mChatList.find { message -> message.id == it.id } == null) {
                     if (mChatList.isNotEmpty()) {
                           if (isDateChangedBetweenChat(mChatList[mChatList.size - 1], it)) {
                               addDividerChatItem(mChatList, it)
                           }
                       } else {
                           addDividerChatItem(mChatList, it)
                       }
                    mChatList.add(it)
                }
            }
            // createdOnMobile is text, so this sorts by string order. For the fixed-width
            // yyyy-MM-dd HH:mm:ss form that TimeZoneManager parses, string order equals time
            // order. sortBy is stable, so identical timestamps keep their arrival order, and null
            // timestamps sort first.
            if(mChatList.size > 1) {
                mChatList.sortBy { it1 -> it1.createdOnMobile }
            }
            // Diffs the still-unchanged live list against the merged copy, matching rows by id
            // only. It has to run before the live list is overwritten below, since it reads the
            // old contents.
            autoNotify(mGroupChatMessageList, mChatList) { old, new ->
                old.id == new.id
            }
            // Refilled in place: the field is a val that every holder and helper reads directly.
            mGroupChatMessageList.clear()
            mGroupChatMessageList.addAll(mChatList)
            // Runs after the swap, so the callback already sees the merged list, for example
            // through getLastMessage or itemCount.
            onComplete()
        }
    }

    // Same merge as updateAll, fed by database rows. An entity is added only when it carries a
    // groupChatMessage and its id, turned into a string, is not already present. The whole task
    // sits in a try, so an exception during the merge leaves the live list as it was and skips
    // onComplete.
    fun updateAllDb(newChatList: List<GroupMessageListEntity>, onComplete: () -> Unit = {}) {
        mHandler.post {
            try {
                val mChatList = mGroupChatMessageList.toMutableList()
                newChatList.forEach {
                    if ((mChatList.find { message -> message.id == it.id.toString() } == null)&&(it.groupChatMessage != null)){
                        val groupChatMessage: GroupChatMessage = it.groupChatMessage!!
                        if (mChatList.isNotEmpty()) {
                            if (isDateChangedBetweenChat(
                                    mChatList[mChatList.size - 1],
                                    groupChatMessage
                                )
                            ) {
                                addDividerChatItemDb(mChatList, groupChatMessage)
                            }
                        } else {
                            addDividerChatItemDb(mChatList, groupChatMessage)
                        }
                        mChatList.add(groupChatMessage)
                    }
                }
                if(mChatList.size > 1){
                    mChatList.sortBy { it1 -> it1.createdOnMobile }
                }
                autoNotify(mGroupChatMessageList, mChatList) { old, new ->
                    old.id == new.id
                }
                mGroupChatMessageList.clear()
                mGroupChatMessageList.addAll(mChatList)
                onComplete()
            }
            catch(e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // Date rows are not list items here: bindDateSeparator shows the date on the message row.
    private fun addDividerChatItem(list: MutableList<GroupChatMessage>, item: GroupChatMessage) {}

    // Database-path counterpart of addDividerChatItem and equally empty, so the date check in
    // updateAllDb changes nothing in the list.
    private fun addDividerChatItemDb(list: MutableList<GroupChatMessage>, item: GroupChatMessage) {}

    // Removes every entry whose id equals the given message's id, then redraws all rows. Passing
    // null matches entries whose id is null. Rows in the deleted style are drawn from a message's
    // deleteFlag, which updateMessage can change; this method drops the row instead.
    fun deleteMessage(groupChatMessage: GroupChatMessage?) {
        mGroupChatMessageList.removeAll { message ->
            message.id == groupChatMessage?.id
        }
        notifyDataSetChanged()
    }

    // Only stores the index and redraws nothing. The highlight appears when that row is next
    // bound, for example after a scroll or a notify.
    fun updateOriginalMsgPosition(position: Int) {
       originalMessagePos = position
    }

    // Replaces the entry with the same id at its current index without re-sorting, then redraws. A
    // message not in the list is ignored. The replacement keeps its slot even if its
    // createdOnMobile differs.
    fun updateMessage(groupChatMessage: GroupChatMessage?) {
        val chatPosition = getChatPosition(groupChatMessage, false)
        // No divider rows are added (dates show on the message rows), so position 0 is a message too.
        if (chatPosition >= 0) {
            groupChatMessage?.let {
                mGroupChatMessageList[chatPosition] = it
            }
            notifyItemChanged(chatPosition)
            notifyDataSetChanged()
        }
    }

    // Copies presence from the participant list onto other users' messages. For each message that
    // is not an event (type 1) and not sent by the current user, the first participant whose
    // userId matches exactly supplies availability. The message object is changed in place and its
    // row redrawn. An exception stops the loop, and rows handled before it stay updated.
    fun updateAvailability(workstreamUserList: ArrayList<DirectoryWorkstreamUsersDataX>) {
        try {
            for (i in 0 until mGroupChatMessageList.size) {
                if (mUserId != mGroupChatMessageList[i].userId) {
                    val messageType = mGroupChatMessageList[i].messageType
                    if (messageType == null || messageType != 1) {
                        workstreamUserList.find {
                            // The message's sender userId is compared against the participant
                            // userId, case-sensitively.
                            mGroupChatMessageList[i].userId.equals(it.userId, false)
                        }?.let {
                            val chatMessage = mGroupChatMessageList[i]
                            chatMessage.availability = it.availability
                            mGroupChatMessageList[i] = chatMessage
                            notifyItemChanged(i)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // With bViewAttachment set, no download starts: the manager's current record for the path goes
    // straight to onDownloadCompleted, and that record may be null. Otherwise a non-empty path is
    // downloaded with a MIME type derived from its extension, which is null for an unknown
    // extension. The row is then redrawn so bindDownloadStatus starts its progress poller.
    fun startDownloadAttachment(
        mContext: Context,
        groupChatMessage: GroupChatMessage?,
        bViewAttachment: Boolean
    ) {
        val downloadedFile: DownloadedFile? = mAppDownloadManager.getDownloadedFile(groupChatMessage?.filePath)
        if (bViewAttachment) {
            onDownloadCompleted(downloadedFile)
        } else {
            if (!TextUtils.isEmpty(groupChatMessage?.filePath)) {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(groupChatMessage?.filePath)

                var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

                mAppDownloadManager.downloadURLNew(mContext, groupChatMessage?.filePath,groupChatMessage?.fileName,mimeType)
                val chatPosition = getChatPosition(groupChatMessage, false)
                if (chatPosition >= 0) {
                    groupChatMessage?.let {
                        mGroupChatMessageList[chatPosition] = it
                    }
                    notifyDataSetChanged()
                    notifyItemChanged(chatPosition)
                }
            }
        }
    }

    // With bCheckDelete set, a matching message whose delete flag is not 0 counts as not found.
    fun getChatPosition(groupChatMessage: GroupChatMessage?, bCheckDelete: Boolean): Int {
        // Linear scan that returns the first index whose id equals the given id exactly, else -1.
        // For ids a, b, c, looking up b gives 1. With bCheckDelete set and b's deleteFlag at 1, or
        // null (null is not 0), it gives -1.
        var index2: Int = -1
        for (index in 0 until mGroupChatMessageList.size) {
            if (mGroupChatMessageList[index].id.equals(groupChatMessage?.id, false)) {
                if (bCheckDelete && mGroupChatMessageList[index].deleteFlag != 0) {
                    return index2
                }
                return index
            }
        }
        return index2
    }

    // Never returns null. On an empty list the index -1 throws, the exception is caught, and the
    // placeholder from DeviceUtil.getEmptyGroupChat is returned.
    fun getLastMessage(): GroupChatMessage {
        var groupChatMessageObj = DeviceUtil.getEmptyGroupChat()
        try {
            groupChatMessageObj = mGroupChatMessageList[mGroupChatMessageList.size - 1]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return groupChatMessageObj
    }

    // Empties the list and redraws at once, without going through mHandler. A merge already posted
    // still runs afterwards and builds from the emptied list.
    fun clearAll() {
        mGroupChatMessageList.clear()
        notifyDataSetChanged()
    }

    // Both nullable arguments are unwrapped with !!, so null for either throws
    // NullPointerException. On success a full redraw follows, so every received row re-evaluates
    // its new-message label.
    fun updateNewMessage(lastSeen: String?, newChatCount: Int?, bShowNewMessages: Boolean) {
        this.lastSeenDate = lastSeen!!
        this.newChatCount = newChatCount!!
        this.bShowNewMessages = bShowNewMessages
        notifyDataSetChanged()
    }

    // Only stored; share card widths change when each row is next bound.
    fun updateScreenWidth(screenWidth: Int) {
        this.screenWidth = screenWidth
    }

    // Layout ids published for Java callers. getItemViewType returns these layout ids themselves
    // as view types, which is what lets onCreateViewHolder inflate the view type directly.
    companion object {
        @JvmField
        val LAYOUT_RES_GROUP_CHAT_MESSAGE_SENT =
            R.layout.item_work_stream_chat_message_sent
        @JvmField
        val LAYOUT_RES_GROUP_CHAT_MESSAGE_RECEIVED =
            R.layout.item_work_stream_chat_message_received
        @JvmField
        val LAYOUT_RES_GROUP_CHAT_MESSAGE_DATE_DIVIDER =
            R.layout.item_work_stream_chat_message_date_divider
    }

    // Common base of the row holders. It is inner so the subclasses can read the adapter's list,
    // user id, managers and callbacks. onBindViewHolder calls bind with the message at the
    // holder's position.
    abstract inner class GroupChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(groupChatMessage: GroupChatMessage)
    }

    // Own messages get the sent layout. So does any message with systemMessage equal to 1, whoever
    // sent it. Everything else gets the received layout.
    override fun getItemViewType(position: Int): Int {
        val item = mGroupChatMessageList[position]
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
        // Inflated against the parent so it gets the right layout params, but not attached, since
        // RecyclerView adds the view itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(viewType, viewGroup, false)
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

    inner class GroupChatDateViewHolder : GroupChatViewHolder {
        constructor(itemView: View) : super(itemView) {}

        override fun bind(groupChatMessage: GroupChatMessage) {
        }
    }

    // Shows or hides the per-row download progress strip. It first stops any poller that an
    // earlier bind left on this recycled row, then picks the strip for this message. A new poller
    // starts only when the manager has an unfinished record for the file. The polling handler is
    // stored as a tag on the progress bar so the next bind can find it. Both close buttons stop
    // polling and hand the record to the manager's delete.
    fun bindDownloadStatus(
        groupChatViewHolder: GroupChatViewHolder,
        groupChatMessage: GroupChatMessage
    ) {
        // Placeholder handler, replaced when polling starts. The runnable and the close listeners
        // capture this var rather than its value, so they use the replacement.
        var handler = Handler()
        val chatAttachmentDownloadContainer =
            groupChatViewHolder.itemView.findViewById<View>(R.id.chatAttachmentDownloadContainer)
        val llShareDownloadContainer =
            groupChatViewHolder.itemView.findViewById<View>(R.id.dialog_share_rl_downloadContainer)

        val progressBar =
            groupChatViewHolder.itemView.findViewById<ProgressBar>(R.id.layout_down_prog_progressBar)
        // Stops the poller an earlier bind started on this row's progress bar.
        (progressBar.getTag(R.id.layout_down_prog_progressBar) as? Handler)?.removeCallbacksAndMessages(null)
        val closeButton =
            groupChatViewHolder.itemView.findViewById<ImageView>(R.id.layout_down_prog_iv_close)

        val forwardProgressBar =
            groupChatViewHolder.itemView.findViewById<ProgressBar>(R.id.layout_down_prog_progressBar_forward)
        val forwardCloseButton =
            groupChatViewHolder.itemView.findViewById<ImageView>(R.id.layout_down_prog_iv_close_forward)

        var rootContainerView = chatAttachmentDownloadContainer
        // A live forwarded message (type 5, deleteFlag 0) uses the share strip. Any other message,
        // including a deleted forward, uses the chat attachment strip.
        if (groupChatMessage.messageType != null && groupChatMessage.messageType == 5) {
            if (groupChatMessage.deleteFlag != null && groupChatMessage.deleteFlag == 0)
                rootContainerView = llShareDownloadContainer
            else
                rootContainerView = chatAttachmentDownloadContainer
        }
        // polls the download progress every 500 ms until it reaches 100
        val progressViewRunnable = object : Runnable {
            override fun run() {
                // The manager's progress is unwrapped with !!, and anything 0 or below is drawn as
                // 0. Both bars are set, so whichever strip is showing moves. Polling stops only at
                // exactly 100. A download that never reaches 100 keeps being polled every 500 ms
                // until a close button or the next bind of the row stops it.
                val progress =
                    mAppDownloadManager.getDownloadingProgress(groupChatMessage.filePath)!!
                if (progress > 0) {
                    progressBar.progress = progress
                    forwardProgressBar.progress = progress
                } else {
                    progressBar.progress = 0
                    forwardProgressBar.progress = 0
                }
                if (progress == 100) {
                    handler.removeCallbacks(this)
                } else {
                    handler.postDelayed(this, 500)
                }
            }
        }
        // Without a file path, every strip is hidden and no poller starts.
        if (TextUtils.isEmpty(groupChatMessage.filePath)) {
            chatAttachmentDownloadContainer.visibility = View.GONE
            llShareDownloadContainer.visibility = View.GONE
            rootContainerView.visibility = View.GONE
        } else {
            rootContainerView.visibility = View.VISIBLE
            val downloadedFile =
                mAppDownloadManager.getDownloadedFile(groupChatMessage.filePath)
            // A null record (no download known for the path) and a finished download both hide the
            // strip. Only an unfinished record leads to polling.
            if (downloadedFile == null) {
                rootContainerView.visibility = View.GONE
                //file has been deleted
            } else if (downloadedFile.isDownloaded) {
                rootContainerView.visibility = View.GONE
            } else if (!downloadedFile.isDownloaded) {
                // The new handler is tagged before the first post, so a rebind of this row can
                // cancel it. The first poll runs after 10 ms.
                handler = Handler()
                progressBar.setTag(R.id.layout_down_prog_progressBar, handler)
                handler.postDelayed(progressViewRunnable, 10)
                rootContainerView.visibility = View.VISIBLE
            } else {
                rootContainerView.visibility = View.GONE
            }
            // The record is looked up again at tap time, so a download that finished or was
            // removed meanwhile is handled in its current state. A found record goes to the
            // manager's delete, and the strip is hidden either way.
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
            // Same handling for the close button on the forward strip, sharing the handler above.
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

    // Shows the date label on a row only when its message starts a new local day. The first row
    // always shows it; later rows compare their MM-dd-yyyy local date with the previous list
    // entry. Two timestamps that fail to parse both give null, compare equal and hide the label.
    // The comparison runs in the device zone, so two messages on the same UTC day can still get
    // separate labels.
    fun bindDateSeparator(
        groupChatViewHolder: GroupChatViewHolder,
        groupChatMessage: GroupChatMessage
    ) {
        val tvDateDivider =
            groupChatViewHolder.itemView.findViewById<TextView>(R.id.chat_message_date_divider_label)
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
        if (prevDate != currentMsgDate) {
            tvDateDivider.visibility = View.VISIBLE
            tvDateDivider.text =
                mTimeZoneManager.toLocalDividerDate(groupChatMessage.createdOnMobile)
        } else {
            tvDateDivider.visibility = View.GONE
        }
    }

    // Sets the card width to 65% of screenWidth, or 75% when shareType is above 0, rounded to
    // whole pixels. While screenWidth is 0, 700 px is used. On a 1080 px screen, shareType 2 gives
    // 810 px and shareType 0 gives 702 px. A null shareType throws at the !!.
    private fun updateShareWidth(llShareView: View?, shareType: Int?) {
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

    // Renders text with @mentions. mentionContent holds tokens of the form <<USERID:id>>, and each
    // object in the mentionUserList JSON array supplies userId, userName and isActive. Every token
    // for that id becomes @userName, then the text is Java-unescaped, given a trailing space and
    // parsed as HTML. The first @userName of each user in the rendered text gets a span. For Hi
    // <<USERID:7>> with userName tech1, the text reads Hi @tech1 and the span covers offsets 3 to
    // 9.
    private fun bindMentionUserSpan(
        content: String?,
        mentionContent: String,
        mentionUserList: String,
        mentionColorCode: String?,
        mentionInActiveColorCode: String?,
        tvMessage: MyTextView_Roboto_Regular?
    ) {
        var content = content ?: ""
        try {
            content = mentionContent
            val mentionUserListArr = ArrayList<MentionUserKt>()
            val jsonArray = JSONArray(mentionUserList)
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val userId = jsonArray.getJSONObject(i).optString("userId")
                    val userName = jsonArray.getJSONObject(i).optString("userName")
                    // optInt returns 0 for a missing isActive, so a user entry without that field
                    // is drawn as inactive.
                    val isActive = jsonArray.getJSONObject(i).optInt("isActive")
                    val mentionUserObj = MentionUserKt(userId, userName, isActive)
                    mentionUserListArr.add(mentionUserObj)
                    val mentionText = "<<USERID:" + userId + ">>"
                    if (content.contains(mentionText)) {
                        content = content.replace(mentionText, "@$userName")
                    }
                }
            }
            // Unescaping turns stored escape sequences such as \n into real characters. Span
            // offsets are taken afterwards from the parsed text, so they match what is displayed.
            content = StringEscapeUtils.unescapeJava(content) + " "
            val htmlStyleText = parseHtml(content)
            var strBuilder = SpannableStringBuilder(htmlStyleText)
            if (mentionUserListArr.size > 0) {

                for (j in 0 until mentionUserListArr.size) {
                    val userName = mentionUserListArr[j].userName
                    val isActive = mentionUserListArr[j].isActive
                    if (htmlStyleText?.isNotEmpty()!! && htmlStyleText.contains("@" + userName)) {
                        // indexOf from 0 finds only the first occurrence, so a user mentioned
                        // twice is styled only once.
                        val startIndex =
                            htmlStyleText.indexOf("@" + userName, 0)
                        val endIndex = startIndex + ("@" + userName).length
                        if (endIndex <= htmlStyleText.length) {
                            // Active users (isActive not 0) get a clickable span in
                            // mentionColorCode with no underline. Inactive ones get a
                            // strikethrough, plus mentionInActiveColorCode when one is given.
                            if (isActive == null || isActive != 0) {
                                // opens the mentioned user's profile when tapped
                                val clickableSpan = object : ClickableSpan() {
                                    // The click does not store the user. It re-reads the tapped
                                    // range from htmlStyleText and resolves it through
                                    // callProfileDetail.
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

            // LinkMovementMethod is what makes the ClickableSpans above respond to taps.
            if (tvMessage != null) tvMessage.text = strBuilder
            if (tvMessage != null) tvMessage.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Collabtic", "bindMentionUserSpan Exception $e")
        }
    }

    // Opens the profile of the user whose @userName equals the text between startIndex and
    // endIndex exactly. When several users share a name, the last one in the list wins. Nothing
    // happens for an out-of-range span, an unmatched name, or a context that is not a
    // MainActivity. Exceptions are logged.
    internal fun callProfileDetail(
        startIndex: Int,
        endIndex: Int,
        htmlStyleText: Spanned?,
        mentionUserListArr: ArrayList<MentionUserKt>,
        mContext: Context?
    ) {
        try {
            if (htmlStyleText != null) {
                val htmlString = htmlStyleText.toString()
                var currentSubString = ""
                var userId = ""

                if (startIndex >= 0 && endIndex <= htmlString.length)
                    currentSubString = htmlString.substring(startIndex, endIndex)

                if (currentSubString.isNotEmpty() && mentionUserListArr.size > 0) {
                    for (k in 0 until mentionUserListArr.size) {
                        if (currentSubString == "@" + mentionUserListArr[k].userName) {
                            userId = mentionUserListArr[k].userId!!
                        }
                    }
                }

                if (!DeviceUtil.isEmptyString(userId)) {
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

    // True only when lastSeenDate is strictly earlier than the message time, both read as UTC
    // strings. An empty lastSeenDate or an unparseable time gives false.
    private fun checkNewMessageCount(currentMessageDate: String?): Boolean {
        var greatherDate = false
        if (!DeviceUtil.isEmptyString(lastSeenDate)) {
            greatherDate =
                mTimeZoneManager.getGreaterLocalDate(lastSeenDate, currentMessageDate)
        }
        return greatherDate

    }

    // Returns the index of the last entry whose id equals originalMessageId exactly, or -1 when
    // none does. Entries with an empty id are skipped. Merges drop repeated ids, so there is
    // normally at most one match.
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

    // Fills a recycled attachment row: label, thumbnail or icon by MIME type, and the tap action.
    // The label is the file name, or the original name when the name is empty, followed by the
    // readable size in brackets; a fileSize of 1536 shows as [1.5 KB]. The MIME type comes from
    // the path's extension and falls back to the message's fileType when the extension is unknown.
    private fun showAttachment(holder: GroupChatViewHolder, messageList: GroupChatMessage,
                               textView: TextView, thumbnailImageView: ImageView, iconImageView: ImageView,
                               openAttachmentView: View, ivVideoIcon : AppCompatImageView) {
        var displayAttachment: GroupChatMessage = messageList
        var fileSizeString: String? = null

        val fileSize: Long? = messageList.fileSize?.toLongOrNull()
        if (fileSize != null) {
            fileSizeString = readableFileSize(fileSize)
        }

        textView.text = (if (!DeviceUtil.isEmptyString(messageList.fileName)) messageList.fileName else messageList.fileOriginalName) + " [" +
                fileSizeString + "]"

        textView.setBackgroundColor(Color.TRANSPARENT)
        val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(messageList.filePath)
        var mimeType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = messageList.fileType
        }

        // Clears backgrounds and bitmaps left over from the message this recycled row showed
        // before.
        iconImageView.background = null
        thumbnailImageView.background = null
        iconImageView.setImageBitmap(null)
        thumbnailImageView.setImageBitmap(null)
        var attachmentName: String? = messageList.fileName
        // Images load thumbFilePath through Picasso with a rounded mask and a placeholder. Videos
        // use posterImage with the video badge, audio shows only the audio badge, and application
        // types show a document icon. Any other type leaves the three image views' visibility
        // unchanged.
        if (mimeType?.startsWith("image") == true) {
            val transform = MaskTransformation(
                thumbnailImageView.context,
                R.drawable.rounded_convers_transformation
            )
            Picasso.get().load(messageList.thumbFilePath)
                .placeholder(R.drawable.image_thumb)
                .transform(transform)
                .into(thumbnailImageView)

            thumbnailImageView.isVisible(true)
            iconImageView.isVisible(false)
            ivVideoIcon.isVisible(false)

        } else if (mimeType?.startsWith("video") == true) {
            val transform = MaskTransformation(
                thumbnailImageView.context,
                R.drawable.rounded_convers_transformation
            )
            // Video rows load the thumbnail from posterImage rather than thumbFilePath.
            Picasso.get().load(displayAttachment.posterImage)
                .placeholder(R.drawable.image_thumb)
                .transform(transform)
                .into(thumbnailImageView)

            thumbnailImageView.isVisible(true)
            iconImageView.isVisible(false)
            ivVideoIcon.isVisible(true)
            ivVideoIcon.setImageResource(R.drawable.ic_video_svg)

        } else if (mimeType?.startsWith("audio") == true) {
            ivVideoIcon.setImageResource(R.drawable.ic_audio_svg)
            thumbnailImageView.isVisible(false)
            iconImageView.isVisible(false)
            ivVideoIcon.isVisible(true)
        } else if (mimeType?.startsWith("application") == true) {
            iconImageView.setImageResource(getDocumentTypeIcon(mimeType, messageList.fileExt))
            thumbnailImageView.isVisible(false)
            iconImageView.isVisible(true)
            ivVideoIcon.isVisible(false)
            attachmentName = messageList.fileName
            if (DeviceUtil.isEmptyString(attachmentName)) {
                attachmentName = messageList.fileOriginalName
            }
            // A 60-character name shows as its first 50 characters followed by two dots, and the
            // label is rewritten with the shortened name.
            if (attachmentName!!.length > 50) attachmentName =
                attachmentName.substring(0, 50) + ".."

            textView.text = "$attachmentName [$fileSizeString]"
        }

        // A tap on a picture opens it (the saved copy once downloaded); another file not yet saved
        // offers to save it, and a saved one opens the same-day gallery.
        openAttachmentView.setOnClickListener {
            // The download record is read at tap time, so a download that finished after the row
            // was bound already changes what the tap does.
            val downloadedFile = mAppDownloadManager.getDownloadedFile(messageList.filePath)
            if (mimeType?.startsWith("image") == true) {
                openImage(openAttachmentView, if (downloadedFile?.isDownloaded == true) downloadedFile.localUri else messageList.filePath, attachmentName)
            } else if (downloadedFile == null) {
                promptDownloadAttachment(openAttachmentView, attachmentName, this, messageList.filePath, mimeType, holder)
            } else {
                openAttachmentsByDate(thumbnailImageView.context, messageList)
            }
        }
        openAttachmentView.visibility = View.VISIBLE
    }

    private fun shareDownloadedFile(view: View, mimeType: String?, downloadedFile: DownloadedFile?) {
        if (downloadedFile?.isDownloaded == true) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            val fileUri: String? = downloadedFile.localUri
            val file = File(fileUri!!.replace("file://", "", false))
            val uri = FileProvider.getUriForFile(view.context, "com.misarel.collabtic.share", file)
            shareIntent.setDataAndType(uri, mimeType)
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            view.context.startActivity(shareIntent)
        }
    }

    // Asks before downloading. Yes starts the download with the given name and MIME type and
    // redraws the row, so its progress strip appears. Back presses and outside taps cannot dismiss
    // the dialog; only a button closes it.
    private fun promptDownloadAttachment(view: View, fileName: String?, adapter: GroupChatMessageAdapter, path: String?,
                                         mimeType: String?, holder: GroupChatViewHolder) {
        val uploadAttachmentDialog: AlertDialog.Builder = AlertDialog.Builder(view.context)
        uploadAttachmentDialog.setMessage("Save $fileName")
        uploadAttachmentDialog.setPositiveButton("Yes") { dialog, which ->
            adapter.mAppDownloadManager.downloadURLNew(view.context, path, fileName, mimeType)
            adapter.notifyItemChanged(holder.adapterPosition)
        }
        uploadAttachmentDialog.setNegativeButton("No") { dialog, which -> dialog.dismiss() }
        uploadAttachmentDialog.setCancelable(false)
        val alertDialog = uploadAttachmentDialog.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // The buttons are looked up after show, once AlertDialog has created them, and recoloured
        // to the primary colour.
        val button_positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button_positive.setTextColor(ContextCompat.getColor(button_positive.context, R.color.colorPrimary))
        val button_negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        button_negative.setTextColor(ContextCompat.getColor(button_negative.context, R.color.colorPrimary))
    }

    // Offers actions for a saved file. Open replays a click on the view, which re-enters its click
    // listener. Share goes through shareDownloadedFile. Remove hands the record to the manager's
    // delete and redraws the row.
    private fun promptOpenShareDownloadAttachment(view: View, fileName: String?, mimeType: String?,
                                                  adapter: GroupChatMessageAdapter, holder: GroupChatViewHolder,
                                                  downloadedFile: DownloadedFile?) {
        val downloadedAttachmentDialog: AlertDialog.Builder = AlertDialog.Builder(view.context)
        downloadedAttachmentDialog.setMessage("Saved $fileName in \n${downloadedFile?.localUri}")
        downloadedAttachmentDialog.setPositiveButton("Open") { dialog, which -> view.performClick() }
        downloadedAttachmentDialog.setNegativeButton("Share") { dialog, which -> shareDownloadedFile(view, mimeType, downloadedFile) }
        downloadedAttachmentDialog.setNeutralButton("Remove") { dialog, which ->
            adapter.mAppDownloadManager.delete(downloadedFile)
            adapter.notifyItemChanged(holder.adapterPosition)
        }
        downloadedAttachmentDialog.setCancelable(false)
        val alertDialog = downloadedAttachmentDialog.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        val button_positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button_positive.setTextColor(ContextCompat.getColor(button_positive.context, R.color.colorPrimary))
        val button_neutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        button_neutral.setTextColor(ContextCompat.getColor(button_neutral.context, R.color.colorPrimary))
        val button_negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        button_negative.setTextColor(ContextCompat.getColor(button_negative.context, R.color.colorPrimary))
    }

    // Shown while a download runs. OK only closes; Remove hands the record to the manager's delete
    // and redraws the row.
    private fun promptDownloadInProgressAttachment(view: View, fileName: String?, adapter: GroupChatMessageAdapter,
                                                   holder: GroupChatViewHolder, downloadedFile: DownloadedFile?) {
        val downloadAlertDialog: AlertDialog.Builder = AlertDialog.Builder(view.context)
        downloadAlertDialog.setMessage("Downloading $fileName")
        downloadAlertDialog.setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
        downloadAlertDialog.setNegativeButton("Remove") { dialog, which ->
            adapter.mAppDownloadManager.delete(downloadedFile)
            adapter.notifyItemChanged(holder.adapterPosition)
        }
        downloadAlertDialog.setCancelable(false)
        val alertDialog = downloadAlertDialog.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        val button_positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button_positive.setTextColor(ContextCompat.getColor(button_positive.context, R.color.colorPrimary))
        val button_neutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        button_neutral.setTextColor(ContextCompat.getColor(button_neutral.context, R.color.colorPrimary))
        val button_negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        button_negative.setTextColor(ContextCompat.getColor(button_negative.context, R.color.colorPrimary))
    }

    // Opens the gallery with every attachment sent on the same local date, starting at the tapped one
    private fun openAttachmentsByDate(context: Context?, messageList: GroupChatMessage) {
        try {
            var dateIndex = 0
            val attachmentList = java.util.ArrayList<GroupChatMessage>()

            // The tapped message's local yyyy-MM-dd date is matched as a substring of each
            // attachment's full local yyyy-MM-dd HH:mm:ss time, which amounts to a prefix match.
            // If the tapped time cannot be parsed, the !! below throws, the catch swallows it, and
            // no gallery opens.
            val date = mTimeZoneManager.toLocalDate_YMD(messageList.createdOnMobile)
            val size = mGroupChatMessageList.size
            if (size > 0) {
                for (i in 0..(size - 1)) {
                    var chat = mGroupChatMessageList[i]
                    val datetime = mTimeZoneManager.toLocalDateTime(chat.createdOnMobile)
                    if (!TextUtils.isEmpty(chat.filePath) && datetime?.contains(date!!)!!) {
                        // Each matching entry is copied before the local file URI is swapped in,
                        // so the list itself keeps the remote path.
                        chat = chat.copy()
                        val downloadedFile = mAppDownloadManager.getDownloadedFile(chat.filePath)
                        if (downloadedFile?.isDownloaded == true) {
                            chat.filePath = downloadedFile.localUri
                        }
                        attachmentList.add(chat)
                        // The tapped message's own id picks its position as the gallery start
                        // (files sent together share their time); if none match it starts at 0.
                        if (chat.id == messageList.id) {
                            dateIndex = attachmentList.size - 1
                        }
                    }
                }
            }
            // When no entry matched, the tapped message alone is sent, at index 0.
            if (attachmentList.size == 0) {
                attachmentList.add(messageList.copy())

            }
            // Started as an Activity through an Intent. KEY_PARTS false, KEY_CHAT true and fileId
            // (the start index) travel with the parcelable attachment list.
            val intent = Intent(context, ThreadDetailsImageZoomFragment::class.java)
            intent.putExtra("KEY_PARTS", false)
            intent.putExtra("KEY_CHAT", true)
            intent.putExtra("fileId", dateIndex)
            intent.putParcelableArrayListExtra("KEY_ATTACHMENTS", attachmentList)
            context?.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Draws a share card from the JSON in shareData. shareType, threadId, threadTitle, make,
    // model, year, errorCode, errorDescription and bannerImage each read as empty or 0 when
    // absent. bShare selects the full card, with a gradient, a type icon and a title: a forwarded
    // share of type 2 with threadId 123 reads Forwarded Thread (ID# 123). Otherwise the compact
    // quoted form is drawn, titled with the sender's name. Any exception, a null shareData
    // included, is logged and leaves the views partly drawn.
    private fun displayShareContent(
        groupChatMessage: GroupChatMessage,
        mContext: Context,
        tvType: MyTextView_Roboto_Bold,
        tvTitle: MyTextView_Roboto_Regular,
        tvMake: MyTextView_Roboto_Regular?,
        llErrorCode: LinearLayout,
        ivType: ImageView,
        rlContent: RelativeLayout,
        bShare: Boolean
    ) {
        try {
            val shareData = groupChatMessage.shareData!!
            if (shareData.length > 0) {
                val mData = JSONObject(shareData)
                val type = mData.optInt("shareType")

                var title = ""
                val threadId = mData.optString("threadId")
                val threadTitle = mData.optString("threadTitle")
                val make = mData.optString("make")
                val model = mData.optString("model")
                val year = mData.optString("year")
                val errorCode = mData.optString("errorCode")
                val errorDescription = mData.optString("errorDescription")
                val bannerImage = mData.optString("bannerImage")

                loadShareBannerImage(bannerImage, type, mContext, ivType)
                if (bShare) {
                    // The gradient is applied only when both colours are non-empty. A null colour,
                    // or one that Color.parseColor rejects, is caught here, so the rest of the
                    // card still draws.
                    try {
                        var bgStartColor = groupChatMessage.bgStartColor
                        if (bgStartColor!!.length > 0) {
                            var bgEndColor = groupChatMessage.bgEndColor
                            if (bgEndColor!!.length > 0) {
                                val GStartColor: Int = Color.parseColor(bgStartColor)
                                val GEndColor: Int = Color.parseColor(bgEndColor)

                                val gd = GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(GStartColor,
                                        GEndColor)
                                )

                                // Corner radius in pixels.
                                gd.cornerRadius = 30f
                                rlContent!!.setBackgroundDrawable(gd)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only share type 2 is labelled Thread. Every other type, including 4, is
                    // labelled Doc.
                    if (type == 2) {
                        tvType.setCompoundDrawablesWithIntrinsicBounds(
                            mContext.resources.getDrawable(R.drawable.ic_thread_white_small_svg),
                            null,
                            null,
                            null
                        )
                        title = "Thread"
                    } else {
                        title = "Doc"
                        tvType.setCompoundDrawablesWithIntrinsicBounds(
                            mContext.resources.getDrawable(R.drawable.ic_search_techdata_svg),
                            null,
                            null,
                            null
                        )
                    }
                    title += " (ID# " + threadId + ")"

                    // Message type 5 is a forwarded share
                    var mMessageType = groupChatMessage.messageType
                    if (mMessageType != null && mMessageType == 5) {
                        title = "Forwarded $title"

                        tvType.setCompoundDrawablesWithIntrinsicBounds(
                            mContext.resources.getDrawable(R.drawable.ic_forward_white_svg),
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    // Compact mode unwraps userName with !!, so a null sender name ends the card
                    // through the outer catch.
                    title = groupChatMessage.userName!!
                    tvType.setTextColor(ContextCompat.getColor(mContext, R.color.yellow11))
                    tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                    rlContent!!.setBackground(null)
                }
                tvType.setText(title)
                tvTitle.setText(threadTitle)
                if (bShare) {
                    tvTitle.maxLines = 2
                }

                updateHtmlTextContentImage(tvMake, make, model, year, mContext, bShare)

                // The error row is rebuilt after removeAllViews on every bind, so a recycled row
                // never stacks rows. Sizes are raw pixels and text sizes are sp. The full card
                // uses a 40 px icon, a 20 px gap and 12 sp text; the compact card uses 20 px, 10
                // px and 9 sp.
                if (errorCode.length > 0 && errorDescription.length > 0) {
                    llErrorCode!!.removeAllViews()
                    val llErrorCodeL = LinearLayout(mContext)
                    llErrorCodeL.setOrientation(LinearLayout.HORIZONTAL)
                    llErrorCodeL.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

                    val layoutParams: LinearLayout.LayoutParams
                    var ivIcon = ImageView(mContext)
                    var tvCode: TextView
                    var tvDescription: TextView

                    tvCode = TextView(mContext)
                    tvDescription = TextView(mContext)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    if (bShare) {
                        ivIcon.layoutParams = LinearLayout.LayoutParams(40, 40)

                        layoutParams.setMargins(20, 0, 0, 0)
                        tvCode.textSize = 12f
                        tvDescription.textSize = 12f
                    } else {
                        ivIcon.layoutParams = LinearLayout.LayoutParams(20, 20)
                        layoutParams.setMargins(10, 0, 0, 0)
                        tvCode.textSize = 9f
                        tvDescription.textSize = 9f
                    }
                    ivIcon.setImageDrawable(
                        mContext.resources.getDrawable(R.drawable.error_alert_icon)
                    )
                    tvCode.layoutParams = layoutParams
                    val layoutParamsDesc =
                            LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    layoutParamsDesc.setMargins(0, 0, 0, 0)
                    tvDescription.layoutParams = layoutParamsDesc
                    // errorDescription is already known to be non-empty here, so the suffix is
                    // always a spaced dash followed by it.
                    val errorDesc = if (!DeviceUtil.isEmptyString(errorDescription)) " - $errorDescription" else ""
                    tvCode.setText(errorCode)
                    tvCode.maxLines = 1
                    tvCode.ellipsize = TextUtils.TruncateAt.END
                    tvCode.setTextColor(mContext!!.resources.getColor(R.color.yellow9))
                    tvDescription.setText(errorDesc)
                    tvDescription.maxLines = 1
                    tvDescription.ellipsize = TextUtils.TruncateAt.END
                    tvDescription.setTextColor(mContext.resources.getColor(R.color.white_color))
                    llErrorCodeL.addView(ivIcon)
                    llErrorCodeL.addView(tvCode)
                    llErrorCodeL.addView(tvDescription)
                    llErrorCode!!.addView(llErrorCodeL)
                    llErrorCode.visibility = View.VISIBLE

                } else {
                    llErrorCode!!.visibility = View.GONE
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d("Collabtic", "displayShareContent $e ")
        }
    }

    // The tech-data icon is used for share type 4 and the thread icon otherwise. It serves as
    // Glide's placeholder while bannerImage loads, or is set directly when bannerImage is empty.
    private fun loadShareBannerImage(mBannerImage: String, mShareType: Int, mContext: Context, ivType: ImageView) {
        val resource: Int
        resource =
                if (mShareType == 4) R.drawable.ic_share_techdata_svg else R.drawable.ic_share_thread_svg
        if (mBannerImage.length > 0) {
            Glide.with(mContext)
                    .load(mBannerImage)
                    .apply(RequestOptions().placeholder(resource))
                    .into(ivType)
        } else {
            ivType.setImageResource(resource)
        }
    }

    // Shows make, model and year separated by chevron icons
    private fun updateHtmlTextContentImage(
        tvMake: MyTextView_Roboto_Regular?,
        mMake: String,
        mModel: String,
        mYear: String,
        mContext: Context,
        bShare: Boolean
    ) {
        var mMake: String = mMake

        val chevron: String

        if (DeviceUtil.isEmptyString(mMake)) {
            mMake = ""
        }

        if (!bShare) {
            chevron = "ic_chevron_right_yellow9_14dp"
        } else {
            chevron = "ic_chevron_right_yellow9_19dp"
        }

        // Each non-empty part is appended after an img tag whose src is a drawable resource name,
        // and the ImageGetter below resolves that name with getIdentifier. With make A, model B
        // and an empty year, the text reads A, a chevron, then B. Compact mode uses the 14dp
        // chevron and the full card the 19dp one.
        if (!DeviceUtil.isEmptyString(mModel)) {
            mMake += " <img src='$chevron'" +
                    " style=\"vertical-align: middle;\">" + " " + mModel
        }
        if (!DeviceUtil.isEmptyString(mYear)) {
            mMake += " <img src='$chevron'" +
                    " style=\"vertical-align: middle;\">" + " " + mYear
        }
        try {
            // When make, model and year are all empty, nothing is set and tvMake keeps its earlier
            // text. If getIdentifier cannot resolve a name it returns 0, the drawable lookup
            // throws, and the catch leaves the text unchanged.
            if (!DeviceUtil.isEmptyString(mMake)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (tvMake != null) {
                        tvMake.setText(
                                Html.fromHtml(
                                        mMake, Html.FROM_HTML_MODE_COMPACT, Html.ImageGetter { source ->
                                    var resourceImage = 0

                                    resourceImage = mContext.resources.getIdentifier(source, "drawable", mContext.packageName)
                                    var newDrawable = mContext.getApplicationContext().getResources()
                                            .getDrawable(resourceImage)
                                    // Bounds are set to the intrinsic size because an image span
                                    // draws its drawable within those bounds.
                                    newDrawable.setBounds(
                                            0,
                                            0,
                                            newDrawable.getIntrinsicWidth(),
                                            newDrawable.getIntrinsicHeight()
                                    )
                                    newDrawable
                                },
                                        null
                                )
                        )
                    }
                } else {
                    if (tvMake != null) {
                        tvMake.setText(
                                Html.fromHtml(mMake, Html.ImageGetter { source ->
                                    var resourceImage = 0

                                    resourceImage = mContext.resources
                                            .getIdentifier(source, "drawable", mContext.packageName)
                                    var newDrawable = mContext.getApplicationContext().getResources()
                                            .getDrawable(resourceImage)
                                    newDrawable.setBounds(
                                            0,
                                            0,
                                            newDrawable.getIntrinsicWidth(),
                                            newDrawable.getIntrinsicHeight()
                                    )
                                    newDrawable
                                }, null)
                        )
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // Returns threadId from the share JSON, or an empty string when the JSON is empty, malformed
    // or lacks the key. A null argument throws at the !! and is caught like a parse error.
    private fun getShareTypeId(mShareData: String?): String {
        try {
            if (mShareData!!.length > 0) {
                val jsonObject = JSONObject(mShareData)
                return jsonObject.optString("threadId")
            }
        } catch (e: java.lang.Exception) {
            Log.d("Collabtic", "getShareTypeId $e ")
        }
        return ""
    }

    // Navigates for a tapped share. Only a MainActivity context can switch fragments, so any other
    // context does nothing for types 2 and 4. Share type 0 opens the same-day attachment gallery
    // when the message carries a file.
    private fun callShareDetail(context: Context, groupChatMessage: GroupChatMessage?) {
        val shareId = getShareTypeId(groupChatMessage?.shareData)
        // Share type 2 is a thread, 4 is tech data
        when (groupChatMessage?.shareType) {
            2 -> {
                if (displayType.equals("2", true)) {
                    val fragment = ThreadContentFragment.newInstanceShare(shareId)
                    if (context is MainActivity)
                        context.switchFragment(fragment, true, true)
                } else {
                    val fragment = ThreadDetailsFragmentKot.newInstanceShare(shareId)
                    if (context is MainActivity)
                        context.switchFragment(fragment, true, true)
                }
            }
            4 -> {
                val mTechDataPageData = Tech_Data_Detail_Page_Call()
                mTechDataPageData.resourceId = shareId
                mTechDataPageData.currentTechDataType = ""
                CollabticApplication.activityResumed()
                // Posted sticky before the fragment switch. EventBus keeps the last sticky event
                // of this type and delivers it to subscribers that register afterwards.
                EventBus.getDefault().postSticky(mTechDataPageData)

                val fragment = TechDataDetailsFragment.newInstanceShare()
                if (context is MainActivity)
                    context.switchFragment(fragment, true, true)
            }
            else -> {
                if (groupChatMessage != null && groupChatMessage.shareType == 0 &&
                    !TextUtils.isEmpty(groupChatMessage.filePath)
                ) {
                    openAttachmentsByDate(context, groupChatMessage)
                }
            }
        }
    }

    // Draws a forwarded-message preview. With bForward it is the full card titled Forwarded
    // Message, with the forward icon on a grey rounded background; otherwise it is the compact
    // quoted form titled with the sender's name. A message with a file shows its caption, or else
    // its original name, followed by the raw fileSize string and a thumbnail. A message without a
    // file shows its text, going through bindMentionUserSpan when mentionContent and
    // mentionUserList are both non-empty.
    private fun displayForwardMessage(
            groupChatMessage: GroupChatMessage,
            mContext: Context,
            tvType: MyTextView_Roboto_Bold,
            tvTitle: MyTextView_Roboto_Regular,
            rlContent: RelativeLayout,
            ivType: ImageView,
            ivTypeDoc: AppCompatImageView,
            ivVideo: AppCompatImageView,
            bForward: Boolean
    ) {
        try {
            var title = "Forwarded Message"

            if (bForward) {
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.white_color))
                tvType.setCompoundDrawablesWithIntrinsicBounds(
                    mContext.resources.getDrawable(R.drawable.ic_forward_white_svg),
                    null,
                    null,
                    null
                )

                rlContent.setBackgroundResource(R.drawable.round_rect_grey43_10)
            } else {
                title = groupChatMessage.userName!!
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.yellow11))
                tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                rlContent.setBackground(null)
            }
            tvType.setText(title)
            if (bForward) {
                tvTitle.maxLines = 2
            }

            if (!TextUtils.isEmpty(groupChatMessage.filePath)) {
                val fileOriginalName = groupChatMessage.fileOriginalName

                if (!DeviceUtil.isEmptyString(groupChatMessage.fileCaption)) {
                    tvTitle.setText("${groupChatMessage.fileCaption} ${groupChatMessage.fileSize}")
                } else {
                    tvTitle.setText("$fileOriginalName ${groupChatMessage.fileSize}")
                }

                ivType.visibility = View.VISIBLE
                ivTypeDoc.visibility = View.VISIBLE

                loadForwardAttachment(groupChatMessage, ivType, ivTypeDoc, ivVideo)

            } else {
                ivType.visibility = View.GONE
                ivTypeDoc.visibility = View.GONE
                ivVideo.visibility = View.GONE

                if (bForward) {
                    // Text-only forwards are not limited to the two lines set above.
                    tvTitle.maxLines = Integer.MAX_VALUE
                }

                val mMentionContent = groupChatMessage.mentionContent
                // A null mentionContent, mentionUserList or content throws at the !!. The outer
                // catch logs it and the title keeps its earlier text.
                if (mMentionContent!!.length > 0) {
                    val mMentionUserList = groupChatMessage.mentionUserList
                    if (mMentionUserList!!.length > 0) {
                        val mContent = groupChatMessage.content
                        val mColorCode = groupChatMessage.mentionColorCode
                        val mInActiveColorCode = groupChatMessage.mentionInActiveColorCode
                        bindMentionUserSpan(
                            mContent,
                            mMentionContent,
                            mMentionUserList,
                            mColorCode,
                            mInActiveColorCode,
                            tvTitle
                        )
                        // Returns early so the plain-content branch below does not overwrite the
                        // mention spans.
                        return
                    }
                }

                val mContent = groupChatMessage.content
                if (mContent!!.length > 0) {
                    tvTitle.setText(parseHtml(StringEscapeUtils.unescapeJava(groupChatMessage.content) + " "))
                    tvTitle.setTypeface(null, 0)
                } else {
                    tvTitle.setText("")
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d("Collabtic", "displayForwardMessage $e ")
        }
    }

    // Picks the preview for a forwarded attachment by MIME type, derived as in showAttachment.
    // Images load thumbFilePath and videos posterImage, and audio shows the audio icon. Documents
    // make the image view INVISIBLE, so it keeps its space, and show the document icon beside it.
    // Other types leave all three views as they were.
    private fun loadForwardAttachment(
        groupChatMessage: GroupChatMessage?,
        imgType: ImageView,
        imgTypeDoc: AppCompatImageView,
        imgVideo: AppCompatImageView
    ) {
        try {
            val strExtension = MimeTypeMap.getFileExtensionFromUrl(groupChatMessage?.filePath)
            var strFileType:String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(strExtension)
            if (TextUtils.isEmpty(strFileType))
                strFileType = groupChatMessage?.fileType

            when {
                strFileType?.startsWith("image") == true -> {
                    Picasso.get().load(groupChatMessage?.thumbFilePath).placeholder(R.drawable.image_thumb)
                        .into(imgType)
                    imgType.visibility = View.VISIBLE
                    imgTypeDoc.visibility = View.GONE
                    imgVideo.visibility = View.GONE

                }
                strFileType?.startsWith("video") == true -> {
                    Picasso.get().load(groupChatMessage?.posterImage).placeholder(R.drawable.image_thumb)
                        .into(imgType)
                    imgVideo.visibility = View.VISIBLE
                    imgType.visibility = View.VISIBLE
                    imgTypeDoc.visibility = View.GONE

                }
                strFileType?.startsWith("audio") == true -> {
                    imgType.setImageResource(R.drawable.ic_audio_svg)
                    imgVideo.visibility = View.GONE
                    imgType.visibility = View.VISIBLE
                    imgTypeDoc.visibility = View.GONE
                }
                strFileType?.startsWith("application") == true -> {
                    val iconDoc = getDocumentTypeIcon(strFileType, groupChatMessage?.fileExt)
                    imgType.visibility = View.INVISIBLE
                    imgTypeDoc.visibility = View.VISIBLE
                    imgTypeDoc.setImageResource(iconDoc)
                    imgVideo.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The file extension wins; the MIME type is only consulted for unknown extensions.
    private fun getDocumentTypeIcon(mimeType: String, fileExt: String?): Int {
        when (fileExt) {
            "pdf" -> return R.drawable.res_pdf_preview
            "docx" -> return R.drawable.res_doc_preview
            "xlsx" -> return R.drawable.res_xls_preview
            "pptx" -> return R.drawable.res_ppt_preview
            "tif" -> return R.drawable.ic_tiff_preview
        }
        when {
            // fileExt doc is not in the list above, and application/msword ends with word, so it
            // gets the document icon. An extension written as XLSX misses the case-sensitive match
            // and relies on the MIME type passed in, for example one ending in sheet.
            mimeType.endsWith("document", true) || mimeType.endsWith("word", true) -> return R.drawable.res_doc_preview
            mimeType.endsWith("presentation", true) ||
                    mimeType.endsWith("powerpoint", true) ||
                    mimeType.endsWith("slideshow", true) -> return R.drawable.res_ppt_preview
            mimeType.endsWith("excel", true) || mimeType.endsWith("sheet", true) -> return R.drawable.res_xls_preview
            mimeType.endsWith("pdf", true) -> return R.drawable.res_pdf_preview
        }
        return R.drawable.ic_file_primary_24dp
    }

    // Shows the image at filePath, a local URI or a remote path, full screen through
    // FragmentOrientationSupportActivity, with title as its caption.
    private fun openImage(
        itemView: View,
        filePath: String?,
        title: String?
    ) {
        val fragment = SubSamplingScaleImageViewFragment.newInstance(filePath, title)
        itemView.context?.let { FragmentOrientationSupportActivity.showImage(it, fragment) }
    }

    // Starts MediaPlayerFragment as an Activity, with the stream URL, file type and title in its
    // extras.
    private fun playVideo(
        context: Context,
        videoUrl: String?,
        filetype: String?,
        strTitle: String?
    ) {
        val intent = Intent(context, MediaPlayerFragment::class.java)
        val bundle = Bundle()
        bundle.putString("StreamUrl", videoUrl)
        bundle.putString("filetype", filetype)
        bundle.putString("EXTRA_TITLE", strTitle)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    // Audio form of playVideo: the file type is fixed to audio and the title is empty.
    private fun playAudio(
        context: Context,
        audioUrl: String?
    ) {
        val intent = Intent(context, MediaPlayerFragment::class.java)
        val bundle = Bundle()
        bundle.putString("StreamUrl", audioUrl)
        bundle.putString("filetype", "audio")
        bundle.putString("EXTRA_TITLE", "")
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    // Opens filePath in WebViewActivity, passed as webUrl along with the title.
    private fun openDocument(
        context: Context,
        filePath: String?,
        title: String?
    ) {
        val webViewIntent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("webUrl", filePath)
        bundle.putString("EXTRA_TITLE", title)
        webViewIntent.putExtras(bundle)
        context.startActivity(webViewIntent)
    }

    // Picks the unit from the base-1024 logarithm and formats with at most one decimal. 500 gives
    // 500 B and 1536 gives 1.5 KB. Zero or less gives a bare 0 with no unit. The units stop at TB,
    // so the input has to stay below 1024 to the fifth power bytes.
    private fun readableFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

    // Android N and later get the compact mode of Html.fromHtml; older versions use the
    // one-argument form. Both return a Spanned.
    private fun parseHtml(html: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        else
            Html.fromHtml(html)
    }

    // Local h:mm aa time for a UTC timestamp, or null when it cannot be parsed.
    private fun formatTime(strTime:String?):String?{
        return mTimeZoneManager.toLocalTime(strTime)
    }

    // True when the two messages fall on different local days, and also when the day count cannot
    // be computed.
    private fun isDateChangedBetweenChat(chat1: GroupChatMessage, chat2: GroupChatMessage):Boolean {
         val  strDate1 = mTimeZoneManager.localDaysBetween(chat1.createdOnMobile, chat2.createdOnMobile)
         return (strDate1 == null || strDate1.toInt() != 0)
    }

    // Loads the link preview image. A default image (isDefaultLInk 1, or a linkUrl containing
    // default-link.png) keeps its own shape on a rounded background. Any other image is
    // centre-cropped with 30 px rounded corners. The memory cache is skipped, so each bind loads
    // again from Glide's disk cache or the network. If linkUrl is null and the link is not flagged
    // default, the !! throws, the catch swallows it, and no image is set.
    private fun updateLinkThumbnail(
        mContext: Context,
        llLink: LinearLayout,
        mImageLink: AppCompatImageView,
        groupChatMessage: GroupChatMessage
    ) {
        try {
            val defValue = groupChatMessage.isDefaultLInk == 1
            // Placeholder link images are shown as-is on a rounded background.
            if (defValue || groupChatMessage.linkUrl?.contains("default-link.png")!!) {
                mImageLink.setBackgroundResource(R.drawable.round_rect_trans_white_10)
                Glide.with(mContext)
                    .load(groupChatMessage.linkUrl)
                    .apply(RequestOptions().dontAnimate().skipMemoryCache(true))
                    .into(mImageLink)
            } else {
                Glide.with(mContext)
                    .load(groupChatMessage.linkUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .transforms(CenterCrop(), RoundedCorners(30))
                    )
                    .into(mImageLink)
            }
            // The click opens the first link in the message content, not linkUrl (the preview
            // image).
            mImageLink.setOnClickListener {
                try {
                    val i = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(DeviceUtil.extractUrls(groupChatMessage.content))
                    )
                    mContext.startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Asks TextCrawler for a preview of strLink. The callback adds the resulting card to llLink
    // and hides progLink. Each call replaces textCrawler.
    private fun updateLinkContent(
        llLink: LinearLayout,
        progLink: ProgressBar,
        strLink: String,
        mContext: Context,
    ) {
        textCrawler = TextCrawler()
        textCrawler!!.makePreview(UpdateLinkContentCallback( progLink,this,llLink,strLink,mContext) as LinkPreviewCallback, strLink)
    }

    // A nested class rather than an inner one, so it holds the adapter explicitly and calls its
    // postMethod. It keeps the target views and context until the crawler answers.
    private class UpdateLinkContentCallback(
        private val progBar: ProgressBar,
        private val mAdapter:GroupChatMessageAdapter,
        private val llLink: LinearLayout,
        private val strLink: String,
        private val mContext: Context
    ) : LinkPreviewCallback {
        override fun onPre() {
        }

        /**
         * Passes on the original link text and the first preview image, or null when there is
         * none. Errors are swallowed silently. The context check always passes, since the property
         * is non-null.
         */
        override fun onPos(sourceContent: SourceContent, isNull: Boolean) {
            try {
                val mContent = strLink
                if (mContext != null) {
                    if (sourceContent.images.size > 0) {
                        // A null first image becomes an empty string, which postMethod treats the
                        // same as no image.
                        val mImage: String = sourceContent.images[0].let {
                            it?:""
                        }
                        mAdapter.postMethod(
                            llLink,
                            progBar,
                            mContent,
                            sourceContent,
                            mImage,
                            mContext
                        )
                    } else {
                        mAdapter.postMethod(
                            llLink,
                            progBar,
                            mContent,
                            sourceContent,
                            null,
                            mContext
                        )
                    }
                } else {
                    mAdapter.postMethod(llLink, progBar, "", sourceContent, null, mContext)
                }
            } catch (e: Exception) {
            }
        }
    }

    // Inflates a link preview card and inserts it at the top of llLink.
    fun postMethod(
        llLink: LinearLayout,
        progBarLink: ProgressBar,
        strBody: String,
        source: SourceContent,
        mImage: String?,
        mContext: Context?,
    ) {
        if (mContext != null) {
            val inflater = LayoutInflater.from(mContext)
            // Inflated without a parent, so the root's XML layout size is not applied. addView
            // below then gives the card llLink's default layout params.
            val view: View = inflater.inflate(R.layout.item_link_content, null)
            val link_layout = view.findViewById<LinearLayout>(R.id.info_wrap)
            val text = view.findViewById<TextView>(R.id.post_content)
            val img = view.findViewById<ImageView>(R.id.image_post)
            val title = view.findViewById<TextView>(R.id.title)
            val cannonicalUrl = view.findViewById<TextView>(R.id.url)
            val description = view.findViewById<TextView>(R.id.description)
            val finalUrl: String? = source.finalUrl
            text.text = TextCrawler.extendedTrim(strBody)
            // With an image URL, Picasso fills the image. Without one, showHideImage hides the
            // image and widens the text block.
            if (mImage != null && !mImage.equals("", ignoreCase = true) && mImage.isNotEmpty()) {
                Picasso.get().load(mImage).into(img)
            } else {
                showHideImage(img, link_layout, false)
            }
            // Only an exactly empty title or description hides its view.
            if (source.title != "") {
                title.text = source.title
            } else {
                title.visibility = View.GONE
            }
            if (source.description != "") {
                description.text = source.description
            } else {
                description.visibility = View.GONE
            }
            cannonicalUrl.text = source.cannonicalUrl
            val finalMContext: Context = mContext
            // The card opens source.finalUrl, not the text it was built from.
            view.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        val i = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(finalUrl)
                        )
                        finalMContext.startActivity(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })

            // Index 0 puts the newest card first. Earlier cards are not removed, so repeated
            // previews for the same container accumulate.
            llLink.addView(view, 0)
            progBarLink.visibility = View.GONE
        }
    }

    // Both states use 5 px padding and a zero width with a weight, so the text block's share of
    // the row depends on its siblings' weights. The weight is 2 when the image shows and 3 when it
    // is hidden.
    private fun showHideImage(img: View, link_layout: View, show: Boolean) {
        if (show) {
            img.visibility = View.VISIBLE
            link_layout.setPadding(5, 5, 5, 5)
            val param = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                2.0f
            )
            link_layout.layoutParams = param
        } else {
            img.visibility = View.GONE
            link_layout.setPadding(5, 5, 5, 5)
            val param = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                3.0f
            )
            link_layout.layoutParams = param
        }
    }

    private fun showMediaThumbnail(groupChatMessage: GroupChatMessage, imageView: ImageView) {
    }

    // Handles a tap on a share box. A row counts as referencing another message when messageId is
    // non-empty, message has an id and the delete flag is set. If such a row's flag is 0, the
    // referenced message is looked up in the list: when found its index goes to onShowMessage,
    // otherwise onPromptOriginalMessage receives it. A deleted row, or one without a reference,
    // opens the share itself through callShareDetail. Callers pass the row's deleteFlag as
    // integer, and a null messageId throws at the !!.
    private fun onShareClick(
        messageId: String?,
        message: GroupChatMessage?,
        integer: Int?,
        adapter: GroupChatMessageAdapter,
        holder: GroupChatViewHolder,
        groupChatMessage: GroupChatMessage,
        view: View
    ) {

        if (messageId?.isNotEmpty()!! && message?.id != null&& integer !=null ) {

            if (integer == 0){


                // The lookup only covers messages currently loaded in the adapter's list.
                val originalMsgPos = adapter.getOriginalMsgPosition(messageId)

                Log.d(
                    "Collabtic",
                    "dialog_share_rl_bottom originalMsgPos $originalMsgPos"
                )

                if (originalMsgPos!=-1) {
                    adapter.onShowMessage(originalMsgPos)
                }

                else {
                    adapter.onPromptOriginalMessage(message)
                }


            }
            else{
                // A deleted row's share box opens the share content itself.
                adapter.callShareDetail(holder.itemView.context,groupChatMessage)

            }

        } else {



            adapter.callShareDetail(holder.itemView.context,groupChatMessage)
        }

    }

    // Binds rows drawn with the sent layout, which covers own messages and system messages. Each
    // bind resets listeners, visibilities and backgrounds, because the view may still show another
    // message.
    inner class GroupChatSentViewHolder(itemView: View) : GroupChatViewHolder(itemView) {
        override fun bind(groupChatMessage: GroupChatMessage) {
            // Listeners are set again on every bind, so they capture this message rather than one
            // the recycled view showed earlier.
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setOnLongClickListener { deleteMessageItemLongClick(groupChatMessage, this@GroupChatMessageAdapter, this) }
            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setOnLongClickListener { deleteMessageItemLongClick(groupChatMessage, this@GroupChatMessageAdapter, this) }

            // Date label and download strip are handled first. The branches below only touch their
            // own views.
            bindDateSeparator(this, groupChatMessage)
            bindDownloadStatus(this, groupChatMessage)

            // Destructuring is by position: each name is the component at that place in
            // GroupChatMessage, and the received holder names the same places differently. The
            // 15th and 16th components go to bindMentionUserSpan as mention content and user JSON,
            // and the 18th and 19th as the active and inactive mention colours. The 44th
            // (modifyDate here, createdOnMobile there) is the time shown. The 46th and 47th are
            // the reference id and the referenced message. Adding or reordering properties shifts
            // every name.
            val (messageType, _, _, _, _, _, _, _, _, _,
                callType,
                ringDuration, _, _,
                mentionedUserIds,
                mentionedNames, _,
                attachDownloadType,
                attachDownloadStatus, _,
                shareType, _, _, _,
                message,
                deleteFlag,
                modifyFlag, _,
                fileName, _,
                convType, _, _, _,
                convThumb, _, _, _, _, _,
                fileType, _, _,
                modifyDate, _,
                senderId,
                pGroupChatMessage) = groupChatMessage

            // The share box click goes to onShareClick with this row's reference id, referenced
            // message and delete flag.
            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setOnClickListener {
                onShareClick(senderId, pGroupChatMessage, deleteFlag, this@GroupChatMessageAdapter, this, groupChatMessage, it)
            }

            // Clears the deleted look before branching; only the text branch may set it again.
            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl).background = null
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTextColor(ContextCompat.getColor(itemView.context, R.color.white_color))

            // The highlight follows a list index compared with adapterPosition at bind time, so it
            // lands on whichever message occupies that index then.
            if (originalMessagePos != -1 && originalMessagePos == adapterPosition) {
                // Highlight the original message for two seconds
                itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.purple4_45_opacity))
                val handler = Handler()
                handler.postDelayed({
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.purple4))
                }, 2000)
            } else {
                itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).background = null
            }

            when {
                messageType == 1 -> { // Event
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.chat_message_ll_system_message).visibility = View.VISIBLE
                    // Builds the event text. The user's name becomes You were, and the phrase to
                    // plus the group name is removed. A positive callType then replaces the whole
                    // text with a call status and icon: 3 is declined, 4 video, and 5 is no answer
                    // when ringDuration is 1, missed otherwise. 6 and any other value read Call
                    // ended. A null message or callType throws inside the try, keeping the text
                    // built so far.
                    var callMessage = message
                    var drawableIcon: Drawable? = null
                    try {
                        // Replace the current user's name with 'You were'
                        if (mUserName.isNotEmpty() && callMessage!!.contains(mUserName)) {
                            callMessage = callMessage.replace(mUserName, "You were")
                        }
                        // Drop the "to <group name>" part
                        if (WorkStreamGroupChatFragment.chatGroupNameMain.isNotEmpty() && callMessage!!.contains(WorkStreamGroupChatFragment.chatGroupNameMain)) {
                            callMessage = callMessage.replace("to " + WorkStreamGroupChatFragment.chatGroupNameMain, "")
                        }
                        if (callType!! > 0) {
                            when (callType) {
                                3 -> {
                                    callMessage = "Declined call"
                                    drawableIcon =
                                        itemView.context.resources.getDrawable(R.drawable.ic_call_status_decline_red_svg)
                                }
                                4 -> {
                                    callMessage = "Video call"
                                    drawableIcon =
                                        itemView.context.resources.getDrawable(R.drawable.ic_call_status_video_orange_svg)
                                }
                                5 -> {
                                    if (ringDuration == 1) {
                                        callMessage = "No answer"
                                        drawableIcon =
                                            itemView.context.resources.getDrawable(R.drawable.ic_call_status_answer_red_svg)
                                    } else {
                                        callMessage = "Missed call"
                                        drawableIcon =
                                            itemView.context.resources.getDrawable(R.drawable.ic_call_status_missed_red_svg)
                                    }
                                }
                                6 -> {
                                    callMessage = "Call ended"
                                    drawableIcon =
                                        itemView.context.resources.getDrawable(R.drawable.ic_call_status_answer_red_svg)
                                }
                                else -> {
                                    callMessage = "Call ended"
                                    drawableIcon =
                                        itemView.context.resources.getDrawable(R.drawable.ic_call_status_answer_red_svg)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // A non-empty time component appends at and the local h:mm aa time. The result
                    // is parsed as HTML.
                    var content = StringEscapeUtils.unescapeJava(callMessage)
                    if (!DeviceUtil.isEmptyString(modifyDate)) content =
                        content + " at " + formatTime(modifyDate) // Append Time
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.chat_message_tv_system_message).text = parseHtml(content)
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.chat_message_tv_system_message).setCompoundDrawablesWithIntrinsicBounds(
                        drawableIcon,
                        null,
                        null,
                        null
                    ) // system event icon
                }
                messageType == 2 && deleteFlag == 0 -> { // Attachment
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.chat_message_ll_system_message).visibility = View.GONE
                    // Runs only when the 29th component (fileName) is non-empty. Otherwise this
                    // branch changes nothing beyond the two containers above.
                    if (!TextUtils.isEmpty(fileName)) {
                        itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).visibility = View.VISIBLE
                        itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent).visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(R.id.chat_message_sent_ll_link_content).visibility = View.GONE
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).textSize = 12f
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTypeface(null, Typeface.NORMAL)
                        itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).setBackgroundResource(R.drawable.bg_chat_sent)

                        // Portrait or landscape thumbnail
                        var ivThumbnail = itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land)
                        // When the 41st component equals portrait, the portrait image view is
                        // used. Anything else, including empty, uses the landscape view. The other
                        // view is hidden so a recycled row never shows both.
                        if (!DeviceUtil.isEmptyString(fileType)) {
                            if (fileType.equals("portrait")) {
                                ivThumbnail = itemView.findViewById(R.id.user_message_sent_file_port)
                                itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_port).visibility = View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land).visibility = View.GONE
                            } else {
                                itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land).visibility = View.VISIBLE
                                itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_port).visibility = View.GONE
                            }
                        } else {
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_land).visibility = View.VISIBLE
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_port).visibility = View.GONE
                        }

                        showAttachment(
                            this, groupChatMessage, itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent), ivThumbnail,
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_file_icon), itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent),
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_iv_video_icon)
                        )
                        // The attachment area also opens the sent-message menu on a long press.
                        itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent).setOnLongClickListener {
                            deleteMessageItemLongClick(groupChatMessage, this@GroupChatMessageAdapter, this@GroupChatSentViewHolder)
                        }
                    }
                }
                (messageType == 4 || shareType!! > 0) && deleteFlag == 0 -> { // Share File
                    // This branch is checked after the attachment branch, so an attachment with a
                    // positive shareType still draws as an attachment. Shares draw the full card
                    // on a dark rounded background. The type icon, make line and error row are
                    // made visible for displayShareContent to fill.
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.chat_message_ll_system_message).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).visibility = View.GONE
                    itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.VISIBLE

                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setBackgroundResource(R.drawable.round_rect_black50_20)
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_close)?.visibility = View.GONE
                    updateShareWidth(itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData), shareType)
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.GONE
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video).visibility = View.GONE

                    displayShareContent(
                        groupChatMessage,
                        itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).context,
                        itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make), itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code), itemView.findViewById<ImageView>(R.id.dialog_share_iv_type), itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content),
                        true
                    )
                }
                // Forwards use the same card area but hide the type icon, make line and error row,
                // which displayForwardMessage does not fill.
                messageType == 5 && deleteFlag == 0 -> { // Forwarded message
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.chat_message_ll_system_message).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).visibility = View.GONE
                    itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.VISIBLE

                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setBackgroundResource(R.drawable.round_rect_black50_20)
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_close)?.visibility = View.GONE
                    updateShareWidth(itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData), shareType)
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.GONE
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code).visibility = View.GONE // Contains dialog_share_tv_make
                    displayForwardMessage(
                        groupChatMessage,
                        itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).context,
                        itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title), itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content),
                        itemView.findViewById<ImageView>(R.id.dialog_share_iv_type), itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc),
                        itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video),
                        true
                    )
                }
                else -> {
                    // Plain text. This also covers deleted attachments, shares and forwards, since
                    // the branches above require deleteFlag 0.
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.chat_message_ll_system_message).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.open_attachment_sent).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.GONE

                    when {
                        // The mention path needs both the 15th and 16th components non-empty.
                        mentionedUserIds!!.isNotEmpty() && (mentionedNames!!.isNotEmpty()) -> bindMentionUserSpan(message, mentionedUserIds, mentionedNames, attachDownloadType, attachDownloadStatus, itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent))
                        message!!.isNotEmpty() -> {
                            val content = StringEscapeUtils.unescapeJava(message) + " "
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).text = parseHtml(content)
                        }
                        else -> itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).text = ""
                    }
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).textSize = 15f
                    // Linkify web URLs, e-mail addresses, phone numbers and map addresses
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                    // Linkify runs after the text is set, because it scans the text currently in
                    // the view.
                    Linkify.addLinks(itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent), Linkify.ALL)

                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTextColor(ContextCompat.getColor(itemView.context, R.color.white_color))
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).setBackgroundResource(R.drawable.bg_chat_sent)
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTypeface(null, Typeface.NORMAL)

                    // A deleted sent message (deleteFlag 1) gets the deleted look only when the
                    // 27th component is non-empty; that component is loaded with Picasso as the
                    // delete icon. Otherwise the row keeps the normal look set above.
                    when {
                        (deleteFlag == 0) -> {
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon).visibility = View.GONE
                            itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl).background = null
                        }
                        (deleteFlag == 1 && !DeviceUtil.isEmptyString(modifyFlag)) -> { // delete item from sent side
                            itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon).visibility = View.VISIBLE
                            Picasso.get().load(modifyFlag).into(itemView.findViewById<AppCompatImageView>(R.id.user_message_sent_delete_icon))
                            itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).setBackgroundResource(0)
                            itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl).setBackgroundResource(R.drawable.bg_chat_delete)
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTextColor(ContextCompat.getColor(itemView.context, R.color.link_post_pin_view))
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).setTypeface(null, Typeface.ITALIC)
                        }
                    }

                    // A link card is shown when the 35th component is 1 or the 31st is 6.
                    if (convThumb == 1 || convType == 6) {
                        itemView.findViewById<LinearLayout>(R.id.chat_message_sent_ll_link_content).visibility = View.VISIBLE // update link content
                        updateLinkThumbnail(itemView.findViewById<LinearLayout>(R.id.chat_message_sent_ll_link_content).context, itemView.findViewById<LinearLayout>(R.id.chat_message_sent_ll_link_content), itemView.findViewById<AppCompatImageView>(R.id.chat_message_sent_iv_link), groupChatMessage)
                    } else itemView.findViewById<LinearLayout>(R.id.chat_message_sent_ll_link_content).visibility = View.GONE
                }
            }
            // A referenced message is shown in the small share box and the bubble moves to the start
            if (senderId!!.isNotEmpty()) {
                // Needs the referenced message, its id, and a non-deleted row. The quoted box is
                // drawn in compact form (false) below, and the row's own text and container
                // backgrounds are removed in favour of the outer bubble.
                if (pGroupChatMessage != null && pGroupChatMessage.id != null && deleteFlag == 0) {
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_large).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_small).visibility = View.VISIBLE

                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent).background = null
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_container).background = null
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom).setBackgroundResource(R.drawable.round_rect_grey43_left_yellow10_10)
                    itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message_bg).setBackgroundResource(R.drawable.bg_chat_sent)
                    // The cast requires the parent of user_message_sent_rl to be a LinearLayout.
                    // Gravity is changed on the existing params object.
                    val lastParams = itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl).layoutParams as LinearLayout.LayoutParams
                    lastParams.gravity = Gravity.START

                    when {
                        ((pGroupChatMessage.messageType == 4 || pGroupChatMessage.shareType!! > 0) && pGroupChatMessage.deleteFlag == 0) -> { // Share File
                            itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.VISIBLE
                            // The width uses this row's shareType, not the referenced message's.
                            updateShareWidth(itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData), shareType)
                            itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small).visibility = View.VISIBLE
                            itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small).visibility = View.GONE
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small).visibility =
                                View.VISIBLE
                            itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small).visibility = View.VISIBLE
                            itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video_small).visibility = View.GONE

                            displayShareContent(
                                pGroupChatMessage,
                                itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).context,
                                itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title_small), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small), itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small), itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small), itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content_small),
                                false
                            )
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).textSize = 12f
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).text = formatTime(modifyDate) // Append Time
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).setTypeface(null, Typeface.ITALIC)
                            // Returns after writing the timestamp here, which repeats the three
                            // timestamp lines at the end of bind.
                            return
                        }
                        else -> {
                            itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).visibility = View.VISIBLE
                            updateShareWidth(itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData), shareType)
                            itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small).visibility = View.GONE
                            itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small).visibility = View.VISIBLE

                            itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small).visibility = View.GONE
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small).visibility = View.GONE
                            itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small).visibility = View.GONE // Contains dialog_share_tv_make_small
                            displayForwardMessage(
                                pGroupChatMessage,
                                itemView.findViewById<View>(R.id.chat_message_sent_ll_shareData).context,
                                itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small), itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title_small), itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content_small),
                                itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small), itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small),
                                itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video_small),
                                false
                            )
                        }
                    }
                }
            } else {
                // Without a reference id the large box shows and the bubble is aligned to the end.
                itemView.findViewById<LinearLayout>(R.id.user_message_sent_ll_message_bg).background = null
                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_large).visibility = View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_small).visibility = View.GONE
                val lastParams = itemView.findViewById<RelativeLayout>(R.id.user_message_sent_rl).layoutParams as LinearLayout.LayoutParams
                lastParams.gravity = Gravity.END
            }
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).textSize = 12f
            // The time comes from the 44th component in local h:mm aa form. The view is blank when
            // that component fails to parse.
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).text = formatTime(modifyDate) // Append Time
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_sent).setTypeface(null, Typeface.ITALIC)
        }


        // Long press on the text, the share box or the attachment opens the sent-message menu for
        // a message that is not deleted: 2 for a file, 3 for a share or forward, 1 for text.
        private fun deleteMessageItemLongClick(
            groupChatMessage: GroupChatMessage,
            adapter: GroupChatMessageAdapter,
            holder: GroupChatSentViewHolder
        ): Boolean {
            // The file check comes first, so a forward that carries a file gets code 2 with its
            // downloaded flag. The last two arguments are the holder's adapter position and the
            // item count.
            holder.itemView.run {
                if (groupChatMessage.deleteFlag != null && groupChatMessage.deleteFlag == 0) {
                    if (!TextUtils.isEmpty(groupChatMessage.filePath)) {/*Check for file is downloaded or not*/
                        val downloadedFile =
                            adapter.mAppDownloadManager.getDownloadedFile(groupChatMessage.filePath)
                        val isLocalFileDownloaded =
                            downloadedFile != null && downloadedFile.isDownloaded
                        adapter.onLongClickSentText.invoke(
                            findViewById<RelativeLayout>(R.id.open_attachment_sent),
                            groupChatMessage,
                            2,
                            isLocalFileDownloaded,
                            holder.adapterPosition,
                            adapter.itemCount
                        )
                    } else if (groupChatMessage.messageType == 4 || groupChatMessage.messageType == 5 || (groupChatMessage.shareType ?: 0) > 0) {
                        adapter.onLongClickSentText.invoke(
                            findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom),
                            groupChatMessage,
                            3,
                            false,
                            holder.adapterPosition,
                            adapter.itemCount
                        )
                    } else adapter.onLongClickSentText.invoke(
                        findViewById<MyTextView_Roboto_Regular>(R.id.user_message_sent),
                        groupChatMessage,
                        1,
                        false,
                        holder.adapterPosition,
                        adapter.itemCount
                    )
                }
            }
            // Returns true even for deleted messages. That consumes the long press, so the view's
            // click listener does not also fire.
            return true
        }
    }

    // Binds rows drawn with the received layout. Besides the content it draws the sender's avatar,
    // presence dot and name, and the new-message label. Its long presses report menu code 4 for
    // text, 5 for a file, and 6 for a share box without a file.
    inner class GroupChatReceivedViewHolder internal constructor(itemView: View) :
        GroupChatViewHolder(itemView) {
        override fun bind(groupChatMessage: GroupChatMessage) {
            // Tapping the avatar opens the sender's profile.
            itemView.findViewById<ImageView>(R.id.user_dp_received).setOnClickListener { view ->
                openSenderProfile(groupChatMessage, this, view)
            }

            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                .setOnLongClickListener { v->
                    onTextLongClick(groupChatMessage, this@GroupChatMessageAdapter, this, v)
                }

            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)
                .setOnLongClickListener { v ->
                    onAttachmentLongClick(groupChatMessage, this@GroupChatMessageAdapter, this, v)
                }


            //groupDate
            bindDateSeparator(this, groupChatMessage)
            //isDownloadRequired
            bindDownloadStatus(this, groupChatMessage)


            // Positional destructuring, with the same places as in the sent holder. The 51st to
            // 53rd components supply presence status, avatar URL and sender name.
            val (messageType, _, _, _, _, _, _, _, _, _, _, _, _, _,
                mentionTextFull, mentionText, _, mentionIds, mentionLabels, _,
                shareType, _, _, _, text, deleteFlag, deleteIconUrl, _, attachmentUrl, _,
                contentType, _, _, _, linkFlag, _, _, _, _, _,
                orientation, _, _, createdOnMobile, _, originalMessageId, originalMessage, _, _, _,
                status, dp, userName) = groupChatMessage

            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)
                .setOnClickListener { view ->
                    onShareClick(
                        originalMessageId,
                        originalMessage,
                        deleteFlag,
                        this@GroupChatMessageAdapter,
                        this,
                        groupChatMessage,
                        view
                    )
                }

            //new_chat_msg
            if (bShowNewMessages && checkNewMessageCount(createdOnMobile) && newChatCount > 0) {
                // The count comes from newChatCount, not from counting rows; the label only marks
                // where the new messages begin.
                var messageCount = "$newChatCount New Messages"
                if (newChatCount == 1) { //if 1 then singular udpate the string
                    messageCount = "$newChatCount New Message"
                }
                itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                    .text = messageCount
                // The label marks the first message newer than lastSeenDate: a row shows it when
                // its own time is later and the previous row's is not. Take rows 4, 5 and 6, where
                // only 5 and 6 are after lastSeenDate: row 5 shows the label and row 6 hides it.
                // Row 0 shows it whenever its own time is later.
                if (adapterPosition == 0) {
                    itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                        .visibility = View.VISIBLE
                } else if (adapterPosition > 0) {
                    val previousMessageDate: String? =
                        mGroupChatMessageList[adapterPosition - 1].createdOnMobile
                    if (checkNewMessageCount(previousMessageDate)) {
                        //to hide the new message text
                        itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                            .visibility = View.GONE
                    } else {
                        itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                            .visibility = View.VISIBLE
                    }
                }
            } else {
                itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                    .text = ""
                itemView.findViewById<TextViewAvenirHeavy>(R.id.chat_message_received_tv_new_message)
                    .visibility = View.GONE
            }
            //briefly highlight the message at originalMessagePos
            if (originalMessagePos != -1 &&
                originalMessagePos == adapterPosition
            ) {
                itemView.findViewById<RelativeLayout>(R.id.user_message_received_ll_message)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.purple2_25_opacityc
                        )
                    )
                // After 2 s, clearOriginalHighlight resets originalMessagePos to -1, so the
                // highlight shows once. It also clears the background of this holder's view.
                val handler = Handler()
                handler.postDelayed(
                    {
                        clearOriginalHighlight(this@GroupChatMessageAdapter, this)
                    }, 2000
                )
            } else {
                itemView.findViewById<RelativeLayout>(R.id.user_message_received_ll_message).background =
                    null
            }
            //user_dp
            Picasso.get().load(dp).transform(CircleTransform())
                .into(itemView.findViewById<ImageView>(R.id.user_dp_received))

            //user_status
            var statusImage: Int = R.drawable.user_status_offline
            // A null or unknown status keeps the offline image set above.
            if (status != null && status == 0) { //0 -> offline
                statusImage = R.drawable.user_status_offline
            } else if (status != null && status == 1) { // 1-> online

                statusImage = R.drawable.user_status_online
            } else if (status != null && status == 2) { // 2 > inactive

                statusImage = R.drawable.user_status_inactive
            }

            itemView.findViewById<ImageView>(R.id.message_received_iv_user_status)
                .setImageResource(statusImage)


            //timeFormat
            var receivedTimeStamp = itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received)
            // The share timestamp view may be absent from this layout, hence the nullable lookup.
            // It is blanked so only one timestamp shows. The share branches switch
            // receivedTimeStamp to it, and the end of bind writes the time into whichever view was
            // chosen.
            val receivedTimeStampShare: MyTextView_Roboto_Regular? =
                itemView.findViewById(R.id.user_time_stamp_received_share)

            if (receivedTimeStampShare != null) {
                receivedTimeStampShare.text = ""
            }


            //attachment icon set delete normally
            itemView.findViewById<AppCompatImageView>(R.id.user_message_received_delete_icon)
                .visibility = View.GONE
            //normal message fonts and text color
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                .setTextColor(ContextCompat.getColor(itemView.context, R.color.white_color))
            //normal backeground
            itemView.findViewById<RelativeLayout>(R.id.user_message_received_rl).background =
                null
            // Attachments need type 2 and deleteFlag 0. The file's image view follows the 41st
            // component, portrait or landscape.
            if (messageType != null && messageType == 2 && deleteFlag != null && deleteFlag == 0) { //attachment

                itemView.findViewById<LinearLayout>(R.id.user_message_received_container).visibility =
                    View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_received).visibility =
                    View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.chat_message_received_ll_link_content).visibility =
                    View.GONE
                itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                    View.GONE
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .textSize = 12f
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setTypeface(null, Typeface.NORMAL)

                var ivThumbnail: AppCompatImageView =
                    itemView.findViewById(R.id.user_message_received_file_land)
                if (!DeviceUtil.isEmptyString(orientation)) {
                    if (orientation.equals("portrait", ignoreCase = false)) {
                        ivThumbnail = itemView.findViewById(R.id.user_message_received_file_port)
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_port).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_land).visibility =
                            View.GONE
                    } else {
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_land).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_port).visibility =
                            View.GONE
                    }
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_land).visibility =
                        View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(R.id.user_message_received_file_port).visibility =
                        View.GONE
                }
                val mimeMap = MimeTypeMap.getSingleton()
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(attachmentUrl)
                val mimeFile = mimeMap.getMimeTypeFromExtension(fileExtension)

                    showAttachment(this, groupChatMessage,
                            itemView.findViewById(R.id.user_message_received) ,
                            ivThumbnail,
                itemView.findViewById(R.id.user_message_received_file_icon) ,
                itemView.findViewById(R.id.open_attachment_received)  ,
                itemView.findViewById(R.id.user_message_received_iv_video_icon)
                )

                //onLongClickEvent attach
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_received)
                    .setOnLongClickListener { v ->
                        onOpenAttachmentLongClick(this@GroupChatMessageAdapter, groupChatMessage, this, v)
                    }
            } else if ((messageType != null && messageType == 4 || shareType!! > 0) &&
                deleteFlag != null && deleteFlag == 0
            ) { //shared content
                // && binds tighter than ||, so this branch is reached when the type is 4 or
                // shareType is above 0, and deleteFlag is 0. The normal timestamp is blanked here
                // and the share timestamp used instead.
                itemView.findViewById<LinearLayout>(R.id.user_message_received_container).visibility =
                    View.GONE
                val receivedTimeStampOld: MyTextView_Roboto_Regular? =
                    itemView.findViewById(R.id.user_time_stamp_received)
                if (receivedTimeStampOld != null) {
                    receivedTimeStampOld.text = ""
                }
                itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                    View.VISIBLE
                // Received shares use a light rounded background, where the sent side uses a dark
                // one.
                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)
                    .setBackgroundResource(R.drawable.round_rect_white10_20)
                val receivedShareCloseButton: ImageView? =
                    itemView.findViewById(R.id.dialog_share_iv_close)
                if (receivedShareCloseButton != null) {
                    receivedShareCloseButton.visibility = View.GONE
                }

                receivedTimeStamp =
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received_share)
                updateShareWidth(itemView.findViewById<View>(R.id.chat_message_received_ll_shareData), shareType)

                itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility = View.GONE
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video).visibility  = View.GONE
                displayShareContent(
                    groupChatMessage,
                    itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).getContext(),
                    itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type),
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title),
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make),
                    itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code),
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_type),
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content),
                    true
                )
            } else if (messageType != null && messageType == 5 && deleteFlag != null && deleteFlag == 0) { //forwards
                // Forwards mirror the share branch but hide the type icon, make line and error
                // row.
                itemView.findViewById<LinearLayout>(R.id.user_message_received_container).visibility =
                    View.GONE
                val receivedTimeStampOld: MyTextView_Roboto_Regular? =
                    itemView.findViewById(R.id.user_time_stamp_received)
                if (receivedTimeStampOld != null) {
                    receivedTimeStampOld.text = ""
                }
                itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                    View.VISIBLE

                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)
                    .setBackgroundResource(R.drawable.round_rect_white10_20)
                val forwardReceivedCloseButton: ImageView? =
                    itemView.findViewById(R.id.dialog_share_iv_close)
                if (forwardReceivedCloseButton != null) {
                    forwardReceivedCloseButton.visibility = View.GONE
                }

                receivedTimeStamp =
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_time_stamp_received_share)
                updateShareWidth(itemView.findViewById<View>(R.id.chat_message_received_ll_shareData), shareType)

                //hiding unwanted sections
                itemView.findViewById<ImageView>(R.id.dialog_share_iv_type).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc).visibility =
                    View.GONE
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code).visibility =
                    View.GONE
                displayForwardMessage(
                    groupChatMessage,
                    itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).getContext(),
                    itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type),
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title),
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content),
                    itemView.findViewById<ImageView>(R.id.dialog_share_iv_type),
                    itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc),
                    itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video),
                    true
                )
            } else {
                //text message
                itemView.findViewById<LinearLayout>(R.id.user_message_received_container).visibility =
                    View.VISIBLE
                // Plain text. This also covers deleted attachments, shares and forwards, since the
                // branches above need deleteFlag 0.
                itemView.findViewById<RelativeLayout>(R.id.open_attachment_received).visibility =
                    View.GONE
                itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                    View.GONE

                val receivedTimeStampShareText: MyTextView_Roboto_Regular? =
                    itemView.findViewById(R.id.user_time_stamp_received_share)
                if (receivedTimeStampShareText != null) {
                    receivedTimeStampShareText.text = ""
                }

                // Mentions need both the 15th and 16th components non-empty. The 18th and 19th
                // supply the mention colours.
                if (mentionTextFull!!.isNotEmpty() && mentionText!!.isNotEmpty()) {
                    this@GroupChatMessageAdapter.bindMentionUserSpan(
                        text,
                        mentionTextFull,
                        mentionText,
                        mentionIds,
                        mentionLabels,
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    )
                } else if (text!!.isNotEmpty()) {
                    val modifiedText = StringEscapeUtils.unescapeJava(text) + " "
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                        .text = parseHtml(modifiedText)
                } else {
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received).text =
                        ""
                }
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .textSize = 15f
                //message room fonts
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.white_color))
                // The received bubble background sits on the text view itself. The deleted-message
                // and link cases below remove it again.
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received).setBackgroundResource(
                    R.drawable.bg_chat_received
                )
                Linkify.addLinks(
                    itemView.findViewById<TextView>(R.id.user_message_received),
                    Linkify.ALL
                )
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setLinkTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                    .setTypeface(null, Typeface.NORMAL)
                if (deleteFlag != null && deleteFlag == 0) {
                    itemView.findViewById<AppCompatImageView>(
                        R.id.user_message_received_delete_icon
                    ).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.user_message_received_rl).background =
                        null
                } else if (deleteFlag != null && deleteFlag == 1) {
                    // A deleted message gets the deleted look only when the 27th component is
                    // non-empty; that component is loaded with Picasso as the delete icon.
                    if (!DeviceUtil.isEmptyString(deleteIconUrl)) {
                        //delete message icon and fonts
                        itemView.findViewById<AppCompatImageView>(R.id.user_message_received_delete_icon).visibility =
                            View.VISIBLE
                        Picasso.get().load(deleteIconUrl)
                            .into(itemView.findViewById<ImageView>(R.id.user_message_received_delete_icon))
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                            .setBackgroundResource(0)
                        itemView.findViewById<RelativeLayout>(R.id.user_message_received_rl).setBackgroundResource(
                            R.drawable.bg_chat_delete
                        )
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                            .setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.link_post_pin_view
                                )
                            )
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                            .setTypeface(null, Typeface.ITALIC)
                    }
                }
                //handling link or media shares
                if (linkFlag != null && linkFlag == 1 ||
                    contentType != null && contentType == 6
                ) {
                    // Link rows (35th component 1, or 31st component 6) drop the text bubble and
                    // show the preview card.
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                        .setBackground(null)
                    itemView.findViewById<LinearLayout>(R.id.chat_message_received_ll_link_content).visibility =
                        View.VISIBLE
                    updateLinkThumbnail(
                        itemView.findViewById<LinearLayout>(R.id.chat_message_received_ll_link_content).context,
                        itemView.findViewById<LinearLayout>(R.id.chat_message_received_ll_link_content),
                        itemView.findViewById(R.id.chat_message_received_iv_link)
                        , groupChatMessage
                    )
                } else {
                    itemView.findViewById<LinearLayout>(R.id.chat_message_received_ll_link_content).visibility =
                        View.GONE
                }
            }
            // Same quoted-box rules as the sent holder, with received backgrounds. The received
            // row's alignment is not changed.
            if (originalMessageId!!.isNotEmpty()) {
                if (originalMessage != null && originalMessage.id != null &&
                    deleteFlag != null && deleteFlag == 0
                ) {
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_large).visibility =
                        View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_small).visibility =
                        View.VISIBLE
                    itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received)
                        .background = null
                    itemView.findViewById<LinearLayout>(R.id.user_message_received_container).background =
                        null
                    itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom)
                        .setBackgroundResource(R.drawable.round_rect_grey43_left_yellow10_10)
                    itemView.findViewById<LinearLayout>(R.id.user_message_received_ll_message_bg)
                        .setBackgroundResource(R.drawable.bg_chat_received)
                    // If the referenced message is a non-deleted share (type 4, or shareType above
                    // 0), the compact share card is drawn. Everything else, including forwards and
                    // plain text, gets the compact forward preview.
                    if ((originalMessage.messageType == 4 || originalMessage.shareType!! > 0) &&
                        originalMessage.deleteFlag == 0
                    ) {
                        itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                            View.VISIBLE
                        updateShareWidth(
                            itemView.findViewById<View>(R.id.chat_message_received_ll_shareData),
                            shareType
                        )
                        itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small).visibility =
                            View.GONE
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small).visibility =
                            View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video_small).visibility =
                            View.GONE
                        /**
                         * new message setting for ll_share data
                         */
                        displayShareContent(
                            originalMessage,
                            itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).context,
                            itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small),
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title_small),
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small),
                            itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small),
                            itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small),
                            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content_small),
                            false
                        )
                    } else { //forwards
                        itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).visibility =
                            View.VISIBLE
                        updateShareWidth(
                            itemView.findViewById<View>(R.id.chat_message_received_ll_shareData),
                            shareType
                        )
                        //hiding unwanted sections
                        itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small).visibility =
                            View.GONE
                        itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small).visibility =
                            View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small).visibility =
                            View.GONE
                        itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_make_small).visibility =
                            View.GONE
                        itemView.findViewById<LinearLayout>(R.id.dialog_share_ll_error_code_small).visibility =
                            View.GONE

                        /**
                         * new message setting for ll_share data forward message
                         */
                        displayForwardMessage(
                            originalMessage, itemView.findViewById<View>(R.id.chat_message_received_ll_shareData).context,
                            itemView.findViewById<MyTextView_Roboto_Bold>(R.id.dialog_share_tv_type_small),
                            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_share_tv_title_small),
                            itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_content_small),
                            itemView.findViewById<ImageView>(R.id.dialog_share_iv_type_small),
                            itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_type_doc_small),
                            itemView.findViewById<AppCompatImageView>(R.id.dialog_share_iv_video_small),
                            false
                        )
                    }
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.user_message_received_ll_message_bg).background =
                    null
                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_large).visibility =
                    View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom_small).visibility =
                    View.GONE
            }

            //timeFormat
            receivedTimeStamp.textSize = 12f
            // The time comes from the 44th component and goes into the normal or the share
            // timestamp chosen above.
            receivedTimeStamp.text = formatTime(createdOnMobile)
            receivedTimeStamp.setTypeface(null, Typeface.ITALIC)
            // Sender name from the 53rd component.
            itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_name_received).text = userName
        }

        /**
         * Opens ProfileFragment for message.userId, and only when the row's context is a
         * MainActivity.
         */
        private fun openSenderProfile(
            message: GroupChatMessage,
            holder: GroupChatReceivedViewHolder,
            view: View
        ) {
            val context = holder.itemView.context
            if (context is MainActivity) {
                context.switchFragment(
                    ProfileFragment.newInstanceProfileId(message.userId),
                    true,
                    true
                )
            }
        }

        /**
         * Reports menu code 4 with no downloaded flag for non-deleted text. A deleted message is
         * ignored, but the long press is still consumed.
         */
        private fun onTextLongClick(
            message: GroupChatMessage,
            adapter: GroupChatMessageAdapter,
            holder: GroupChatReceivedViewHolder,
            view: View
        ): Boolean {
            if (message.deleteFlag != null && message.deleteFlag == 0) {

                adapter.onLongClickSentText(
                    holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.user_message_received), message,
                    4, false, holder.adapterPosition, adapter.itemCount
                )
            }


            return true
        }

        /**
         * For a non-deleted message, the share box reports code 5 with the file's downloaded flag
         * when a file path exists, and code 6 otherwise.
         */
        private fun onAttachmentLongClick(
            message: GroupChatMessage,
            adapter: GroupChatMessageAdapter,
            holder: GroupChatReceivedViewHolder,
            view: View
        ): Boolean {

            if (message.deleteFlag != null && message.deleteFlag == 0) {
                if (message.deleteFlag != null && message.deleteFlag == 0) {
                    if (!TextUtils.isEmpty(message.filePath)) {

                        val downloadFile = adapter.mAppDownloadManager.getDownloadedFile(message.filePath)

                        adapter.onLongClickSentText(
                            holder.itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom),
                            message,
                            5, downloadFile?.isDownloaded ?: false, holder.adapterPosition,adapter.itemCount
                        )
                    } else {

                        adapter.onLongClickSentText(
                            holder.itemView.findViewById<RelativeLayout>(R.id.dialog_share_rl_bottom), message,
                            6, false, holder.adapterPosition,adapter.itemCount
                        )
                    }
                }

            }

            return true
        }

        /**
         * Clears the adapter-wide highlight index and this view's background. It runs 2 s after
         * the bind that set the highlight.
         */
        private fun clearOriginalHighlight(
            adapter: GroupChatMessageAdapter,
            holder: GroupChatReceivedViewHolder
        ) {
            adapter.originalMessagePos = -1
            holder.itemView.findViewById<RelativeLayout>(R.id.user_message_received_ll_message).background = null
        }

        /**
         * Reports code 5 for the attachment area with the downloaded flag. The listener is only
         * installed by the non-deleted attachment branch, and this method does not check
         * deleteFlag itself.
         */
        private fun onOpenAttachmentLongClick(
            adapter: GroupChatMessageAdapter,
            groupChatMessage: GroupChatMessage,
            holder: GroupChatReceivedViewHolder,
            view: View
        ): Boolean {

            val downLoadedFile = adapter.mAppDownloadManager.getDownloadedFile(groupChatMessage.filePath)

            adapter.onLongClickSentText(
                holder.itemView.findViewById<RelativeLayout>(R.id.open_attachment_received), groupChatMessage, 5,
                downLoadedFile?.isDownloaded ?: false,holder.adapterPosition,
                adapter.itemCount
            )


            return true
        }
    }

    // Converts server timestamps, written as yyyy-MM-dd HH:mm:ss in UTC, into strings in the
    // device time zone. The zone is read once, when the adapter builds this object, so a later
    // change of device zone is not seen by this adapter. The formatters are shared
    // SimpleDateFormat objects, used by binds and by merges posted to the main thread.
    inner class TimeZoneManager {

        private val mUtcTimeZone = TimeZone.getTimeZone("UTC")

        private val mLocalTimeZone: TimeZone = TimeZone.getDefault()


        /**
         * UTC reader and writer; every conversion below starts with a parse through it.
         */
        private val mUtcSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        private val mLocalSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        /**
         * MM-dd-yyyy local date, compared as text by bindDateSeparator.
         */
        private val mLocalDateSDF = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())


        /**
         * Time of day shown on rows, such as 6:30 PM.
         */
        private val mLocalMessageTimeSDF = SimpleDateFormat("h:mm aa", Locale.getDefault())

        private val mLocalMessageDividerSDF = SimpleDateFormat("E, MMM-dd, yyyy", Locale.getDefault())

        /**
         * Date label format: weekday, month and day, without the year.
         */
        private val mLocalMessageDividerSDF2 = SimpleDateFormat("E, MMM-dd", Locale.getDefault())

        /**
         * yyyy-MM-dd local date, matched against full local timestamps when the gallery list is
         * built.
         */
        private val mLocalDateSDF_YMD = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())


        /**
         * Each local formatter gets the zone captured above, while mUtcSDF gets UTC. That pairing
         * is what makes each method below a UTC-to-local conversion.
         */
        init {
            mUtcSDF.timeZone = mUtcTimeZone
            mLocalSDF.timeZone = mLocalTimeZone
            mLocalDateSDF.timeZone = mLocalTimeZone
            mLocalMessageTimeSDF.timeZone = mLocalTimeZone
            mLocalMessageDividerSDF.timeZone = mLocalTimeZone
            mLocalMessageDividerSDF2.timeZone = mLocalTimeZone
            mLocalDateSDF_YMD.timeZone = mLocalTimeZone
        }



        /**
         * Parses the UTC string and formats it as local h:mm aa. A UTC time of 18:30:00 shows as
         * 12:00 AM in a UTC+5:30 zone. Null input throws inside parse and, like any unparseable
         * text, yields null.
         */
        fun  toLocalTime(utcDateTimeString: String?): String? {

            var localMessageTime: String? = null
            try {
                val utcDate = mUtcSDF.parse(utcDateTimeString)
                localMessageTime = mLocalMessageTimeSDF.format(utcDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return localMessageTime
        }


        /**
         * Local weekday, month and day for the date label, or null on failure.
         */
        fun  toLocalDividerDate(utcDateTimeString: String?): String? {

            var localMessageTime: String? = null
            try {
                val utcDate = mUtcSDF.parse(utcDateTimeString)
                localMessageTime = mLocalMessageDividerSDF2.format(utcDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return localMessageTime
        }

      /**
       * Same pattern as the input but in the device zone, so string order still matches time order
       * for the prefix match and the comparisons that use it.
       */
      fun  toLocalDateTime(utcDateTimeString: String?): String? {

            var localMessageTime: String? = null
            try {
                val utcDate = mUtcSDF.parse(utcDateTimeString)
                localMessageTime = mLocalSDF.format(utcDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return localMessageTime
     }

        /**
         * Local MM-dd-yyyy date, or null on failure.
         */
        fun  toLocalDate(utcDateTimeString: String?): String? {

            var localMessageTime: String? = null
            try {
                val utcDate = mUtcSDF.parse(utcDateTimeString)
                localMessageTime = mLocalDateSDF.format(utcDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return localMessageTime
        }


        /**
         * convert utc date strings to local date time object and return the days between
         */
        fun localDaysBetween(from: String?,to:String?): Int? {
            // Each UTC string becomes local text and is parsed back in the same zone, which yields
            // the original instants. The count itself comes from the daysBetween extension on the
            // local zone. Any failure, including a null input, returns null.
            return try {
                val d1 = toLocalDateTime(from)
                val d2 = toLocalDateTime(to)
                val date1 = mLocalSDF.parse(d1)
                val date2 = mLocalSDF.parse(d2)
                mLocalTimeZone.daysBetween(date1,date2)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }

        }


        /**
         * Takes the current moment, cut to whole seconds by the local format round trip, writes it
         * as a UTC string, and measures from the given timestamp to it. Returns null on failure.
         */
        fun localDaysSinceToday(utcDateTimeString: String?):Int?{
            return try {
                val todayDate = mLocalSDF.format(Date())
                val db1 = mLocalSDF.parse(todayDate)

                localDaysBetween(utcDateTimeString, mUtcSDF.format(db1))


            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        }

        /**
         * Local yyyy-MM-dd date, or null on failure.
         */
        fun  toLocalDate_YMD(utcDateTimeString: String?): String? {

            var localMessageTime: String? = null
            try {
                val utcDate = mUtcSDF.parse(utcDateTimeString)
                localMessageTime = mLocalDateSDF_YMD.format(utcDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return localMessageTime
        }

        /**
         * True only when from is strictly earlier than to. Equal times, a later from, or a value
         * that fails to parse all give false.
         */
        fun getGreaterLocalDate(from: String?,to:String?): Boolean{
            try {
                val currentDate = mLocalSDF.parse(toLocalDateTime(from))
                val newDate = mLocalSDF.parse(toLocalDateTime(to))

                val timeLocal1 = currentDate.before(newDate)

                return timeLocal1 == true

            }catch (e:Exception){
                e.printStackTrace()
            }

            return false

        }


    }
}
