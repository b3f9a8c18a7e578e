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
    private val mUserId: String = UniversalPreferences.getInstance()
        .get("_SharedUserId", "") as String
    private val mUserName: String = UniversalPreferences.getInstance()
        .get("SharedPref_UserName", "") as String
    private val displayType: String? = UniversalPreferences.getInstance()
        .get("SharedPref_DisplayType", "") as String?
    private val mGroupChatMessageList = mutableListOf<GroupChatMessage>()
    private var lastSeenDate: String? = ""
    private var bShowNewMessages: Boolean = false
    private var newChatCount: Int= 0
    private var screenWidth: Int = 0
    private var textCrawler: TextCrawler? = null
    private var originalMessagePos: Int = -1

    private val mHandler: Handler = Handler()
    private val mAppDownloadManager: AppDownloadManager = AppDownloadManager { downloadedFile ->
        val downloadedFilesList: List<GroupChatMessage> =
            mGroupChatMessageList.filter { mGroupChatMessage ->
                mGroupChatMessage.filePath == downloadedFile?.downLoadUri
            }
        // The callback fires only when a loaded message's filePath equals the download URI;
        // downloads for messages not in the list are ignored.
        if (downloadedFilesList.isNotEmpty()) {
            notifyDataSetChanged()
            onDownloadCompleted(downloadedFile)
        }
    }
    val appDownloadManager: AppDownloadManager
        get() = mAppDownloadManager
    private val HTML_TAG_PATTERN: String = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
    private val HTML_PATTERN: Pattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
    private val mTimeZoneManager: TimeZoneManager = TimeZoneManager()

    // Merges new messages off the main thread (adding date dividers), then applies the diff on the main thread.
    fun updateAll(newChatList: List<GroupChatMessage>, onComplete: () -> Unit = {}) {
        Thread {
            // Works on a snapshot copy so the background thread never mutates the list the
            // RecyclerView is reading; the copy replaces the live list only on the main thread.
            val mChatList = mGroupChatMessageList.toMutableList()

            newChatList.forEach {
                // Messages whose id is already present are skipped, so repeated or overlapping
                // batches do not create duplicates.
                if (mChatList.find { message -> message.id == it.id } == null) {
                     if (mChatList.isNotEmpty()) {
                           // A divider is inserted only when the date changes from the last item
                           // in the merged list, and always before the first message of an empty
                           // list.
                           if (isDateChangedBetweenChat(mChatList[mChatList.size - 1], it)) {
                               addDividerChatItem(mChatList, it)
                           }
                       } else {
                           addDividerChatItem(mChatList, it)
                       }
                    mChatList.add(it)
                }
            }
            if(mChatList.size > 1) {
                // Sorting happens after dividers are added, so a divider's position depends on its
                // createdOnMobile value sorting alongside the messages.
                mChatList.sortBy { it1 -> it1.createdOnMobile }
            }
            // The handler is created with the adapter's construction thread looper, so the post
            // lands on that thread; this assumes the adapter is built on the main thread.
            mHandler.post {
                // The diff compares the old list against the merged copy before the backing list
                // is replaced, so notifications describe the actual change; swapping first would
                // make the diff see no difference.
                autoNotify(mGroupChatMessageList, mChatList) { old, new ->
                    old.id == new.id
                }
                mGroupChatMessageList.clear()
                mGroupChatMessageList.addAll(mChatList)
                onComplete()
            }
        }.start()
    }

    fun updateAllDb(newChatList: List<GroupMessageListEntity>, onComplete: () -> Unit = {}) {
        Thread {
            try {
                val mChatList = mGroupChatMessageList.toMutableList()
                newChatList.forEach {
                    // Entities that yield no GroupChatMessage are dropped, so the forced unwrap on
                    // the next line cannot fail.
                    if ((mChatList.find { message -> message.id == it.id.toString() } == null)&&(it.getGroupChatMessage() != null)){
                        val groupChatMessage: GroupChatMessage = it.getGroupChatMessage()!!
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
                mHandler.post {
                    autoNotify(mGroupChatMessageList, mChatList) { old, new ->
                        old.id == new.id
                    }
                    mGroupChatMessageList.clear()
                    mGroupChatMessageList.addAll(mChatList)
                    onComplete()
                }
            }
            catch(e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }


    fun deleteMessage(groupChatMessage: GroupChatMessage?) {
        mGroupChatMessageList.removeAll { message ->
            message.id == groupChatMessage?.id
        }
        notifyDataSetChanged()
    }

    fun updateOriginalMsgPosition(position: Int) {
       originalMessagePos = position
    }

    fun updateMessage(groupChatMessage: GroupChatMessage?) {
        val chatPosition = getChatPosition(groupChatMessage, false)
        // Position 0 is treated as not found along with -1, so the first item in the list is never
        // replaced here.
        if (chatPosition > 0) {
            groupChatMessage?.let {
                mGroupChatMessageList[chatPosition] = it
            }
            notifyItemChanged(chatPosition)
            notifyDataSetChanged()
        }
    }

    fun updateAvailability(workstreamUserList: ArrayList<DirectoryWorkstreamUsersDataX>) {
        try {
            for (i in 0 until mGroupChatMessageList.size) {
                // Only messages from other users with a messageType other than 1 get availability;
                // a null messageType also qualifies.
                if (mUserId != mGroupChatMessageList[i].userId) {
                    val messageType = mGroupChatMessageList[i].messageType
                    if (messageType == null || messageType != 1) {
                        workstreamUserList.find {
                            // The message id is compared against the participant userId,
                            // case-sensitively.
                            mGroupChatMessageList[i].id.equals(it.userId, false)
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

    fun startDownloadAttachment(
        mContext: Context,
        groupChatMessage: GroupChatMessage?,
        bViewAttachment: Boolean
    ) {
        val downloadedFile: DownloadedFile? = mAppDownloadManager.getDownloadedFile(groupChatMessage?.filePath)
        // When viewing, no download starts; the callback gets whatever getDownloadedFile returned,
        // which may be null.
        if (bViewAttachment) {
            onDownloadCompleted(downloadedFile)
        } else {
            if (!TextUtils.isEmpty(groupChatMessage?.filePath)) {
                // The extension comes from the URL path, so a filePath without a recognisable
                // extension gives an empty extension and a null mimeType.
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(groupChatMessage?.filePath)

                var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

                mAppDownloadManager.downloadURLNew(mContext, groupChatMessage?.filePath,groupChatMessage?.fileName,mimeType)
                val chatPosition = getChatPosition(groupChatMessage, false)
                if (chatPosition > 0) {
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
        // -1 is returned both when no id matches and when bCheckDelete rejects a deleted match;
        // only the first match is considered.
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

    fun getLastMessage(): GroupChatMessage {
        var groupChatMessageObj = DeviceUtil.getEmptyGroupChat()
        try {
            // On an empty list the index is -1, the exception is caught and the placeholder from
            // DeviceUtil is returned instead.
            groupChatMessageObj = mGroupChatMessageList[mGroupChatMessageList.size - 1]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return groupChatMessageObj
    }

    fun clearAll() {
        mGroupChatMessageList.clear()
        notifyDataSetChanged()
    }

    fun updateNewMessage(lastSeen: String?, newChatCount: Int?, bShowNewMessages: Boolean) {
        // Both values are force-unwrapped, so passing null for lastSeen or newChatCount throws.
        this.lastSeenDate = lastSeen!!
        this.newChatCount = newChatCount!!
        this.bShowNewMessages = bShowNewMessages
        notifyDataSetChanged()
    }

    fun updateScreenWidth(screenWidth: Int) {
        this.screenWidth = screenWidth
    }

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

    // Inner so concrete holders can reach the adapter's callbacks and state; each subclass binds
    // one of the layouts in the companion object.
    abstract inner class GroupChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(groupChatMessage: GroupChatMessage)
    }
}
