package com.misarel.collabtic.view.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.constants.Constants
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.daos.GroupMessageDao
import com.misarel.collabtic.database.entities.GroupMessageListEntity
import com.misarel.collabtic.database.entities.WorkStreamChatEntity
import com.misarel.collabtic.model.pojo.DownloadedFile
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.model.pojo.GroupInfo
import com.misarel.collabtic.model.pojo.MentionUserKt
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.AddWorkStreamChatResponse
import com.misarel.collabtic.model.response.DeleteWorkStreamChatResponse
import com.misarel.collabtic.model.response.GetChatCountResponse
import com.misarel.collabtic.model.response.GetWorkStreamChatResponse
import com.misarel.collabtic.model.response.GroupChat.DataInfo
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.chat.ResetChatCountResponse
import com.misarel.collabtic.network.ApiModuleService
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.ChatPresenter
import com.misarel.collabtic.presenter.DisplayNotificationPresenter
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.services.UploadChatFileService
import com.misarel.collabtic.utility.AppDownloadStatusPopup
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.EndlessRecyclerViewScrollListener
import com.misarel.collabtic.view.activity.AttachmentActivity
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.ChatProfileAdapter
import com.misarel.collabtic.view.adapter.GroupChatMessageAdapter
import com.misarel.collabtic.viewmodels.GroupMessageListViewModel
import com.misarel.collabtic.viewmodels.WorkStreamChatViewModel
import com.misarel.collabtic.vonage.VideoChatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.io.Serializable
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The chat of a workstream (chat type 1), of two people (2) or of a named group (3): messages
 * (forum/Getworkstramschat, cached in the database), sending text, mentions and attachments
 * (/forum/addworkstreamchat, UploadChatFileService), unread polling (/forum/Getchatcount,
 * forum/resetChatCount), members, renaming, leaving and video calls. EXTRA_MESSAGE_TYPE 2 posts
 * the shared item in "shareData", 3 forwards EXTRA_FORWARD_CHAT.
 */
class WorkStreamGroupChatFragment : Fragment(), ChatProfileAdapter.CheckListener, ChatProfileAdapter.RemoveListener,
    ChatProfileAdapter.TagUserListener, ChatProfileAdapter.ProfileClickListener {

    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    lateinit var mContext: Context
    var mDomainId = ""
    var chatGroupId = 0
    var chatType = 1
    var chatGroupName = ""
    var chatGroupUrl = ""
    var mChatGroupProfilePath = ""
    var bCallFcmApi = false
    var selectedDataInfo = DataInfo("", 0, "", 0, "", "")
    val allProfileList = ArrayList<DataInfo>()
    var mGroupMessageDao: GroupMessageDao? = AppDatabase.getInstance().groupMessageDao
    val mGroupChatMessageAdapter = GroupChatMessageAdapter(
        { downloadedFile -> onDownloadCompleted(downloadedFile) },
        { groupChatMessage -> scrollToMessage(groupChatMessage) },
        { v, groupChatMessage, kind, bDownloaded, _, _ -> showMessageMenu(v, groupChatMessage, kind != 4, kind == 2 || kind == 5, bDownloaded) },
        { position -> view?.findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view)?.scrollToPosition(position) })

    private var mWorkStreamId = "0"
    private var messageType = 1
    private var shareData = ""
    private var forwardId = ""
    private var forwardChat: GroupChatMessage? = null
    private var scrollToMessageId = ""
    private var bArgumentsRead = false
    private var bDbLoaded = false
    private var bVisible = false
    private var bRefreshOnResume = false
    private var offset = 0
    private var totalMessages = 0
    private var threadImages = ArrayList<Addfiles>()
    private var bUploading = false
    private val mentionUsers = ArrayList<MentionUserKt>()
    private val memberList = ArrayList<DataInfo>()
    private val selectedProfiles = ArrayList<DataInfo>()
    private var totalProfiles = 0
    private var profileMode = 0
    private var profileDialog: BottomSheetDialog? = null
    private var profileAdapter: ChatProfileAdapter? = null
    private var selectedAdapter: ChatProfileAdapter? = null
    private var renameDialog: AlertDialog? = null
    private var bRenameForNewGroup = false
    private var registeredKey = ""
    private var mWorkStreamChatViewModel: WorkStreamChatViewModel? = null
    private var mGroupMessageListViewModel: GroupMessageListViewModel? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private val pollRunnable: Runnable = object : Runnable {
        override fun run() {
            if (bVisible) {
                getChatCount()
                mHandler.postDelayed(this, Constants.DATA_REFRESH_WORK_STREAM_GROUP_CHAT * Constants.ONE_SECOND_IN_MILLIS)
            }
        }
    }

    /** Workstream chats are known by the workstream, the others by their group. */
    private val chatKey: String
        get() = if (chatType == 1) mWorkStreamId else chatGroupId.toString()

    private val apiWorkStreamId: String
        get() = if (chatType == 1) mWorkStreamId else ""

    companion object {
        var workStreamGroupChatFragment: WorkStreamGroupChatFragment? = null
        var workstreamOrChatGroupId = ""
        var screenInStandbyId = ""
        var chatGroupNameMain = ""
        var mUserId = ""
        val uploadErrorList = ArrayList<String>()
        private val mainHandler = Handler(Looper.getMainLooper())

        /** Reading it (after an upload) refreshes the newest messages of the open chat. */
        val latestReplyMessage: Unit
            get() {
                mainHandler.post { workStreamGroupChatFragment?.getWorkStreamChatMessageList("1") }
            }

        @JvmStatic
        fun newInstance(workstream: WorkstreamDatum?, messageId: String?, shareData: String?, bShare: Boolean,
                        bIsWorkstream: Boolean, chatGroupId: Int, chatType: Int, groupName: String, groupIcon: String,
                        groupIconRatio: Float): WorkStreamGroupChatFragment {
            val fragment = WorkStreamGroupChatFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("EXTRA_WORKSTREAM", workstream)
                putString("EXTRA_MESSAGE_ID", messageId)
                putString("shareData", shareData)
                putInt("EXTRA_MESSAGE_TYPE", if (bShare) 2 else 1)
                putBoolean("EXTRA_IS_WORKSTREAM", bIsWorkstream)
                putInt("EXTRA_GROUP_ID", chatGroupId)
                putInt("EXTRA_CHAT_TYPE", chatType)
                putString("EXTRA_GROUP_NAME", groupName)
                putString("EXTRA_GROUP_ICON", groupIcon)
                putFloat("EXTRA_GROUP_ICON_RATIO", groupIconRatio)
            }
            return fragment
        }

        /** A push for the open chat (called off the main thread); userRemoved checks the membership. */
        fun getLatestMessage(profileUpdate: String, userRemoved: Boolean) {
            mainHandler.post { workStreamGroupChatFragment?.onPushReceived(profileUpdate, userRemoved) }
        }

        /** A push for the chat left open under another screen: it refreshes when shown again. */
        fun refreshStandByMode(profileUpdate: String, userRemoved: Boolean) {
            mainHandler.post { workStreamGroupChatFragment?.bRefreshOnResume = true }
        }

        fun readDeleteNotification(customId: String, chatType: String) {
            val type = chatType.toIntOrNull() ?: 1
            DisplayNotificationPresenter(api(), ReadDeleteNotificationListener()).readAndDeleteNotificationAPI(mUserId,
                UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String, "read", "", "", "", type, 0,
                if (type == 1) 0 else customId.toIntOrNull() ?: 0, "chat", if (type == 1) customId else "")
        }

        /** Deletes a message whose upload failed; the open chat shows the deleted copy. */
        fun deleteWorkStreamChat(dataId: String?, workStreamId: String?, chatGroupId: Int, chatType: Int) {
            api().deleteWorkStreamChat("dG9wZml4MTIz", mUserId, UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String,
                workStreamId, dataId, chatGroupId, chatType, 0).enqueue(DeleteWorkStreamChatCallback())
        }

        private fun api(): IAPIServiceInterface =
            workStreamGroupChatFragment?.mApiServiceInterface ?: ApiModuleService.provideApiService()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    private fun readArguments() {
        if (bArgumentsRead) return
        bArgumentsRead = true
        val args = arguments ?: Bundle()
        val workstream: WorkstreamDatum? = args.getParcelable("EXTRA_WORKSTREAM")
        chatGroupId = args.getInt("EXTRA_GROUP_ID")
        chatType = args.getInt("EXTRA_CHAT_TYPE", 1)
        chatGroupName = args.getString("EXTRA_GROUP_NAME").orEmpty()
        chatGroupUrl = args.getString("EXTRA_GROUP_ICON").orEmpty()
        messageType = args.getInt("EXTRA_MESSAGE_TYPE", 1)
        shareData = args.getString("shareData").orEmpty()
        forwardId = args.getString("EXTRA_FORWARD_ID").orEmpty()
        forwardChat = args.getParcelable("EXTRA_FORWARD_CHAT")
        scrollToMessageId = args.getString("EXTRA_MESSAGE_ID").orEmpty()
        mWorkStreamId = if (chatType == 1) workstream?.workstreamId ?: "0" else "0"
        if (chatType == 1 && chatGroupName.isEmpty()) chatGroupName = workstream?.workstreamName.orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as CollabticApplication).component.inject(this)
        mContext = requireActivity()
        mUserId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
        mDomainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String
        readArguments()
        workStreamGroupChatFragment = this
        return inflater.inflate(R.layout.fragment_work_stream_group_chat, container, false)
    }

    fun init(view: View) {
        view.findViewById<ProgressBar>(R.id.loading_indicator_old_messages).visibility = View.GONE
        view.findViewById<View>(R.id.header3_edSearch_container).visibility = View.GONE
        view.findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        setTitle()
        displayGroupIcon(1)
        val layoutManager = LinearLayoutManager(mContext).apply { stackFromEnd = true }
        val recyclerView = view.findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mGroupChatMessageAdapter
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager,
            EndlessRecyclerViewScrollListener.LoadOnScrollDirection.TOP) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                if (mGroupChatMessageAdapter.itemCount < totalMessages) {
                    offset = mGroupChatMessageAdapter.itemCount
                    view.findViewById<ProgressBar>(R.id.loading_indicator_old_messages).visibility = View.VISIBLE
                    getWorkStreamChatMessageList()
                }
            }
        })
        registerViewModels()
        if (chatType != 1) getAllDomainUsers(sendCall = false, isFrom = false, searchValue = "", pageNo = "1", addMembers = 2)
    }

    /** Drafts, uploads and the message cache of the current chat. */
    private fun registerViewModels() {
        val bNewChat = registeredKey != "$chatType:$chatKey"
        registeredKey = "$chatType:$chatKey"
        if (bNewChat) bDbLoaded = false
        val groupId = chatGroupId
        mWorkStreamChatViewModel = ViewModelProvider(this).get("draft$registeredKey", WorkStreamChatViewModel::class.java).also { vm ->
            vm.workStreamChatEntity.observe(viewLifecycleOwner) { list -> if (groupId == chatGroupId) onDraftUpdate(list) }
            if (bNewChat) vm.registerLiveObserver(mWorkStreamId, chatGroupId)
        }
        mGroupMessageListViewModel = ViewModelProvider(this).get("list$registeredKey", GroupMessageListViewModel::class.java).also { vm ->
            vm.groupMessageListEntity.observe(viewLifecycleOwner) { list -> if (groupId == chatGroupId) onCachedMessages(list) }
            if (bNewChat) vm.registerLiveObserver(mWorkStreamId, chatGroupId, chatType)
        }
    }

    /** The cached messages show first, then RefreshGroupMessagesAction fetches the recent ones. */
    private fun onCachedMessages(list: List<GroupMessageListEntity>?) {
        if (bDbLoaded) return
        bDbLoaded = true
        val messages = Ref.ObjectRef<ArrayList<GroupChatMessage>>()
        messages.element = ArrayList((list ?: emptyList()).mapNotNull { it.groupChatMessage })
        mGroupChatMessageAdapter.updateAllDb(list ?: emptyList(), RefreshGroupMessagesAction(this, messages))
    }

    private fun listeners(view: View) {
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener { backMethod() }
        view.findViewById<ImageView>(R.id.ivPlus).setOnClickListener { showChatMenu(it) }
        view.findViewById<ImageView>(R.id.attach_work_stream_group_chat_message).setOnClickListener {
            val intent = Intent(mContext, AttachmentActivity::class.java)
            intent.putExtra("ThreadImages", threadImages as Serializable)
            intent.putExtra("KEY_COMPRESS", false)
            intent.putExtra("KEY_CHAT", true)
            startActivityForResult(intent, REQUEST_ATTACHMENT)
        }
        view.findViewById<ImageView>(R.id.send_work_stream_group_chat_message).setOnClickListener {
            val message = editor()?.text.toString().trim()
            if (message.isNotEmpty()) postMessage(message, 0, 0, "", "")
            uploadAttachments()
        }
        editor()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1 && s != null && s[start] == '@') {
                    if (chatType == 1) {
                        getAllDomainUsers(sendCall = true, isFrom = true, searchValue = "", pageNo = "1", addMembers = 6)
                    } else {
                        allProfileList.clear()
                        allProfileList.addAll(memberList)
                        viewTagProfileListDialog(true)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun editor(): EditText? = view?.findViewById(R.id.editor_work_stream_group_chat_message)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        listeners(view)
        val forward = forwardChat
        if (messageType == 3 && forward != null && !forward.content.isNullOrEmpty()) {
            messageType = 1
            postMessage(forward.content.orEmpty(), 5, 0, "", forwardId)
        } else if (messageType == 2 && shareData.isNotEmpty()) {
            messageType = 1
            val share = try { JSONObject(shareData) } catch (e: Exception) { JSONObject() }
            postMessage(share.optString("threadTitle").ifEmpty { "Shared" }, 4, share.optInt("shareType"), shareData, "")
        }
    }

    override fun onResume() {
        super.onResume()
        bVisible = true
        workstreamOrChatGroupId = chatKey
        if (screenInStandbyId == chatKey) screenInStandbyId = ""
        if (chatType == 1) resetChatCount()
        if (bRefreshOnResume) {
            bRefreshOnResume = false
            getWorkStreamChatMessageList("1")
        }
        mHandler.removeCallbacks(pollRunnable)
        mHandler.postDelayed(pollRunnable, Constants.DATA_REFRESH_WORK_STREAM_GROUP_CHAT * Constants.ONE_SECOND_IN_MILLIS)
    }

    override fun onPause() {
        bVisible = false
        mHandler.removeCallbacks(pollRunnable)
        if (workstreamOrChatGroupId == chatKey) workstreamOrChatGroupId = ""
        screenInStandbyId = chatKey
        mWorkStreamChatViewModel?.update(mWorkStreamId, editor()?.text?.toString(), ArrayList(), chatGroupId, chatType,
            mentionUsers, 1, "", false)
        super.onPause()
    }

    override fun onDestroy() {
        if (workStreamGroupChatFragment === this) {
            workStreamGroupChatFragment = null
            screenInStandbyId = ""
        }
        UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", true)
        mGroupChatMessageAdapter.appDownloadManager.release()
        super.onDestroy()
    }

    private fun onPushReceived(profileUpdate: String, userRemoved: Boolean) {
        if (userRemoved || (profileUpdate != "0" && profileUpdate.isNotEmpty())) {
            if (chatType == 1) resetChatCount() else getAllDomainUsers(false, false, "", "1", 2)
        }
        getWorkStreamChatMessageList("1")
    }

    /** lastReply "1" asks for the messages after the newest one shown; scrollPosition >= 0 scrolls there. */
    fun getWorkStreamChatMessageList(lastReply: String = "", scrollPosition: Int = -1) {
        var after = lastReply
        if (lastReply == "1") mGroupChatMessageAdapter.getLastMessage().id?.let { if (it.isNotEmpty()) after = it }
        val pageOffset = if (lastReply.isEmpty()) offset else 0
        bCallFcmApi = true
        mApiServiceInterface.getWorkStreamChat("dG9wZml4MTIz", mUserId, mDomainId, apiWorkStreamId, after, 20, pageOffset,
            chatGroupId, chatType, "").enqueue(object : Callback<GetWorkStreamChatResponse> {
            override fun onResponse(call: Call<GetWorkStreamChatResponse>, response: Response<GetWorkStreamChatResponse>) {
                bCallFcmApi = false
                CollabticApplication.closeProgress()
                val view = view ?: return
                view.findViewById<ProgressBar>(R.id.loading_indicator_old_messages).visibility = View.GONE
                val body = response.body()
                if (body?.status.equals("Success", true)) {
                    val data = body?.groupChatData
                    totalMessages = data?.total?.toIntOrNull() ?: totalMessages
                    applyGroupInfo(data?.groupInfo)
                    val list = data?.groupChatMessageList ?: emptyList()
                    mGroupMessageListViewModel?.update(list)
                    mGroupChatMessageAdapter.updateAll(list) {
                        removeDraftMessage(ArrayList(list))
                        updateNoMessageView()
                        val recyclerView = view.findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view)
                        val target = scrollToMessageId.takeIf { it.isNotEmpty() }?.let { id ->
                            mGroupChatMessageAdapter.getChatPosition(GroupChatMessage(id = id), false)
                        } ?: -1
                        when {
                            target >= 0 -> { scrollToMessageId = ""; recyclerView.scrollToPosition(target) }
                            scrollPosition >= 0 -> recyclerView.scrollToPosition(scrollPosition)
                            lastReply.isNotEmpty() && list.isNotEmpty() -> recyclerView.scrollToPosition(mGroupChatMessageAdapter.itemCount - 1)
                        }
                    }
                } else if (body != null) {
                    Toast.makeText(mContext, body.result, Toast.LENGTH_SHORT).show()
                    if (chatType != 1) backMethod()
                }
            }

            override fun onFailure(call: Call<GetWorkStreamChatResponse>, t: Throwable) {
                bCallFcmApi = false
                CollabticApplication.closeProgress()
                view?.findViewById<ProgressBar>(R.id.loading_indicator_old_messages)?.visibility = View.GONE
            }
        })
    }

    fun getGroupChatMessageFrdRecent() {
        offset = 0
        getWorkStreamChatMessageList()
    }

    private fun getChatCount() {
        mApiServiceInterface.getChatCount("dG9wZml4MTIz", mUserId, mDomainId, apiWorkStreamId, chatGroupId, chatType)
            .enqueue(object : Callback<GetChatCountResponse> {
                override fun onResponse(call: Call<GetChatCountResponse>, response: Response<GetChatCountResponse>) {
                    val latest = response.body()?.total?.latestCount?.toIntOrNull() ?: 0
                    if (latest > 0 && bVisible && !bCallFcmApi) getWorkStreamChatMessageList("1")
                }

                override fun onFailure(call: Call<GetChatCountResponse>, t: Throwable) {}
            })
    }

    /** Marks the workstream chat read and brings its name, picture and settings. */
    private fun resetChatCount() {
        mApiServiceInterface.resetChatCount("dG9wZml4MTIz", mUserId, mDomainId, mWorkStreamId)
            .enqueue(object : Callback<ResetChatCountResponse> {
                override fun onResponse(call: Call<ResetChatCountResponse>, response: Response<ResetChatCountResponse>) {
                    applyGroupInfo(response.body()?.data?.groupInfo)
                    UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", true)
                }

                override fun onFailure(call: Call<ResetChatCountResponse>, t: Throwable) {}
            })
    }

    private fun applyGroupInfo(groupInfo: GroupInfo?) {
        if (groupInfo == null || view == null) return
        if (!groupInfo.name.isNullOrEmpty()) chatGroupName = groupInfo.name.orEmpty()
        if (!groupInfo.imgNameWhite.isNullOrEmpty()) chatGroupUrl = groupInfo.imgNameWhite.orEmpty()
        val canPost = groupInfo.chatConfigurations?.firstOrNull()?.postMessageFlag != 0
        view?.findViewById<View>(R.id.send_work_stream_group_chat_message)?.isEnabled = canPost
        editor()?.isEnabled = canPost
        setTitle()
        displayGroupIcon(1)
    }

    /** Posts a message: messageType 0 text, 4 a shared item (shareData), 5 a forward of forwardChatId. */
    private fun postMessage(text: String, postType: Int, shareType: Int, share: String, forwardChatId: String) {
        val mentioned = mentionUsers.filter { text.contains("@" + it.userName) }
        val mentionList = if (mentioned.isEmpty()) "" else Gson().toJson(mentioned)
        val mentionContent = mentioned.fold(if (mentioned.isEmpty()) "" else text) { content, user ->
            content.replace("@" + user.userName, "<<USERID:" + user.userId + ">>")
        }
        val initialMessageId = System.currentTimeMillis().toString()
        CollabticApplication.showProgress(mContext)
        mApiServiceInterface.addWorkStreamChat("dG9wZml4MTIz", mUserId, mDomainId, apiWorkStreamId, StringEscapeUtils.escapeJava(text),
            chatGroupId, chatType, mentionContent, mentionList, shareType, share, forwardChatId, "1", "", postType, initialMessageId, 2, 0)
            .enqueue(object : Callback<AddWorkStreamChatResponse> {
                override fun onResponse(call: Call<AddWorkStreamChatResponse>, response: Response<AddWorkStreamChatResponse>) {
                    CollabticApplication.closeProgress()
                    val body = response.body()
                    if (!body?.status.equals("Success", true)) {
                        Toast.makeText(mContext, body?.result ?: "Server not responding.", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (postType == 0) {
                        editor()?.setText("")
                        mentionUsers.clear()
                        mWorkStreamChatViewModel?.deleteChatByDraftMessageType(mWorkStreamId, chatGroupId, 1, 3)
                    }
                    val list = body?.chatMessage ?: emptyList()
                    mGroupMessageListViewModel?.update(list)
                    if (list.isNotEmpty()) mGroupChatMessageAdapter.updateAll(list) {
                        ScrollAndDeletePostedMessage(this@WorkStreamGroupChatFragment, list).invoke()
                        updateNoMessageView()
                    }
                    if (body?.triggerPush == 1) sendPushNotification(body.dataId.orEmpty(), chatGroupId, "5", "", "", mentionContent, mentionList)
                    updateLastGroupMsg(false)
                }

                override fun onFailure(call: Call<AddWorkStreamChatResponse>, t: Throwable) {
                    CollabticApplication.closeProgress()
                    Toast.makeText(mContext, "Server not responding.", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun uploadAttachments() {
        if (threadImages.isEmpty() || bUploading) return
        uploadErrorList.clear()
        mWorkStreamChatViewModel?.updateDownloadStarted(mWorkStreamId, chatGroupId)
        val context = mContext.applicationContext
        val workStreamId = mWorkStreamId
        val groupId = chatGroupId
        val type = chatType
        mHandler.postDelayed({ UploadChatFileService.enqueueWork(context, workStreamId, 1, groupId, type, "", 2, "", false) }, 300)
    }

    /** The unsent attachments (draft type 1) and the saved text of this chat. */
    private fun onDraftUpdate(list: List<WorkStreamChatEntity>?) {
        val view = view ?: return
        val attachments = (list ?: emptyList()).filter { it.messageType == 2 && it.draftType == 1 }
        val wasUploading = bUploading
        bUploading = attachments.any { it.isUploading }
        threadImages = ArrayList(attachments.mapNotNull { it.attachment })
        val count = "${threadImages.size}"
        view.findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count).text = count
        view.findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count_in_progress).text = count
        view.findViewById<ProgressBar>(R.id.attach_work_stream_group_chat_message_upload_progress).visibility = if (bUploading) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count_in_progress).visibility =
            if (bUploading && threadImages.isNotEmpty()) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count).visibility =
            if (!bUploading && threadImages.isNotEmpty()) View.VISIBLE else View.GONE
        if (wasUploading && !bUploading) {
            if (uploadErrorList.isNotEmpty()) {
                Toast.makeText(mContext, "Could not send: " + uploadErrorList.joinToString(", "), Toast.LENGTH_LONG).show()
                uploadErrorList.clear()
            }
            getWorkStreamChatMessageList("1")
        }
        val draft = list?.firstOrNull { it.messageType == 3 && it.draftType == 1 }?.message
        if (!draft.isNullOrEmpty() && editor()?.text.isNullOrEmpty()) editor()?.setText(draft)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ATTACHMENT && resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            threadImages = (data?.getSerializableExtra("ThreadImages") as? ArrayList<Addfiles>) ?: ArrayList()
            mWorkStreamChatViewModel?.update(mWorkStreamId, editor()?.text?.toString(), threadImages, chatGroupId, chatType,
                mentionUsers, 1, "", true)
        }
    }

    fun removeDraftMessage(list: ArrayList<GroupChatMessage>) {
        list.filter { it.userId == mUserId && !it.initialMessageId.isNullOrEmpty() }
            .forEach { deletePostedChatMessage(it.initialMessageId!!) }
    }

    fun deletePostedChatMessage(initialMessageId: String) {
        mWorkStreamChatViewModel?.deletePostedChat(mWorkStreamId, chatGroupId, 2, initialMessageId)
    }

    fun updateReceivedMessage(list: ArrayList<GroupChatMessage>) {
        mGroupChatMessageAdapter.updateAll(list) { updateNoMessageView() }
    }

    fun updateNoMessageView() {
        view?.findViewById<LinearLayout>(R.id.be_the_first_to_post_here)?.visibility =
            if (mGroupChatMessageAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    fun addDeletedMediaMsg(list: List<GroupChatMessage>) {
        list.forEach { mGroupChatMessageAdapter.updateMessage(it) }
    }

    fun updateLastGroupMsg(bDeleted: Boolean) {
        UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", true)
        if (bDeleted) mGroupMessageListViewModel?.deleteGroupMessageList(mWorkStreamId, chatGroupId, chatType, true)
    }

    fun setTitle() {
        chatGroupNameMain = chatGroupName
        view?.findViewById<TextView>(R.id.tvTitle)?.text = chatGroupName
    }

    fun assignGroupName() {
        chatGroupNameMain = chatGroupName
        arguments?.putString("EXTRA_GROUP_NAME", chatGroupName)
    }

    /** Type 2 prefers a picture just chosen for the group. */
    fun displayGroupIcon(type: Int) {
        val imageView = view?.findViewById<ImageView>(R.id.work_stream_chat_iv_group_icon) ?: return
        val url = if (type == 2 && mChatGroupProfilePath.isNotEmpty()) mChatGroupProfilePath else chatGroupUrl
        if (url.isEmpty()) imageView.setImageResource(R.drawable.app_icon_co)
        else Glide.with(this).load(url).apply(RequestOptions().circleCrop()).into(imageView)
    }

    fun setIndividualChatUser(dataInfo: DataInfo) {
        selectedDataInfo = dataInfo
        chatGroupUrl = dataInfo.profileImg.orEmpty()
        displayGroupIcon(1)
    }

    fun backMethod() {
        DeviceUtil.hideKeyboard1(activity)
        if (isAdded) parentFragmentManager.popBackStack()
    }

    private fun onDownloadCompleted(downloadedFile: DownloadedFile?) {
        val anchor = view?.findViewById<ViewGroup>(R.id.download_notification_anchor) ?: return
        AppDownloadStatusPopup(mContext, anchor, layoutInflater).showDownloadCompleted(downloadedFile) { toDelete ->
            mGroupChatMessageAdapter.appDownloadManager.delete(toDelete)
            mGroupChatMessageAdapter.notifyDataSetChanged()
        }
    }

    private fun scrollToMessage(groupChatMessage: GroupChatMessage) {
        val position = mGroupChatMessageAdapter.getChatPosition(groupChatMessage, false)
        if (position >= 0) {
            mGroupChatMessageAdapter.updateOriginalMsgPosition(position)
            view?.findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view)?.scrollToPosition(position)
        }
    }

    /** A file's menu offers to download it, or once downloaded to open it. */
    private fun showMessageMenu(anchor: View, groupChatMessage: GroupChatMessage, isSelf: Boolean, isFile: Boolean, bDownloaded: Boolean) {
        val popup = PopupMenu(mContext, anchor)
        popup.inflate(R.menu.menu_sent_message)
        popup.menu.findItem(R.id.menu_sent_message_delete).isVisible = isSelf
        popup.menu.add(0, MENU_FORWARD, 2, "Forward")
        if (isFile) popup.menu.add(0, MENU_DOWNLOAD, 3, if (bDownloaded) "Open" else "Download")
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                MENU_FORWARD -> DirectMessageFragment.forwardToGroupChat(groupChatMessage, chatKey, chatType)
                MENU_DOWNLOAD -> mGroupChatMessageAdapter.startDownloadAttachment(mContext, groupChatMessage, bDownloaded)
                R.id.menu_sent_message_copy -> {
                    val text = StringEscapeUtils.unescapeJava(groupChatMessage.content.orEmpty())
                    (mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
                    Toast.makeText(mContext, "Message copied.", Toast.LENGTH_SHORT).show()
                }
                R.id.menu_sent_message_delete -> AlertDialog.Builder(mContext).setMessage("Delete this message?")
                    .setPositiveButton("Delete") { _, _ -> deleteMessage(groupChatMessage) }
                    .setNegativeButton("Cancel", null).show()
            }
            true
        }
        popup.show()
    }

    private fun deleteMessage(groupChatMessage: GroupChatMessage) {
        mApiServiceInterface.deleteWorkStreamChat("dG9wZml4MTIz", mUserId, mDomainId, if (chatType == 1) mWorkStreamId else "0",
            groupChatMessage.id, chatGroupId, chatType, 0).enqueue(object : Callback<DeleteWorkStreamChatResponse> {
            override fun onResponse(call: Call<DeleteWorkStreamChatResponse>, response: Response<DeleteWorkStreamChatResponse>) {
                val body = response.body()
                if (body?.isDeleted == true) body.chatMessage?.firstOrNull()?.let { mGroupChatMessageAdapter.updateMessage(it) }
                Toast.makeText(mContext, body?.result ?: "Server not responding.", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<DeleteWorkStreamChatResponse>, t: Throwable) {
                Toast.makeText(mContext, "Server not responding.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** Opens the profile of the mention at [startIndex, endIndex) of mentionContent. */
    fun callProfileDetail(startIndex: Int, endIndex: Int, mentionContent: String, mentionUserListArr: ArrayList<MentionUserKt>) {
        val name = mentionContent.substring(startIndex, endIndex).removePrefix("@").trim()
        val user = mentionUserListArr.firstOrNull { it.userName.equals(name, true) } ?: return
        (activity as? MainActivity)?.switchFragment(ProfileFragment.newInstanceProfileId(user.userId), true, true)
    }

    private fun showChatMenu(anchor: View) {
        val popup = PopupMenu(mContext, anchor)
        if (UniversalPreferences.getInstance()["SharedPref_IsVonageEnabled", 0] == 1) popup.menu.add(0, MENU_CALL, 0, "Video call")
        if (chatType != 1) popup.menu.add(0, MENU_MEMBERS, 1, "Members")
        if (chatType != 1) popup.menu.add(0, MENU_ADD, 2, if (chatType == 2) "Create group" else "Add people")
        if (chatType == 3) popup.menu.add(0, MENU_RENAME, 3, "Rename group")
        if (chatType != 1) popup.menu.add(0, MENU_LEAVE, 4, "Leave chat")
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                MENU_CALL -> startVideoCall()
                MENU_MEMBERS -> showProfileDialog(2)
                MENU_ADD -> {
                    selectedProfiles.clear()
                    getAllDomainUsers(sendCall = true, isFrom = true, searchValue = "", pageNo = "1", addMembers = 5)
                }
                MENU_RENAME -> { bRenameForNewGroup = false; viewRenameDialog(true) }
                MENU_LEAVE -> AlertDialog.Builder(mContext).setMessage("Leave this chat?")
                    .setPositiveButton("Leave") { _, _ -> addMembersToChat(4, chatType, chatGroupId, "", mUserId, "", "") }
                    .setNegativeButton("Cancel", null).show()
            }
            true
        }
        popup.show()
    }

    private fun startVideoCall() {
        val intent = Intent(mContext, VideoChatActivity::class.java)
        intent.putExtra("KEY_CALLER_TYPE", 1)
        intent.putExtra("KEY_GROUP_ID", chatGroupId)
        intent.putExtra("KEY_CHAT_TYPE", chatType)
        intent.putExtra("EXTRA_GROUP_NAME", chatGroupName)
        intent.putExtra("EXTRA_GROUP_ICON", chatGroupUrl)
        intent.putExtra("KEY_GROUP_MEMBERS", memberList.joinToString(",") { it.userId })
        startActivity(intent)
    }

    /** addMembers is the action of GetAllDomainUsersListener: 2 members, 3/4/5 people to add, 6 people to mention. */
    fun getAllDomainUsers(sendCall: Boolean, isFrom: Boolean, searchValue: String, pageNo: String, addMembers: Int) {
        if (isFrom) allProfileList.clear()
        if (sendCall) CollabticApplication.showProgress(mContext)
        val limit = if (addMembers == 2) 100 else 50
        val offset = ((pageNo.toIntOrNull() ?: 1) - 1) * limit
        ChatPresenter(mApiServiceInterface, GetAllDomainUsersListener(addMembers, this)).getAllDomainUsersAPI("dG9wZml4MTIz",
            mUserId, mDomainId, offset, limit, searchValue, apiWorkStreamId, chatGroupId, "", 0)
    }

    fun removeSelectedUsers(userList: List<DataInfo>?): ArrayList<DataInfo> = ArrayList((userList ?: emptyList()).filter { user ->
        user.userId != mUserId && user.isSelected != 1 && memberList.none { it.userId == user.userId } &&
                selectedProfiles.none { it.userId == user.userId }
    })

    fun updateHorizontalProfileAdapter(userList: List<DataInfo>, totalCount: Int) {
        memberList.clear()
        memberList.addAll(userList.filter { it.isSelected == 1 })
        if (profileMode == 2) refreshProfileDialog()
    }

    fun updateAllProfileAdapter(totalCount: Int, bShowDialog: Boolean) {
        totalProfiles = totalCount
        if (bShowDialog) showProfileDialog(5) else refreshProfileDialog()
    }

    fun updateAllProfileAdapterTotal(totalCount: Int) {
        totalProfiles = totalCount
        refreshProfileDialog()
    }

    fun viewTagProfileListDialog(bShow: Boolean) {
        if (bShow) showProfileDialog(6) else profileDialog?.dismiss()
    }

    /** Mode 5 picks people to add, 6 a person to mention, 2 lists the members. */
    private fun showProfileDialog(mode: Int) {
        profileMode = mode
        val dialog = profileDialog ?: BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme).also { d ->
            d.setContentView(R.layout.dialog_chat_profile)
            d.findViewById<ImageView>(R.id.dialog_chat_profile_iv_close)?.setOnClickListener { d.dismiss() }
            d.findViewById<LinearLayout>(R.id.dialog_chat_profile_ll_add)?.setOnClickListener { confirmAddMembers() }
            d.findViewById<LinearLayout>(R.id.dialog_chat_profile_ll_clear)?.setOnClickListener {
                allProfileList.addAll(selectedProfiles)
                selectedProfiles.clear()
                refreshProfileDialog()
            }
            d.findViewById<EditText>(R.id.dialog_chat_profile_et_search)?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (profileMode == 5 || (profileMode == 6 && chatType == 1)) getAllDomainUsers(false, true, s.toString(), "1", profileMode)
                    else if (profileMode == 6) {
                        allProfileList.clear()
                        allProfileList.addAll(memberList.filter { it.userName.orEmpty().contains(s.toString(), true) })
                        refreshProfileDialog()
                    }
                }
            })
            d.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv)?.layoutManager = LinearLayoutManager(mContext)
            d.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv_horizontal)?.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            d.setOnDismissListener { profileMode = 0 }
            profileDialog = d
        }
        profileMode = mode
        val actionType = when (mode) { 5 -> 1; 6 -> 3; else -> 2 }
        profileAdapter = ChatProfileAdapter(mContext, actionType, if (mode == 2) memberList else allProfileList, ArrayList(),
            totalProfiles, false, mode == 5, false).also {
            it.setCheckListener(this)
            it.setTagUserListener(this)
            it.setProfileClickListener(this)
        }
        selectedAdapter = ChatProfileAdapter(mContext, 4, selectedProfiles, ArrayList(), 0, true, false, true).also { it.setRemoveListener(this) }
        dialog.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv)?.adapter = profileAdapter
        dialog.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv_horizontal)?.adapter = selectedAdapter
        dialog.findViewById<TextView>(R.id.dialog_chat_profile_tv_add)?.text = if (chatType == 2) "Create group" else "Add"
        dialog.findViewById<View>(R.id.dialog_chat_profile_ll_add)?.visibility = if (mode == 5) View.VISIBLE else View.GONE
        dialog.findViewById<View>(R.id.dialog_chat_profile_et_search)?.visibility = if (mode == 2) View.GONE else View.VISIBLE
        refreshProfileDialog()
        if (!dialog.isShowing) dialog.show()
    }

    private fun refreshProfileDialog() {
        profileAdapter?.updateTotalList(if (profileMode == 2) memberList.size else totalProfiles)
        profileAdapter?.notifyDataSetChanged()
        selectedAdapter?.notifyDataSetChanged()
        profileDialog?.findViewById<View>(R.id.dialog_chat_profile_ll_horizontal)?.visibility =
            if (profileMode == 5 && selectedProfiles.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onSetCheckListener(dataInfo: DataInfo) {
        allProfileList.removeAll { it.userId == dataInfo.userId }
        if (selectedProfiles.none { it.userId == dataInfo.userId }) selectedProfiles.add(dataInfo)
        refreshProfileDialog()
    }

    override fun onSetRemoveListener(dataInfo: DataInfo) {
        selectedProfiles.removeAll { it.userId == dataInfo.userId }
        allProfileList.add(dataInfo)
        refreshProfileDialog()
    }

    override fun onTagUserListener(dataInfo: DataInfo) {
        profileDialog?.dismiss()
        val editor = editor() ?: return
        val text = editor.text.toString()
        val at = text.lastIndexOf('@')
        val newText = (if (at >= 0) text.substring(0, at) else text) + "@" + dataInfo.userName + " "
        editor.setText(newText)
        editor.setSelection(newText.length)
        if (mentionUsers.none { it.userId == dataInfo.userId }) mentionUsers.add(MentionUserKt(dataInfo.userId, dataInfo.userName, 1))
    }

    /** A member: their profile, a chat with them, or (in a group) removing them. */
    override fun onProfileClickListener(dataInfo: DataInfo, bMoreUsers: Boolean, isDialog: Boolean, bShowCheckBox: Boolean) {
        if (dataInfo.userId == mUserId) return
        val options = arrayListOf("View profile", "Message")
        if (chatType == 3) options.add("Remove from chat")
        AlertDialog.Builder(mContext).setTitle(dataInfo.userName).setItems(options.toTypedArray()) { _, which ->
            profileDialog?.dismiss()
            when (which) {
                0 -> (activity as? MainActivity)?.switchFragment(ProfileFragment.newInstanceProfileId(dataInfo.userId), true, true)
                1 -> {
                    selectedDataInfo = dataInfo
                    addMembersToChat(1, 2, 0, dataInfo.userId, "", "", "")
                }
                2 -> addMembersToChat(2, chatType, chatGroupId, "", dataInfo.userId, "", "")
            }
        }.show()
    }

    private fun confirmAddMembers() {
        if (selectedProfiles.isEmpty()) return
        profileDialog?.dismiss()
        if (chatType == 2) {
            bRenameForNewGroup = true
            viewRenameDialog(true)
        } else {
            addMembersToChat(5, chatType, chatGroupId, selectedProfiles.joinToString(",") { it.userId }, "", "", "")
        }
    }

    /** The group name; for a chat of two with people added it names the new group. */
    fun viewRenameDialog(bShow: Boolean) {
        renameDialog?.dismiss()
        renameDialog = null
        if (!bShow) return
        val editText = EditText(mContext).apply {
            setText(if (bRenameForNewGroup) "" else chatGroupName)
            hint = "Group name"
        }
        renameDialog = AlertDialog.Builder(mContext).setTitle(if (bRenameForNewGroup) "New group" else "Rename group").setView(editText)
            .setPositiveButton("Save", null).setNegativeButton("Cancel", null).create().also { dialog ->
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        val name = editText.text.toString().trim()
                        if (name.isEmpty()) {
                            Toast.makeText(mContext, "Enter a group name.", Toast.LENGTH_SHORT).show()
                        } else if (bRenameForNewGroup) {
                            val members = (selectedProfiles + memberList).map { it.userId }.distinct().joinToString(",")
                            addMembersToChat(6, 3, 0, members, "", name, "")
                        } else {
                            addMembersToChat(3, chatType, chatGroupId, "", "", name, chatGroupName)
                        }
                    }
                }
                dialog.show()
            }
    }

    private fun addMembersToChat(actionType: Int, requestChatType: Int, requestGroupId: Int, newMembers: String,
                                 removeMembers: String, groupName: String, oldGroupName: String) {
        CollabticApplication.showProgress(mContext)
        ChatPresenter(mApiServiceInterface, AddMembersToChatListener(actionType, this, groupName, newMembers, removeMembers, oldGroupName))
            .addMembersToChat(mUserId, mDomainId, requestChatType, newMembers, removeMembers, groupName, requestGroupId, 0, oldGroupName)
    }

    /** type: "1" people added, "2" removed, "3"/"4" renamed, "5" a new message. */
    fun sendPushNotification(dataId: String, chatGroupId: Int, type: String, membersName: String, replyUserId: String,
                             mentionContent: String, mentionUserList: String) {
        mApiServiceInterface.sendChatPushNotification("dG9wZml4MTIz", mUserId, mDomainId, "groupmessage", "10", "0", dataId,
            chatType, apiWorkStreamId, chatGroupId, type, membersName, replyUserId, mentionContent, mentionUserList, 2)
            .enqueue(object : Callback<okhttp3.ResponseBody> {
                override fun onResponse(call: Call<okhttp3.ResponseBody>, response: Response<okhttp3.ResponseBody>) {}
                override fun onFailure(call: Call<okhttp3.ResponseBody>, t: Throwable) {
                    Log.e("Collabtic", "sendChatPushNotification failure $t")
                }
            })
    }
}

private const val REQUEST_ATTACHMENT = 3
private const val MENU_CALL = 1
private const val MENU_MEMBERS = 2
private const val MENU_ADD = 3
private const val MENU_RENAME = 4
private const val MENU_LEAVE = 5
private const val MENU_FORWARD = 6
private const val MENU_DOWNLOAD = 7
