/*
 * Shows one forum thread with its replies and lets the user answer it. onCreateView injects the
 * API, reads the user and domain ids from preferences and calls loadThread. When that succeeds,
 * the thread becomes the first entry of threadDetailList, the same list ThreadDetailAdapter draws,
 * and the replies are then requested. replyPost posts the text. If files were picked, FileUpload
 * sends them one at a time, counted by uploadedcount and uploadIndex; checkVideoStatus waits on
 * video jobs and uploadOrLoadNextPost moves to the next file or finishes. Both paths end in
 * callLatestReply, which clears the picked files and fetches the new reply into the list.
 */
package com.misarel.collabtic.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.thread_detail.Post
import com.misarel.collabtic.model.response.thread_detail.Thread
import com.misarel.collabtic.model.response.thread_detail.ThreadDetail
import com.misarel.collabtic.model.response.thread_detail.ThreadDetailResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.presenter.ThreadPresenter
import com.misarel.collabtic.presenter.listener.ThreadDetailListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CircleProgressBar
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.AttachmentActivity
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.activity.WebViewActivity
import com.misarel.collabtic.view.adapter.ThreadDetailAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.dialog.ThreadDashboardFragment
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment
import java.io.File
import java.io.Serializable
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A thread with its replies (forum/GetthreadDetailsios, Forum/PostListAPI) for users whose display
 * type is not 2, shown by ThreadDetailAdapter, with a reply box: the reply is posted
 * (forum/replypost), then its attachments are uploaded one by one (threadpost/AttachmentUploadV2,
 * videos waited for through forum/getawsvideojobstatusV2) before the new reply is loaded.
 */
class ThreadDetailsFragmentKot : Fragment(), ThreadDetailAdapter.OnClickListener, ProgressRequestBody.UploadCallbacks {

    /**
     * Filled by the component injection in onCreateView; every request made by this fragment needs
     * it, so nothing may call the API before that injection.
     */
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    /**
     * Set to the hosting activity the first time onCreateView runs, and used for toasts, dialogs
     * and progress.
     */
    var mContext: Context? = null
    /**
     * The inflated layout, kept so onCreateView can hand back the same view without loading the
     * thread again.
     */
    var viewMain: View? = null
    /**
     * This same list object is given to ThreadDetailAdapter, so it is changed in place and never
     * replaced. Entry 0 is the thread itself (type 1); the entries after it are replies.
     */
    var threadDetailList = ArrayList<ThreadDetail>()
    var latestReplyId = 0
    /**
     * The post id passed to newInstanceReply, or 0 when none was passed or it was not a number.
     */
    var replyPostIdReceived = 0
    /**
     * A copy of the picked files taken at the moment a reply is posted, so the upload loop works
     * on a fixed list.
     */
    var threadMediaAll = ArrayList<Addfiles>()
    /**
     * Zero-based index of the file being uploaded, always equal to uploadedcount - 1 while
     * FileUpload runs.
     */
    var uploadIndex = 0
    /**
     * One-based number of the file being uploaded. It is shown as "n/total" and set back to 1
     * after the last file.
     */
    var uploadedcount = 1
    /**
     * Makes sure only one upload dialog is created per reply; it is cleared again when the upload
     * finishes.
     */
    var isdialogCreated = false
    /**
     * The upload dialog and the views below are null until uploadDialog runs, which is why every
     * use of them is null-safe.
     */
    var dialogUpload: Dialog? = null
    var roundedHorizontalProgressBar: CircleProgressBar? = null
    var textView_UpdateProgress: MyTextView_Roboto_Regular? = null
    private var textViewTitle: MyTextView_Roboto_Regular? = null
    private var textViewTotalItemUploadCount: MyTextView_Roboto_Regular? = null
    private lateinit var adapter: ThreadDetailAdapter
    private var threadMain: Thread? = null
    /**
     * The files currently picked in AttachmentActivity. They are sent back to it so the selection
     * can be edited, and cleared once a reply is loaded.
     */
    private var threadImages = ArrayList<Addfiles>()
    private var threadId = ""
    private var userId = ""
    private var domainId = ""
    /**
     * Set only by newInstanceReply. showSendReminder clears it, so the reminder box opens at most
     * once.
     */
    private var bSendReminder = false
    /**
     * Names of the videos whose processing ended in an error. Each new reply starts with an empty
     * list, and the names are shown once the upload finishes.
     */
    private val uploadErrorList = ArrayList<String>()
    /**
     * Runs the delayed steps on the main thread: the reply refresh and the one-second video status
     * polls.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    companion object {
        // Request code that onActivityResult uses to recognise the result from AttachmentActivity.
        private const val ATTACHMENT_CODE = 3

        // Opens the screen for a thread; the thread id is the only argument.
        @JvmStatic
        fun newInstance(mThreadId: String): ThreadDetailsFragmentKot =
            ThreadDetailsFragmentKot().apply { arguments = Bundle().apply { putString("KEY_THREAD_ID", mThreadId) } }

        @JvmStatic
        fun newInstanceShare(mThreadId: String): ThreadDetailsFragmentKot = newInstance(mThreadId)

        // Also passes the reply post id and whether the reminder box should open.
        @JvmStatic
        fun newInstanceReply(mThreadId: String, mPostId: String?, bSendReminder: Boolean): ThreadDetailsFragmentKot =
            ThreadDetailsFragmentKot().apply {
                arguments = Bundle().apply {
                    putString("KEY_THREAD_ID", mThreadId)
                    // The post id is stored only if it parses as an Int. "57" is stored as 57,
                    // while null or "abc" stores nothing, so onCreate reads 0.
                    mPostId?.toIntOrNull()?.let { putInt("KEY_POST_ID", it) }
                    putBoolean("KEY_SEND_REMINDER", bSendReminder)
                }
            }

        // Stores a similar-thread type next to the thread id.
        @JvmStatic
        fun newInstanceWorkstream(mThreadId: String, similarThreadType: Int): ThreadDetailsFragmentKot =
            ThreadDetailsFragmentKot().apply {
                arguments = Bundle().apply {
                    putString("KEY_THREAD_ID", mThreadId)
                    putInt("KEY_SIMILAR_THREAD_TYPE", similarThreadType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty thread id rather than null.
        threadId = arguments?.getString("KEY_THREAD_ID").orEmpty()
        replyPostIdReceived = arguments?.getInt("KEY_POST_ID", 0) ?: 0
        bSendReminder = arguments?.getBoolean("KEY_SEND_REMINDER", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is created, and the thread loaded, only once per fragment instance. If the
        // fragment comes back from the back stack, it returns the kept view.
        if (viewMain == null) {
            mContext = activity
            (requireActivity().application as CollabticApplication).component.inject(this)
            // The user and domain ids are read before loadThread, because every request below
            // sends them.
            userId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
            domainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String
            viewMain = inflater.inflate(R.layout.frag_thread_details, container, false)
            initViews(viewMain!!)
            loadThread()
        }
        return viewMain
    }

    private fun initViews(view: View) {
        view.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title)?.text = "Thread ID# $threadId"
        view.findViewById<View>(R.id.frag_thread_detail_reminder)?.visibility = View.GONE
        view.findViewById<View>(R.id.frag_thread_det_reply_tv_badge)?.visibility = View.GONE
        // The adapter draws threadDetailList directly and calls back through this fragment as its
        // OnClickListener.
        adapter = ThreadDetailAdapter(mContext, threadDetailList)
        adapter.setOnClickListener(this)
        adapter.setThreadFragment(this)
        view.findViewById<RecyclerView>(R.id.frag_thread_det_rv).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@ThreadDetailsFragmentKot.adapter
        }
        view.findViewById<ImageView>(R.id.toolbar_common_iv_back)?.setOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<ImageView>(R.id.toolbar_common_iv_menu)?.visibility = View.GONE
        val send = view.findViewById<View>(R.id.frag_thread_det_reply_iv_send)
        send?.setOnClickListener { replyPost() }
        // The send button is shown only while the reply box holds text.
        view.findViewById<EditText>(R.id.frag_thread_det_et_reply)?.doAfterTextChanged { send?.isVisible = !it.isNullOrEmpty() }
        // Camera, audio, spacer and close-thread controls are hidden on this screen.
        listOf(R.id.frag_thread_det_reply_iv_camera_box, R.id.frag_thread_det_reply_iv_audio_box, R.id.frag_thread_det_reply_view_empty_2,
            R.id.frag_thread_det_reply_iv_close_thread_box).forEach { view.findViewById<View>(it)?.visibility = View.GONE }
        view.findViewById<RelativeLayout>(R.id.frag_thread_det_reply_rl_attach)?.setOnClickListener {
            val intent = Intent(mContext, AttachmentActivity::class.java)
            // The current selection goes to AttachmentActivity, so it opens with the files already
            // picked and returns the whole edited list.
            intent.putExtra("ThreadImages", threadImages as Serializable)
            intent.putExtra("KEY_COMPRESS", false)
            intent.putExtra("KEY_CHAT", false)
            startActivityForResult(intent, ATTACHMENT_CODE)
        }
        // Sends the typed reminder text and hides the reminder box before the request is made.
        view.findViewById<View>(R.id.layout_reminder_rl_send)?.setOnClickListener {
            val message = view.findViewById<EditText>(R.id.layout_reminder_et_msg)?.text.toString().trim()
            view.findViewById<View>(R.id.frag_thread_detail_reminder)?.visibility = View.GONE
            sendReminder(message)
        }
    }

    private fun loadThread() {
        // The progress shown here is closed in both callbacks below.
        CollabticApplication.showProgress(mContext)
        ThreadPresenter(apiServiceInterface, object : ThreadDetailListener {
            override fun success(response: ThreadDetailResponse?) {
                CollabticApplication.closeProgress()
                // A missing body or missing data leaves the list as it was.
                val thread = response?.data ?: return
                threadMain = thread
                // The reply box shows only for a thread that is not closed (closeStatus 1) and
                // whose type is not "share", compared without regard to case.
                viewMain?.findViewById<View>(R.id.frag_thread_det_rl_reply)?.isVisible = thread.closeStatus != 1 && !thread.threadType.equals("share", true)
                threadDetailList.clear()
                // The thread sits at index 0 as type 1. Its Post is empty because the thread holds
                // no reply.
                threadDetailList.add(ThreadDetail(1, thread, Post()))
                updateAdapter(true, "")
                // An empty post id asks for every reply of the thread, and the listener adds them
                // after the thread entry.
                getReplyList("", false)
            }

            override fun failure(t: Throwable) {
                CollabticApplication.closeProgress()
                Log.e("Collabtic", "getThreadDetailsNew failure $t")
            }
        }).getThreadDetailsNew(userId, domainId, threadId)
    }

    /** An empty postId loads every reply; otherwise that reply is added, or replaced when updateReply. */
    private fun getReplyList(postId: String, updateReply: Boolean) {
        // GetReplyListThreadListener gets this fragment, the post id and updateReply, and uses
        // them to put the replies into the list.
        ThreadPresenter(apiServiceInterface, GetReplyListThreadListener(updateReply, this, postId))
            .getPostListAPINew(userId, domainId, threadId, postId)
    }

    fun updateAdapter(bUpdateDetail: Boolean, postId: String) {
        // The whole list is redrawn in every case. bUpdateDetail also tells the adapter to refresh
        // its detail row.
        if (bUpdateDetail) adapter.updateRefreshStatus(true)
        adapter.notifyDataSetChanged()
    }

    /** Opened from a reminder notification: the box to send the thread's reminder. */
    fun showSendReminder() {
        // Opens only after the thread has loaded and reports reminderFlag 1, and only when the
        // fragment was opened to send a reminder.
        if (bSendReminder && threadMain?.reminderFlag == 1) {
            bSendReminder = false
            viewMain?.findViewById<EditText>(R.id.layout_reminder_et_msg)?.setText("")
            viewMain?.findViewById<View>(R.id.frag_thread_detail_reminder)?.visibility = View.VISIBLE
        }
    }

    private fun sendReminder(description: String) {
        CollabticApplication.showProgress(mContext)
        // The reminder goes to the thread's users with the text typed in the reminder box.
        apiServiceInterface.sendReminderToUsers("dG9wZml4MTIz", userId, domainId, threadId, description).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                CollabticApplication.closeProgress()
                try {
                    // A missing body throws here and is caught below, so a failed reply just
                    // closes the progress and nothing else happens.
                    val json = JSONObject(response.body()!!.string())
                    // Only a "Success" status (any case) sends the bulk push for the returned
                    // reminderId and shows the toast.
                    if (json.optString("status").equals("Success", true)) {
                        PushNotificationPresenter(apiServiceInterface, CallReminderPushListener())
                            .sendRemindertBulkPush(userId, domainId, threadId, json.optString("reminderId"))
                        Toast.makeText(mContext, "Reminder sent.", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Log.e("Collabtic", "sendReminder Exception $e")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = CollabticApplication.closeProgress()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other requests, or a cancelled pick, leave the current selection as it is.
        if (requestCode == ATTACHMENT_CODE && resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            threadImages = data?.getSerializableExtra("ThreadImages") as? ArrayList<Addfiles> ?: ArrayList()
            // The badge shows how many files are picked, for example "3", and is hidden when the
            // list comes back empty.
            viewMain?.findViewById<TextView>(R.id.frag_thread_det_reply_tv_badge)?.apply {
                text = "${threadImages.size}"
                visibility = if (threadImages.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun replyPost() {
        // Surrounding spaces are trimmed, so a reply made only of spaces counts as empty and is
        // refused.
        val text = viewMain?.findViewById<EditText>(R.id.frag_thread_det_et_reply)?.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(mContext, "Please enter a Reply to Post", Toast.LENGTH_SHORT).show()
            return
        }
        // The list is copied so the upload loop does not depend on threadImages, which
        // callLatestReply clears.
        threadMediaAll = ArrayList(threadImages)
        uploadErrorList.clear()
        // Each line is wrapped in a paragraph unless it already starts with "<p>". For example
        // "Hi\nThanks" becomes "<p>Hi</p><p>Thanks</p>", and an empty line becomes "<p></p>".
        val content = text.split("\n").joinToString("") { if (it.startsWith("<p>")) it else "<p>$it</p>" }
        CollabticApplication.showProgress(mContext)
        // The "true"/"false" argument tells the server whether the reply has no attachments, which
        // is known from threadMediaAll before any file is sent.
        apiServiceInterface.postReplyPost("dG9wZml4MTIz", userId, threadId, content, "Comment", "No", "0",
            if (threadMediaAll.isEmpty()) "true" else "false", JSONArray(), domainId, "0").enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                CollabticApplication.closeProgress()
                try {
                    // The new reply's post_id is needed for the uploads or the refresh. A missing
                    // body or key throws and is only logged.
                    val postId = JSONObject(response.body()!!.string()).getJSONObject("data").getString("post_id")
                    viewMain?.findViewById<EditText>(R.id.frag_thread_det_et_reply)?.setText("")
                    // With files, the upload loop starts at file 1 of threadMediaAll. Without
                    // files, the push goes out and the reply is loaded at once.
                    if (threadMediaAll.isNotEmpty()) {
                        FileUpload(postId.toInt(), "", "")
                    } else {
                        callPushNotificationApi()
                        callLatestReply(postId, 1)
                    }
                } catch (e: Exception) {
                    Log.e("Collabtic", "postReplyPost Exception $e")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = CollabticApplication.closeProgress()
        })
    }

    /**
     * Asks the server to send the "pushmessage" notifications for the new reply.
     */
    private fun callPushNotificationApi() {
        PushNotificationPresenter(apiServiceInterface, CallPushNotificationApiListener()).PushNotificationFilters(userId, domainId, "pushmessage")
    }

    /** After delay ms the reply box is cleared and the reply postId is added to the list. */
    fun callLatestReply(postId: String, delay: Int) {
        // Posted with a delay: 1 ms when there are no files, 2000 ms after an upload, which leaves
        // the server time before the reply is fetched.
        mHandler.postDelayed({
            CollabticApplication.closeProgress()
            threadImages.clear()
            viewMain?.findViewById<TextView>(R.id.frag_thread_det_reply_tv_badge)?.visibility = View.GONE
            // A non-empty post id makes the listener add just that reply, and updateReply false
            // means it is added rather than replaced.
            getReplyList(postId, false)
        }, delay.toLong())
    }

    /** Uploads attachment number uploadedcount of threadMediaAll to the reply postid. */
    fun FileUpload(postid: Int, post_type: String?, post_status: String?) {
        // The 1-based counter gives the index. With uploadedcount 2 of 3 files, index 1 is sent
        // and the dialog shows "2/3".
        uploadIndex = uploadedcount - 1
        // A counter past the end of the list stops the loop quietly.
        if (uploadIndex >= threadMediaAll.size) return
        val addfiles = threadMediaAll[uploadIndex]
        // The dialog is created once per reply and reused for every later file.
        if (!isdialogCreated) uploadDialog()
        textViewTitle?.text = addfiles.filePathUrl.substringAfterLast("/")
        textViewTotalItemUploadCount?.text = "$uploadedcount/${threadMediaAll.size}"
        roundedHorizontalProgressBar?.setProgress(0)
        val body: MultipartBody.Part
        val mimeType: String
        // Flag 6 is a link. It sends an empty text part as the file and passes the URL in its own
        // argument, with the type "Link".
        if (addfiles.flag == 6) {
            mimeType = "Link"
            body = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("text/plain"), ""))
        } else {
            mimeType = DeviceUtil.getMimeType(addfiles.flag, addfiles.strFileName)
            val file = File(addfiles.filePathUrl)
            // ProgressRequestBody reports to this fragment, so onProgressUpdate moves the dialog's
            // bar while the file is written.
            body = MultipartBody.Part.createFormData("file", file.name, ProgressRequestBody(file, this, mimeType))
        }
        // The caption falls back to the file name when none was typed.
        val caption = if (DeviceUtil.isEmptyString(addfiles.captionName)) addfiles.strFileName else addfiles.captionName
        // threadMediaAll.size tells the server how many files belong to the reply. A postid of 0
        // sets the flag after threadId to 1. MultipartUploadCallbackKot gets the post id, the
        // flag, this fragment and the file name to handle the answer.
        apiServiceInterface.attachmentUpload("dG9wZml4MTIz", userId, domainId, postid.toString(), threadMediaAll.size, "true", mimeType,
            caption, "2", 1, if (addfiles.flag == 6) addfiles.filePathUrl else "", "", body, "", "", "", "", "", "", "", 0, threadId,
            if (postid == 0) 1 else 0, post_type, post_status, 0, "", addfiles.compressType)
            .enqueue(MultipartUploadCallbackKot(postid, addfiles.flag, this, addfiles.strFileName))
    }

    /** Waits for a video's processing job; an error drops the file from the reply. */
    fun checkVideoStatus(mPostId: Int, mFileNameCheck: String, attachmentStatus: AttachmentStatus, bCheckStatus: Boolean, mJobStatus: String) {
        // Stops waiting only once a poll has reported "Complete" or "Error" (any case). An error
        // records the file name, and either way the loop moves on to the next file.
        if (bCheckStatus && (mJobStatus.equals("Complete", true) || mJobStatus.equals("Error", true))) {
            if (mJobStatus.equals("Error", true)) uploadErrorList.add(mFileNameCheck)
            uploadOrLoadNextPost(mPostId, attachmentStatus)
            return
        }
        // Any other job status, and the first call with bCheckStatus false, asks again after one
        // second. A video that stays in processing is therefore polled once a second.
        mHandler.postDelayed({
            apiServiceInterface.getAwsVideoJobStatus("dG9wZml4MTIz", userId, domainId, attachmentStatus.data.jobId)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // An unreadable body counts as "Error", so a broken response ends the wait
                        // and does not poll forever.
                        val status = try { JSONObject(response.body()!!.string()).optString("jobStatus") } catch (e: Exception) { "Error" }
                        checkVideoStatus(mPostId, mFileNameCheck, attachmentStatus, true, status)
                    }

                    // A network failure also counts as "Error" for this file.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) =
                        checkVideoStatus(mPostId, mFileNameCheck, attachmentStatus, true, "Error")
                })
        }, 1000)
    }

    /** One file is done: a link runs the short progress timer, the last file ends the upload. */
    fun uploadOrLoadNextPost(mPostId: Int, attachmentStatus: AttachmentStatus) {
        // Shown between files, while the next step is decided.
        textView_UpdateProgress?.text = "Uploading..."
        // A finished link runs AddLinkProgressTimer with this fragment and returns without moving
        // the counters here.
        if (threadMediaAll.getOrNull(uploadIndex)?.flag == 6) {
            AddLinkProgressTimer(1000, this, mPostId, 1000).start()
            return
        }
        // The upload ends when the counter reaches the list size or the server's uploadCount
        // equals it. With 3 files, calls after files 1 and 2 move to the next file, and the call
        // after file 3 finishes.
        if (uploadedcount >= threadMediaAll.size || attachmentStatus.data?.uploadCount == threadMediaAll.size) {
            callPushNotificationApi()
            CollabticApplication.showProgress(mContext)
            dialogUpload?.dismiss()
            isdialogCreated = false
            // The counters and the dialog flag are reset so the next reply starts again at file 1.
            uploadIndex = 0
            uploadedcount = 1
            if (uploadErrorList.isNotEmpty()) {
                Toast.makeText(mContext, "Could not upload: " + uploadErrorList.joinToString(", "), Toast.LENGTH_LONG).show()
            }
            // The progress opened just above is closed by callLatestReply when it loads the reply
            // two seconds later.
            callLatestReply(mPostId.toString(), 2000)
        } else {
            // Moves to the next file. FileUpload computes the new index from this counter.
            uploadedcount++
            FileUpload(mPostId, "", "")
        }
    }

    /**
     * Builds the upload dialog and keeps references to its title, count, status and progress
     * views.
     */
    private fun uploadDialog() {
        isdialogCreated = true
        dialogUpload = Dialog(mContext!!, R.style.Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.item_progress_upload)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog cannot be dismissed by the user; it closes only when uploadOrLoadNextPost
            // finishes.
            setCancelable(false)
            textView_UpdateProgress = findViewById(R.id.textViewUpdateProgress)
            textViewTitle = findViewById(R.id.textViewUploadFileTitle)
            textViewTotalItemUploadCount = findViewById(R.id.textViewUploadTotalCount)
            roundedHorizontalProgressBar = findViewById(R.id.progressBarUploadProgress)
            show()
        }
    }

    /**
     * Hands the percentage to the main thread, because the request body is written on the network
     * thread, not the UI thread.
     */
    override fun onProgressUpdate(percentage: Int) {
        activity?.runOnUiThread { roundedHorizontalProgressBar?.setProgress(percentage) }
    }

    override fun onError() {}

    override fun onFinish() {}

    /**
     * The profile opens only when the host is MainActivity.
     */
    override fun onProfileClickThread(position: Int, userId: String, mTechnicianId: String) {
        (mContext as? MainActivity)?.switchFragment(ProfileFragment.newInstanceProfileId(userId), true, true)
    }

    /**
     * Opens the thread's dashboard for the tapped item. isMain and postId tell it whether the
     * thread itself or a reply was tapped.
     */
    override fun onItemClickDashboard(position: Int, postId: String, isMain: String) {
        val dashboard = ThreadDashboardFragment()
        dashboard.arguments = Bundle().apply {
            putString("KEY_THREAD_ID", threadId)
            putString("KEY_IS_MAIN", isMain)
            putString("KEY_POST_ID", postId)
        }
        dashboard.show(parentFragmentManager, dashboard.tag)
    }

    /**
     * Shares plain text made of the thread id and title through the system chooser.
     */
    override fun onShareClickThread(position: Int, threadObj: Thread) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Thread ID# ${threadObj.threadId}: ${threadObj.threadTitle.orEmpty()}")
        startActivity(Intent.createChooser(intent, "Share thread"))
    }

    /** The thread's or a reply's text can be copied. */
    override fun onEditMenu(view: View, position: Int, itemId: Int, threadType: Int) {
        // The menu has a single Copy item, so any click copies.
        val popup = PopupMenu(mContext, view)
        popup.menu.add("Copy")
        popup.setOnMenuItemClickListener {
            val detail = threadDetailList.getOrNull(position)
            // threadType 1 copies the thread title; any other type copies the content of the reply
            // at that position. A missing entry copies an empty string.
            val html = if (threadType == 1) detail?.thread?.threadTitle else detail?.post?.content
            val text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
            (mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(ClipData.newPlainText(text, text))
            Toast.makeText(mContext, "Copied.", Toast.LENGTH_SHORT).show()
            true
        }
        popup.show()
    }

    /** Documents open in the web view, links in the browser, pictures and videos in the zoom screen. */
    override fun onClickAttachment(position: Int, uploadContents: List<UploadContent>) {
        // A position outside the list does nothing.
        val content = uploadContents.getOrNull(position) ?: return
        val url = content.filePath.orEmpty()
        // flagId picks the viewer. Types 4 and 5 open in WebViewActivity, titled with the thread
        // id.
        when (content.flagId) {
            4, 5 -> startActivity(Intent(activity, WebViewActivity::class.java).putExtras(Bundle().apply {
                putString("webUrl", url)
                putString("fileSize", content.fileSize)
                putString("title", threadId)
            }))
            // A link with an empty URL is ignored. Every other type opens the zoom screen with the
            // whole list and the tapped index.
            6 -> if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            else -> startActivity(Intent(activity, ThreadDetailsImageZoomFragment::class.java)
                .putExtra("KEY_COMMON_ATTACHMENTS", true)
                .putExtra("KEY_PARTS", false)
                .putExtra("KEY_CHAT", false)
                .putExtra("fileId", position)
                .putExtra("KEY_ATTACHMENTS", uploadContents as Serializable))
        }
    }
}
