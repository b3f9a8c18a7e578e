/*
 * Shows one discussion thread with its replies in a list, and lets the user write a reply with
 * text and attachments, close, reopen, delete, escalate, share, translate and send reminders for
 * it. A companion factory fills the arguments bundle and sets two shared flags, onCreate reads the
 * bundle, and onCreateView inflates the layout once and calls viewContentDetails. That call's
 * success handler stores the thread in threadMain and threadDataInfo, adds the header row and
 * fetches replies through getReplyList. A reply is posted by replayPostCall; when media is
 * attached, FileUpload, multipartUpload, checkVideoStatus and uploadOrLoadNextPost send one file
 * at a time using uploadIndex, uploadedcount and threadMediaAll, then reload the latest reply. The
 * reply text and threadImages are kept as a per-thread draft through ThreadReplyDao, saved in
 * onPause and restored whenever the view is returned.
 */
package com.misarel.collabtic.view.fragment

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.daos.ThreadReplyDao
import com.misarel.collabtic.database.daos.WorkstreamDatumDao
import com.misarel.collabtic.database.entities.ThreadReplyEntity
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.content_detail.CommonValue
import com.misarel.collabtic.model.response.content_detail.DataInfo
import com.misarel.collabtic.view.dialog.KeyboardLayoutListener
import com.misarel.collabtic.model.response.content_detail.ThreadDetail
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.utility.CircleProgressBar
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.cloud.translate.Translate
import com.tooltip.Tooltip
import javax.inject.Inject
import android.content.Intent
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.misarel.collabtic.R
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.AttachmentActivity
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.customview.EditViewAvenirRoman
import com.misarel.collabtic.view.dialog.DialogAudioFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import android.widget.TextView
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.AttachmentActivity2
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.Window
import android.view.WindowManager
import android.widget.PopupMenu
import com.misarel.collabtic.model.response.new_thread.VinDetail
import com.misarel.collabtic.view.activity.EscalationDetailActivity
import com.misarel.collabtic.view.activity.EscalationFormActivity
import com.misarel.collabtic.view.activity.NewThreadActivity
import java.lang.reflect.Field
import java.lang.reflect.Method
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast
import com.misarel.collabtic.presenter.CloseThreadPresenter
import com.misarel.collabtic.presenter.listener.CloseThreadListener
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.canhub.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
import com.misarel.collabtic.model.response.ReplyThread.Post
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.content_detail.ArrayValue1
import com.misarel.collabtic.model.response.content_detail.ContentDetailResponse
import com.misarel.collabtic.model.response.content_detail.SidePanelMenu
import com.misarel.collabtic.presenter.ContentDetailPresenter
import com.misarel.collabtic.presenter.listener.ContentDetailListener
import com.misarel.collabtic.view.activity.WebViewActivity
import com.misarel.collabtic.view.dialog.ThreadDashboardFragment
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment
import java.io.File
import android.annotation.SuppressLint
import android.content.ClipData
import android.os.Build
import android.text.Html
import com.misarel.collabtic.model.response.content_detail.RowDatum
import com.misarel.collabtic.view.activity.ReplyPostActivity
import com.misarel.collabtic.view.dialog.DialogLanguageFragment
import org.apache.commons.lang3.StringEscapeUtils
import android.os.StrictMode
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.translate.TranslateOptions
import com.google.cloud.translate.Translation
import java.io.IOException
import android.os.Handler
import com.misarel.collabtic.model.response.CreateThread.Data
import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter
import com.misarel.collabtic.presenter.listener.ThreadDetailValueListener
import java.util.ArrayList
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import retrofit2.Callback
import android.view.Gravity
import com.misarel.collabtic.presenter.listener.CommonListener
import com.misarel.collabtic.presenter.listener.PushNotificationListener
import com.misarel.collabtic.presenter.DisplayNotificationPresenter
import com.misarel.collabtic.presenter.listener.NotificationDeleteListener

/**
 * Besides being a fragment, it receives the adapter's row callbacks (profile, dashboard, share,
 * attachment, edit menu), the upload progress callbacks of ProgressRequestBody (onProgressUpdate,
 * onError, onFinish) and the keyboard visibility callback from KeyboardLayoutListener.
 */
class ThreadContentFragment : Fragment(), ThreadContentAdapter.OnClickListener, ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener {

    /**
     * Filled by the Dagger component in onCreateView before initViews and viewContentDetails run,
     * so every network call made from this fragment happens after injection.
     */
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    /**
     * Set to the hosting activity in onCreateView and cast to MainActivity in several handlers, so
     * this fragment only works when hosted by MainActivity.
     */
    internal var mContext: Context? = null

    lateinit var adapter: ThreadContentAdapter
    /**
     * Kept for the life of the fragment: when the fragment comes back from the back stack,
     * onCreateView returns this same view instead of inflating again, so the list, the typed text
     * and the listeners survive.
     */
    internal var viewMain: View? = null

    /**
     * userId, domainId and mRoleId are read from UniversalPreferences on first view creation and
     * sent with almost every request; mRoleId values "2" and "3" unlock extra menu items and reply
     * types.
     */
    var userId = ""
    var domainId = ""
    var mRoleId = ""
    /**
     * Tooltip text for the reminder feature; showReminderTooltip shows it once and then clears it
     * both here and in preferences.
     */
    var mTooltipReminder = ""
    /**
     * Target language for translation; refreshed from preferences when the language dialog reports
     * back through the "KEY_LANGUAGE" fragment result.
     */
    private var mLanguageCode = ""
    private var mLanguageName = ""

    private var threadId = ""

    var replyPostPosition = 0
    /**
     * Post id received through "KEY_POST_ID", or the id of the reply the user chose to edit;
     * onResume refetches replies from this id after an edit.
     */
    internal var replyPostIdReceived = 0
    /**
     * Read by sendReminder: a value above zero refreshes replies from that post id, otherwise the
     * whole thread is reloaded.
     */
    internal var latestReplyId = 0

    /**
     * Set to true by checkIsReadOnly as soon as one of the thread's workstreams is found among the
     * user's local workstream ids.
     */
    var bValidWorkstream = false

    /**
     * When true, the reply footer is hidden, every adapter callback returns early and the thread
     * options menu hides all of its fixed items.
     */
    var bReadOnly = false

    /**
     * Obtained inside the DatabaseRunner block in onCreate, so it stays null until that block has
     * run; saveDraft checks for null while loadDraftReply relies on its own catch.
     */
    private var mThreadReplyDao: ThreadReplyDao? = null
    /**
     * The draft row for this thread: loaded by loadDraftReply, shown by showDraftReply and
     * rewritten by saveDraft.
     */
    private var mThreadReplyEntity: ThreadReplyEntity? = null

    /**
     * Names of the thread's workstreams, taken from the side panel entry with id 6; being a set,
     * duplicate names appear only once in the options menu.
     */
    private var mWorkStreamDataModelSet: MutableSet<String> = HashSet()
    /**
     * Id and name pairs of the thread's workstreams; checkIsReadOnly matches their ids and
     * editThread passes the first pair on to the edit screen.
     */
    var selectedWorkstreamList = ArrayList<WorkstreamDatum>()

    private var mWorkStreamDao: WorkstreamDatumDao? = null

    /**
     * Raised when the edit reply screen is launched and consumed by the next onResume, which then
     * refetches the replies.
     */
    var isEditIconIcClicked = false

    /**
     * Ids of all workstreams stored locally, loaded in onCreate; checkIsReadOnly skips its check
     * while this list is empty.
     */
    var workstreamIdDb: List<String?> = ArrayList()

    var mClipboardManager: ClipboardManager? = null

    /**
     * The four anchorMenu fields remember which row asked for a language choice, so the
     * "KEY_LANGUAGE" result can reopen the same popup; showEditPopupMenu clears them each time it
     * opens.
     */
    internal var anchorMenuView: View? = null
    internal var anchorMenuPos = 0
    internal var anchorMenuItemId = 0
    internal var anchorMenuThreadType = 0
    /**
     * Comes from "KEY_SEND_REMINDER"; showSendReminder opens the reminder panel once for it and
     * then resets it to false.
     */
    var bSendReminder = false

    private var similarThreadType = 0

    companion object{
        private const val KEY_SIMILAR_THREAD_TYPE: String = "KEY_SIMILAR_THREAD_TYPE"
        /**
         * Request codes that onActivityResult uses to tell the attachment picker, the attachment
         * preview and the video recorder apart; the image cropper comes back with its own
         * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        private var ATTACHMENT_CODE = 3
        private var ATTACHMENT_2_CODE = 4
        private var VIDEO_RECORD_CAMERA = 5

        /**
         * Lives in the companion, so one value is shared by every instance; when true, the back
         * key and the toolbar back button finish the activity and the thread options menu is
         * emptied. newInstance and newInstanceShare set it to false, newSingleInstance sets it to
         * true, and the reply and workstream factories leave it as it was.
         */
        private var bEscalationFinish = false
        /**
         * Shared like bEscalationFinish; only newInstanceShare sets it to true, and only then does
         * checkIsReadOnly compare workstreams.
         */
        private var bSharedThread = false

        /**
         * Shared across instances; written by updateSimilarThreadCount and passed to the similar
         * thread list when that row is tapped.
         */
        private var similarThreadCount = 0
        private var similarSibCount = 0

        /**
         * Closes the reminder panel without sending: the keyboard is hidden, then the message
         * field is cleared so the next opening starts empty.
         */
        private fun onReminderCloseClick(
            fragment: ThreadContentFragment, view: View,
            clickedView: View?
        ) {
            DeviceUtil.hideKeyboard1(fragment.activity)
            view.findViewById<EditText_Roboto_Regular>(R.id.layout_reminder_et_msg).setText("")
            view.findViewById<View>(R.id.frag_thread_detail_reminder).visibility =
                View.GONE
        }

        /**
         * The message is "" for an empty field and the trimmed text otherwise, so "  please check
         * " becomes "please check" and a field holding only spaces also ends up as "". The panel
         * is hidden before sendReminder starts the request.
         */
        private fun onReminderSendClick(
            view: View, fragment: ThreadContentFragment,
            clickedView: View?
        ) {
            val message: String =
                if (view.findViewById<EditText_Roboto_Regular?>(R.id.layout_reminder_et_msg)
                        ?.getText().toString().length == 0
                ) ""
                else view.findViewById<EditText_Roboto_Regular?>(R.id.layout_reminder_et_msg)
                    ?.getText().toString().trim()
            view.findViewById<View?>(R.id.frag_thread_detail_reminder)?.visibility =
                View.GONE
            fragment.sendReminder(message)
        }

        /**
         * Plain entry point: both shared flags are reset so a previous shared or single-instance
         * screen does not leak its mode into this one.
         */
        @JvmStatic
        fun newInstance(
            mThreadId: String
        ): ThreadContentFragment {
            val threadContentFragment = ThreadContentFragment()
            bEscalationFinish = false
            bSharedThread = false
            val bundle = Bundle().apply {
                putString("KEY_THREAD_ID", mThreadId)
            }

            threadContentFragment.arguments = bundle
            return threadContentFragment
        }

        /**
         * Marks the screen as a shared thread, which lets checkIsReadOnly turn it read-only when
         * none of the thread's workstreams belong to the user.
         */
        @JvmStatic
        fun newInstanceShare(
            mThreadId: String
        ): ThreadContentFragment {
            val threadContentFragment = ThreadContentFragment()
            bEscalationFinish = false
            bSharedThread = true
            val bundle = Bundle().apply {
                putString("KEY_THREAD_ID", mThreadId)
            }

            threadContentFragment.arguments = bundle
            return threadContentFragment
        }

        /**
         * Opens the thread aimed at a reply. mPostId is parsed to an Int; a non-numeric value such
         * as "12a" throws inside the try, so neither "KEY_POST_ID" nor "KEY_SEND_REMINDER" is
         * stored, while an empty mPostId skips only the post id. The shared flags keep their
         * current values.
         */
        @JvmStatic
        fun newInstanceReply(
            mThreadId: String,
            mPostId: String,
            bSendReminder: Boolean
        ): ThreadContentFragment {
            val threadContentFragment = ThreadContentFragment()

            val bundle = Bundle().apply {
                putString("KEY_THREAD_ID", mThreadId)
                try {
                    if (!DeviceUtil.isEmptyString(mPostId))
                        putInt(
                            "KEY_POST_ID",
                            mPostId.toInt()
                        )
                    putBoolean("KEY_SEND_REMINDER", bSendReminder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            threadContentFragment.arguments = bundle
            return threadContentFragment
        }

        /**
         * Stores the similar thread type next to the thread id; the shared flags keep their
         * current values.
         */
        @JvmStatic
        fun newInstanceWorkstream(
            mThreadId: String,
            similarThreadType: Int
        ): ThreadContentFragment {
            val threadContentFragment = ThreadContentFragment()

            val bundle = Bundle().apply {
                putString("KEY_THREAD_ID", mThreadId)
                putInt("KEY_SIMILAR_THREAD_TYPE", similarThreadType)
            }
            threadContentFragment.arguments = bundle
            return threadContentFragment
        }


        /**
         * Sets bEscalationFinish, so backing out of this screen finishes the whole host activity
         * rather than popping the fragment.
         */
        @JvmStatic
        fun newSingleInstance(mThreadId: String): ThreadContentFragment {
            val threadContentFragment = ThreadContentFragment()
            bEscalationFinish = true
            bSharedThread = false
            val bundle = Bundle().apply {
                putString("KEY_THREAD_ID", mThreadId)
            }

            threadContentFragment.arguments = bundle
            return threadContentFragment
        }
    }

    /**
     * Not read by any of the shown methods of this class.
     */
    private var mVehicleImagePath = ""

    var mTooltip: Tooltip? = null

    /**
     * Translation client built by getTranslateService for each translation request and then used
     * by translate.
     */
    private var translate: Translate? = null

    /**
     * Rows of the list: the first row is the thread header (isThread 1) added by
     * viewContentDetails, and the rows after it are replies (isThread 0). The adapter holds this
     * same list, so replacing the list object requires initAdapter again.
     */
    internal var threadDetailList = ArrayList<ThreadDetail>()

    var dialogDelete: Dialog? = null

    var textViewTitle: MyTextView_Roboto_Regular? = null

    /**
     * Attachments waiting to be sent with the next reply; shown as the count badge, saved with the
     * draft and replaced by the attachment picker result.
     */
    var threadImages = ArrayList<Addfiles>()
    /**
     * Snapshot of threadImages taken when a reply is posted; the upload chain indexes this list,
     * so clearing threadImages after posting does not shorten the chain.
     */
    private var threadMediaAll = ArrayList<Addfiles>()
    /**
     * Zero-based index into threadMediaAll of the file being uploaded; reset to 0 when the chain
     * ends.
     */
    var uploadIndex = 0

    var dialogThreadClose: BottomSheetDialog? = null
    var dialogReopen: BottomSheetDialog? = null

    var dialogUpload: Dialog? = null
    var roundedHorizontalProgressBar: CircleProgressBar? = null
    var textView_UpdateProgress: MyTextView_Roboto_Regular? = null
    var layoutUploadCompleteOverlap: LinearLayout? = null
    var textViewUploadPercentage: MyTextView_Roboto_Regular? = null

    var dialogUploadError: Dialog? = null
    var textViewTotalItemUploadCount: MyTextView_Roboto_Regular? = null
    var uploadErrorList = ArrayList<String>()
    var errorMediaIdList = ArrayList<String>()
    /**
     * One-based count of the file being uploaded, shown as "2/3" in the upload dialog; reset to 1
     * when the chain ends.
     */
    var uploadedcount = 1
    /**
     * Set when the user closes a thread while reply text is pending; the reply's success handler
     * then calls closeThreadAPI instead of loading the new reply.
     */
    var bCloseThreadClicked = false

    var dialogThreadEscalateClose: Dialog? = null

    var dialogShare: BottomSheetDialog? = null

    /**
     * The first file of an upload chain creates the dialog, and later files only change its title;
     * uploadOrLoadNextPost clears this flag when the chain ends.
     */
    var isdialogCreated = false

    /**
     * Both start as empty objects and are replaced when the thread loads; the menus, footer and
     * reply type popups read them, so before loading they behave as for an empty thread.
     */
    private var threadMain = CommonValue()
    private var threadDataInfo = DataInfo()
    /**
     * Holds the file currently being sent by FileUpload.
     */
    var addfiles = Addfiles("",0,"",false,"","","","","","","","",0)

    /**
     * Every companion factory sets an arguments bundle, and the !! calls here rely on that. Keys
     * that are missing leave the defaults: an empty thread id, post id 0 and no reminder request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        if (arguments?.containsKey("KEY_THREAD_ID")!!) {
            this.threadId = arguments?.getString("KEY_THREAD_ID")!!
        }

        if (arguments?.containsKey("KEY_POST_ID")!!) {
            this.replyPostIdReceived = arguments?.getInt("KEY_POST_ID")!!
        }

        if (arguments?.containsKey(KEY_SIMILAR_THREAD_TYPE)!!) {
            this.similarThreadType = arguments?.getInt(KEY_SIMILAR_THREAD_TYPE)!!
        }

        if (arguments?.containsKey("KEY_SEND_REMINDER")!!) {
            this.bSendReminder = arguments?.getBoolean("KEY_SEND_REMINDER",false)!!
        }

        // Runs through DatabaseRunner; the DAOs and workstreamIdDb become available only once this
        // block has run, which is why saveDraft guards against a null DAO.
        DatabaseRunner.post {
            val instance = AppDatabase.getInstance()
            mThreadReplyDao = instance.threadReplyDao
            mWorkStreamDao = instance.workStreamDao
            workstreamIdDb = mWorkStreamDao?.selectAllWorkstreamId()!!
        }

        // Registered with this fragment as lifecycle owner. When the language dialog finishes, the
        // new language is reread and, if a row had asked for it, that row's popup is reopened so
        // the user can translate straight away.
        parentFragmentManager.setFragmentResultListener("KEY_LANGUAGE", this) { _, _ ->

            try {
                mLanguageCode = UniversalPreferences.getInstance().get("SharedPref_LanguageCode","") as String
                mLanguageName = UniversalPreferences.getInstance().get("SharedPref_LanguageName","") as String

                if(
                    anchorMenuView != null
                )
                showEditPopupMenu(anchorMenuView!!,anchorMenuPos,anchorMenuItemId,anchorMenuThreadType)
            }
            catch(ex:Exception){
                ex.printStackTrace()
                Log.d("Threadline", "onCreate Exception "+ex)
            }
        }

        // An attachment list returned by another screen is forwarded to the preview screen; a
        // missing or mistyped bundle value becomes an empty list and is ignored.
        parentFragmentManager.setFragmentResultListener("KEY_ATTACHMENT",this) { _, bundle ->

            try {

                var imageList: ArrayList<Addfiles> = bundle.getSerializable("ThreadImages") as? ArrayList<Addfiles> ?: ArrayList()

                if(imageList.size > 0)
                callAttachmentScreen2(imageList,"")
            }
            catch(ex:Exception){
                ex.printStackTrace()
                Log.d("Partwell", "onCreate Exception "+ex)
            }
        }
    }

    //endregion




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null viewMain means the fragment is coming back with its view kept: only the draft
        // and the reply footer state are refreshed, with no new thread request.
        if (viewMain != null) {
            readDraft()
            
            updateReply()
        } else {
            
            // First creation: the context is set, the dependencies are injected and the layout is
            // inflated before any view lookup, because initViews, listeners and viewContentDetails
            // all read viewMain and apiServiceInterface.
            mContext = activity
            
            //region Dagger2
            ((mContext as MainActivity).application as CollabticApplication).component.inject(this)
            //endregion

            viewMain = inflater.inflate(R.layout.frag_thread_details, container, false)

            //region Shared Preference
            userId = UniversalPreferences.getInstance().get<String>("_SharedUserId", "")
            domainId = UniversalPreferences.getInstance().get<String>("_SharedPref_domainId", "")

            mRoleId = UniversalPreferences.getInstance().get<String>("SharedPref_roleId", "")

            mTooltipReminder = UniversalPreferences.getInstance().get("SharedPref_Tooltip_Reminder", "")
            mLanguageCode = UniversalPreferences.getInstance().get<String>("SharedPref_LanguageCode", "")
            mLanguageName = UniversalPreferences.getInstance().get<String>("SharedPref_LanguageName", "")
            //endregion

            initViews(viewMain)

            listeners(viewMain)

            setKeyboardVisibilityListener(this)
            
            readDraft()

            // only on first creation
            viewContentDetails()
        }

        return viewMain
    }

    override fun onResume() {
        super.onResume()

        // Another screen sets editThreadGlobalValue to "finish" after editing this thread; it is
        // cleared before reloading, so the reload happens only once.
        if(CollabticApplication.editThreadGlobalValue.equals("finish", true)) {
            // reset the global value to empty
            CollabticApplication.editThreadGlobalValue = ""
            // reload the content of this thread
            reloadThread()
        }
        
        // Set when the user opened a reply for editing; the replies are refetched from that post
        // id with bUpdateReply true.
        if (isEditIconIcClicked) {
            isEditIconIcClicked = false
            
            try {
                getReplyList(replyPostIdReceived.toString(), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Without a view, no key listener can be attached. On BACK key up with bEscalationFinish
        // set, the flag is cleared and the activity finishes; the listener returns false so the
        // normal back handling also runs.
        try {
            // Based on the boolean, call the finish() here for Activity
            view?: return

            this.requireView().isFocusableInTouchMode = true
            requireView().requestFocus()

            requireView().setOnKeyListener { v, keyCode, event ->
                
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (bEscalationFinish == true) {
                        bEscalationFinish = false
                        requireActivity().finish()
                    }
                }
                false
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Saves the current text and attachments as this thread's draft, or deletes the stored draft
     * when both are empty.
     */
    override fun onPause() {
        super.onPause()

        saveDraft(false)
    }

    /**
     * The toolbar shows "Thread ID# " followed by the id, e.g. "Thread ID# 4821"; the reply footer
     * starts hidden until updateReply decides from the loaded thread.
     */
    private fun initViews(view: View?) {
        
        val title = "Thread ID# " + threadId 
        view?.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title)?.text = title

        // Sets the common toolbar's background to the transparent color resource.
        viewMain?.findViewById<RelativeLayout>(R.id.toolbar_common_rl_main)?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.transparent_color))

        viewMain?.findViewById<RelativeLayout>(R.id.frag_thread_det_rl_reply)?.visibility = View.GONE

        threadDetailList = ArrayList()
        val linearLayoutManager = LinearLayoutManager(mContext)
        view?.findViewById<RecyclerView>(R.id.frag_thread_det_rv)?.layoutManager = linearLayoutManager
        // A fresh list and adapter are created here, so the header row added later by
        // viewContentDetails becomes the first row.
        this@ThreadContentFragment.initAdapter()

        
    }

    /**
     * Wires the toolbar, the similar thread row, the reply footer (text field, attach, send,
     * camera overlay, audio, close) and the reminder panel.
     */
    private fun listeners(view: View?) {
        
        // Finishes the activity for single-instance screens; otherwise it pops this fragment off
        // MainActivity's back stack.
        view?.findViewById<ImageView>(R.id.toolbar_common_iv_back)?.setOnClickListener {
            
            if (bEscalationFinish == true) {
                bEscalationFinish = false
                requireActivity().finish()
            } else {
                (mContext as MainActivity).supportFragmentManager.popBackStackImmediate()
            }
        }
        view?.findViewById<ImageView>(R.id.toolbar_common_iv_menu)?.setOnClickListener { v->
            showPopupMenu(v, true, R.style.MyPopupBlackStyle)
        }

        // Opens the similar thread list for this thread with the count stored by
        // updateSimilarThreadCount.
        view?.findViewById<LinearLayout>(R.id.frag_thread_det_ll_similar_thread)?.setOnClickListener { v ->

            val fragThread1 = ThreadFragmentKot.newInstance2SimilarThread(1, threadId, similarThreadCount)
            (mContext as MainActivity).switchFragment(fragThread1, true, true)
        }

        //region footer container
        viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.setOnClickListener {
            showHideCameraOverlay(false)

            
            viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.isCursorVisible = true
        }
        // Returning false lets the text field handle the touch itself, so focus and the keyboard
        // still work after the overlay is closed and the cursor is shown.
        viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.setOnTouchListener { v, me ->
            showHideCameraOverlay(false)

            
            viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.isCursorVisible = true

            false
        }
        // On Enter the keyboard is hidden; returning false keeps the field's own editor action
        // handling.
        viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.setOnEditorActionListener { v, actionId, event ->

            viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.isCursorVisible = true

            if(event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // hide the keyboard if its open
                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            false
        }
        // Each text change re-evaluates showHideReplySend, so the send button appears once there
        // is text and the close, camera and audio buttons come back when it is emptied.
        viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // if there is any text in the edittext, then enable the Send button
                showHideReplySend()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Opens the attachment picker with the current attachments; the ATTACHMENT_CODE result
        // replaces threadImages and updates the badge.
        view?.findViewById<RelativeLayout>(R.id.frag_thread_det_reply_rl_attach)?.setOnClickListener {
            showHideCameraOverlay(false)
            val intent = Intent(mContext, AttachmentActivity::class.java)
                intent.putExtra("ThreadImages", threadImages as Serializable)
                intent.putExtra("KEY_COMPRESS", false)
            intent.putExtra("KEY_CHAT", false)
                this.startActivityForResult(intent, ATTACHMENT_CODE)
        }
        // replyPostMethod checks for text and then asks for the reply type before anything is
        // posted.
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_send)?.setOnClickListener {
            showHideCameraOverlay(false)

            replyPostMethod()
        }

        // overlay of footer section
        view?.findViewById<RelativeLayout>(R.id.frag_thread_det_rl_reply)?.setOnClickListener {
            // Tapping the footer or the empty overlay area only closes the camera overlay.
            try {
                showHideCameraOverlay(false)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "rl reply Exception $e")
            }
        }
        view?.findViewById<View>(R.id.frag_thread_det_reply_view_empty_overlay)?.setOnClickListener {
            try {
                showHideCameraOverlay(false)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "view empty Exception $e")
            }
        }

        // camera overlay
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_camera_image)?.setOnClickListener {
            try {
                // The cropper returns to this fragment with CROP_IMAGE_ACTIVITY_REQUEST_CODE,
                // where the cropped file is sent to the attachment preview.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(mContext!!, this@ThreadContentFragment)
                showHideCameraOverlay(false)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "camera image Exception $e")
            }
        }
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_camera_video)?.setOnClickListener {
            try {
                // EXTRA_DURATION_LIMIT caps the recording at 30 seconds; the VIDEO_RECORD_CAMERA
                // result is sent to the attachment preview.
                val videoRecordIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                videoRecordIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
                startActivityForResult(videoRecordIntent, VIDEO_RECORD_CAMERA)
                showHideCameraOverlay(false)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "camera video Exception $e")
            }
        }
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_camera)?.setOnClickListener {
            try {
                // Works as a toggle: the visibility of the image button tells whether the overlay
                // is currently open.
                if (view.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_camera_image).visibility == View.VISIBLE) {
                    showHideCameraOverlay(false)
                } else {
                    showHideCameraOverlay(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "camera Exception $e")
            }
        }
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_audio)?.setOnClickListener {
            try {
                showHideCameraOverlay(false)

                // The audio recorder opens as a bottom sheet on the parent fragment manager; its
                // result is handled outside this file.
                val recordIntent: BottomSheetDialogFragment = DialogAudioFragment.newInstance(false, false)
                recordIntent.show(requireFragmentManager(), recordIntent.tag)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ThreadContent", "DialogAudioFragment Exception $e")
            }
        }
        // closeThreadMethod shows an information dialog for escalated threads and the close
        // confirmation otherwise.
        view?.findViewById<AppCompatImageView>(R.id.frag_thread_det_reply_iv_close_thread)?.setOnClickListener {
            showHideCameraOverlay(false)

            closeThreadMethod()
        }
        //endregion

        //region reminder container
        view?.findViewById<ImageView>(R.id.layout_reminder_iv_close)?.setOnClickListener {
            // it is the clicked view; the static helper needs the fragment and the root view to
            // clear the panel.
            onReminderCloseClick(this, view, it)
        }
        // The static send helper reads the message and calls sendReminder; it is posted to the UI
        // thread of MainActivity.
        view?.findViewById<RelativeLayout>(R.id.layout_reminder_rl_send)?.setOnClickListener {
            val rGp = view.findViewById<RadioGroup>(R.id.frag_reminder_rg)
            //get selected radio button from radioGroup
            val selectedId: Int = rGp.checkedRadioButtonId
            val selectedText = if (selectedId != -1) {
                // find the radiobutton by returned id
                val radioButton = view.findViewById<View>(selectedId) as RadioButton
                when (radioButton.id) {
                    R.id.reminder_rb_30_min -> {
                        "0"
                    }
                    R.id.reminder_rb_1_hr -> {
                        "1"
                    }
                    R.id.reminder_rb_8_hr -> {
                        "2"
                    }
                    R.id.reminder_rb_1_day -> {
                        "3"
                    }
                    R.id.reminder_rb_after_resolve -> {
                        "4"
                    }
                    else -> {
                        "nullException reminder"
                    }
                }
            } else {
                ""
            }

            (mContext as MainActivity).runOnUiThread {
                onReminderSendClick(view, this, it)
            }
        }
        //endregion
    }

    /**
     * Starts from an empty list and a new adapter, because the success handler of
     * viewContentDetails adds the header row again and would otherwise duplicate it.
     */
    private fun reloadThread() {
        threadDetailList = ArrayList()
        initAdapter()
        viewContentDetails()
    }

    private var mKeyboardParentView: View? = null
    private var mKeyboardLayoutListener: KeyboardLayoutListener? = null

    /**
     * Registers a KeyboardLayoutListener that reports keyboard visibility back to
     * onVisibilityChanged.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        try {

            // The listener goes on the first child of the activity's content view, whose layout
            // changes as the keyboard opens and closes; failures are only logged. It is removed in
            // onDestroy, as viewMain lives as long as this fragment.
            val parentView: ViewGroup = requireActivity().findViewById<View>(android.R.id.content) as ViewGroup
            val childView: View = parentView.getChildAt(0)
            mKeyboardParentView = childView
            childView.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardLayoutListener(
                    childView, onKeyboardVisibilityListener
                ).also { mKeyboardLayoutListener = it }
            )
        } catch (e: Exception) {
            Log.e("Collabtic","setKeyboardVisibilityListener Exception "+e)
        }
    }

    /**
     * Removes the layout listener added by setKeyboardVisibilityListener before the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        mKeyboardLayoutListener?.let { mKeyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroy()
    }

    

    /**
     * Opens the attachment preview screen with the given list and an optional source uri; position
     * -1 is always passed, and the ATTACHMENT_2_CODE result goes to the reply type popup.
     */
    private fun callAttachmentScreen2(attachments: ArrayList<Addfiles>?, uri: String?) {
        val intent = Intent(mContext, AttachmentActivity2::class.java)
        intent.putExtra("KEY_ATTACHMENT", attachments as Serializable?)
        intent.putExtra("KEY_ATTACHMENT_URI", uri)
        intent.putExtra("KEY_ATTACHMENT_POSITION", -1)
        startActivityForResult(intent, ATTACHMENT_2_CODE)
    }

    

    /**
     * The adapter receives the list object itself, so later adds, sets and removals only need
     * updateAdapter; it also receives this fragment as click listener and as its thread fragment.
     */
    private fun initAdapter() {
        adapter = ThreadContentAdapter(mContext, threadDetailList)
        val viewThreadDetailRecyclerView: RecyclerView? =
            viewMain?.findViewById(R.id.frag_thread_det_rv)
        viewThreadDetailRecyclerView?.setAdapter(adapter)
        adapter.setOnClickListener(this)
        adapter.setThreadFragment(this)

    }

    /**
     * With bUpdateDetail true, the adapter is first told to refresh its detail rows together with
     * the current read-only state; the data set is always marked as changed.
     */
    internal fun updateAdapter(bUpdateDetail: Boolean) {
        if (bUpdateDetail) adapter.updateRefreshStatus(
            bUpdateDetail,
            bReadOnly
        )
        adapter.notifyDataSetChanged()
    }

    

    /**
     * Stores both counts in the shared companion fields and shows the count badge only above zero:
     * 3 shows "3", 0 hides it.
     */
    private fun updateSimilarThreadCount(
        similarThreadCount_: Int,
        sibAttachmentCount: Int
    ) {
        val similarThreadCount_Value = "" + similarThreadCount_
        similarThreadCount = similarThreadCount_
        similarSibCount = sibAttachmentCount
        val threadTxtSimilarCount: MyTextView_Roboto_Regular? =
            viewMain?.findViewById(R.id.frag_thread_det_tv_similar_threads_count)
        threadTxtSimilarCount?.setText(similarThreadCount_Value)
        if (similarThreadCount_ > 0) viewMain?.findViewById<MyTextView_Roboto_Regular?>(R.id.frag_thread_det_tv_similar_threads_count)?.visibility =
            View.VISIBLE else viewMain?.findViewById<MyTextView_Roboto_Regular?>(R.id.frag_thread_det_tv_similar_threads_count)?.visibility =
            View.GONE
    }

    private fun updateAttachmentCount() {
        try {
            // With two pending attachments the badge shows "2"; with none it is hidden. The send
            // and close buttons are then re-evaluated, because attachments alone also count as
            // content.
            val bHasPreviewAttachments = !threadImages.isEmpty()
            if (bHasPreviewAttachments) {
                viewMain?.findViewById<TextView?>(R.id.frag_thread_det_reply_tv_badge)?.setText("${threadImages.size}")
                viewMain?.findViewById<TextView?>(R.id.frag_thread_det_reply_tv_badge)?.visibility = View.VISIBLE
            } else viewMain?.findViewById<TextView?>(R.id.frag_thread_det_reply_tv_badge)?.visibility = View.GONE
            showHideReplySend()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    

    /**
     * Unless the screen is already read-only, the reply footer is hidden for "share" threads and
     * for threads whose closeStatusFlag is 1, and shown otherwise; the read-only check that
     * follows may hide it again.
     */
    private fun updateReply() {
        try {
            if (!bReadOnly) {
                if (threadMain?.threadType.equals(
                        "share",
                        ignoreCase = true
                    ) || threadDataInfo?.closeStatusFlag == 1
                ) viewMain?.findViewById<RelativeLayout?>(R.id.frag_thread_det_rl_reply)?.visibility =
                    View.GONE else viewMain?.findViewById<RelativeLayout?>(R.id.frag_thread_det_rl_reply)?.visibility =
                    View.VISIBLE
            }

            checkIsReadOnly()
            showHideReplySend()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // region - Show/Hide of camera and send button while typing
    
    private fun showHideReplySend() {
        // With no text and no attachments, send is hidden and camera and audio are shown, and the
        // close thread button appears unless the thread is closed (closeStatus 1) or of type
        // "share". As soon as there is content, only send remains and the camera overlay is
        // closed.
        val messageLength = viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.text
        if (messageLength.toString().isEmpty() && threadImages.isEmpty()) {
            if (threadMain?.closeStatus == 1 || threadMain?.threadType.equals(
                    "share",
                    ignoreCase = true
                )
            ) {
                viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_close_thread)?.visibility = View.GONE
                viewMain?.findViewById<View?>(R.id.frag_thread_det_reply_view_empty_2)?.visibility = View.GONE
            } else {
                viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_close_thread)?.visibility = View.VISIBLE
                viewMain?.findViewById<View?>(R.id.frag_thread_det_reply_view_empty_2)?.visibility = View.VISIBLE
            }
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_send)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera)?.visibility = View.VISIBLE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_audio)?.visibility = View.VISIBLE
        } else {
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_send)?.visibility = View.VISIBLE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_audio)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_close_thread)?.visibility = View.GONE
            showHideCameraOverlay(false)
        }
    }

    private fun showHideCameraOverlay(bShow: Boolean) {
        // Opening shows the image and video buttons over the footer and switches the camera icon
        // to its violet drawable; closing hides them and restores the white drawable.
        if (bShow) {
            viewMain?.findViewById<View?>(R.id.frag_thread_det_reply_view_empty_overlay)?.visibility = View.VISIBLE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera_image)?.visibility = View.VISIBLE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera_video)?.visibility = View.VISIBLE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera)
                ?.setImageResource(R.drawable.ic_camera_chat_violet_svg)

        } else {
            viewMain?.findViewById<View?>(R.id.frag_thread_det_reply_view_empty_overlay)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera_image)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera_video)?.visibility = View.GONE
            viewMain?.findViewById<AppCompatImageView?>(R.id.frag_thread_det_reply_iv_camera)
                ?.setImageResource(R.drawable.ic_camera_chat_white_svg)
        }
    }

    // endregion

    private fun
            /**
             * Applies only to shared threads when both workstream lists have entries. Example: the
             * thread's ids are "7" and "9" and the local ids are "3" and "9"; "9" is found at
             * index 1, so bValidWorkstream becomes true and the screen stays writable. With no
             * match, bReadOnly is set and the footer is hidden.
             */
            checkIsReadOnly() {
        try {
            if (bSharedThread && workstreamIdDb.size > 0 && selectedWorkstreamList.size > 0) {
                // Check if any of the workstream is found in the logged in user workspace
                for (workstream in selectedWorkstreamList) {
                    val workstreamIndex: Int = workstreamIdDb.indexOf(workstream.workstreamId)
                    if (workstreamIndex != -1) {
                        bValidWorkstream = true
                    }
                }
                bReadOnly = !bValidWorkstream
                if (bReadOnly) {
                    showReadOnlyItems()
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    

    /**
     * Read-only mode hides the whole reply footer.
     */
    private fun showReadOnlyItems() {
        viewMain?.findViewById<RelativeLayout?>(R.id.frag_thread_det_rl_reply)?.visibility = View.GONE
    }

    

    /**
     * The text is read on the calling thread before the block is posted. The block looks up this
     * thread's row and then deletes it when bDelete is set or nothing is left to keep, inserts it
     * when none existed, and updates it otherwise.
     */
    fun saveDraft(bDelete: Boolean) {
        try {
            val replyText: Editable? = viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.text
            val messageTxt: String = replyText.toString()

            DatabaseRunner.post(
                {
                    try {
                        if (mThreadReplyDao != null) {
                            val resultList: List<ThreadReplyEntity> = mThreadReplyDao!!.selectThreadReply(threadId)
                            mThreadReplyEntity = if (resultList.isEmpty()) ThreadReplyEntity() else resultList[0]
                            mThreadReplyEntity!!.message = messageTxt
                            mThreadReplyEntity!!.threadId = threadId
                            mThreadReplyEntity!!.attachmentList = threadImages
                            if (bDelete || (DeviceUtil.isEmptyString(messageTxt) && threadImages.size == 0)) {
                                mThreadReplyDao!!.deleteReplyByThreadId(threadId)
                            } else if (resultList.isEmpty()) mThreadReplyDao!!.insert(mThreadReplyEntity!!) else mThreadReplyDao!!.update(
                                mThreadReplyEntity!!
                            )
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            )

            // When the draft is discarded, the field and the attachment list are cleared on screen
            // as well; the text watcher then restores the empty footer buttons.
            if (bDelete || (DeviceUtil.isEmptyString(messageTxt) && threadImages.size == 0)) {
                viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.setText("")
                threadImages = ArrayList()
            }
        } catch (e: Exception) {
        }
    }

    

    /**
     * loadDraftReply is passed to DatabaseRunner.post as the first block and showDraftReply as the
     * second; showDraftReply reads the mThreadReplyEntity that loadDraftReply sets.
     */
    fun readDraft() {
        try {
            DatabaseRunner.post(
                { loadDraftReply() }, { showDraftReply() }
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Loads the saved reply draft of this thread, or starts an empty one when none is stored.
    private fun loadDraftReply() {
        try {
            // With an empty thread id nothing is loaded, and mThreadReplyEntity keeps its previous
            // value.
            if (!DeviceUtil.isEmptyString(threadId)) {
                val list = mThreadReplyDao!!.selectThreadReply(threadId)
                if (list.isEmpty()) {
                    mThreadReplyEntity = ThreadReplyEntity()
                    mThreadReplyEntity!!.attachmentList = ArrayList<Addfiles>()
                } else {
                    mThreadReplyEntity = list[0]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Puts the loaded draft text and attachments back on the screen.
    private fun showDraftReply() {
        try {
            viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)
                ?.setText(mThreadReplyEntity!!.message)
            // The stored attachment list becomes threadImages, so the badge and the send button
            // reflect the restored attachments; if no draft was loaded, the null entity throws and
            // the catch only prints it.
            threadImages = mThreadReplyEntity!!.attachmentList as ArrayList<Addfiles>
            updateAttachmentCount()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*Thread options popup*/

    private fun showPopupMenu(anchor: View,isWithIcons: Boolean,resourceId1:Int){

        // instantiate the popup.menu
        val wrapper: Context = ContextThemeWrapper(activity, resourceId1)
        // Builds the thread options popup under the given style and anchored to the toolbar menu
        // button.
        val popup: PopupMenu = PopupMenu(wrapper, anchor)


        // Reflection looks up PopupMenu's declared field "mPopup" and calls its
        // setForceShowIcon(true) so item icons are drawn; if the field or method is absent, the
        // menu shows without icons.
        try {
            if (isWithIcons){
                val fields: Array<Field> = popup.javaClass.declaredFields
                var field: Field?=null
                for (f in fields) {
                    if ("mPopup" == f.getName()) {
                        field = f
                        break
                    }
                }
                if (field != null) {
                    field.isAccessible = true
                    val menuPopupHelper: Any = field.get(popup)
                    val classPopupHelper: Class<*> =
                        Class.forName(menuPopupHelper.javaClass.getName())
                    val setForceIcons: Method = classPopupHelper.getMethod(
                        "setForceShowIcon",
                        Boolean::class.javaPrimitiveType
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        popup.menuInflater.inflate(R.menu.menu_thread_details, popup.getMenu())

        val menu = popup.getMenu()
        // escalateStatus decides whether escalate or the escalation detail is offered.
        showEscOrDetail(menu,true)

        // bCEscMapping is true when the signed-in user id equals the thread owner, ignoring case;
        // only the owner gets close and reopen.
        val bCEscMapping = (userId.equals(threadMain?.owner,true))

        // Edit and delete are shown for role "2", role "3" or the owner, and hidden for everyone
        // else.
        if ((mRoleId.equals("2", true)) || (mRoleId.equals("3", true)) || (bCEscMapping)){
            menu.findItem(R.id.item_edit).isVisible = true
            menu.findItem(R.id.item_delete).isVisible = true
        }else{
            menu.findItem(R.id.item_edit).isVisible = false
            menu.findItem(R.id.item_delete).isVisible = false
        }
        // For the owner: a closed thread (closeStatus 1) hides close and offers reopen unless it
        // is a "share" thread; an open thread offers close unless it is a "share" thread.
        if (bCEscMapping){
            val iCloseStatus = threadMain?.closeStatus

            if (iCloseStatus != null && iCloseStatus == 1) {
                menu.findItem(R.id.item_close).isVisible = false

                if (!threadMain?.threadType.equals("share", ignoreCase = true)) {
                    menu.findItem(R.id.item_reopen).isVisible = true
                }
            } else {
                menu.findItem(R.id.item_close).isVisible = true
                if (threadMain?.threadType.equals("share", ignoreCase = true)) {
                    menu.findItem(R.id.item_close).isVisible = false
                }
            }
        }else{
            menu.findItem(R.id.item_close).isVisible = false
        }
        // Send reminder appears only when reminderFlag is 1; a null flag hides it.
        menu.findItem(R.id.item_send_reminder).isVisible = (threadMain?.reminderFlag?.let { it == 1 } ?: false)

        //workstream
        if (selectedWorkstreamList.isNotEmpty()){

            // When the thread has workstreams, a header item is added followed by one item per
            // name, sorted and indented with three tab characters; for names "Brakes" and "Audio"
            // the order is "Audio", "Brakes". These items carry no ids the click listener handles.
            val spannable = SpannableStringBuilder("Selected Workstream")
            spannable.setSpan(StyleSpan(Typeface.BOLD),0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            menu.add(spannable.toString()).setIcon(R.drawable.menu_workstream)
            val workstreamList = ArrayList(mWorkStreamDataModelSet).apply { sort() }
            workstreamList.forEach {
                menu.add("\t\t\t$it")
            }
        }

        // Escalation-finish and read-only screens hide every fixed item; the added workstream
        // items stay visible.
        if (bEscalationFinish || bReadOnly){
            hideAllMenu(menu)
        }

        // Each branch starts its own dialog or screen, and the listener reports every click as
        // handled.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.item_edit ->{
                    editThread(threadMain)
                }
                R.id.item_delete ->{
                    deleteThreadPopup(true,"")
                }
                R.id.item_close ->{
                    closeThreadMethod()
                }
                R.id.item_reopen ->{
                    reopenPopup()
                }
                R.id.item_send_reminder ->{
                    viewMain?.findViewById<EditText_Roboto_Regular>(R.id.layout_reminder_et_msg)?.setText("")
                    viewMain?.findViewById<View>(R.id.frag_thread_detail_reminder)?.visibility = View.VISIBLE
                }
                // The escalation form gets the thread and post ids, the product and model names
                // and the owner; "call_api" is always false from here.
                R.id.item_escalate ->{

                    val intent = Intent(activity, EscalationFormActivity::class.java)
                    intent.putExtra("thread_id",threadId)
                    intent.putExtra("post_id",threadMain?.postId)
                    intent.putExtra("make",threadDataInfo?.threadShare?.genericProductName)
                    intent.putExtra("model",threadDataInfo?.threadShare?.modelName)
                    intent.putExtra("owner", threadMain?.owner)
                    intent.putExtra("call_api",false)
                    startActivity(intent)

                }

                R.id.item_escalate_detail ->{
                    val intent = Intent(activity, EscalationDetailActivity::class.java)
                    intent.putExtra("thread_id",threadId)
                    intent.putExtra("post_id",threadMain?.postId)
                    intent.putExtra("make",threadDataInfo?.threadShare?.genericProductName)
                    intent.putExtra("model",threadDataInfo?.threadShare?.modelName)
                    intent.putExtra("owner", threadMain?.owner)
                    startActivity(intent)
                }
            }
            true
        }

        popup.show()
    }

    /**
     * escalateStatus "", "0" or "2" offers escalate; "1" or "4" offers the escalation detail
     * instead. Any other value leaves both items as the menu resource defines them, and bShow
     * false hides both.
     */
    private fun showEscOrDetail(menu: Menu,bShow:Boolean){
        if (bShow){
            if (threadMain?.escalateStatus.equals("")
                || threadMain?.escalateStatus.equals("0")){
                menu.findItem(R.id.item_escalate).isVisible = true
                menu.findItem(R.id.item_escalate_detail).isVisible = false
            }else if (threadMain?.escalateStatus.equals("1")){
                menu.findItem(R.id.item_escalate).isVisible = false
                menu.findItem(R.id.item_escalate_detail).isVisible = true
            }else if (threadMain?.escalateStatus.equals("2")){
                menu.findItem(R.id.item_escalate).isVisible = true
                menu.findItem(R.id.item_escalate_detail).isVisible = false
            }else if (threadMain?.escalateStatus.equals("4")){
                menu.findItem(R.id.item_escalate).isVisible = false
                menu.findItem(R.id.item_escalate_detail).isVisible = true
            }
        }else{
            menu.findItem(R.id.item_escalate).isVisible = false
            menu.findItem(R.id.item_escalate_detail).isVisible = false
        }
    }

    /**
     * Hides every item with a fixed id in the thread options menu.
     */
    private fun hideAllMenu(menu: Menu){
        menu.findItem(R.id.item_edit).isVisible = false
        menu.findItem(R.id.item_delete).isVisible = false
        menu.findItem(R.id.item_reopen).isVisible = false
        menu.findItem(R.id.item_close).isVisible = false
        menu.findItem(R.id.item_send_reminder).isVisible = false
        menu.findItem(R.id.item_escalate).isVisible = false
        menu.findItem(R.id.item_escalate_detail).isVisible = false
    }

    /**
     * Opens the thread editor for this thread with its first workstream, or empty id and name when
     * it has none, an empty draft id and an empty VIN detail.
     */
    private fun editThread(threadMain:CommonValue?){
        try {

            var workstreamId = ""
            var workstreamName = ""

            if (selectedWorkstreamList.size > 0) {
                workstreamId = selectedWorkstreamList[0].workstreamId
                workstreamName = selectedWorkstreamList[0].workstreamName
            }

            val workstreamDatum = WorkstreamDatum().apply {
                this.workstreamId = workstreamId
                this.workstreamName = workstreamName
            }

            val bundle = Bundle().apply {
                putParcelable("EXTRA_WORKSTREAM", workstreamDatum)
                putString("KEY_THREAD_ID", threadId)
                putString("KEY_NEW_DRAFT_ID", "")
                putBoolean("KEY_VIN_SCAN",false)
                putParcelable("EXTRA_VIN_DETAIL",VinDetail())
            }

            val intent = Intent(context, NewThreadActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun closeThreadMethod(){
        try {
            // Threads with escalateStatus "1" or "4", the statuses that offer the escalation
            // detail, get an information dialog instead of being closed.
            if (threadMain?.escalateStatus.equals("1") || (threadMain?.escalateStatus.equals("4"))){
                threadCloseEscalate()
            }else{
                threadClose()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows an information popup whose only button dismisses it; nothing is sent to the server.
     */
    fun threadCloseEscalate(){
        try {
            dialogThreadEscalateClose = Dialog(mContext!!, R.style.Dialog)
            dialogThreadEscalateClose!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogThreadEscalateClose!!.setContentView(R.layout.item_close_thread_escalate_popup)
            dialogThreadEscalateClose!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogThreadEscalateClose!!.setCancelable(true)
            dialogThreadEscalateClose!!.setCanceledOnTouchOutside(false)

            val okLt: LinearLayout = dialogThreadEscalateClose!!.findViewById(R.id.linearLayoutCloseThreadEscalateOk)

            okLt.setOnClickListener {
                dialogThreadEscalateClose!!.dismiss()
            }

            val wmlp = WindowManager.LayoutParams()
            wmlp.copyFrom(dialogThreadEscalateClose!!.window!!.attributes)
            // The dialog takes 90% of the screen width and 30% of its height, e.g. 972 by 702
            // pixels on a 1080 by 2340 screen.
            val width = (mContext!!.resources.displayMetrics.widthPixels * 0.9).toInt()
            val height = (mContext!!.resources.displayMetrics.heightPixels * 0.3).toInt()
            wmlp.width = width
            wmlp.height = height
            dialogThreadEscalateClose!!.window!!.attributes = wmlp
            dialogThreadEscalateClose!!.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Asks for confirmation in a bottom sheet. Offline, only a toast is shown. With an empty reply
     * field the thread is closed at once; with pending text, bCloseThreadClicked is set and the
     * reply goes through replyPostMethod, whose success handler then calls closeThreadAPI.
     */
    fun threadClose()
    {
        try {
            dialogThreadClose=  BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme)
            val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit, null)
            dialogThreadClose!!.setContentView(view)
            dialogThreadClose!!.show()

            val tvConfirmMessage: MyTextView_Roboto_Medium
             = view.findViewById(R.id.dialog_exit_tv_msg)
            val rlYesButton: RelativeLayout = view.findViewById(R.id.dialog_exit_rl_yes)
            tvConfirmMessage.setText("Are you sure you'd like to close this thread?")
            rlYesButton.setOnClickListener {
                dialogThreadClose!!.dismiss()
                val isConnected: Boolean = CollabticApplication.isNetworkConnected(context)
                if (isConnected) {
                    val etReply: EditViewAvenirRoman ? =viewMain?.findViewById(R.id.frag_thread_det_et_reply)
                    val messageString: String? =etReply?.text.toString()
                    if (messageString?.length!! == 0)
                    {
                        closeThreadAPI()
                    }
                    else
                    {
                        bCloseThreadClicked =true
                        replyPostMethod()
                    }


                }
                else Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show()
            }
        }
        catch (e:Exception)
        {   e.printStackTrace()

        }
    }

    /**
     * On a successful response: push notifications are triggered, this thread's reminder
     * notifications are cleared, the thread is reloaded and the draft is deleted. The progress
     * indicator is closed for any response.
     */
    private fun closeThreadAPI() {
        val presenter = CloseThreadPresenter(apiServiceInterface, object : CloseThreadListener {

            override fun failure() {

            }

            override fun success(response: Response<ResponseBody>) {
                CollabticApplication.closeProgress()
                if (response.isSuccessful)
                {
                    callPushNotificationApi()
                    clearThreadReminderNotificationData()
                    reloadThread()
                    saveDraft(true)

              }
            }

        })

        CollabticApplication.showProgress(context)
        presenter.closeThread( userId,threadId, domainId)
    }

    /**
     * bThread true deletes the whole thread and marks the thread list for refresh; false deletes
     * the reply whose post id is replyPostId.
     */
    fun deleteThreadPopup(bThread: Boolean, replyPostId: String) {
       try {
           dialogDelete = Dialog(mContext!!, R.style.Dialog)
           dialogDelete!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
           dialogDelete!!.setContentView(R.layout.item_delete_thread_popup)
           dialogDelete!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
           dialogDelete!!.setCancelable(true)
           dialogDelete!!.setCanceledOnTouchOutside(false)
           val llYes: LinearLayout = dialogDelete!!.findViewById(R.id.delete_thread_popup_ll_yes)
           val llNo: LinearLayout = dialogDelete!!.findViewById(R.id.delete_thread_popup_ll_No)
           val tvTitle: MyTextView_Roboto_Medium = dialogDelete!!.findViewById(R.id.delete_thread_popup_tv_title)
           tvTitle.text  = if (bThread)"Delete thread?" else "Delete reply?"
           llNo.setOnClickListener {
               dialogDelete!!.dismiss()
           }
           llYes.setOnClickListener {
               dialogDelete!!.dismiss()
               if (bThread)
               {
                   ThreadFragment.bThreadDetailClickRefresh =true
                   deleteThread()
               }
               else deleteReply(replyPostId)
           }

           // Same 90% width and 30% height sizing as the escalation popup.
           val params = WindowManager.LayoutParams()
           params.copyFrom(dialogDelete!!.window!!.attributes)

           val width = (mContext!!.resources.displayMetrics.widthPixels * 0.90).toInt()

           val height = (mContext!!.resources.displayMetrics.heightPixels * 0.30).toInt()
           params.width = width
           params.height = height
           dialogDelete!!.window!!.attributes = params
           dialogDelete!!.show()
       }
       catch (e:Exception)
       {
           e.printStackTrace()
       }
    }

    /**
     * The title reads e.g. "Thread ID #4821 is re-opened" before the request is made; OK sends
     * notify 1 when the checkbox is ticked and 0 when not, then dismisses.
     */
    private fun reopenPopup() {
        try {
            dialogReopen = BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme)
            val view: View =
                LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_reopen_thread, null)
            dialogReopen!!.setContentView(view)
            dialogReopen!!.show()

            val tvTitle: TextView = view.findViewById(R.id.tvReopenTitle)
            val ivClose: ImageView = view.findViewById(R.id.ivReopenClose)
            val chkNotify: CheckBox = view.findViewById(R.id.chkNotify)
            val btnOk: Button = view.findViewById(R.id.btnOk)


            tvTitle.setText("Thread ID #" + threadId + " is re-opened")


            ivClose.setOnClickListener {
                dialogReopen!!.dismiss()
            }
            btnOk.setOnClickListener {
                reopenThread(if (chkNotify.isChecked) 1 else 0)
                dialogReopen!!.dismiss()
            }
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }

    }

    /**
     * Any HTTP response, including an error status, reloads the thread; a transport failure is
     * only printed.
     */
    private fun reopenThread(notify: Int) {

        val call: Call<ResponseBody?>? = apiServiceInterface.reopenThread(
            "YOUR_API_KEY",
            threadId, userId,domainId, notify
        )
        call!!.enqueue(object : retrofit2.Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                reloadThread()
            }
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * On success a toast names the thread, the thread list screens are flagged through
     * ThreadFragment.threadTypeNew and ThreadFragmentKot.bThreadDeleted, and back is pressed to
     * leave this screen; other responses only close the progress indicator.
     */
    private fun deleteThread() {
        CollabticApplication.showProgress(context)
        val call = apiServiceInterface.deleteThread(
            "YOUR_API_KEY",
            domainId,
            userId,
            threadId,
            threadMain?.postId
        )
        call.enqueue(object : retrofit2.Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                CollabticApplication.closeProgress()
                if (response.isSuccessful) {
                    Toast.makeText(context, "Thread ID # $threadId Deleted", Toast.LENGTH_SHORT).show()
                    ThreadFragment.threadTypeNew=""
                    ThreadFragmentKot.bThreadDeleted = true
                    activity!!.onBackPressed()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }
        })
    }

    /**
     * The reply row is removed locally only when the body's "status" is "Success", ignoring case;
     * other outcomes leave the list unchanged.
     */
    private fun deleteReply(replyPostId: String)
    {
        CollabticApplication.showProgress(mContext)
        val call = apiServiceInterface.deleteReply("YOUR_API_KEY", domainId, userId, threadId,replyPostId)
        call.enqueue(object : retrofit2.Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                CollabticApplication.closeProgress()
                try {

                    if (response.isSuccessful) {
                        val responseBody = response.body()!!.string()
                        val jsonResponse = JSONObject(responseBody)
                        if (jsonResponse.has("status")) {
                            val status = jsonResponse.getString("status")
                            if (status.equals("Success", ignoreCase = true)) {
                                Toast.makeText(mContext, "Reply deleted successfully", Toast.LENGTH_SHORT).show()
                                if (replyPostId.isNotEmpty()) {
                                    // Only reply rows (isThread 0) are compared, as strings,
                                    // against replyPostId, and the first match is removed.
                                    for (k in 0 until threadDetailList.size){
                                        if (threadDetailList[k].isThread == 0)
                                        {
                                            if (threadDetailList[k].post.postId.toString() == replyPostId)
                                            {
                                                threadDetailList.removeAt(k)
                                                updateAdapter(false)
                                                // the list just shrank, so the remaining indices are no longer valid
                                                break
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }


                }
                catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("Collabtic", "deleteReply Exception $e")
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }
        })

    }

    /**
     * To view content details by using proper values
     */
    private fun viewContentDetails() {
        // The presenter receives the listener before the request; the success handler runs once
        // for each request made here.
        val presenter = ContentDetailPresenter(
            apiServiceInterface,
            object : ContentDetailListener {
                // The order matters: threadMain and threadDataInfo are set first, because
                // updateReply, showReminderTooltip, getReplyList and showSendReminder all read
                // them. The header row (isThread 1) is appended to the list emptied by initAdapter
                // or reloadThread.
                override fun success(contentDetailResponse: ContentDetailResponse?) {
                    CollabticApplication.closeProgress()
                    if (contentDetailResponse != null) {
                        try {
                            threadDataInfo = contentDetailResponse.dataInfo
                            if (contentDetailResponse.dataInfo.commonValues.size > 0) {
                                threadMain = contentDetailResponse.dataInfo.commonValues[0]
                            }
                            threadDetailList.add(
                                ThreadDetail(
                                    1,
                                    contentDetailResponse.dataInfo,
                                    Post()
                                )
                            )
                            viewMain?.findViewById<LinearLayout>(R.id.frag_thread_det_ll_similar_field)?.visibility =
                                View.GONE

                            // The workstream set and list are rebuilt from scratch on every load,
                            // so a reload does not keep stale entries.
                            mWorkStreamDataModelSet = HashSet()
                            selectedWorkstreamList = ArrayList()
                            val sidePanelMenuSize: Int =
                                threadDataInfo?.sidePanelMenu?.size!!
                            if (sidePanelMenuSize > 0) {
                                for (sidePanelMenu: SidePanelMenu in threadDataInfo?.sidePanelMenu!!) {
                                    // Only the side panel entry with id 6 holds workstreams; the
                                    // loop stops after the first such entry.
                                    if (sidePanelMenu.id != null && sidePanelMenu.id == 6) {
                                        val mArrayValueList: List<ArrayValue1> =
                                            sidePanelMenu.arrayValue
                                        for (arrayValue in mArrayValueList) {
                                            mWorkStreamDataModelSet.add(
                                                arrayValue.name
                                            )
                                            val datum = WorkstreamDatum()
                                            datum.workstreamId = arrayValue.id
                                            datum.workstreamName = arrayValue.name
                                            selectedWorkstreamList.add(datum)
                                        }
                                        break;
                                    }
                                }
                            }
                            updateReply()
                            showReminderTooltip()
                            // A positive comment count fetches the replies; a thread without
                            // replies can open the reminder panel at once. A null comment count
                            // throws here and skips the rest through the catch.
                            if (threadMain?.comment!! > 0) {
                                getReplyList("", false)
                            } else {
                                showSendReminder()
                            }
                            updateAdapter(false)

                            // A closed thread can no longer be answered, so its draft is deleted.
                            if (threadDataInfo?.closeStatusFlag == 1) {
                                saveDraft(true)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("Teamspace", "getThreadDetail Exception $e")
                        }

                    }
                }

                override fun failure(throwable: Throwable) {
                    CollabticApplication.closeProgress()
                    Log.e("Teamspace", "getThreadDetail failure $throwable")
                }
            })
        // Offline, nothing is requested and no message is shown; the workstream set is reset
        // before the request.
        if (CollabticApplication.isNetworkConnected(mContext)) {
            CollabticApplication.showProgress(mContext)
            mWorkStreamDataModelSet = HashSet()
            presenter.viewContentDetails(
                userId,
                domainId,
                threadId,
                1,
                1
            )
        }


    }

    /**
     * An empty postId is passed from the detail load; bUpdateReply and postId go to
     * GetReplyListListener, which decides how the result is applied.
     */
    private fun getReplyList(postId: String, bUpdateReply: Boolean) {
        // Offline, nothing is requested; online, the progress indicator is shown before the post
        // list request is made.
        val presenter = ContentDetailPresenter(
            apiServiceInterface,
            GetReplyListListener(bUpdateReply, this, postId)
        )
        if (CollabticApplication.isNetworkConnected(mContext)) {
            CollabticApplication.showProgress(mContext)
            presenter.postListApi(userId, domainId, threadId, postId)
        }
    }

    /**
     * When the keyboard hides, the cursor is hidden too; tapping or touching the field shows it
     * again.
     */
    override fun onVisibilityChanged(bVisible: Boolean) {
        try {
            if (!bVisible) {
                viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.isCursorVisible = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * To handle profile item click event in thread detail screen
     *
     * @param position Adapter position
     * @param userId   User id
     */
    override fun onProfileClickThread(position: Int, userId: String) {
        // Read-only screens ignore profile taps; otherwise the profile of that user opens in
        // MainActivity.
        try {
            if (bReadOnly)
                return
            (mContext as MainActivity).switchFragment(
                ProfileFragment.newInstanceProfileId(userId), true, true
            )
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Opens the thread dashboard sheet for the thread, the given post and the isMain value.
     */
    override fun onItemClickDashboard(position: Int, postId: String, isMain: String) {
        try {
            if (bReadOnly) {
                return
            }
            val threadDashboardFragment: BottomSheetDialogFragment =
                ThreadDashboardFragment()
            val args = Bundle()
            args.putString("KEY_THREAD_ID", threadId)
            args.putString("KEY_IS_MAIN", isMain)
            args.putString("KEY_POST_ID", postId)

            threadDashboardFragment.arguments = args
            threadDashboardFragment.show(
                requireFragmentManager(),
                threadDashboardFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Read-only screens cannot share.
     */
    override fun onShareClickThread(position: Int, threadObj: DataInfo) {
        try {
            if (bReadOnly) {
                return
            }
            shareThreadPopup()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * flagId 4 or 5: the extension is the text after the last dot, so ".../scan.TIF" gives "TIF",
     * which matches "tif" ignoring case and opens an external viewer, while other files open in
     * WebViewActivity. flagId 6 opens the link externally. Other flags open the zoom screen with
     * the full list at this position, again sending "tif" externally. A path with no dot yields
     * the whole path as extension.
     */
    override fun onClickAttachment(position: Int, uploadContents: List<UploadContent>) {
        try {
            if (bReadOnly) return

            val flagId: Int? = uploadContents[position].flagId
            if (flagId == 4 || flagId == 5) {
                val mUrl = uploadContents[position].filePath!!
                val fileExtn = mUrl.substring(mUrl.lastIndexOf(".") + 1)

                if (fileExtn.equals("tif", ignoreCase = true)) {
                    if (!mUrl.equals("", ignoreCase = true)) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                            if (mContext == null) return
                            mContext!!.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } else {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("webUrl", mUrl)
                    bundle.putString("fileSize", uploadContents[position].fileSize)
                    bundle.putString(
                        "title",
                        threadId
                    )
                    intent.putExtras(bundle)
                    requireActivity().startActivity(intent)
                }

            } else if (flagId != null && flagId == 6) {
                try {
                    val mUrl: String = uploadContents[position].filePath
                    if (!mUrl.equals("", ignoreCase = true)) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                            requireContext().startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } catch (e: Exception) {
                    Log.e("Teamspace", "Exception $e")
                }

            } else {
                val mUrl = uploadContents[position].filePath!!
                val fileExtn = mUrl.substring(mUrl.lastIndexOf(".") + 1)

                if (fileExtn.equals("tif", ignoreCase = true)) {
                    if (!mUrl.equals("", ignoreCase = true)) {

                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                            if (mContext == null) return
                            mContext!!.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } else {

                    val intent = Intent(activity, ThreadDetailsImageZoomFragment::class.java)
                    intent.putExtra("KEY_COMMON_ATTACHMENTS", true)
                    intent.putExtra("KEY_PARTS", false)
                    intent.putExtra("KEY_CHAT", false)
                    intent.putExtra("fileId", position)
                    intent.putExtra("KEY_ATTACHMENTS", uploadContents as Serializable)
                    if (activity == null) return
                    activity!!.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Teamspace", "onItemClickAttachment Exception $e")
        }

    }

    /**
     * Only thread types 0 (reply row) and 1 (thread header) open the row popup; other types are
     * ignored.
     */
    override fun onEditMenu(view : View?, position: Int, itemId: Int, threadType: Int) {
        try {

            if (bReadOnly) return

            when(threadType){
                0 ->{
                    showEditPopupMenu(view, position, itemId, threadType)
                }
                1 ->{

                    showEditPopupMenu(view, position, itemId, threadType)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 99 is treated as finished and shown as 100%; 1 to 98 are shown as they are, e.g. 42 gives
     * "42%"; 0 and negative values change nothing. The dialog is dismissed only when uploadIndex
     * equals the number of files in threadMediaAll.
     */
    override fun onProgressUpdate(percentage: Int) {
        try {
            if (percentage == 99) {
                if (uploadIndex == threadMediaAll.size) {
                    dialogUpload!!.dismiss()
                }
                Log.d("progressUploading", "showsomething")
                roundedHorizontalProgressBar!!.setProgress(100)
                textViewUploadPercentage!!.text = "100%"
            } else {
                if (percentage >= 1) {
                    roundedHorizontalProgressBar!!.setProgress(percentage)
                    textViewUploadPercentage!!.text = "$percentage%"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val returnUri = data?.data
        // A picker result replaces the pending attachments; a missing or mistyped extra becomes an
        // empty list.
        if (requestCode == ATTACHMENT_CODE && resultCode == Activity.RESULT_OK) {
            try {
                val bundle = data?.extras
                threadImages =
                    bundle?.getSerializable("ThreadImages") as? ArrayList<Addfiles>
                        ?: ArrayList()
                updateAttachmentCount()
            } catch (e: Exception) {
                Log.e("Teamspace", "onActivityResult Exception $e")
                e.printStackTrace()
            }


        } else if (requestCode == CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK) {
            Log.d("Partsline", "onActivityResult CROP_IMAGE_ACTIVITY_REQUEST_CODE")
            try {
                // The cropped image's uri is turned into a file path; the file name is the text
                // after the last slash, e.g. "/storage/pics/IMG_1.jpg" gives "IMG_1.jpg".
                val activityResult = CropImage.getActivityResult(data)
                val mFinaluri = activityResult!!.uriContent
                val realPath = CollabticApplication.getFilePathFromUri(mContext, mFinaluri)
                val sourceFileName = realPath.substring(realPath.lastIndexOf("/") + 1)
                var mFileSize =""

                val file = File(realPath)
                if (file.exists() && file.isFile) {
                    // The size is read only when the path is an existing regular file; otherwise
                    // it stays "".
                    mFileSize = DeviceUtil.getFileSizeMegaBytesValue(file)

                }
                // Wrapped as a single attachment with flag value 1 and sent to the preview screen
                // with no uri.
                val addfiles = Addfiles(
                    realPath,
                    1,
                    "",
                    false,
                    "",
                    "",
                    mFileSize,
                    sourceFileName,
                    "",
                    "",
                    "",
                    "",
                    0
                )
                val attachmentsList =
                    ArrayList<Addfiles>()
                attachmentsList.add(addfiles)
                callAttachmentScreen2(attachmentsList, "")
            } catch (e: Exception) {
                Log.e("Partsline", "onActivityResult CROP_IMAGE_ACTIVITY_REQUEST_CODE Exception $e")
                e.printStackTrace()
            }
        } else if (requestCode == VIDEO_RECORD_CAMERA && resultCode == AppCompatActivity.RESULT_OK) {
            Log.d("Partsline", "onActivityResult VIDEO_RECORD_CAMERA")
            try {
                // The recorder must return a data uri; without one the !! throws and the catch
                // logs it.
                val mFinaluri = data?.data!!
                val realPath = CollabticApplication.getFilePathFromUri(mContext, mFinaluri)
                val sourceFileName = realPath.substring(realPath.lastIndexOf("/") + 1)
                var mFileSize = ""


                val file = File(realPath)
                if (file.exists() && file.isFile) {
                    mFileSize = DeviceUtil.getFileSizeMegaBytesValue(file)

                }
                // Wrapped as a single attachment with flag value 2; unlike the image case, the
                // original uri string is also sent to the preview screen.
                val addfiles = Addfiles(
                    realPath,
                    2,
                    "",
                    false,
                    "",
                    "",
                    mFileSize,
                    sourceFileName,
                    "",
                    "",
                    "",
                    "",
                    0
                )
                val attachmentsList =
                    ArrayList<Addfiles>()
                attachmentsList.add(addfiles)
                callAttachmentScreen2(attachmentsList, mFinaluri.toString())
            } catch (e: Exception) {
                Log.e("Partsline", "onActivityResult VIDEO_RECORD_CAMERA Exception $e")
                e.printStackTrace()
            }
        } else if (requestCode == ATTACHMENT_2_CODE && resultCode == Activity.RESULT_OK) {
            try {
                Log.d("Partsline", "onActivityResult ATTACHMENT_2_CODE")
                val bundle = data?.extras
                // The previewed attachments are posted directly: the thread owner (matching
                // userId) gets the owner popup without proposed fix, role "3" gets it with
                // proposed fix, and everyone else gets the consumer popup.
                val attachments: ArrayList<Addfiles> =
                    bundle?.getSerializable("KEY_ATTACHMENT") as? ArrayList<Addfiles>
                        ?: ArrayList()
                if (userId == threadMain?.userId) {
                    threadOwnerPopup(attachments, true, false)
                } else {
                    if (mRoleId == "3") {
                        threadOwnerPopup(attachments, true, true)
                    } else {
                        threadConsumerPopup(attachments, true)
                    }
                }
            } catch (e: Exception) {
                Log.e("Partsline", "onActivityResult ATTACHMENT_2_CODE Exception $e")
                e.printStackTrace()
            }

        }
    }

    /**
     * A bottom sheet with three ways to share the thread: in chat, through another app, or by
     * copying the link.
     */
    @SuppressLint("SetTextI18n")
    fun shareThreadPopup() {
        try {
            dialogShare = BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme)
            val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_thread, null)
            dialogShare!!.setContentView(contentView)
            dialogShare!!.show()
            val tvThreadId = contentView.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_id)
            val tvChat = contentView.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_chat)
            val tvOther = contentView.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_other)
            val tvCopy = contentView.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_copy)
            tvThreadId.text = "Thread ID# $threadId"
            // The chat payload is a JSON object with shareType 2, the title, make, model and year,
            // the first DTC code and description and the first mobile banner image; if building it
            // throws, an empty payload is sent to the chat dialog.
            tvChat.setOnClickListener {
                var shareData = ""
                dialogShare!!.dismiss()
                try {
                    var code = ""
                    var desc = ""
                    if (threadDataInfo?.getThreadShare()?.getCurrentDtc()?.size!! > 0) {
                        code = threadDataInfo?.getThreadShare()?.getCurrentDtc()!!.get(0).getCode()
                        desc = threadDataInfo?.getThreadShare()?.getCurrentDtc()!!.get(0).getDesc()
                    }
                    var bannerImage = ""
                    if (threadDataInfo?.getThreadShare()?.getBannerImage()?.size!! > 0) {
                        bannerImage = threadDataInfo?.getThreadShare()?.getBannerImage()!!.get(0).getBannerImgMobile()
                    }
                    shareData = JSONObject().apply {
                        put("shareType", 2)
                        put("threadId", threadId)
                        put("threadTitle", threadDataInfo?.getThreadShare()?.getThreadTitle())
                        put("make", threadDataInfo?.getThreadShare()?.getGenericProductName())
                        put("model", threadDataInfo?.getThreadShare()?.getModelName())
                        put("year", threadDataInfo?.getThreadShare()?.getModelYear())
                        put("errorCode", code)
                        put("errorDescription", desc)
                        put("bannerImage", bannerImage)

                    }.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val chatDialog = ShareChatFragment()
                val bundle = Bundle()
                bundle.putString("shareData", shareData)
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat())
                bundle.putBoolean("EXTRA_IS_FORWARD", false)
                chatDialog.arguments = bundle
                chatDialog.show(requireFragmentManager(), chatDialog.tag)
            }

            // Sends the link built by DeviceUtil.getShareLink for type "2" as plain text through
            // the system chooser.
            tvOther.setOnClickListener {
                dialogShare!!.dismiss()
                val threadLink = DeviceUtil.getShareLink("2", threadId)
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, threadLink)
                sendIntent.type = "text/plain"
                startActivity(Intent.createChooser(sendIntent, mContext?.resources?.getText(R.string.send_to)))
            }

            // Copies the same share link used by the chooser option.
            tvCopy.setOnClickListener {
                dialogShare!!.dismiss()
                val threadLink = DeviceUtil.getShareLink("2", threadId)
                copyToClipboard(threadLink)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The clipboard manager is fetched on first use. The content has its Java escapes undone, gets
     * a space appended and is parsed as HTML before being copied; the toast appears even when no
     * manager was found.
     */
    private fun copyToClipboard(content: String) {
        try {
            if (mClipboardManager == null) mClipboardManager =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val spanned = parseHtml(StringEscapeUtils.unescapeJava(content) + " ")
            val clip: ClipData = ClipData.newPlainText(spanned, spanned)
            if (mClipboardManager != null) mClipboardManager!!.setPrimaryClip(clip)
            Toast.makeText(mContext, "Link Copied", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * From Android N onward the flagged fromHtml overload is used, older versions use the
     * single-argument form.
     */
    private fun parseHtml(content: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_LEGACY or Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(content)
        }
    }

    /**
     * Row popup for a reply (threadType 0) or the thread header (1). The anchor fields are cleared
     * first, so a later language result reopens this popup only if the user picks the language
     * preference item.
     */
    @SuppressLint("RestrictedApi")
    private fun showEditPopupMenu(view: View?, position: Int, itemId: Int, threadType: Int) {
        val wrapper: Context = ContextThemeWrapper(mContext, R.style.MyPopupBlackStyle)
        val popup = PopupMenu(wrapper, view)
        popup.inflate(R.menu.menu_thread_item)

        anchorMenuView = null
        anchorMenuPos = 0
        anchorMenuItemId = 0
        anchorMenuThreadType = 0

        popup.menu.findItem(R.id.menu_thread_item_edit).isVisible = false
        popup.menu.findItem(R.id.menu_thread_item_delete).isVisible = false

        // With a chosen language the translate item reads e.g. "Translate to Spanish", built from
        // the translate_to string and the language name.
        if (mLanguageName.isNotEmpty()) {
            popup.menu.findItem(R.id.menu_thread_item_translate).title =
                "${mContext?.resources?.getString(R.string.translate_to)} $mLanguageName"
        }


        var rowData = DeviceUtil.getEmptyRowData()
        // For a reply row inside the list, an existing translation turns the item into "translate
        // to original"; the reply's author or role "2" also gets edit and delete.
        if (threadType == 0) {
            if (position < threadDetailList.size) {
                //response thread
                val tmpPost = threadDetailList.get(position).getPost()
                if (tmpPost?.getTranslateContent()?.isNotEmpty() != null && tmpPost?.getTranslateContent()?.isNotEmpty()!!) {
                    popup.menu.findItem(R.id.menu_thread_item_translate).title =
                        mContext?.resources?.getString(R.string.translate_to_original)
                }
                if ((userId == tmpPost!!.getUserId().toString()) || (mRoleId.equals("2", true))) {
                    popup.menu.findItem(R.id.menu_thread_item_edit).isVisible = true
                    popup.menu.findItem(R.id.menu_thread_item_delete).isVisible = true
                }
            }
        } else if (threadType == 1) {
            //thread title or threadDescription
            rowData = getRowDataByFieldName("threadTitle")
            // For the header, a stored translation of "threadTitle" switches the translate item to
            // "translate to original".
            if (rowData.getTranslateStringValue()?.isNotEmpty() != null && rowData.getTranslateStringValue()?.isNotEmpty()!!) {
                popup.menu.findItem(R.id.menu_thread_item_translate).title =
                    mContext?.resources?.getString(R.string.translate_to_original)
            }
        }

        // force the popup menu to show item icons
        try {
            // Same reflection as in showPopupMenu, stopping at the first field named "mPopup".
            val fields = popup.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper: Any? = field.get(popup)
                    val classPopupHelper = Class.forName(menuPopupHelper!!.javaClass.name)
                    val setForceIcons =
                        classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType!!)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Handled items return true; any other item returns false from the listener.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_thread_item_delete -> deleteThreadPopup(false, itemId.toString())
                // Marks the edit so onResume refetches replies from this post id once
                // ReplyPostActivity returns.
                R.id.menu_thread_item_edit -> {
                    isEditIconIcClicked = true
                    replyPostIdReceived = itemId
                    val intent = Intent(mContext, ReplyPostActivity::class.java)
                    intent.putExtra("reply_thread_id", threadId)
                    intent.putExtra("reply_post_id", itemId.toString())
                    intent.putExtra("thread_owner_id", threadMain?.getOwner())
                    startActivity(intent)
                }
                // Remembers the row so the "KEY_LANGUAGE" result can reopen this popup once a
                // language is chosen.
                R.id.menu_thread_item_lang_pref -> {
                    anchorMenuView = view
                    anchorMenuPos = position
                    anchorMenuItemId = itemId
                    anchorMenuThreadType = threadType
                    callLanguageScreen()
                }

                R.id.menu_thread_item_translate -> {
                    // Without a language code, the language screen opens instead. With one, the
                    // item toggles: a present translation is cleared and the original shown again,
                    // otherwise a translation is requested.
                    if (mLanguageCode.isNotEmpty()) {
                        if (threadType == 1) {
                            if (rowData.getTranslateStringValue()?.isNotEmpty() != null && rowData.getTranslateStringValue()?.isNotEmpty()!!) {
                                // Reverting the header clears the translations of title, content
                                // and fixcontent together, matching how translate fills them.
                                updateRowDataByFieldName("threadTitle", "")
                                updateRowDataByFieldName("content", "")
                                updateRowDataByFieldName("fixcontent", "")
                                updateAdapter(true)
                            } else getTranslateService(
                                position, itemId, rowData.getStringValue()!!, threadType
                            )
                        } else {
                            if (position < threadDetailList.size) {
                                val tmpPost = threadDetailList.get(position).getPost()
                                if (tmpPost?.getTranslateContent()?.isNotEmpty() != null && tmpPost?.getTranslateContent()?.isNotEmpty()!!) {
                                    //revert-back to original
                                    tmpPost.setTranslateContent("")
                                    updateAdapter(true)
                                } else {
                                    //trigger service call for translation
                                    getTranslateService(
                                        position, itemId, tmpPost?.getContent()!!,
                                        threadType
                                    )
                                }
                            }
                        }
                    } else {
                        callLanguageScreen()
                    }
                }
                else -> return@setOnMenuItemClickListener false
            }; true
        }
        popup.show() //showing popup menu
    }

    private fun callLanguageScreen() {
        try {
            val dialog = DialogLanguageFragment.newInstance(2)
            dialog.show(requireFragmentManager(), dialog.tag)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ForumApp", "callLanguageScreen Exception $e")
        }
    }

    /**
     * Searches every section and returns the last row whose field name matches; with no match, or
     * before the thread loads, the empty row from DeviceUtil is returned.
     */
    private fun getRowDataByFieldName(mFieldName: String): RowDatum {
        var mRowData = DeviceUtil.getEmptyRowData()
        try {
            if (null != threadDataInfo) {
                if (threadDataInfo!!.getSections() != null) {
                    for (thread in threadDataInfo!!.getSections()!!) {
                        for (dataRow in thread.getRowData()) {
                            if (dataRow.getFieldName() == mFieldName) {
                                mRowData = dataRow
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mRowData
    }

    /**
     * Returns the first description of the matching row; if several rows match, the last one wins,
     * and no match gives "".
     */
    private fun getDescriptionByFieldName(mFieldName: String): String {
        var mContent: String = ""
        try {
            val sections = threadDataInfo?.sections
            if (sections != null) {
                for (data in sections) {
                    for (rowData in data.rowData) {
                        if (rowData.fieldName.equals(mFieldName)) {
                            var i: Int = 0
                            for (desc in rowData.descriptions) {
                                if (i == 0)
                                    mContent = desc.content
                                i++
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mContent
    }

    /**
     * Writes the translation into every row whose field name matches; "" removes a translation.
     */
    private fun updateRowDataByFieldName(mFieldName: String, mTranslateContent: String) {
        try {
            val sections = threadDataInfo?.sections
            if (sections != null) {
                for (data in sections) {
                    for (rowData in data.rowData) {
                        if (rowData.fieldName.equals(mFieldName))
                            rowData.translateStringValue = mTranslateContent
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * StrictMode is set to permit all, so the translation request that follows runs on the calling
     * thread. A new client is built from the raw credentials resource on each call, and the text
     * has its Java escapes undone first. Only IOException is handled here.
     */
    private fun getTranslateService(position: Int, itemId: Int, mContent: String, threadType: Int) {
        try {
            CollabticApplication.showProgress(mContext)
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            resources.openRawResource(R.raw.credentials).use { stream ->
                val credentials = GoogleCredentials.fromStream(stream)
                translate = TranslateOptions.newBuilder().setCredentials(credentials).build()
                    .getService()
                val mStringUnicodeEReplace = StringEscapeUtils.unescapeJava(mContent)
                translate(position, itemId, mStringUnicodeEReplace, threadType)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("Collabtic", "getTranslateService IOException " + e)
        }

    }

    private fun translate(position: Int, itemId: Int, mContent: String, threadType: Int) {
        try {
            // The header is sent as one batch: title, content and, for "share" threads,
            // fixcontent. The results come back in the same order and are mapped by index, so
            // response 0 is the title and response 2 exists only for share threads.
            if (threadType == 1) {
                val list: MutableList<String> = ArrayList()
                list.add(mContent)
                list.add(getDescriptionByFieldName("content"))
                if (threadMain?.threadType.equals("share", ignoreCase = true)) {
                    list.add(getDescriptionByFieldName("fixcontent"))
                }
                val responsesList: MutableList<Translation> = translate!!.translate(
                    list, Translate.TranslateOption.targetLanguage(mLanguageCode),
                    Translate.TranslateOption.model("base")
                )
                if (threadDetailList.size > 0) {
                    if (responsesList.size > 0) {
                        val mTranslateTitle = responsesList[0].translatedText
                        updateRowDataByFieldName("threadTitle", mTranslateTitle)
                    }
                    if (responsesList.size > 1) {
                        val mTranslateContent = responsesList[1].translatedText
                        updateRowDataByFieldName("content", mTranslateContent)
                    }
                    if (responsesList.size > 2) {
                        val mTranslateFixContent = responsesList[2].translatedText
                        updateRowDataByFieldName("fixcontent", mTranslateFixContent)
                    }
                    // Replaces the header row at index 0, where viewContentDetails always puts it,
                    // so the adapter shows the translated fields.
                    threadDetailList.set(0, ThreadDetail(1, threadDataInfo, Post()))
                }
            } else {
                // A reply is translated alone and its row replaced with a new reply ThreadDetail
                // holding the same post.
                val mTransist = translate!!.translate(
                    mContent,
                    Translate.TranslateOption.targetLanguage(mLanguageCode),
                    Translate.TranslateOption.model("base")
                )
                val mTranslateContent = mTransist.translatedText
                val post = threadDetailList[position].post
                post.setTranslateContent(mTranslateContent)
                threadDetailList.set(position, ThreadDetail(0, DataInfo(), post))
            }

            updateAdapter(true)
            CollabticApplication.closeProgress()
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("Collabtic", "translate IOException " + e)
        }

    }

    /**
     * The error lists are reset for a new post. Empty text only gives a toast; otherwise the reply
     * type popup opens with no files and bDirectReply false, so the choice goes to replayPostCall.
     */
    private fun replyPostMethod() {
        uploadErrorList = ArrayList()
        errorMediaIdList = ArrayList()
        val etContent: EditViewAvenirRoman? = viewMain?.findViewById(R.id.frag_thread_det_et_reply)
        val mReplyContent = etContent?.text
        if (mReplyContent.toString().isEmpty()) {
            Toast.makeText(
                mContext,
                "Please enter a Reply to Post",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if (userId == threadMain?.userId) {
                threadOwnerPopup(ArrayList(), false, false)
            } else if (mRoleId == "3") {
                threadOwnerPopup(ArrayList(), false, true)
            } else {
                threadConsumerPopup(ArrayList(), false)
            }

        }

    }

    /**
     * Each choice maps to a post type and status: reply gives "Comment"/"0", proposed fix
     * "Fix"/"0", confirm fix "Fix"/"1" and possible fix "Fix"/"2". With bDirectReply the choice
     * uploads the files with that type; otherwise it posts the typed text. Proposed fix is hidden
     * unless bAdmin.
     */
    fun threadOwnerPopup(list: ArrayList<Addfiles>, bDirectReply: Boolean, bAdmin: Boolean) {
        try {
            val threadOwnerPopupDialog = BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme )
            val inflater = LayoutInflater.from(mContext)
            val parent: ViewGroup? = null
            val dialogView = inflater.inflate(R.layout.dialog_owner_fix, parent)
            threadOwnerPopupDialog.setContentView(dialogView)
            threadOwnerPopupDialog.show()

            val tv_reply: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_reply)
            val tv_proposed_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_proposed_fix)
            val tv_confirm_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_confirm_fix)
            val tv_possible_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_possible_fix)

            val view_line2: View = dialogView.findViewById(R.id.dialog_owner_fix_view_line2)

            if (!bAdmin) {
                tv_proposed_fix.visibility = View.GONE
                view_line2.visibility = View.GONE
            }


            tv_reply.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Comment", "0")
                else
                    replayPostCall("Comment", "0")
            }

            tv_proposed_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "0")
                else
                    replayPostCall("Fix", "0")
            }

            tv_confirm_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "1")
                else
                    replayPostCall("Fix", "1")
            }

            tv_possible_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "2")
                else
                    replayPostCall("Fix", "2")
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Uses the same layout and the same type and status mapping as threadOwnerPopup; proposed fix
     * is always offered here.
     */
    fun threadConsumerPopup(list: ArrayList<Addfiles>, bDirectReply: Boolean) {
        try {
            val threadOwnerPopupDialog: BottomSheetDialog = BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme)
            val inflater = LayoutInflater.from(mContext)
            val parent: ViewGroup? = null
            val dialogView = inflater.inflate(R.layout.dialog_owner_fix, parent)
            threadOwnerPopupDialog.setContentView(dialogView)
            threadOwnerPopupDialog.show()

            val tv_reply: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_reply)
            val tv_proposed_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_proposed_fix)
            val tv_confirm_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_confirm_fix)
            val tv_possible_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_possible_fix)

            val view_line3: View = dialogView.findViewById(R.id.dialog_owner_fix_view_line3)
            val view_line4: View = dialogView.findViewById(R.id.dialog_owner_fix_view_line4)

            // Confirm and possible fix are offered to consumers only in domain 165
            if (domainId != "165") {
                tv_confirm_fix.visibility = View.GONE
                tv_possible_fix.visibility = View.GONE
                view_line3.visibility = View.GONE
                view_line4.visibility = View.GONE
            }


            tv_reply.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Comment", "0")
                else
                    replayPostCall("Comment", "0")
            }

            tv_proposed_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "0")
                else
                    replayPostCall("Fix", "0")
            }

            tv_confirm_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "1")
                else
                    replayPostCall("Fix", "1")
            }

            tv_possible_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "2")
                else
                    replayPostCall("Fix", "2")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Wraps each line in a paragraph unless it already starts with "<p>": "a\n<p>b</p>\nc" gives
     * "<p>a</p><p>b</p><p>c</p>", and an empty string gives "<p></p>".
     */
    fun splitParagraph(value: String): String {
        val myList = value.split("\n")
        var data = ""
        var tempvalue = ""
        for (i in myList.indices) {
            if (myList[i].startsWith("<p>")) {
                tempvalue = myList[i]
            } else {
                tempvalue = "<p>" + myList[i] + "</p>"
            }
            data += tempvalue
        }
        return data
    }

    /**
     * threadImages is copied into threadMediaAll first; file_only is "true" only when nothing is
     * attached. The text is converted by splitParagraph and posted with the chosen type and status
     * and an empty JSON array.
     */
    fun replayPostCall(post_type: String?, post_status: String?) {
        if (CollabticApplication.isNetworkConnected(context)) {
            val jsonArray = JSONArray()
            threadMediaAll = ArrayList()
            for (addfiles in threadImages) {
                threadMediaAll.add(addfiles)
            }
            val file_only: String
            file_only = if (threadMediaAll.size == 0) {
                "true"
            } else {
                "false"
            }
            if (viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.text.toString()
                .length != 0 && !viewMain?.findViewById<EditViewAvenirRoman?>(
                    R.id.frag_thread_det_et_reply
                )?.text.toString()
                    .equals("", ignoreCase = true)
            ) {
                if (viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.text.toString().length != 0) {
                    val replyPost: String =
                        splitParagraph(viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.text.toString())
                    CollabticApplication.showProgress(context)
                    (apiServiceInterface.postReplyPost(
                        "dG9wZml4MTIz",
                        userId, threadId, replyPost, post_type, "No", post_status, file_only, jsonArray, domainId, "0"
                    ) as Call<ResponseBody?>).enqueue(object : Callback<ResponseBody?> {
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>
                        ) {
                            try {
                                val results: String = response.body()!!.string()
                                val jsonResultsObj = JSONObject(results)
                                CollabticApplication.closeProgress()
                                if (response.isSuccessful) {
                                    // The new post's id is read from "data"."post_id"; with media
                                    // it starts the upload chain for that post, and without media
                                    // the reply is finished here.
                                    val jsonObject = jsonResultsObj.getJSONObject("data")
                                    val data: Data = Data()
                                    data.setPostId((jsonObject.getString("post_id")))
                                    if (threadMediaAll.size != 0) {
                                        // Type and status are left empty, since the post already
                                        // carries them from this request.
                                        FileUpload(data.getPostId().toInt(), "", "")
                                    } else {
                                        callPushNotificationApi()
                                        CollabticApplication.showProgress(context)
                                        clearDataAfterPost()
                                        // A close requested through threadClose closes the thread
                                        // now that the reply is posted; otherwise the new reply is
                                        // fetched after a 1 ms delay.
                                        if (bCloseThreadClicked) {
                                            closeThreadAPI()
                                        } else {
                                            CollabticApplication.showProgress(context)
                                            callLatestReply(data.getPostId(), 1)
                                        }
                                    }
                                    // The field is cleared after every successful post, with or
                                    // without media.
                                    viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.setText("")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            t.printStackTrace()
                            CollabticApplication.closeProgress()
                        }
                    })
                }
            } else {
                Toast.makeText(context, "Please enter a Reply to Post", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Asks the server to send push messages with the "pushmessage" filter for this user and
     * domain.
     */
    private fun callPushNotificationApi() {
        PushNotificationPresenter(
            apiServiceInterface,
            CallPushNotificationApiListener()
        ).PushNotificationFilters(userId, domainId, "pushmessage")
    }

    /**
     * Handler() posts to the looper of the calling thread; delay is in milliseconds: 1 after a
     * text-only reply, 2000 after an upload chain.
     */
    private fun callLatestReply(postId: String, delay: Int) {
        Handler().postDelayed(Runnable {
            clearDataAfterPost()
            getReplyList(postId, false)
        }, delay.toLong())
    }

    /**
     * Deletes the cached copies of the posted media, then clears the field, the attachments and
     * the badge. saveDraft(false) runs after the clearing, so it finds nothing left and deletes
     * the stored draft.
     */
    fun clearDataAfterPost() {
        try {
            DeviceUtil.deleteUploadedCache(threadMediaAll)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.setText("")
        viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.isCursorVisible =
            false
        threadImages.clear()
        viewMain?.findViewById<TextView?>(R.id.frag_thread_det_reply_tv_badge)
            ?.text = ""
        viewMain?.findViewById<TextView?>(R.id.frag_thread_det_reply_tv_badge)
            ?.visibility = View.GONE
        saveDraft(false)
        showHideReplySend()
    }

    /**
     * Sends threadMediaAll[uploadIndex]; an index past the end does nothing. postid 0 means the
     * files are posted without text (uploadDirectFile), and the type and status then travel with
     * the file.
     */
    fun FileUpload(postid: Int, post_type: String?, post_status: String?) {
        if (CollabticApplication.isNetworkConnected(context)) {
            try {
                if (uploadIndex < threadMediaAll.size) {
                    addfiles = threadMediaAll.get(uploadIndex)
                    // The first file of a chain builds the upload dialog; later files only change
                    // its title to their file name.
                    if (!isdialogCreated) {
                        uploadDialog(addfiles)
                    } else {
                        val file_path: String = addfiles.getFilePathUrl()
                        val file_name: String = file_path.substring(file_path.lastIndexOf("/") + 1)
                        textViewTitle!!.text = file_name
                    }
                    val mFile = File(addfiles.getFilePathUrl())
                    if (mFile.exists() && mFile.isFile()) {
                        DeviceUtil.getFileSizeMegaBytes(mFile)
                    }

                    var caption_text: String = addfiles.getCaptionName()
                    val body: MultipartBody.Part?
                    val mMimeType: String

                    // Flag 6 is a link: an empty text part stands in for the file, the type is
                    // "Link", and multipartUpload passes the path as image_url.
                    if (addfiles.getFlag() == 6) {
                        val multipartTypedOutput: RequestBody =
                            RequestBody.create(MediaType.parse("text/plain"), "")
                        body =
                            MultipartBody.Part.createFormData("file", "", multipartTypedOutput)
                        mMimeType = "Link"
                    } else {
                        // Other files are wrapped in a ProgressRequestBody that reports to
                        // onProgressUpdate while the bytes are sent.
                        mMimeType = getMimeType(addfiles.getFlag(), addfiles.getStrFileName())
                        val fileBody: ProgressRequestBody = ProgressRequestBody(mFile, this, mMimeType)
                        body = MultipartBody.Part.createFormData(
                            "file",
                            mFile.getName(), fileBody
                        )
                    }
                    // A file without a caption uses its file name as caption.
                    if (DeviceUtil.isEmptyString(addfiles.getCaptionName())) {
                        caption_text = addfiles.getStrFileName()
                    }
                    multipartUpload(
                        postid, mMimeType, caption_text, 0, body, addfiles.getFlag(),
                        addfiles.getStrFileName(), post_type, post_status, addfiles
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Delegates to DeviceUtil.getMimeType with the file's flag and name.
     */
    private fun getMimeType(flag: Int, mFileName: String): String {
        return DeviceUtil.getMimeType(flag, mFileName)
    }

    private fun multipartUpload(
        postIdValue: Int,
        type: String,
        captionName: String,
        isVideoCompressed: Int,
        body: MultipartBody.Part?,
        flagType: Int,
        mFileNameCheck: String,
        post_type: String?, post_status: String?,
        addfiles: Addfiles?
    ) {
        val file_only: Int
        // file_only is 1 for uploads without a reply post (id 0) and 0 otherwise; e.g. after a
        // reply with post id 57 it is 0.
        file_only = if (postIdValue == 0) {
            1
        } else {
            0
        }
        var image_url: String = ""
        // Only links send their path as image_url; other files travel in body.
        if (flagType == 6) {
            image_url = addfiles!!.getFilePathUrl()

        } else {
            image_url = ""
        }
        val call: Call<ResponseBody> = apiServiceInterface.attachmentUpload(
            "dG9wZml4MTIz",
            userId,
            domainId,
            postIdValue.toString() + "",
            (threadMediaAll.size),
            "true",
            type,
            captionName,
            "2",
            1,
            image_url, "", body,
            "", "", "", "", "", "", "", 0, threadId,
            file_only, post_type, post_status, 0, "",
            addfiles!!.getCompressType()
        )
        // The response goes to MultipartUploadCallback with the post id, the file's flag, this
        // fragment and the file name used for error reporting.
        val callback: MultipartUploadCallback =
            MultipartUploadCallback(postIdValue, flagType, this, mFileNameCheck)
        call.enqueue(callback)
    }

    // Moves on once the video job has completed or failed; otherwise polls the job status again after a second.
    internal fun checkVideoStatus(
        mPostId: Int,
        mFileNameCheck: String,
        attachmentStatus: AttachmentStatus,
        bCheckStatus: Boolean,
        mJobStatus: String
    ) {
        Log.d(
            "Collabtic",
            "checkVideoStatus bCheckStatus " + bCheckStatus + " mJobStatus " + mJobStatus
        )
        // A status of "Complete" or "Error" ends polling and moves the chain on; any other status,
        // including "" from a failed status check, polls again after 1000 ms.
        var bCheckJobStatusAgain = true
        if (bCheckStatus) {
            if (mJobStatus.equals("Complete", ignoreCase = true)) {
                bCheckJobStatusAgain = false
            } else if (mJobStatus.equals("Error", ignoreCase = true)) {
                // A failed video is recorded by file name for the error dialog and by media id for
                // deleteMediaInfo (a refused upload has no media), then the chain moves on to the
                // next file.
                uploadErrorList.add(mFileNameCheck)
                attachmentStatus.getData()?.let { errorMediaIdList.add(it.getMediaId()) }
                bCheckJobStatusAgain = false
            }
            Log.d(
                "Collabtic",
                "checkVideoStatus  getVideoStatus bCheckJobStatusAgain " + bCheckJobStatusAgain
            )
            if (!bCheckJobStatusAgain) {
                uploadOrLoadNextPost(mPostId, attachmentStatus)
            } else {
                Handler().postDelayed(Runnable {
                    getVideoStatus(
                        mPostId,
                        mFileNameCheck,
                        attachmentStatus
                    )
                }, 1000)
            }
        } else {
            // Without a status to check yet, the first poll is scheduled 1000 ms later.
            Handler().postDelayed(Runnable {
                getVideoStatus(
                    mPostId,
                    mFileNameCheck,
                    attachmentStatus
                )
            }, 1000)
        }
    }

    /**
     * The chain ends when the server's upload count equals the number of files, or when
     * uploadedcount has reached it; otherwise the next file is sent. With 3 files, after the first
     * one uploadedcount 1 is below 3, so uploadIndex becomes 1, the label reads "2/3" and
     * FileUpload runs again; after the third it ends.
     */
    internal fun uploadOrLoadNextPost(mPostId: Int, attachmentStatus: AttachmentStatus) {
        textView_UpdateProgress!!.text = "Uploading..."
        if (attachmentStatus.getStatus().equals("Success", ignoreCase = true)) {
            val uploadCount: Int? = attachmentStatus.getData().getUploadCount()
            if (uploadCount == threadMediaAll.size) {
                Log.d(
                    "Collabtic",
                    "uploadOrLoadNextPost if getUploadCount() == threadMediaAll.size() cancel dialog " + uploadedcount + " " + threadMediaAll.size
                )
                // Ending the chain: push messages are triggered, the dialog closes, the counters
                // are reset for the next chain, and the new reply is loaded after 2000 ms.
                callPushNotificationApi()
                CollabticApplication.showProgress(context)
                dialogUpload!!.dismiss()
                isdialogCreated = false
                uploadIndex = 0
                uploadedcount = 1
                // Failed media ids are sent for deletion before the error dialog opens, because
                // closing that dialog clears both lists.
                if (uploadErrorList.size > 0) {
                    deleteMediaInfo()
                    uploadErrorDialog()
                }
                callLatestReply(mPostId.toString() + "", 2000)
                return
            }
        }
        if (uploadedcount >= threadMediaAll.size) {
            Log.d(
                "Collabtic",
                "uploadOrLoadNextPost else if getUploadCount() >= threadMediaAll.size() cancel dialog " + uploadedcount + " " + threadMediaAll.size
            )
            callPushNotificationApi()
            CollabticApplication.showProgress(context)
            dialogUpload!!.dismiss()
            isdialogCreated = false
            uploadIndex = 0
            uploadedcount = 1
            if (uploadErrorList.size > 0) {
                deleteMediaInfo()
                uploadErrorDialog()
            }
            callLatestReply(mPostId.toString() + "", 2000)
        } else {
            Log.d(
                "Collabtic",
                "uploadOrLoadNextPost else getUploadCount() == threadMediaAll.size() upload again " + uploadedcount + " " + threadMediaAll.size
            )
            // The progress bar is reset to 0 on the UI thread before the next file starts.
            uploadIndex = uploadIndex + 1
            if (uploadedcount < threadMediaAll.size) {
                uploadedcount = uploadedcount + 1
            }
            requireActivity().runOnUiThread(Runnable { roundedHorizontalProgressBar!!.setProgress(0) })
            textViewTotalItemUploadCount!!.text =
                "" + uploadedcount + "/" + threadMediaAll.size
            FileUpload(mPostId, "", "")
        }
    }

    /**
     * Polls the video job by the job id from the upload response. A "Success" status passes
     * "jobStatus" on to checkVideoStatus and any other status passes "", which triggers another
     * poll; a request failure is only logged, and the chain does not continue.
     */
    fun getVideoStatus(mPostId: Int, mFileNameCheck: String, mAttachmentStatus: AttachmentStatus) {
        val presenter = ThreadDetailValuePresenter(
            apiServiceInterface,
            object :
                ThreadDetailValueListener {
                override fun success(response: Response<ResponseBody>) {
                    try {
                        val results: String = response.body()!!.string()
                        val jsonResultsObj = JSONObject(results)
                        Log.d("Collabtic", "getVideoStatus success response " + jsonResultsObj)
                        var message: String
                        message = if (jsonResultsObj.getString("status").equals("Success", ignoreCase = true)) {
                            jsonResultsObj.getString("jobStatus")
                        } else {
                            ""
                        }
                        checkVideoStatus(mPostId, mFileNameCheck, mAttachmentStatus, true, message)
                    } catch (ex: Exception) {
                        Log.e("Collabtic", "getVideoStatus Exception $ex")
                    }
                }

                override fun failure() {
                    Log.d("Collabtic", "getVideoStatus failure ")
                }
            })
        presenter.getAwsVideoJobStatus(mAttachmentStatus.getData().getJobId(), userId, domainId)
    }

    //Dialog Upload
    fun uploadDialog(addfiles:Addfiles) {
        // The dialog cannot be cancelled by the user; the chain dismisses it. It shows the file
        // name, the "n/total" count and the progress bar, sized to 80% of the screen width and 60%
        // of its height.
        try {
            isdialogCreated = true
            dialogUpload = Dialog(mContext!!, R.style.Dialog)
            dialogUpload!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogUpload!!.setContentView(R.layout.item_progress_upload)
            dialogUpload!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogUpload!!.setCancelable(false)
            dialogUpload!!.window!!.setGravity(Gravity.CENTER)
            textView_UpdateProgress =
                dialogUpload!!.findViewById(R.id.textViewUpdateProgress) as MyTextView_Roboto_Regular?
            textViewTitle =
                dialogUpload!!.findViewById(R.id.textViewUploadFileTitle) as MyTextView_Roboto_Regular?
            textViewUploadPercentage =
                dialogUpload!!.findViewById(R.id.tvUploadPercentage) as MyTextView_Roboto_Regular?
            textViewTotalItemUploadCount =
                dialogUpload!!.findViewById(R.id.textViewUploadTotalCount) as MyTextView_Roboto_Regular?
            roundedHorizontalProgressBar =
                dialogUpload!!.findViewById(R.id.progressBarUploadProgress) as CircleProgressBar?
            layoutUploadCompleteOverlap =
                dialogUpload!!.findViewById(R.id.layout_UploadCompletedOverLap) as LinearLayout?

            //image name
            var mPathUrl = addfiles.filePathUrl.substring(addfiles.filePathUrl.lastIndexOf("/") + 1)
            textViewTitle?.text = mPathUrl
            textViewTotalItemUploadCount?.text = "${uploadedcount}/${threadMediaAll.size}"

            val params = WindowManager.LayoutParams()
            params.copyFrom(dialogUpload!!.window!!.attributes)
            val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.60).toInt()
            params.width = width
            params.height = height
            dialogUpload!!.show()
            dialogUpload!!.window!!.attributes = params
            dialogUpload!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Dialog Upload Error
    fun uploadErrorDialog() {
        // One failure reads "Sorry clip.mp4 file didn’t post due to server error."; with several,
        // each name is quoted inside a font tag and the last one is preceded by " and " and
        // followed by " files". Both buttons clear the error lists and close the dialog.
        try {
            dialogUploadError = Dialog(mContext!!, R.style.Dialog)
            dialogUploadError!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogUploadError!!.setContentView(R.layout.dialog_upload_error)
            dialogUploadError!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogUploadError!!.setCancelable(false)
            dialogUploadError!!.window!!.setGravity(Gravity.CENTER)

            val ivCloseup: ImageView =
                dialogUploadError!!.findViewById(R.id.dialog_upload_error_iv_close)
            val tvMsg: MyTextView_Roboto_Regular =
                dialogUploadError!!.findViewById(R.id.dialog_upload_error_tv_msg)
            val tvOk: MyTextView_Roboto_Medium =
                dialogUploadError!!.findViewById(R.id.dialog_upload_error_tv_ok)

            var mBuilder = StringBuilder()
            if (uploadErrorList.size>1) {
                for (i in 0..uploadErrorList.size-1) {
                    if(i == uploadErrorList.size-1) {
                        mBuilder.append(" and ").append("<font color='color:#ff9f47'>\"").append(uploadErrorList.get(i)).append("\"</font>").append(" files")
                    } else {
                        mBuilder.append("<font color='color:#ff9f47'>\"").append(uploadErrorList.get(i)).append("\"</font>").append(" ")
                    }
                }
            } else if (uploadErrorList.size == 1) {
                mBuilder = StringBuilder(uploadErrorList.get(0)+" file")
            }

            val stringToSplit =
                "Sorry " + mBuilder + " didn’t post due to server error."

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvMsg.text = Html.fromHtml(stringToSplit, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvMsg.text = Html.fromHtml(stringToSplit)
            }

            ivCloseup.setOnClickListener {
                uploadErrorList.clear()
                errorMediaIdList.clear()
                dialogUploadError!!.dismiss()
            }
            tvOk.setOnClickListener {
                uploadErrorList.clear()
                errorMediaIdList.clear()
                dialogUploadError!!.dismiss()
            }
            val params = WindowManager.LayoutParams()
            params.copyFrom(dialogUploadError!!.window!!.attributes)
            val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.60).toInt()
            params.width = width
            params.height = height
            dialogUploadError!!.show()
            dialogUploadError!!.window!!.attributes = params
            dialogUploadError!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the media ids of failed uploads with type "2" for this thread, only when online and
     * the list is not empty; the response is ignored.
     */
    private fun deleteMediaInfo() {
        val threadDetailValuePresenter = ThreadDetailValuePresenter(apiServiceInterface,
            object : CommonListener {
                override fun success(response: Response<ResponseBody>) {
                }

                override fun failure() {
                }
            })
        if (CollabticApplication.isNetworkConnected(context) && errorMediaIdList!!.size > 0) {
            threadDetailValuePresenter!!.deleteMediaInfo(domainId, userId, "2", threadId,errorMediaIdList)
        }
    }

    /**
     * Needs a non-empty list: only its first file replaces the pending attachments and is uploaded
     * as a post without text (post id 0) with the chosen type and status.
     */
    private fun uploadDirectFile(mListImages : java.util.ArrayList<Addfiles>, postType:String,postStatus:String) {
        threadImages.clear()
        threadImages!!.add(mListImages.get(0))
        threadMediaAll = ArrayList()
        for (item in threadImages!!)
            threadMediaAll.add(item)
        uploadErrorList = ArrayList()
        FileUpload(0,postType,postStatus)
    }

    /**
     * Opens the reminder panel with an empty message once per request, and only for threads whose
     * reminderFlag is 1.
     */
    internal fun showSendReminder() {
        if (bSendReminder) {
            if (threadMain?.reminderFlag != null && threadMain!!.reminderFlag == 1) {
                bSendReminder = false
                viewMain?.findViewById<EditText_Roboto_Regular>(R.id.layout_reminder_et_msg)?.setText("")
                viewMain?.findViewById<View>(R.id.frag_thread_detail_reminder)?.visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * The tooltip is shown only once: its text is cleared in preferences right after it appears,
     * and the tooltip configuration is requested again with "9". It anchors to the reminder panel
     * and closes when tapped.
     */
    private fun showReminderTooltip() {
        try {
            if (threadMain?.reminderFlag != null && threadMain!!.reminderFlag == 1) {
                if (!DeviceUtil.isEmptyString(mTooltipReminder)) {
                    val settingIcon = requireView().findViewById<View>(R.id.frag_thread_detail_reminder) as View
                    mTooltip = Tooltip.Builder(settingIcon, R.style.TooltipReminder)
                        .setDismissOnClick(true)
                        .setGravity(Gravity.BOTTOM)
                        .setText(mTooltipReminder)
                        .show()

                    if (mTooltip != null)
                        mTooltip!!.setOnClickListener { mTooltip?.dismiss() }

                    UniversalPreferences.getInstance().put("SharedPref_Tooltip_Reminder", "")
                    mTooltipReminder = UniversalPreferences.getInstance().get<String>("SharedPref_Tooltip_Reminder", "")
                    CollabticApplication.getTooltipConfig(apiServiceInterface, userId, domainId, "9");
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a "Success" body, the returned reminderId is pushed to the users, a confirmation is
     * shown, and the replies (from latestReplyId) or the whole thread are refreshed.
     */
    private fun sendReminder(mDescription: String) {
        val threadDetailValuePresenter = ThreadDetailValuePresenter(apiServiceInterface,
            object : CommonListener {
                override fun success(response: Response<ResponseBody>) {
                    CollabticApplication.closeProgress()
                    try {
                        if (response.isSuccessful) {
                            val jsonObject = JSONObject(response.body()!!.string())
                            if (jsonObject.has("status") && jsonObject.getString("status")
                                    .equals("Success", true)
                            ) {
                                val reminderId = jsonObject.getInt("reminderId")

                                callReminderPush("" + reminderId);
                                dialogReminderSent()
                                if (latestReplyId > 0)
                                    getReplyList(latestReplyId.toString(), true)
                                else
                                    reloadThread()
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("Collabtic", "sendReminder Exception "+e)
                        e.printStackTrace()
                    }
                }

                override fun failure() {
                    Log.d("Collabtic", "sendReminder failure")
                    CollabticApplication.closeProgress()
                }
            })

        CollabticApplication.showProgress(context)
        threadDetailValuePresenter.sendReminderToUsers(userId, domainId, threadId, mDescription)
    }

    /**
     * Asks the server to send the bulk reminder push for this thread and reminder id.
     */
    private fun callReminderPush(mReminderId: String) {
        val notificationPresenter =
            PushNotificationPresenter(apiServiceInterface, CallReminderPushListener())
        notificationPresenter.sendRemindertBulkPush(userId, domainId, threadId, mReminderId)
    }

    /**
     * Reuses the login success layout, hiding everything but the header, which reads the
     * reminder_sent string; the dialog fills the window.
     */
    fun dialogReminderSent() {
        try {
            val dialog = Dialog(mContext!!, R.style.Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_login_success)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            val textHeader = dialog.findViewById(R.id.dialog_login_tv_found) as MyTextView_Roboto_Regular
            val textUrl = dialog.findViewById(R.id.dialog_login_tv_url) as MyTextView_Roboto_Regular
            val textDomain = dialog.findViewById(R.id.dialog_login_tv_domain) as MyTextView_Roboto_Regular
            val textOk = dialog.findViewById(R.id.dialog_login_tv_ok) as MyTextView_Roboto_Regular

            textUrl.visibility = View.GONE
            textDomain.visibility = View.GONE
            textOk.visibility = View.GONE
            textHeader.text = mContext!!.resources.getText(R.string.reminder_sent)

            val params = WindowManager.LayoutParams()
            params.copyFrom(dialog.window!!.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = params
            dialog.show()
            // Close the confirmation automatically after two seconds
            Handler().postDelayed({
                dialog.dismiss()
            }, 2000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Clears the reminder notifications stored for this thread
    private fun clearThreadReminderNotificationData() {

        // The listener overrides nothing, so the response is not used here.
        val mNotificationPresenter = DisplayNotificationPresenter(
            apiServiceInterface,
            object : NotificationDeleteListener {
            }
        )

        // Clears the "reminder" notifications of this thread for the signed-in user.
        mNotificationPresenter.readAndDeleteNotificationAPI(
            userId,
            domainId,
            "clear",
            "",
            "",
            threadId,
            0,
            0,
            0,
            "reminder",
            ""
        )
    }

    /**
     * Upload error and finish callbacks do nothing; the chain is driven by the upload response
     * callbacks and progress by onProgressUpdate.
     */
    override fun onError() {
    }

    override fun onFinish() {

    }
}
