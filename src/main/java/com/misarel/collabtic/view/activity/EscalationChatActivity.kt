/*
 * Shows the chat of one escalation thread and lets the user read, send, copy and delete its
 * messages and attach files to a draft. onCreate reads the thread id from the intent extras,
 * injects the API interface, observes the ViewModel's draft entity for that thread, sets up the
 * message list and fetches the first page. Sending posts the escaped text, then clears and saves
 * the draft, starts UploadChatFileService for any attachments, refetches the list from the new
 * message and sends a push request. A single Handler runnable does the polling: chatUpdateApi,
 * switched by the scroll state, picks a full list refresh at the bottom of the list or a
 * new-message count check elsewhere. onPause stops the polling and onResume restarts it, and
 * upload failures gathered in the companion list are shown in a dialog once the draft is no longer
 * uploading.
 */
package com.misarel.collabtic.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.constants.Constants
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.daos.EscalationChatDao
import com.misarel.collabtic.database.entities.EscalationChatEntity
import com.misarel.collabtic.model.pojo.DownloadedFile
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.EscalationApi.AddEscalationChatResponse
import com.misarel.collabtic.model.response.EscalationApi.ChatDetail
import com.misarel.collabtic.model.response.EscalationApi.DeleteEscalationChatResponse
import com.misarel.collabtic.model.response.EscalationApi.GetEscalationChatResponse
import com.misarel.collabtic.model.response.GetChatCountResponse
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.services.UploadChatFileService
import com.misarel.collabtic.utility.AppDownloadStatusPopup
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.EndlessRecyclerViewScrollListener
import com.misarel.collabtic.utility.WorkStreamGroupChatPreferences
import com.misarel.collabtic.view.adapter.EscalationChatAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.EditViewAvenirRoman
import com.misarel.collabtic.viewmodels.EscalationChatViewModel
import java.io.Serializable
import javax.inject.Inject
import org.apache.commons.lang3.StringEscapeUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives OnUploadFinished through UploadChatFileService.OnUploadCallback, which hides the upload
 * spinner and in-progress count.
 */
class EscalationChatActivity : AppCompatActivity(), UploadChatFileService.OnUploadCallback {

    /**
     * Filled by collabticApplication.component.inject in onCreate, which runs before the first API
     * call in that method.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    /**
     * The two values chatUpdateApi can hold. The polling runnable starts in full-refresh mode, and
     * the scroll listener in listeners() switches between the two modes.
     */
    val GET_WORKSTREAM_CHAT_MESSAGE_LIST = 1
    private val CHAT_COUNT = 2
    var chatUpdateApi = GET_WORKSTREAM_CHAT_MESSAGE_LIST

    private var mEscalationChatDao: EscalationChatDao? = null
    /**
     * Attachments of the current draft. The observed entity's attachment list replaces it, as does
     * the list returned from AttachmentActivity. uploadAttachments checks it before starting an
     * upload.
     */
    private var threadImages: ArrayList<Addfiles> = ArrayList()
    private var mThreadId = ""
    private var mWorkStreamChatEntity: EscalationChatEntity? = null
    /**
     * Current editor text. The text watcher and the draft observer keep it up to date, and
     * saveWorkStreamChatMessageDraft stores it.
     */
    private var mWorkStreamChatMessage: String? = null
    private var mWorkStreamGroupChatPreferences: WorkStreamGroupChatPreferences? = null
    /**
     * Created with the activity on the main thread, so posted runnables run there. Every scheduler
     * removes the runnable before posting it, which keeps at most one poll pending.
     */
    private val mHandler = Handler()
    private var mEscalationChatViewModel: EscalationChatViewModel? = null
    /**
     * When this holds a non-empty id, every list fetch asks for 50 messages in place of the normal
     * limit.
     */
    var mScrollToMessageId: String? = ""
    /**
     * Built once per activity instance. Its callbacks route finished downloads to the popup,
     * delete requests to the confirmation dialog and menu requests on a view to the copy/delete
     * popup menu.
     */
    val mEscalationChatAdapter = EscalationChatAdapter(
        { downloadedFile -> onDownloadCompleted(downloadedFile) },
        { groupChatMessage -> promptDeleteWorkStreamChat(groupChatMessage) },
        { v, groupChatMessage -> showSentMessagePopupMenu(v, groupChatMessage) })
    lateinit var mContext: Context
    /**
     * Looked up lazily on the first copy and then reused.
     */
    var mClipboardManager: ClipboardManager? = null
    private val mWorkStreamList: MutableList<WorkstreamDatum> = ArrayList()
    private var bCallAttachment = false
    private var bCallWorkstreamChat = false

    /**
     * Inflates the copy/delete menu anchored on the given view. Handled items return true and any
     * other item falls through to false.
     */
    private fun showSentMessagePopupMenu(v: View, groupChatMessage: ChatDetail?) {
        val sentMessagePopup = PopupMenu(mContext, v)
        sentMessagePopup.inflate(R.menu.menu_sent_message)
        sentMessagePopup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_sent_message_copy -> {
                    // Passes the raw stored content; copyToClipboard undoes the escaping and HTML
                    // before the text reaches the clipboard.
                    copyToClipboard(groupChatMessage?.content)
                    Toast.makeText(mContext, "Message copied.", Toast.LENGTH_SHORT).show()
                    return@setOnMenuItemClickListener true
                }
                R.id.menu_sent_message_delete -> {
                    promptDeleteWorkStreamChat(groupChatMessage)
                    return@setOnMenuItemClickListener true
                }
                else -> {
                }
            }
            false
        }
        sentMessagePopup.show()
    }

    /**
     * Sent messages are escaped with escapeJava (see the send button), so unescapeJava turns an
     * escape such as backslash-n back into a line break. parseHtml then renders any markup into a
     * Spanned, which is used as both the clip label and the clip text.
     */
    private fun copyToClipboard(content: String?) {
        if (mClipboardManager == null) {
            mClipboardManager =
                applicationContext?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        }
        // A trailing space is appended to the copied text
        val message = parseHtml(StringEscapeUtils.unescapeJava(content) + " ")
        mClipboardManager?.setPrimaryClip(ClipData.newPlainText(message, message))
    }

    /**
     * On API 24 and above this uses the compact-mode overload. Older devices fall back to the
     * deprecated single-argument form, which the suppression covers.
     */
    @Suppress("DEPRECATION")
    private fun parseHtml(content: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(content)
        }
    }

    /**
     * A null message returns without a dialog. The dialog can't be dismissed by back or an outside
     * touch, so only Delete or Cancel closes it, and only Delete calls the API.
     */
    private fun promptDeleteWorkStreamChat(groupChatMessage: ChatDetail?) {
        if (groupChatMessage == null) {
            return
        }
        val alertDialog: Dialog = AlertDialog.Builder(this)
            .setMessage("Delete this message?")
            .setPositiveButton("Delete") { dialog, which ->
                apiDeleteWorkStreamChat(
                    groupChatMessage
                )
            }
            .setNegativeButton("Cancel", null)
            .setCancelable(false)
            .create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // getButton returns the buttons only after show(), which is why the button colours are set
        // after the dialog is displayed. The cast holds because the builder is
        // android.app.AlertDialog.Builder.
        val button = (alertDialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        button.setTextColor(ContextCompat.getColor(button.context, R.color.colorPrimary))
        val button2 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        button2.setTextColor(ContextCompat.getColor(button2.context, R.color.colorPrimary))
    }

    /**
     * Read from preferences on every access and default to an empty string when not stored. Every
     * API call in this class sends both values.
     */
    private val mUserId: String
        get() = UniversalPreferences.getInstance().get("_SharedUserId", "") as String

    private val mDomainId: String
        get() = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String

    /**
     * Sends the thread id and message id and shows a progress dialog until the reply arrives. A
     * reply that comes back after onPause is ignored. A true isDeleted updates the row and shows
     * the server's result text, false shows that text only, and a missing body or flag gives the
     * generic toast.
     */
    private fun apiDeleteWorkStreamChat(groupChatMessage: ChatDetail?) {
        val observable = mApiServiceInterface.deleteEscalationChat(
            "dG9wZml4MTIz",
            mUserId,
            mDomainId,
            mThreadId,
            groupChatMessage?.id
        )
        CollabticApplication.showProgress(mContext)
        observable?.enqueue(object : Callback<DeleteEscalationChatResponse?> {
            override fun onFailure(call: Call<DeleteEscalationChatResponse?>, t: Throwable) {
                CollabticApplication.closeProgress()
                Toast.makeText(mContext, "Server not responding.", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onResponse(
                call: Call<DeleteEscalationChatResponse?>,
                response: Response<DeleteEscalationChatResponse?>
            ) {
                if (!isActivityVisible) {
                    return
                }
                CollabticApplication.closeProgress()
                val chatMessage = response.body()?.chatMessage
                val deleted = response.body()?.isDeleted
                if (deleted == true) {
                    // The first returned entry is taken as the updated form of the deleted message
                    // and replaces that row in the adapter.
                    if (chatMessage!!.size > 0) {
                        mEscalationChatAdapter.updateMessage(chatMessage[0])
                    }
                    Toast.makeText(
                        mContext,
                        response.body()?.result,
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (deleted == false) {
                    Toast.makeText(
                        mContext,
                        response.body()?.result,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(mContext, "Server not responding.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })
    }

    /**
     * Paging for list fetches. Each top-of-list load adds 10 to offset while limit stays 20, so
     * after two loads the request is limit 20, offset 20. Count-poll fetches ignore offset and
     * send 0.
     */
    private var limit = 20;
    private var offset = 0
    /**
     * Set true in onCreate and onResume and false in onPause. Network callbacks check it before
     * touching views or scheduling more polls.
     */
    var isActivityVisible = false
    /**
     * One runnable serves both polls, and chatUpdateApi decides which call it makes when it fires.
     * When the activity is not visible it does nothing and posts nothing, so polling stops until the
     * activity resumes or a later fetch schedules it again.
     */
    private val mGetWorkStreamChatMessageListRunnable = Runnable {
        if (isActivityVisible) {
            if (chatUpdateApi == GET_WORKSTREAM_CHAT_MESSAGE_LIST) {
                getWorkStreamChatMessageList()
            } else if (chatUpdateApi == CHAT_COUNT) {
                getChatCount()
            }
        }
    }

    /**
     * Request code used to match AttachmentActivity results in onActivityResult.
     */
    private val readRequestCodeAttachment = 3
    /**
     * Running total of new messages reported by count polls. Each count fetch adds its count, and
     * the total drives the new-message popup text.
     */
    var latestCountTotal = 0


    /**
     * Does nothing while paused. Otherwise it shows the completed-download popup under
     * download_notification_anchor, and that popup's delete action removes the file through the
     * adapter's download manager, then redraws the list.
     */
    private fun onDownloadCompleted(downloadedFile: DownloadedFile?) {
        if (isActivityVisible) {
            val anchor = findViewById<ViewGroup>(R.id.download_notification_anchor)
            AppDownloadStatusPopup(mContext, anchor, layoutInflater).showDownloadCompleted(
                downloadedFile
            ) { downloadedFileToDelete ->
                mEscalationChatAdapter.appDownloadManager
                    .delete(downloadedFileToDelete)
                mEscalationChatAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The extras are read first so that mThreadId is set before the ViewModel observer is
     * registered for it. mContext is assigned before init() and listeners(), which use it, and
     * inject runs before the first fetch needs the API interface.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_escalation_chat)
        val intent = intent.extras
        // The thread id from the launching intent scopes every API call and the draft in the
        // ViewModel.
        mThreadId = intent?.getString("KEY_THREAD_ID").toString()
        mScrollToMessageId = intent?.getString("EXTRA_MESSAGE_ID")
        bCallAttachment = intent?.getBoolean("KEY_ATTACHMENT", false)!!
        mEscalationChatDao = AppDatabase.getInstance().escalationChatDao
        threadImages = ArrayList<Addfiles>()
        mContext = this
        isActivityVisible = true
        val collabticApplication =
            application as CollabticApplication
        collabticApplication.component.inject(this)
        mEscalationChatViewModel = ViewModelProviders.of(this).get(
            EscalationChatViewModel::class.java
        )
        // Each change to the stored draft entity for this thread goes to onWorkStreamChatUpdate.
        mEscalationChatViewModel?.escalationChatEntity?.observe(this,
            { workStreamChatEntity -> onWorkStreamChatUpdate(workStreamChatEntity) })
        mEscalationChatViewModel?.registerLiveObserver(mThreadId)
        mWorkStreamGroupChatPreferences =
            WorkStreamGroupChatPreferences(mContext)
        init()
        listeners()

        // On the first load a progress dialog is shown, and the fetch callbacks close it.
        if (mEscalationChatAdapter.itemCount == 0) {
            CollabticApplication.showProgress(mContext)
            getWorkStreamChatMessageList()
        }
    }

    /**
     * Applies the stored draft to the screen: attachment counts, upload spinner state and editor
     * text. If the stored list is shorter than the one held, for example 3 held and 1 now, the
     * list is refetched with lastReply "1", and that fetch scrolls to the newest message when it
     * returns.
     */
    private fun onWorkStreamChatUpdate(workStreamChatEntity: EscalationChatEntity?) {
        val escalationChatEntity = workStreamChatEntity?.attachmentList ?: arrayListOf()
        if (threadImages.size > escalationChatEntity.size) {
            getWorkStreamChatMessageList("1", null)
        }
        threadImages = escalationChatEntity
        mWorkStreamChatMessage = workStreamChatEntity?.message
        val fileCount = threadImages.size
        findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count).text = "$fileCount"
        findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count_in_progress).text =
            "$fileCount"
        // While uploading, the spinner and in-progress count replace the attach icon and count.
        // Otherwise the icon and count return, and any collected upload failures open the error
        // dialog.
        if (workStreamChatEntity?.isUploading == true) {
            findViewById<ProgressBar>(R.id.attach_work_stream_group_chat_message_upload_progress).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count_in_progress).visibility =
                View.VISIBLE
            findViewById<AppCompatImageView>(R.id.attach_work_stream_group_chat_message).visibility =
                View.GONE
            findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count).visibility =
                View.GONE
        } else {
            findViewById<ProgressBar>(R.id.attach_work_stream_group_chat_message_upload_progress).visibility =
                View.GONE
            findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count_in_progress).visibility =
                View.GONE
            findViewById<AppCompatImageView>(R.id.attach_work_stream_group_chat_message).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count).visibility =
                View.VISIBLE
            if (EscalationChatActivity.uploadErrorList.size > 0) {
                uploadErrorDialog()
            }
        }
        // A count of zero hides both count labels, whichever branch ran above.
        if (fileCount == 0) {
            findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count).visibility =
                View.GONE
            findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count_in_progress).visibility =
                View.GONE
        }
        // The watcher is detached so the programmatic setText does not pass through it. It is
        // attached again afterwards so typing keeps updating mWorkStreamChatMessage.
        findViewById<EditViewAvenirRoman>(R.id.editor_work_stream_group_chat_message).removeTextChangedListener(
            mWorkStreamChatEditorWatcher
        )
        findViewById<EditViewAvenirRoman>(R.id.editor_work_stream_group_chat_message).setText(
            mWorkStreamChatMessage
        )
        findViewById<EditViewAvenirRoman>(R.id.editor_work_stream_group_chat_message).addTextChangedListener(
            mWorkStreamChatEditorWatcher
        )
    }

    /**
     * Sets up the header for this screen and the message list. stackFromEnd keeps the content
     * aligned to the bottom, so the newest messages sit above the editor.
     */
    private fun init() {
        findViewById<ProgressBar>(R.id.loading_indicator_old_messages).visibility = View.GONE

        val tvTitle = findViewById<MyTextView_Roboto_Regular>(R.id.tvTitle)
        tvTitle?.text = "Escalation Chat"

        findViewById<ImageView>(R.id.ivPlus).visibility = View.GONE

        findViewById<LinearLayout>(R.id.be_the_first_to_post_here).visibility = View.GONE

        findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.header3_edSearch_container).visibility = View.GONE

        val verticalLayoutManagerNew = LinearLayoutManager(mContext)
        verticalLayoutManagerNew.stackFromEnd = true
        findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view).layoutManager =
            verticalLayoutManagerNew
        findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view).adapter =
            mEscalationChatAdapter

        // Fires onLoadMore when the list is scrolled toward its top, the direction that holds
        // older messages.
        val scrollListener: EndlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(
                verticalLayoutManagerNew,
                EndlessRecyclerViewScrollListener.LoadOnScrollDirection.TOP
            ) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    // Loads older messages when the list is scrolled to the top
                    offset += 10
                    limit = 20
                    findViewById<ProgressBar>(R.id.loading_indicator_old_messages).visibility =
                        View.VISIBLE
                    // Called without lastReply or a count, so the current offset is used and the
                    // list does not jump to the bottom afterwards.
                    getWorkStreamChatMessageList()
                }
            }

        findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view).addOnScrollListener(
            scrollListener
        )
    }

    private fun listeners() {
        findViewById<AppCompatImageView>(R.id.attach_work_stream_group_chat_message).setOnClickListener(
            View.OnClickListener { callAttachmentScreen(false) })



        // The text is escaped with escapeJava, so a line break is sent as backslash-n. A blank
        // editor does not post text, but addMessageToGroupChat still starts the attachment upload.
        findViewById<AppCompatImageView>(R.id.send_work_stream_group_chat_message).setOnClickListener(
            View.OnClickListener {
                hideAttachmentMenuOption()
                val message: String =
                    findViewById<EditViewAvenirRoman>(R.id.editor_work_stream_group_chat_message).text.toString()
                addMessageToGroupChat(StringEscapeUtils.escapeJava(message))
            }
        )


        // Hides the keyboard before finishing, so the keyboard does not stay open over the screen
        // behind.
        findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {

            callWorkstreamChat()
            hideAttachmentMenuOption()

            DeviceUtil.hideKeyboard1(this)
            finish()
        }

        // Picks the poll mode from the scroll state. Away from the bottom, or while dragging, only
        // the new-message count is polled. Resting at the bottom dismisses the new-message popup
        // and switches back to full list refreshes.
        findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideAttachmentMenuOption()
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_SETTLING -> {
                        // A true result for direction 1 means more content lies below, so the
                        // newest message is not in view.
                        if (findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view).canScrollVertically(
                                1
                            )
                        ) {
                            chatUpdateApi = CHAT_COUNT
                            //Vertically Scrollable
                        } else {
                            //Vertical Scrolling not Possible
                            dismissPopupForNewMessage()
                            chatUpdateApi = GET_WORKSTREAM_CHAT_MESSAGE_LIST
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        chatUpdateApi = CHAT_COUNT
                    }
                }
            }
        })

        findViewById<MyTextView_Roboto_Regular>(R.id.tvTitle)?.setOnClickListener {
            hideAttachmentMenuOption()
        }


    }

    private fun hideAttachmentMenuOption() {

    }

    /**
     * Only an OK result for the attachment request code is handled. A missing extra or one of
     * another type gives an empty list, and the chosen list is then saved with the current text as
     * the draft.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        var uri: Uri? = null
        if (resultData != null) {
            uri = resultData.data
        }
        if (requestCode == readRequestCodeAttachment && resultCode == Activity.RESULT_OK) {
            val bundle = resultData?.extras
            val list = bundle?.getSerializable("ThreadImages") as? ArrayList<Addfiles>
            threadImages = list ?: ArrayList()
            saveWorkStreamChatMessageDraft()
        }
    }

    /**
     * Passes the current attachments to AttachmentActivity, and the edited list comes back through
     * onActivityResult under readRequestCodeAttachment. The attach button passes false for
     * compression.
     */
    private fun callAttachmentScreen(bCompress: Boolean) {
        bCallAttachment = false
        bCallWorkstreamChat = true
        val nextScreen = Intent(this, AttachmentActivity::class.java)
        nextScreen.putExtra("ThreadImages", threadImages as Serializable)
        nextScreen.putExtra("KEY_COMPRESS", bCompress)
        nextScreen.putExtra("KEY_CHAT", true)
        startActivityForResult(nextScreen, readRequestCodeAttachment)
    }


    /**
     * An empty attachment list starts nothing. Otherwise it marks the thread in the ViewModel,
     * empties the error list so only this batch's failures are reported, and enqueues the upload
     * work 300 ms later on a new main-thread handler.
     */
    private fun uploadAttachments() {
        if (threadImages.isNotEmpty()) {
            mEscalationChatViewModel?.updateDownloadStarted(mThreadId)
            uploadErrorList = ArrayList()
            val mHandler = Handler()
            mHandler.postDelayed({
                UploadChatFileService.enqueueWork(
                    mContext,
                    mThreadId,
                    2,
                    0,
                    0,
                    "",
                    0,
                    "",
                    false
                )
            }, 300)
        }
    }

    /**
     * Copies every edit into mWorkStreamChatMessage so a draft save picks up the latest text.
     */
    private val mWorkStreamChatEditorWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            mWorkStreamChatMessage = s?.toString()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Stores the current text and attachments for this thread through the ViewModel, which in turn
     * feeds the observed entity.
     */
    private fun saveWorkStreamChatMessageDraft() {
        mEscalationChatViewModel?.update(mThreadId, mWorkStreamChatMessage, threadImages)
    }

    /**
     * Whitespace-only text such as three spaces counts as blank, so only the attachment upload
     * runs. A failed post closes the progress dialog and leaves the typed text in the editor.
     */
    private fun addMessageToGroupChat(message: String) {
        if (message.isBlank()) {
            uploadAttachments()
            return
        }
        val observable: retrofit2.Call<AddEscalationChatResponse> =
            mApiServiceInterface.addEscalationChat(
                "dG9wZml4MTIz",
                mUserId,
                mDomainId,
                mThreadId,
                message
            )
        CollabticApplication.showProgress(mContext)
        observable.enqueue(object : Callback<AddEscalationChatResponse?> {
            override fun onFailure(call: Call<AddEscalationChatResponse?>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }

            override fun onResponse(
                call: Call<AddEscalationChatResponse?>,
                response: Response<AddEscalationChatResponse?>
            ) {
                CollabticApplication.closeProgress()
                // Clearing the editor goes through the watcher, which sets mWorkStreamChatMessage
                // to empty. The draft saved next therefore keeps the attachments but drops the
                // sent text.
                findViewById<EditViewAvenirRoman>(R.id.editor_work_stream_group_chat_message).setText(
                    ""
                )
                saveWorkStreamChatMessageDraft()
                uploadAttachments()
                // The pending poll is cancelled because the fetch below reschedules polling when
                // it finishes.
                mHandler.removeCallbacks(mGetWorkStreamChatMessageListRunnable)
                val dataId = response.body()?.data?.toString()
                // The response data is passed as lastReply, so the fetch scrolls to the newest
                // message when it returns.
                getWorkStreamChatMessageList(dataId, null)
                sendPushNotification(response.body()?.dataId)
            }
        })
    }

    /**
     * Sends a push request for the new message and doesn't wait for it. The response is ignored
     * and a failure is only logged.
     */
    private fun sendPushNotification(dataId: String?) {
        val observable =
            mApiServiceInterface.sendEscChatPushNotification(
                "dG9wZml4MTIz",
                mUserId,
                mDomainId,
                "escalationmessage",
                "10",
                "0",
                dataId,
                4
            )
        @Suppress("UNCHECKED_CAST")
        val pushCall = observable as Call<Any?>
        pushCall.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {}

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Posts the shared polling runnable after the delay, 10 seconds by default, converted with
     * Constants.ONE_SECOND_IN_MILLIS. When it fires, chatUpdateApi decides the call, so this
     * method and scheduleDataRefreshWorkStreamChatMessage behave the same.
     */
    private fun scheduleDataRefreshChatCount(delayInSeconds: Long = 10) {
        mHandler.removeCallbacks(mGetWorkStreamChatMessageListRunnable)
        mHandler.postDelayed(
            mGetWorkStreamChatMessageListRunnable,
            delayInSeconds * Constants.ONE_SECOND_IN_MILLIS
        )
    }

    /**
     * Hides the popup and jumps the list to its last item so the new messages are in view.
     */
    private fun dismissPopupForNewMessage() {
        mShowNewMessagePopupWindow?.dismiss()
        findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view).scrollToPosition(
            mEscalationChatAdapter.itemCount - 1
        )
    }


    private var mShowNewMessagePopupWindow: PopupWindow? = null
    /**
     * The popup and its white text view are built on the first call and reused, and tapping the
     * text dismisses the popup and scrolls down. A count of 1 gives "You have new message" and 3
     * gives the plural. It is shown only when not already showing and only if an edSearch view
     * exists, placed 100 px below the toolbar's height, or 100 px if there is no toolbar.
     */
    fun showPopupForNewMessages(latestCount: Int?) {
        var text = "You have new message"
        if (mShowNewMessagePopupWindow == null) {
            mShowNewMessagePopupWindow = PopupWindow(mContext)
            val textView = TextView(mContext)
            mShowNewMessagePopupWindow?.contentView = textView
            textView.setPadding(10, 10, 10, 10)
            textView.setTextColor(Color.WHITE)
            textView.setOnClickListener { view -> dismissPopupForNewMessage() }
        }
        if (latestCount!! > 1) {
            text = "You have new messages"
        }
        (mShowNewMessagePopupWindow?.contentView as? TextView)?.text = text
        if (mShowNewMessagePopupWindow?.isShowing == false) {
            if (findViewById<TextView>(R.id.edSearch) != null) {
                mShowNewMessagePopupWindow?.showAtLocation(
                    findViewById<View>(R.id.toolbar_header2),
                    Gravity.TOP,
                    0,
                    (findViewById<View?>(R.id.toolbar_header2)?.height ?: 0) + 100
                )
            }
        }
    }


    private fun scheduleDataRefreshWorkStreamChatMessage(delayInSeconds: Long = 10) {
        mHandler.removeCallbacks(mGetWorkStreamChatMessageListRunnable)
        mHandler.postDelayed(
            mGetWorkStreamChatMessageListRunnable,
            delayInSeconds * Constants.ONE_SECOND_IN_MILLIS
        )
    }


    /**
     * Asks the server how many new messages the thread has. A positive count while visible
     * triggers a fetch sized by that count. The next check is scheduled on success and on failure,
     * so count polling continues through errors.
     */
    private fun getChatCount() {
        mApiServiceInterface.getEscalationChatCount(
            "dG9wZml4MTIz",
            mUserId, mDomainId, mThreadId
        )
            .enqueue(object : Callback<GetChatCountResponse?> {
                override fun onResponse(
                    call: Call<GetChatCountResponse?>,
                    response: Response<GetChatCountResponse?>
                ) {
                    // A missing body or field gives null, which skips the fetch.
                    val latestCount = response.body()?.total?.latestCount?.toInt()

                    if (latestCount != null && latestCount > 0 && isActivityVisible) {
                        getWorkStreamChatMessageList(null, latestCount)
                    }
                    scheduleDataRefreshChatCount()
                }

                override fun onFailure(call: Call<GetChatCountResponse?>, t: Throwable) {
                    t.printStackTrace()
                    scheduleDataRefreshChatCount()
                }
            })
    }

    /**
     * The request size is the page limit plus any new-message count; for example limit 20 with 3
     * new messages asks for 23. A non-empty scroll target overrides this with 50. Count fetches
     * send offset 0 so the newest messages are included.
     */
    private fun getWorkStreamChatMessageList(lastReply: String? = null, latestCount: Int? = null) {
        var limitTemp = limit + (latestCount ?: 0)

        // TextUtils.isEmpty treats null and an empty string alike, so either leaves limitTemp
        // unchanged.
        if (!TextUtils.isEmpty(mScrollToMessageId)) {
            limitTemp = 50
        }
        val observable: retrofit2.Call<GetEscalationChatResponse> =
            mApiServiceInterface.getEscalationChat(
                "dG9wZml4MTIz",
                mUserId,
                mDomainId,
                mThreadId,
                lastReply,
                limitTemp,
                if (latestCount == null) offset else 0
            )

        observable.enqueue(object : Callback<GetEscalationChatResponse?> {
            // After a failure the progress dialog closes. If the activity is still visible, the
            // loader is hidden, the empty-state view is updated and a refresh is scheduled, so
            // polling goes on after network errors.
            override fun onFailure(call: Call<GetEscalationChatResponse?>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
                if (!isActivityVisible) {
                    return
                }
                findViewById<ProgressBar>(R.id.loading_indicator_old_messages).visibility =
                    View.GONE
                updateNoMessageView()
                scheduleDataRefreshWorkStreamChatMessage()
            }

            override fun onResponse(
                call: Call<GetEscalationChatResponse?>,
                response: Response<GetEscalationChatResponse?>
            ) {
                // Null entries are dropped before the adapter sees the list. A missing body, data
                // or chatDetails leaves this null.
                val chatMessages =
                    response.body()?.data?.chatDetails?.filterNotNull()



                if (chatMessages != null) {
                    // The UI work runs in the adapter's completion callback so that itemCount
                    // already reflects the new list when the empty view and scroll position are
                    // updated.
                    mEscalationChatAdapter.updateAll(chatMessages) {
                        CollabticApplication.closeProgress()
                        if (isActivityVisible) {
                            findViewById<ProgressBar>(R.id.loading_indicator_old_messages).visibility =
                                View.GONE
                            updateNoMessageView()
                            // This branch schedules nothing because getChatCount already scheduled
                            // the next check.
                            if (latestCount != null) {
                                // New messages found by the count poll
                                latestCountTotal += latestCount
                                showPopupForNewMessages(latestCountTotal)
                            } else {
                                // A non-null lastReply, as after sending or a shrinking attachment
                                // list, scrolls to the newest message. Every full fetch then
                                // schedules the next poll.
                                if (lastReply != null) {
                                    findViewById<RecyclerView>(R.id.work_stream_chat_recycler_view).scrollToPosition(
                                        mEscalationChatAdapter.itemCount - 1
                                    )
                                }
                                scheduleDataRefreshWorkStreamChatMessage()
                            }
                        }
                    }
                } else {
                    // When the response has no usable list, the screen is treated as after a
                    // failure: loader hidden, empty view updated, poll rescheduled.
                    CollabticApplication.closeProgress()
                    if (!isActivityVisible) {
                        return
                    }
                    findViewById<ProgressBar>(R.id.loading_indicator_old_messages).visibility =
                        View.GONE
                    updateNoMessageView()
                    scheduleDataRefreshWorkStreamChatMessage()
                }
            }
        })
    }

    /**
     * Shows the "be the first to post" view only while the adapter is empty. Any exception is
     * printed and ignored.
     */
    fun updateNoMessageView() {
        try {
            if (mEscalationChatAdapter.itemCount == 0) {
                findViewById<LinearLayout>(R.id.be_the_first_to_post_here).visibility =
                    View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.be_the_first_to_post_here).visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Polling restarts at once only when returning from a pause. On the first resume after
     * onCreate the flag is already true, so nothing is posted there, and the initial fetch
     * schedules polling itself.
     */
    override fun onResume() {
        super.onResume()
        val wasPaused = !isActivityVisible
        isActivityVisible = true
        if (wasPaused) {
            mHandler.removeCallbacks(mGetWorkStreamChatMessageListRunnable)
            mHandler.post(mGetWorkStreamChatMessageListRunnable)
        }
    }

    /**
     * Clearing the flag makes in-flight callbacks skip view updates, and removing the runnable
     * stops polling until onResume.
     */
    override fun onPause() {
        super.onPause()
        isActivityVisible = false
        mHandler.removeCallbacks(mGetWorkStreamChatMessageListRunnable)
    }

    /**
     * Releases the adapter's download manager before the activity is torn down.
     */
    override fun onDestroy() {
        mEscalationChatAdapter.appDownloadManager.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        DeviceUtil.hideKeyboard1(this)
    }

    /**
     * Hides the upload spinner and in-progress count. Any exception while doing so is swallowed.
     */
    override fun OnUploadFinished() {
        try {
            findViewById<ProgressBar>(R.id.attach_work_stream_group_chat_message_upload_progress).visibility =
                View.GONE
            findViewById<TextView>(R.id.attach_work_stream_group_chat_message_count_in_progress).visibility =
                View.GONE
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Builds the failure message from uploadErrorList. With several names, each is quoted and
     * coloured and followed by a space, except the last, which gets " and " before it and " files"
     * after it. For [a, b, c] this gives "a" "b"  and "c" files. A single name gives a file with
     * no quotes. The text is rendered as HTML.
     */
    fun uploadErrorDialog() {
        try {
            val dialog = Dialog(mContext, R.style.Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_upload_error)
            dialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.window!!.setGravity(Gravity.CENTER)
            val ivClose =
                dialog.findViewById<ImageView>(R.id.dialog_upload_error_iv_close)
            val tvMsg: MyTextView_Roboto_Regular =
                dialog.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_upload_error_tv_msg)
            val tvOk =
                dialog.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_upload_error_tv_ok)
            val text: StringBuilder = StringBuilder()
            if (EscalationChatActivity.uploadErrorList.size > 1) {
                for (i in 0 until EscalationChatActivity.uploadErrorList.size) {
                    if (i == EscalationChatActivity.uploadErrorList.size - 1) {
                        text.append(" and ")
                        text.append("<font color='#ff9f47'>\"").append(uploadErrorList[i])
                            .append("\"</font>")
                        text.append(" files")
                    } else {
                        text.append("<font color='#ff9f47'>\"").append(uploadErrorList[i])
                            .append("\"</font>")
                        text.append(" ")
                    }
                }
            } else if (EscalationChatActivity.uploadErrorList.size == 1) {
                text.append(EscalationChatActivity.uploadErrorList[0] + " file")
            }
            val fulltext = "Sorry ${text} didn’t post due to server error."
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvMsg.setText(
                    Html.fromHtml(
                        fulltext,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                )
            } else {
                tvMsg.setText(Html.fromHtml(fulltext))
            }
            // Both buttons clear the shared list so the next draft update does not open the dialog
            // again.
            ivClose.setOnClickListener {
                uploadErrorList.clear()
                dialog.dismiss()
            }
            tvOk.setOnClickListener {
                uploadErrorList.clear()
                dialog.dismiss()
            }
            // The dialog is sized to 80% of the display width and 60% of its height; for example
            // 1080x1920 gives 864x1152.
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            var width =
                (resources.displayMetrics.widthPixels * 0.80).toInt()
            var height =
                (resources.displayMetrics.heightPixels * 0.60).toInt()
            lp.width = width
            lp.height = height
            dialog.window!!.attributes = lp
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun callWorkstreamChat() {

    }

    companion object {
        /**
         * Kept in the companion object, so it outlives any single activity instance.
         * uploadAttachments resets it, the draft observer reads it, and the error dialog clears it
         * when dismissed.
         */
        var uploadErrorList: MutableList<String> = arrayListOf()
    }
}
