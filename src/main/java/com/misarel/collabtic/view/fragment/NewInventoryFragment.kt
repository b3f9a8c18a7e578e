/*
 * Lets a user fill in a new warehouse form (name, number, address), pick a cropped banner image
 * and choose workstreams, tags and contacts, then posts it all to the server. Bottom-sheet dialogs
 * hand their selections back through the parent fragment manager's "DIALOG_ITEM_SELECTED" result,
 * which replaces the matching selected list and rebuilds its flow list. The crop activity's result
 * fills mBannerImagePath. Saving turns the three lists into JSON id arrays and uses the multipart
 * call only when the banner file exists. On a "Success" status it shows a success panel, posts
 * "EXTRA_REFRESH_LIST" and pops itself off the back stack two seconds later.
 */
package com.misarel.collabtic.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.GroupChat.DataInfo
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.common.CommonItem
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.activity.InventoryActivity
import com.misarel.collabtic.view.adapter.ChatProfileAdapter
import com.misarel.collabtic.view.adapter.CommonFlowAdapter
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.dialog.DialogApiFragment
import com.misarel.collabtic.view.dialog.DialogProfileFragment
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The upload-progress, item-removal, profile-click and keyboard-visibility callbacks implemented
 * here all have empty bodies, so those events change nothing in this fragment.
 */
class NewInventoryFragment : Fragment(), ProgressRequestBody.UploadCallbacks, CommonFlowAdapter.OnRemoveListener,
    ChatProfileAdapter.ProfileClickListener, OnKeyboardVisibilityListener {

    /**
     * Set to the host activity in the first onCreateView; initViews, listeners and the populate
     * methods read it, so none of them may run before that point.
     */
    internal lateinit var mContext: Context
    /**
     * Cached inflated layout; once non-null, later onCreateView calls return the same view with
     * its typed text and lists intact and skip injection and listener setup.
     */
    private var viewMain: View? = null

    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    /**
     * Read from preferences in onCreateView with an empty-string default; it is sent with every
     * save request.
     */
    private lateinit var mUserId: String
    private lateinit var mDomainId: String

    /**
     * Workstream handed in through newInstance; it stays null when the arguments lack
     * "EXTRA_WORKSTREAM".
     */
    private var mWorkstream: WorkstreamDatum? = null
    /**
     * These three arrays are rebuilt from the selected lists at the start of each save, so ids
     * never pile up across repeated taps.
     */
    internal var workstreamArray = JSONArray()
    internal var tagArray = JSONArray()
    internal var profileArray = JSONArray()

    /**
     * Local file path of the cropped banner; an empty value means the save is sent without a file
     * part.
     */
    private var mBannerImagePath = ""
    private var selectedWorkstreamList = ArrayList<CommonItem>()
    private var selectedTagList = ArrayList<CommonItem>()
    private var selectedProfileList = ArrayList<DataInfo>()

    companion object {
        @JvmStatic
        fun newInstance(mWorkstreamDatum: WorkstreamDatum) : NewInventoryFragment {
            val fragment = NewInventoryFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_WORKSTREAM", mWorkstreamDatum)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if(bundle != null) {
            mWorkstream = bundle.getParcelable("EXTRA_WORKSTREAM")
        }

        // Registered against this fragment's lifecycle, so results only arrive while it is at
        // least started. Dialog type 1 fills workstreams, 2 fills tags and 3 fills contacts. A
        // missing list makes the !! throw before the assignment, and the catch below only logs it,
        // so the previous selection stays.
        parentFragmentManager.setFragmentResultListener("DIALOG_ITEM_SELECTED", this) { _, bundle ->
            Log.d("Collabtic", "onCreate setFragmentResultListener")
            try {
                val mDialogType = bundle.getInt("KEY_DIALOG_TYPE", -1)
                val mActionType = bundle.getInt("KEY_ACTION_TYPE", -1)

                when (mDialogType) {
                    1 -> {
                        //WorkStream
                        selectedWorkstreamList = bundle.getParcelableArrayList("DIALOG_ITEM_LIST")!!
                        populateWorkstreamFlow()
                    }
                    2 -> {
                        //Tags
                        selectedTagList = bundle.getParcelableArrayList("DIALOG_ITEM_LIST")!!
                        populateTagFlow()
                    }
                    3 -> {
                        // A type-3 result with action type 1 is ignored; for example, a bundle
                        // holding type 3 and action 1 leaves selectedProfileList as it was.
                        if(mActionType != 1)
                        {
                            //Profile List
                            selectedProfileList = bundle.getParcelableArrayList("DIALOG_ITEM_LIST")!!
                            populateProfileList()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("Collabtic", "onCreate Exception $e")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection, inflation, preference reads and listener wiring happen only on the first call
        // for this instance.
        if (viewMain == null) {
            (activity?.application as CollabticApplication)
                .component
                .inject(this)

            viewMain = inflater.inflate(R.layout.fragment_new_inventory, container, false)

            mUserId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
            mDomainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String

            // Throws if the fragment is not attached, which would stop the view from being built.
            mContext = activity ?: throw NullPointerException("null cannot be cast to non-null type androidx.fragment.app.FragmentActivity")

            initViews(viewMain)
            listeners(viewMain)

            setKeyboardVisibilityListener(this)
        }
        // Runs on every onCreateView, including when the cached view is reused.
        InventoryActivity.refreshList = 1

        return viewMain
    }

    private fun initViews(v: View?) {
        v?.findViewById<ImageView>(R.id.toolbar_common_iv_back)?.visibility = View.GONE
        v?.findViewById<ImageView>(R.id.toolbar_common_iv_menu)?.setImageResource(R.drawable.ic_tool_close_white_svg)
        v?.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title)?.text = mContext.resources.getText(
            R.string.new_warehouse)

        // Starts from an empty list and seeds it with the passed-in workstream, so the flow list
        // shows it as already chosen; an empty workstream id leaves the list empty.
        selectedWorkstreamList = ArrayList()
        if(null != mWorkstream) {
            if(mWorkstream!!.workstreamId!!.isNotEmpty()) {
                val item = CommonItem(mWorkstream!!.workstreamId, mWorkstream!!.workstreamName, "", true, 0)
                selectedWorkstreamList.add(item)
            }
        }
        populateWorkstreamFlow()
    }

    private fun listeners(v: View?) {
        // Closing also sets the activity's refresh flag before popping the back stack.
        v?.findViewById<ImageView>(R.id.toolbar_common_iv_menu)?.setOnClickListener {
            InventoryActivity.refreshList = 1
            backMethod()
        }

        v?.findViewById<RelativeLayout>(R.id.frag_new_invent_rl_banner)?.setOnClickListener {
            // The crop activity is started with this fragment as the caller, so its result comes
            // back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(mContext, this)
        }

        v?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_new_invent_tv_workstream_field)?.setOnClickListener {

            val paramMap = HashMap<String, Any?>()

            // Type 1 matches the workstream branch of the result listener in onCreate; the current
            // selection is passed along with the list path string.
            val dialogFragment: BottomSheetDialogFragment = DialogApiFragment.newInstance(
                1, DeviceUtil.getEmptyName(), "", "forum/GetworkstreamsList",
                "", selectedWorkstreamList, false, true, "", "",
                "", "", paramMap)
            dialogFragment.show(requireFragmentManager(), dialogFragment.tag)
        }

        v?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_new_invent_tv_tags_field)?.setOnClickListener {
            // The context array holds only the workstream given at creation, not the ones selected
            // since.
            val contextArray = JSONArray()
            contextArray.put(mWorkstream?.workstreamId)

            val paramMap = HashMap<String, Any?>()

            val dialogFragment: BottomSheetDialogFragment = DialogApiFragment.newInstance(
                2, DeviceUtil.getEmptyName(), contextArray.toString(), "",
                "", selectedTagList, false, true, "", "",
                "", "", paramMap)
            dialogFragment.show(requireFragmentManager(), dialogFragment.tag)
        }

        v?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_new_invent_tv_contact_field)?.setOnClickListener {
            val contextArray = JSONArray()
            contextArray.put(mWorkstream?.workstreamId)

            val dialogFragment: BottomSheetDialogFragment = DialogProfileFragment.newInstance(
                contextArray.toString(), selectedProfileList)
            dialogFragment.show(requireFragmentManager(), dialogFragment.tag)
        }

        v?.findViewById<LinearLayout>(R.id.frag_new_inventory_ll_save)?.setOnClickListener {
            saveInventoryData()
        }
    }

    private var mKeyboardParentView: View? = null
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Detects the soft keyboard by measuring how much of the root view the visible window frame
     * leaves out. Example: the threshold is 100 + 48 = 148 dp, which is 444 px at density 3.0. A
     * 2400 px root with a 1600 px visible frame gives a difference of 800, so the keyboard counts
     * as shown.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        try {
            val parentView: View =
                ((activity?.findViewById<View>(android.R.id.content) ?: throw NullPointerException(
                    "null cannot be cast to non-null type android.view.ViewGroup")) as ViewGroup).getChildAt(0)
            mKeyboardParentView = parentView
            mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

                // Remembers the last state so the listener is told only when visibility actually
                // flips, not on every layout pass.
                private var alreadyOpen = false
                private val defaultKeyboardHeightDP = 100
                private val EstimatedKeyboardDP =
                    defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
                private val rect: Rect = Rect()

                override fun onGlobalLayout() {
                    var displayMetrics = parentView.resources.displayMetrics
                    val estimatedKeyboardHeight = TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(), displayMetrics)
                        .toInt()
                    parentView.getWindowVisibleDisplayFrame(rect)
                    val heightDiff: Int = parentView.rootView.height - (rect.bottom - rect.top)
                    val isShown = heightDiff >= estimatedKeyboardHeight
                    if (isShown == alreadyOpen) {
                        return
                    }
                    alreadyOpen = isShown
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown)
                }
            }
            // The listener is attached to the activity's content child, which outlives this
            // fragment; it is stored in fields so onDestroy can remove it.
            parentView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        // Removes the layout listener so the activity's view tree no longer calls into a destroyed
        // fragment.
        mGlobalLayoutListener?.let { mKeyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroy()
    }

    /**
     * Pops the activity's fragment back stack at once; this relies on mContext being an
     * AppCompatActivity.
     */
    private fun backMethod() {
        (mContext as AppCompatActivity).supportFragmentManager.popBackStackImmediate()
    }

    private fun saveInventoryData()
    {
        val warehouseName = viewMain?.findViewById<EditText_Roboto_Regular>(R.id.frag_new_invent_et_warehouse_name_field)?.text.toString()
        // Only the name is required; whitespace-only input counts as empty, and focus moves to the
        // field so the user can type.
        if(DeviceUtil.isEmptyString(warehouseName.trim()))
        {
            Toast.makeText(mContext, "Please Enter Warehouse Name", Toast.LENGTH_SHORT).show()
            viewMain?.findViewById<EditText_Roboto_Regular>(R.id.frag_new_invent_et_warehouse_name_field)?.requestFocus()
            return
        }

        saveInventoryApi()
    }

    private fun saveInventoryApi() {
        // All three arrays are recreated here so each request carries only the current selections.
        workstreamArray = JSONArray()
        tagArray = JSONArray()
        profileArray = JSONArray()

        // If the user has no workstream selected, the id passed in at creation is sent instead.
        if(selectedWorkstreamList.size > 0) {
            for(item in selectedWorkstreamList) {
                workstreamArray.put(item.id)
            }
        } else {
            workstreamArray.put(mWorkstream?.workstreamId)
        }

        for(item in selectedTagList) {
            tagArray.put(item.id)
        }

        for(item in selectedProfileList) {
            profileArray.put(item.userId)
        }

        var mPart: MultipartBody.Part? = null
        var hasFile = false
        Log.d("Collabtic", "saveInventoryApi mBannerImagePath $mBannerImagePath")
        // A file part is built only when the path is non-empty and the file still exists on disk.
        // The upload body reports progress to this fragment's empty upload callbacks.
        val file = if(DeviceUtil.isEmptyString(mBannerImagePath)) null else File(mBannerImagePath)
        if (file != null && file.exists()) {
            val fileName = file.name
            val mType = getMimeType(1, fileName)

            val fileBody: ProgressRequestBody? =
                ProgressRequestBody(file, this, mType)
            mPart = MultipartBody.Part.createFormData("file", file.name, fileBody!!)
            hasFile = true
        }

        // Every text field is read again and trimmed at send time, so the values sent match what
        // is on screen now.
        val warehouseName = viewMain?.findViewById<EditText_Roboto_Regular>(R.id.frag_new_invent_et_warehouse_name_field)?.text.toString().trim()
        val warehouseNumber = viewMain?.findViewById<EditText_Roboto_Regular>(R.id.frag_new_invent_et_warehouse_no_field)?.text.toString().trim()
        val address1 = viewMain?.findViewById<EditText_Roboto_Regular>(R.id.frag_new_invent_et_address1_field)?.text.toString().trim()
        val address2 = viewMain?.findViewById<EditText_Roboto_Regular>(R.id.frag_new_invent_et_address2_field)?.text.toString().trim()
        val city = viewMain?.findViewById<EditText_Roboto_Regular>(R.id.frag_new_invent_et_city_field)?.text.toString().trim()
        val state = viewMain?.findViewById<EditText_Roboto_Regular>(R.id.frag_new_invent_et_state_field)?.text.toString().trim()
        val country = viewMain?.findViewById<EditText_Roboto_Regular>(R.id.frag_new_invent_et_country_field)?.text.toString().trim()

        // The plain call is built first and replaced by the multipart variant when a banner file
        // is present; both take the same arguments in the same order.
        var call: Call<ResponseBody> = apiServiceInterface.saveInventory("dG9wZml4MTIz",
            mUserId, mDomainId, warehouseName, warehouseNumber, workstreamArray.toString(), address1, address2,
            "", city, state,
            country, tagArray.toString(), profileArray.toString(), "")
        if(hasFile) {
            call = apiServiceInterface.saveInventoryFile("dG9wZml4MTIz",
                mUserId, mDomainId, warehouseName, warehouseNumber, workstreamArray.toString(), address1, address2,
                "", city, state,
                country, tagArray.toString(), profileArray.toString(), "", mPart)
        }

        // The progress indicator is closed in both callbacks, so it is dismissed whatever the
        // outcome.
        CollabticApplication.showProgress(context)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Log.d("Collabtic", "onResponse ")
                CollabticApplication.closeProgress()

                // Non-2xx responses only close the progress indicator and show nothing. For 2xx
                // responses the body is parsed as JSON; only an exact "Success" status counts, and
                // otherwise the server's "result" text is shown as a toast.
                if (response.isSuccessful) {
                    val responseBody: ResponseBody = response.body()!!

                    val mResponse = responseBody.string()
                    val jsonObject = JSONObject(mResponse)
                    val status = jsonObject.optString("status")
                    val result = jsonObject.optString("result")
                    if(status == "Success") {
                        successPopup()
                    } else {
                        Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.d("Collabtic", "onFailure ${t.message}")
                t.printStackTrace()
                CollabticApplication.closeProgress()

            }
        })
    }

    /**
     * Swaps the form for the success panel by toggling the tick image and message, then waits two
     * seconds before leaving.
     */
    private fun successPopup() {
        try {
            viewMain?.findViewById<View>(R.id.frag_new_inventory_layout_success)?.visibility = View.VISIBLE
            viewMain?.findViewById<ImageView>(R.id.item_thread_initialize_iv)?.visibility = View.GONE
            viewMain?.findViewById<ImageView>(R.id.item_thread_initialize_iv_tick)?.visibility = View.VISIBLE
            viewMain?.findViewById<MyTextView_Roboto_Regular>(R.id.textViewforThreadComplete)?.text =
                mContext.resources.getString(R.string.warehouse_success_msg)

            // Both static refresh flags are set even if the fragment has been detached; the
            // isAdded check only guards the fragment-manager calls that need an attached fragment.
            Handler().postDelayed({
                InventoryFragment.refreshList = true
                InventoryActivity.refreshList = 1
                if (!isAdded) return@postDelayed
                var bundle = Bundle()
                // The empty bundle is sent only as a signal under "EXTRA_REFRESH_LIST" so a
                // listener on the same fragment manager can reload its list.
                parentFragmentManager.setFragmentResult("EXTRA_REFRESH_LIST", bundle)

                backMethod()
            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the fixed type value 1 and the file name through to DeviceUtil.getMimeType, and the
     * result becomes the upload body's content type.
     */
    private fun getMimeType(i: Int, mFilePath: String): String {
        val mType = DeviceUtil.getMimeType(i, mFilePath)
        return mType
    }

    /**
     * Only crop results are handled. On success, the content URI is turned into a file path and
     * shown as a preview at 800x380 with a center crop and 20 px rounded corners. The memory cache
     * is skipped, so the image is loaded fresh from that path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        try {
            when (requestCode) {
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            val result: CropImage.ActivityResult = CropImage.getActivityResult(resultData)!!
                            var mImageFilePath = result.uriContent
                            if (activity != null) {
                                try {
                                    // If the path conversion returns null, the !! throws before
                                    // the assignment, so mBannerImagePath keeps its old value and
                                    // the preview is not updated.
                                    mBannerImagePath = CollabticApplication.getFilePathFromUri(mContext, mImageFilePath)!!
                                    val requestOptions = RequestOptions()
                                        .placeholder(R.drawable.image_thumb)
                                        .error(R.drawable.image_thumb)
                                        .skipMemoryCache(true)
                                        .override(800, 380)
                                        .transforms(
                                            CenterCrop(),
                                            RoundedCornersTransformation(
                                                20,
                                                0,
                                                RoundedCornersTransformation.CornerType.ALL
                                            )
                                        )
                                    Glide.with(mContext)
                                        .load(mBannerImagePath)
                                        .apply(requestOptions)
                                        .into(viewMain!!.findViewById<ImageView>(R.id.frag_new_invent_iv_banner))
                                } catch (e: java.lang.Exception) {
                                    Log.e("Collabtic", "onActivityResult Exception $e")
                                    e.printStackTrace()
                                }
                            }
                        }
                        // A crop error shows a long toast; a cancelled crop falls into the empty
                        // else branch and leaves the banner unchanged.
                        CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> Toast.makeText(
                            context, "Failed to crop image.",
                            Toast.LENGTH_LONG
                        ).show()
                        else -> {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Collabtic", "onActivityResult Exception $e")
            e.printStackTrace()
        }

    }

    override fun onVisibilityChanged(bVisible: Boolean) {

    }

    override fun onError() {
    }

    override fun onProgressUpdate(percentage: Int) {
    }

    override fun onFinish() {
    }

    override fun onItemRemove(position: Int, selectedList: List<CommonItem>, mTaskType: Int) {
    }

    override fun onProfileClickListener(
        dataInfo: DataInfo,
        bMoreUsers: Boolean,
        isDialog: Boolean,
        bShowCheckBox: Boolean
    ) {
    }

    /**
     * A new adapter is built over the current selectedWorkstreamList each time, so replacing the
     * list in the result listener must be followed by this call. The flexbox manager lays the
     * items out in rows from the start edge, wrapping as needed.
     */
    private fun populateWorkstreamFlow() {
        val mAdapter = CommonFlowAdapter(mContext, selectedWorkstreamList, 1)
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        viewMain?.findViewById<RecyclerView>(R.id.frag_new_invent_rv_workstream)?.layoutManager = layoutManager
        viewMain?.findViewById<RecyclerView>(R.id.frag_new_invent_rv_workstream)?.adapter = mAdapter
        mAdapter.setOnRemoveListener(this)
    }

    /**
     * Same rebuild as the workstream list, but over selectedTagList with adapter type 2.
     */
    private fun populateTagFlow() {
        val mAdapter = CommonFlowAdapter(mContext, selectedTagList, 2)
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        viewMain?.findViewById<RecyclerView>(R.id.frag_new_invent_rv_tags)?.layoutManager = layoutManager
        viewMain?.findViewById<RecyclerView>(R.id.frag_new_invent_rv_tags)?.adapter = mAdapter
        mAdapter.setOnRemoveListener(this)
    }

    /**
     * Shows the selected contacts in a horizontal row, passing the list size as the count and an
     * empty string list to the adapter; the adapter's click listener is this fragment's empty
     * callback.
     */
    private fun populateProfileList() {
        viewMain?.findViewById<RecyclerView>(R.id.frag_new_invent_rv_profile)
            ?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val profile = ArrayList<String>()
        val mAdapter = ChatProfileAdapter(mContext, 7, selectedProfileList, profile, selectedProfileList.size, true, false, false)

        viewMain?.findViewById<RecyclerView>(R.id.frag_new_invent_rv_profile)?.adapter = mAdapter
        mAdapter.setProfileClickListener(this)
    }

}
