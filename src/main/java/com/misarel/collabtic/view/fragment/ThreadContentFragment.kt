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

/**
 * Implements adapter clicks, upload progress callbacks and keyboard visibility so these events can
 * all be handled against this thread's state.
 */
class ThreadContentFragment : Fragment(), ThreadContentAdapter.OnClickListener, ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener {

    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    internal var mContext: Context? = null

    lateinit var adapter: ThreadContentAdapter
    internal var viewMain: View? = null

    var userId = ""
    var domainId = ""
    var mRoleId = ""
    var mTooltipReminder = ""
    private var mLanguageCode = ""
    private var mLanguageName = ""

    private var threadId = ""

    var replyPostPosition = 0
    internal var replyPostIdReceived = 0
    internal var latestReplyId = 0

    var bValidWorkstream = false

    var bReadOnly = false

    private var mThreadReplyDao: ThreadReplyDao? = null
    private var mThreadReplyEntity: ThreadReplyEntity? = null

    private var mWorkStreamDataModelSet: MutableSet<String> = HashSet()
    var selectedWorkstreamList = ArrayList<WorkstreamDatum>()

    private var mWorkStreamDao: WorkstreamDatumDao? = null

    var isEditIconIcClicked = false

    var workstreamIdDb: MutableList<String> = mutableListOf()

    var mClipboardManager: ClipboardManager? = null

    internal var anchorMenuView: View? = null
    internal var anchorMenuPos = 0
    internal var anchorMenuItemId = 0
    internal var anchorMenuThreadType = 0
    var bSendReminder = false

    private var similarThreadType = 0

    companion object{
        private const val KEY_SIMILAR_THREAD_TYPE: String = "KEY_SIMILAR_THREAD_TYPE"
        private var ATTACHMENT_CODE = 3
        private var ATTACHMENT_2_CODE = 4
        private var VIDEO_RECORD_CAMERA = 5

        /**
         * These flags and counters sit in the companion object, so every instance of this fragment
         * shares them and they keep their values after a single fragment is destroyed.
         */
        private var bEscalationFinish = false
        private var bSharedThread = false

        private var similarThreadCount = 0
        private var similarSibCount = 0
    }

    private var mVehicleImagePath = ""

    var mTooltip: Tooltip? = null

    private var translate: Translate? = null

    internal var threadDetailList = ArrayList<ThreadDetail>()

    var dialogDelete: Dialog? = null

    var textViewTitle: MyTextView_Roboto_Regular? = null

    var threadImages = ArrayList<Addfiles>()
    private var threadMediaAll = ArrayList<Addfiles>()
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
     * Starts at 1 rather than 0, so it reads as the one-based number of the item currently being
     * uploaded.
     */
    var uploadedcount = 1
    var bCloseThreadClicked = false

    var dialogThreadEscalateClose: Dialog? = null

    var dialogShare: BottomSheetDialog? = null

    var isdialogCreated = false

    private var threadMain = CommonValue()
    private var threadDataInfo = DataInfo()
    var addfiles = Addfiles("",0,"",false,"","","","","","","","",0)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Each lookup force-unwraps the result of a safe call, so creating this fragment without
        // an arguments Bundle throws a NullPointerException here rather than falling back to
        // defaults.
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

        // The DAOs and workstreamIdDb are assigned on the DatabaseRunner thread, so code running
        // right after onCreate may still see them null or workstreamIdDb still empty; anything
        // reading them must tolerate that or wait.
        DatabaseRunner.post {
            val instance = AppDatabase.getInstance()
            mThreadReplyDao = instance.threadReplyDao
            mWorkStreamDao = instance.workStreamDao
            // The !! makes a null result from selectAllWorkstreamId throw on the database thread,
            // not on the main thread.
            workstreamIdDb = mWorkStreamDao?.selectAllWorkstreamId()!!
        }

        // Registering with this fragment as lifecycle owner means the listener fires only while
        // the fragment is at least STARTED and is removed when it is destroyed.
        parentFragmentManager.setFragmentResultListener("KEY_LANGUAGE", this) { _, _ ->

            try {
                mLanguageCode = UniversalPreferences.getInstance().get("SharedPref_LanguageCode","") as String
                mLanguageName = UniversalPreferences.getInstance().get("SharedPref_LanguageName","") as String

                // Rebuilding the popup only when an anchor is stored means a language change with
                // no menu open just refreshes the cached language code and name.
                if(
                    anchorMenuView != null
                )
                // The stored position, item id and thread type are passed back in so the menu
                // reopens for the same item, now in the newly selected language.
                showEditPopupMenu(anchorMenuView!!,anchorMenuPos,anchorMenuItemId,anchorMenuThreadType)
            }
            catch(ex:Exception){
                ex.printStackTrace()
                Log.d("Threadline", "onCreate Exception "+ex)
            }
        }

        parentFragmentManager.setFragmentResultListener("KEY_ATTACHMENT",this) { _, bundle ->

            try {

                // The cast is unchecked, so a list holding other element types gets through here
                // and fails only later; a missing or differently typed value becomes an empty list
                // instead of throwing.
                var imageList: ArrayList<Addfiles> = bundle.getSerializable("ThreadImages") as? ArrayList<Addfiles> ?: ArrayList()

                // An empty result never opens the attachment screen, so cancelling the picker with
                // no selection leaves the current view unchanged.
                if(imageList.size > 0)
                callAttachmentScreen2(imageList,"")
            }
            catch(ex:Exception){
                ex.printStackTrace()
                Log.d("Partwell", "onCreate Exception "+ex)
            }
        }
    }

}
