/*
 * Shows one escalated thread's details and lets the user manage that escalation. onCreate reads
 * the thread id, post id, make, model and escalation type from the launching Intent, then fetches
 * the details through the injected API service; updateData fills the thread, form, escalated-users
 * and chat sections from the response. The add-user icon loads a paged, searchable user list into
 * a full-screen dialog, and the chosen ids are sent as an "add" update; tapping an escalated user
 * opens a dialog that can send a "remove". Each successful add or remove re-fetches the details,
 * and a successful completion closes the screen. escalatedStatus, mOwner and the paging fields
 * OFFSET, LIMIT, mSearchText and usersListApi are shared state that these callbacks read and
 * change.
 */
package com.misarel.collabtic.view.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.EscalationApi.EscalationDetail
import com.misarel.collabtic.model.response.EscalationApi.EscalationDetailResponse
import com.misarel.collabtic.model.response.EscalationApi.EscalationThreadDetails
import com.misarel.collabtic.model.response.EscalationApi.EscalationUserListResponse
import com.misarel.collabtic.model.response.EscalationApi.User
import com.misarel.collabtic.model.response.EscalationApi.UsersList
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil.convertDateFormatFromApi
import com.misarel.collabtic.utility.DeviceUtil.convertToCurrentTimeZone
import com.misarel.collabtic.utility.DeviceUtil.getDaysSinceToday
import com.misarel.collabtic.utility.DeviceUtil.hideKeyboard2
import com.misarel.collabtic.utility.DeviceUtil.isEmptyString
import com.misarel.collabtic.view.adapter.EscalateUserAdapter
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ProfileAdapter
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.EscalationFragment
import com.squareup.picasso.Picasso

import javax.inject.Inject

import okhttp3.ResponseBody

import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements three callback interfaces: ProfileAdapter item clicks arrive in onClickListener,
 * EscalateUserAdapter selection changes arrive in onSetCheckListener, and keyboard show/hide
 * transitions arrive in onVisibilityChanged.
 */
class EscalationDetailActivity : AppCompatActivity(), ProfileAdapter.ClickListener,
    EscalateUserAdapter.CheckListener, OnKeyboardVisibilityListener {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance of this activity. Opening the
         * chat row sets it, and onResume clears it and re-fetches the details once.
         */
        var bRefreshEscalation = false
    }

    /**
     * Filled by the component.inject call in onCreate, which runs before any API call is made.
     */
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    lateinit var context: Context
    /**
     * Assigned only in escalateUserListDialog. The add-user icon requests with bShowDialog true,
     * so the first page's response builds the dialog before updateEscalateUserListAdapter uses
     * this field; later pages and searches reuse it.
     */
    lateinit var adapter: EscalateUserAdapter
    /**
     * Holds the user-list dialog and is replaced each time that list opens; the single-user dialog
     * uses its own local variable instead.
     */
    lateinit var dialog: Dialog

    private lateinit var userId: String
    private lateinit var domainId: String
    private lateinit var mOwner: String

    private var bCallApi: Boolean = false

    private var thread_Id = ""
    private var post_id = ""
    private var mMake = ""
    private var mModel = ""
    /**
     * Defaults to 1 when the Intent has no extras; init hides the add-user icon when the value is
     * 2.
     */
    private var mEscalationType = 1
    /**
     * Stays 0 until the first detail response arrives. The value 2 means completed, and it blocks
     * the add-user, remove and complete actions.
     */
    private var escalatedStatus = 0

    /**
     * The escalated users currently shown in the horizontal list; onClickListener maps a tapped
     * position back to an entry here.
     */
    private var escUsersList: List<User>? = null
    /**
     * Accumulates every page loaded into the user-list dialog. The same list object is handed to
     * EscalateUserAdapter, so clear or addAll followed by a notify updates the dialog.
     */
    private var usersListApi = ArrayList<UsersList>()
    /**
     * Cleared each time the list dialog opens. onSetCheckListener may replace it with a new list,
     * and the add button reads this field to build the request.
     */
    private var selectedUsersListApi = ArrayList<String>()
    /**
     * Paging window for the user list: each further page advances OFFSET by LIMIT, so requests use
     * offsets 0, 10, 20 and so on. Every reset also sets LIMIT back to 10.
     */
    var OFFSET = 0
    var LIMIT = 10
    /**
     * The server's total user count. Scroll paging stops requesting once the loaded item count
     * reaches this total.
     */
    private var totalDirectoryList = 0

    /**
     * Search field of the most recent list dialog. It stays null until that dialog opens, which is
     * why every use goes through a safe call.
     */
    internal var etSearch: EditText_Roboto_Regular? = null

    /**
     * Order matters here: injection and the Intent values must be in place before init, the
     * listeners and the first fetch read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_escalation_detail)

        (application as CollabticApplication).component.inject(this)

        // With no extras every string falls back to "", and mEscalationType keeps its default of
        // 1.
        val extras = intent.extras
        if (extras == null) {
            thread_Id = ""
            post_id = ""
            bCallApi = false
            mMake = ""
            mModel = ""
        } else {
            // Each string extra is asserted non-null, so extras that lack one of these keys throw
            // here. A missing "EscalationType" key reads as 0 through Bundle.getInt.
            thread_Id = extras.getString("thread_id")!!
            post_id = extras.getString("post_id")!!
            bCallApi = extras.getBoolean("call_api")
            mMake = extras.getString("make")!!
            mModel = extras.getString("model")!!
            mEscalationType = extras.getInt("EscalationType")
        }

        // Both ids fall back to "" when unset, and every API call in this class sends them.
        userId = UniversalPreferences.getInstance().get("_SharedUserId", "")
        domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "")

        // Set before init and the fetch, because showProgress and the adapters receive this
        // context.
        context = this@EscalationDetailActivity
        init()
        listeners()

        // Registered before the fetch; transitions are reported to onVisibilityChanged on this
        // activity.
        setKeyboardVisibilityListener(this)
        getEscalateThreadDetailsAPI()
    }

    private fun init() {
        // For example, thread_Id "42" gives the title "ID# 42 - Escalation Details".
        val mTitle = "ID# $thread_Id - Escalation Details"
        (findViewById<View>(R.id.toolbar_common_tv_title) as MyTextView_Roboto_Regular).text = mTitle
        (findViewById<View>(R.id.toolbar_common_iv_menu) as ImageView).visibility = View.INVISIBLE

        // Type 2 hides the add-user icon for the whole screen; updateData also hides it once the
        // escalation is completed.
        if (mEscalationType == 2) {
            (findViewById<View>(R.id.esDetail_user_iv_add_user) as ImageView).visibility = View.GONE
        }

        updateFormVisiblity(false)
    }

    /**
     * Wires the back button and the four section rows; the add-user and complete handlers check
     * escalatedStatus at the moment of the tap.
     */
    private fun listeners() {
        (findViewById<View>(R.id.toolbar_common_iv_back) as ImageView).setOnClickListener { finish() }
        (findViewById<View>(R.id.esDetail_thread_rl_data) as RelativeLayout).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // Sends page index 6 and the thread id as extras.
            intent.putExtra("viewpager_position", 6)
            intent.putExtra("KEY_THREAD_ID", thread_Id)
            startActivity(intent)
        }

        (findViewById<View>(R.id.esDetail_form_rl_data) as RelativeLayout).setOnClickListener {
            val intent = Intent(this, EscalationFormViewActivity::class.java)
            intent.putExtra("thread_id", thread_Id)
            intent.putExtra("post_id", post_id)
            intent.putExtra("make", mMake)
            intent.putExtra("model", mModel)
            // The owner is passed as "" if the detail response has not yet set mOwner.
            intent.putExtra("owner", if (::mOwner.isInitialized) mOwner else "")
            intent.putExtra("call_api", true)
            startActivity(intent)
        }

        (findViewById<View>(R.id.esDetail_user_iv_add_user) as ImageView).setOnClickListener {
            // Does nothing once the escalation is completed. Otherwise it resets paging and asks
            // for the first page with the dialog and the progress indicator shown.
            if (escalatedStatus != 2) callEscalateUserList(true, true)
        }

        (findViewById<View>(R.id.esDetail_chat_rl_data) as RelativeLayout).setOnClickListener {
            // Set before launching the chat screen, so onResume re-fetches the details when the
            // user comes back.
            bRefreshEscalation = true
            val intent = Intent(this, EscalationChatActivity::class.java)
            intent.putExtra("KEY_THREAD_ID", thread_Id)
            startActivity(intent)
        }

        (findViewById<View>(R.id.esDetail_complete_rl) as RelativeLayout).setOnClickListener {
            // The notes panel opens only while the escalation is not completed.
            if (escalatedStatus != 2) completeEscalationDialog()
        }
    }

    /**
     * Debounce state for the search field: last_text_edit records the time of the latest
     * keystroke, and each keystroke posts input_finish_checker to run after delay milliseconds.
     */
    internal var last_text_edit: Long = 0
    internal var handler = Handler()
    internal var delay = 1000L
    var mSearchText = ""
    /**
     * A posted run fetches only if at least delay minus 100 ms (900 ms) has passed since the
     * latest edit. Example: edits at t=0 and t=500 post runs for t=1000 and t=1500; the first sees
     * 1000 > 1400 as false and skips, and the second sees 1500 > 1400 and fetches once.
     */
    private val input_finish_checker = Runnable {
        try {
            if (System.currentTimeMillis() > last_text_edit + delay - 100) {
                // Non-empty text fetches with the filter; afterTextChanged has already reset the
                // offset and cleared the list. Empty text goes through callEscalateUserList, which
                // also resets the total. Neither path rebuilds the dialog, and both show progress.
                if (!mSearchText.equals("", true)) {
                    getEscalateUserList(false, true)
                } else {
                    callEscalateUserList(false, true)
                }
            }
        } catch (e: java.lang.Exception) {
            // A failure here closes any progress indicator so it is not left on screen.
            CollabticApplication.closeProgress()
        }
    }

    // Keyboard counts as shown when it hides more than 128dp below the visible frame
    private fun isKeyboardShown(rootView: View): Boolean {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val displayMetrics = rootView.resources.displayMetrics
        // Example threshold: at a density of 2.75 the gap must exceed 352 px.
        return rootView.bottom - rect.bottom > 128 * displayMetrics.density
    }

    private fun getEscalateThreadRepliesAPI(mLastReply: String) {
        apiServiceInterface.getEscalateThreadReplies(
            "dG9wZml4MTIz",
            userId,
            thread_Id,
            domainId,
            mLastReply, "10", offsetValue.toString()
        )
    }

    /**
     * Measures every adapter row and adds the dividers between rows. Example: three rows of 100 px
     * with a 2 px divider give 300 + 2 × 2 = 304. A ListView without an adapter returns 0.
     */
    fun getListViewHeightBasedOnChildren(listView: ListView): Int {
        val listAdapter = listView.adapter ?: return 0
        var totalHeight = 0
        val count = listAdapter.count
        var i = 0
        while (i < count) {
            val listItem = listAdapter.getView(i, null, listView)
            // measure(0, 0) passes an UNSPECIFIED spec for both dimensions, so each row reports
            // its natural size.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
            i++
        }
        totalHeight += listView.dividerHeight * (listAdapter.count - 1)
        return totalHeight
    }

    /**
     * Scroll-paging state for the user-list dialog. userScrolled is cleared when a page is
     * requested and set again on the next scroll-state change, so the repeated onScrolled calls
     * made while a page loads do not request that page twice.
     */
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0
    private var userScrolled: Boolean = true

    private fun postEscalationReplyAPI() {

        apiServiceInterface.postReplyToEscalation(
            "dG9wZml4MTIz",
            userId,
            thread_Id,
            userId,
            domainId,
            ""
        )
    }

    /**
     * Sends the completion notes along with the thread, post, user, domain and owner ids (owner ""
     * if not yet loaded). Success shows a toast, sets the fragment's shared flag and finishes; a
     * failure or an unsuccessful response only closes the progress indicator and leaves the screen
     * open.
     */
    private fun completeEscalationAPI(mNotes: String) {

        val escalateThreadRepliesResponse = apiServiceInterface.getEscalateThreadDetailsComplete(
            "dG9wZml4MTIz",
            thread_Id,
            post_id,
            userId,
            domainId,
            if (::mOwner.isInitialized) mOwner else "",
            mNotes
        )
        // Shown after the call is built; both callbacks close it.
        CollabticApplication.showProgress(context)

        escalateThreadRepliesResponse.enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {

                CollabticApplication.closeProgress()
                if (response.isSuccessful) {

                    val escalationRepliesResponse = response.body()
                    Toast.makeText(
                        applicationContext,
                        "Escalation Completed Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Set before finish(), so the flag is already true when this screen closes.
                    EscalationFragment.bCallCompletedEscalation = true
                    finish()
                }
            }
        })
    }

    private var offsetValue = 0

    /**
     * Called from onCreate, from onResume when the refresh flag is set, and after every successful
     * user add or remove. A successful response's body is asserted non-null and passed to
     * updateData; a failure only closes progress, so the previous data stays on screen.
     */
    private fun getEscalateThreadDetailsAPI() {

        val escalateThreadDetailsResponse =
            apiServiceInterface.getEscalateThreadDetailsApi(
                "dG9wZml4MTIz",
                userId,
                thread_Id,
                domainId
            )
        CollabticApplication.showProgress(context)
        escalateThreadDetailsResponse.enqueue(object : Callback<EscalationDetailResponse> {

            override fun onFailure(call: Call<EscalationDetailResponse>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }

            override fun onResponse(
                call: Call<EscalationDetailResponse>,
                response: Response<EscalationDetailResponse>
            ) {
                CollabticApplication.closeProgress()
                if (response.isSuccessful) {

                    val escalationDetailResponse = response.body()
                    val escalationDetail = escalationDetailResponse!!.escalationDetail
                    updateData(escalationDetail)
                }
            }
        })
    }

    private fun getEscalateThreadDetailsAPI_notused() {
    }

    private fun displayData() {
    }

    /**
     * Rebuilds every section from one response. Most text fields are set only when the new value
     * is non-empty, so after a re-fetch an empty value leaves the earlier text in place.
     */
    private fun updateData(escalationDetail: EscalationDetail?) {

        // 2: COMPLETED 4: UPDATED
        escalatedStatus = escalationDetail!!.escalateStatus!!
        // The toolbar status label is drawn only for escalations that are not completed; a
        // completed one instead loses the add-user icon.
        if (escalatedStatus != 2) {
            setEscalationView(
                (findViewById<View>(R.id.toolbar_common_tv_escalation_label)) as MyTextView_Roboto_Regular,
                escalationDetail
            )
        } else {
            (findViewById<View>(R.id.esDetail_user_iv_add_user) as ImageView).visibility =
                View.GONE
        }

        // mOwner is lateinit and is set only here; until it is set, the form row and the complete
        // action send an empty owner.
        if (!isEmptyString(escalationDetail.threadOwner))
            mOwner = escalationDetail.threadOwner!!

        // Also reused further down for the form's edited time.
        var mTime: String?
        if (escalationDetail.escalateStatus != 2) {
            if (!isEmptyString(escalationDetail.createdOn)) {
                mTime = convertToCurrentTimeZone(escalationDetail.createdOn)
                (findViewById<View>(R.id.esDetail_tv_thread_escalated) as MyTextView_Roboto_Regular).text =
                    "Escalated on $mTime"
            }
        } else {
            (findViewById<View>(R.id.esDetail_tv_thread_escalated) as MyTextView_Roboto_Regular).setBackgroundColor(
                resources.getColor(R.color.green2)
            )
            (findViewById<View>(R.id.esDetail_tv_thread_escalated) as MyTextView_Roboto_Regular).setTextColor(
                resources.getColor(R.color.white_color)
            )
            (findViewById<View>(R.id.esDetail_complete_rl) as RelativeLayout).setBackgroundResource(
                R.drawable.round_rectangle_grey5_top_10
            )

            (findViewById<View>(R.id.esDetail_complete_tv_complete) as MyTextView_Roboto_Medium).text =
                "Escalation Completed Notes";
            (findViewById<MyTextView_Roboto_Regular>(R.id.esDetail_complete_tv_notes) as MyTextView_Roboto_Regular).text =
                escalationDetail.completeEscalation!!.completedNotes;
            (findViewById<View>(R.id.esDetail_complete_tv_notes) as MyTextView_Roboto_Regular).visibility =
                View.VISIBLE;
            (findViewById<ImageView>(R.id.esDetail_complete_iv_next) as ImageView).visibility =
                View.GONE
            // The completion date replaces the header text only when it is present.
            val completedDate = escalationDetail.completeEscalation!!.completedDate;
            if (!isEmptyString(completedDate)) {
                (findViewById<MyTextView_Roboto_Regular>(R.id.esDetail_tv_thread_escalated) as MyTextView_Roboto_Regular).text =
                    "Escalation completed on ${convertToCurrentTimeZone(completedDate)}";
            }
        }

        (findViewById<View>(R.id.layout_profile_ll_profile) as LinearLayout).setBackgroundColor(
            resources.getColor(R.color.grey_21)
        )
        // Profile block for the thread's starter; its grey background is set before these fields.
        val fullName = escalationDetail.escalationThreadDetails?.stageName
        if (!isEmptyString(fullName)) {
            (findViewById<View>(R.id.layout_profile_tv_user_name) as MyTextView_Roboto_Medium).text =
                fullName
        }
        val badgeStatus = escalationDetail.escalationThreadDetails?.badgeStatus
        if (!isEmptyString(badgeStatus)) (findViewById<View>(R.id.layout_profile_tv_badgestatus) as MyTextView_Roboto_Regular).text =
            badgeStatus

        val createdOnNewTH = escalationDetail.escalationThreadDetails?.createdOn
        if (!isEmptyString(createdOnNewTH)) (findViewById<View>(R.id.layout_profile_tv_date) as MyTextView_Roboto_Regular).text =
            convertToCurrentTimeZone(createdOnNewTH)

        val mThreadId = escalationDetail.escalationThreadDetails?.threadId
        if (!isEmptyString(mThreadId)) (findViewById<View>(R.id.layout_profile_tv_thread_id) as MyTextView_Roboto_Regular).text =
            "ID# $mThreadId"

        // The day count starts from the thread's creation; for a closed thread it is recomputed
        // from the close date.
        var mDays = getDaysSinceToday(createdOnNewTH)
        var mLabel = ""
        val closeStatus = escalationDetail.escalationThreadDetails?.closeStatus
        // closeStatus is compared as the string "1", not as a number.
        if (closeStatus == "1") {
            val mCloseDate = escalationDetail.escalationThreadDetails?.closeDate
            mLabel = "CLOSED"
            mDays = getDaysSinceToday(mCloseDate)
        } else {
            mLabel = "OPEN"
        }

        // Label examples: open and created today gives "OPEN TODAY", closed on day 0 gives "CLOSED
        // SAME DAY", 1 gives "OPEN 1 Day", and 5 gives "CLOSED 5 Days". A negative count matches
        // no branch, and the label view is left untouched.
        if (mDays == 0) {
            var mVal = mLabel
            if (closeStatus == "1") {
                mVal = "$mVal SAME DAY"
                setEscalationView(
                    (findViewById<View>(R.id.layout_profile_tv_esc_label) as MyTextView_Roboto_Medium),
                    mVal,
                    escalationDetail.escalationThreadDetails!!
                )
            } else {
                mVal = "$mVal TODAY"
                setEscalationView(
                    (findViewById<View>(R.id.layout_profile_tv_esc_label) as MyTextView_Roboto_Medium),
                    mVal,
                    escalationDetail.escalationThreadDetails!!
                )
            }
        } else if (mDays == 1) {
            val mVal = "$mLabel 1 Day"
            setEscalationView(
                (findViewById<View>(R.id.layout_profile_tv_esc_label) as MyTextView_Roboto_Medium),
                mVal,
                escalationDetail.escalationThreadDetails!!
            )
        } else if (mDays > 1) {
            val mVal = "$mLabel $mDays Days"
            setEscalationView(
                (findViewById<View>(R.id.layout_profile_tv_esc_label) as MyTextView_Roboto_Medium),
                mVal,
                escalationDetail.escalationThreadDetails!!
            )
        }

        try {

            // 0, 1 and 2 map to the offline, online and inactive icons; any other value keeps the
            // current image. A null availability throws inside the try, which also skips the photo
            // load below.
            when (escalationDetail.escalationThreadDetails!!.availability!!) {
                0 -> (findViewById<View>(R.id.layout_profile_iv_OnlineStatus) as ImageView).setImageResource(
                    R.drawable.user_status_offline
                )
                1 -> (findViewById<View>(R.id.layout_profile_iv_OnlineStatus) as ImageView).setImageResource(
                    R.drawable.user_status_online
                )
                2 -> (findViewById<View>(R.id.layout_profile_iv_OnlineStatus) as ImageView).setImageResource(
                    R.drawable.user_status_inactive
                )
            }
            val url: String?
            var picasso: Picasso?
            picasso = Picasso.get()
            url = escalationDetail.escalationThreadDetails?.profileImage
            // Picasso scales and crops the photo into the view, applies CircleTransform, and shows
            // the default profile icon if the load fails.
            picasso.load(url)
                .fit().centerCrop().noFade().error(R.drawable.ic_profile_icon_svg)
                .transform(CircleTransform())
                .into((findViewById<View>(R.id.layout_profile_iv_profile) as ImageView))
        } catch (e: Exception) {

            e.printStackTrace()
        }

        var mMakeModel: String
        // Make and model are joined by an inline img tag whose src is a drawable name;
        // updateHtmlTextContentImage resolves that name. Example: make "A" and model "B" give "A
        // <img …> B", and an empty make gives a string that starts with the tag.
        mMakeModel = if (!isEmptyString(mMake)) mMake else ""
        if (!isEmptyString(mModel)) mMakeModel =
            mMakeModel + " <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> " + mModel
        updateHtmlTextContentImage(
            (findViewById<MyTextView_Roboto_Regular>(R.id.esDetail_thread_tv_make_model) as MyTextView_Roboto_Regular),
            mMakeModel
        )
        val mTitle = escalationDetail.escalationThreadDetails?.threadTitle
        if (!isEmptyString(mTitle))
            (findViewById<MyTextView_Roboto_Regular>(R.id.esDetail_thread_tv_thread_title) as MyTextView_Roboto_Regular).text =
                mTitle

        val mFormTitle = escalationDetail.escalationFormDetails?.title
        if (!isEmptyString(mFormTitle))
            (findViewById<View>(R.id.esDetail_form_tv_title) as MyTextView_Roboto_Medium).text =
                mFormTitle
        // The edited date shows only when the status is 4 and updatedOn is present; otherwise the
        // date view is hidden.
        if (escalationDetail.escalateStatus != 4) {
            (findViewById<View>(R.id.esDetail_form_tv_date) as MyTextView_Roboto_Regular).visibility =
                View.GONE
        } else {
            val mUpdateFormTitle = escalationDetail.escalationFormDetails?.updatedOn
            if (!isEmptyString(mUpdateFormTitle)) {
                mTime = convertToCurrentTimeZone(mUpdateFormTitle)
                (findViewById<View>(R.id.esDetail_form_tv_date) as MyTextView_Roboto_Regular).text =
                    "Edited on $mTime"
                (findViewById<View>(R.id.esDetail_form_tv_date) as MyTextView_Roboto_Regular).visibility =
                    View.VISIBLE
            } else {
                (findViewById<View>(R.id.esDetail_form_tv_date) as MyTextView_Roboto_Regular).visibility =
                    View.GONE
            }
        }

        val mDrDate = escalationDetail.escalationFormDetails?.deadlineDate
        // A missing deadline shows "Due date: Not Provided" rather than leaving the earlier text.
        if (!isEmptyString(mDrDate))
            (findViewById<View>(R.id.esDetail_form_tv_due_date) as MyTextView_Roboto_Regular).text =
                "Due date: ${convertDateFormatFromApi(mDrDate)}"
        else
            (findViewById<View>(R.id.esDetail_form_tv_due_date) as MyTextView_Roboto_Regular).text =
                "Due date: Not Provided"

        val mUserTitle = escalationDetail.escalatedUsers?.title
        if (!isEmptyString(mUserTitle))
            (findViewById<MyTextView_Roboto_Medium>(R.id.esDetail_user_tv_title) as MyTextView_Roboto_Medium).text =
                mUserTitle
        // Only a non-empty list replaces the adapter and escUsersList; a null or empty list leaves
        // the previous ones in place.
        if (escalationDetail.escalatedUsers?.users != null) {
            if (escalationDetail.escalatedUsers!!.users!!.size > 0) {
                escUsersList = escalationDetail.escalatedUsers!!.users;
                (findViewById<RecyclerView>(R.id.esDetail_user_rv) as RecyclerView).layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val profileAdapter = ProfileAdapter(
                    context,
                    escalationDetail.escalatedUsers!!.users!!
                )
                (findViewById<View>(R.id.esDetail_user_rv) as RecyclerView).adapter =
                    profileAdapter
                // Taps on the horizontal list are routed to onClickListener, which opens
                // escalationUserDialog.
                profileAdapter.setClickListener(this)
            }
        }

        val mChatTitle = escalationDetail.escalationChat?.title;
        if (!isEmptyString(mChatTitle))
            (findViewById<MyTextView_Roboto_Medium>(R.id.esDetail_chat_tv_title) as MyTextView_Roboto_Medium).text =
                mChatTitle

        // The chat preview uses only the first entry of chatDetails.
        if (escalationDetail.escalationChat?.chatDetails != null) {
            if (escalationDetail.escalationChat!!.chatDetails!!.size > 0) {
                val mName = escalationDetail.escalationChat!!.chatDetails!![0]?.userName
                if (!isEmptyString(mName)) (findViewById<View>(R.id.layout_profile2_tv_user_name) as MyTextView_Roboto_Medium).text =
                    mName
                val mBadges = escalationDetail.escalationChat!!.chatDetails!![0]?.badgeStatus
                if (!isEmptyString(mBadges)) (findViewById<View>(R.id.layout_profile2_tv_badgestatus) as MyTextView_Roboto_Regular).text =
                    mBadges
                val mUpdateDate =
                    escalationDetail.escalationChat!!.chatDetails!![0]?.createdOnNew
                if (!isEmptyString(mUpdateDate)) (findViewById<View>(R.id.layout_profile2_tv_date) as MyTextView_Roboto_Regular).text =
                    convertToCurrentTimeZone(mUpdateDate)
                var mMsg = ""
                // Text content wins. Otherwise the attachment label comes from substrings of
                // fileType checked in this order: mp3 audio, mp4 video, jpg/jpeg/png image,
                // anything else a generic file. Example: "clip.mp4" gives " Video attached ".
                if (!isEmptyString(escalationDetail.escalationChat!!.chatDetails!![0]?.content)) {
                    mMsg = escalationDetail.escalationChat!!.chatDetails!![0]?.content.toString()
                } else if (!isEmptyString(escalationDetail.escalationChat!!.chatDetails!![0]?.fileType.toString())) {
                    val mFileTYpe =
                        escalationDetail.escalationChat!!.chatDetails!![0]?.fileType.toString()
                    if (mFileTYpe.contains("mp3")) mMsg = " Audio attached "
                    else if (mFileTYpe.contains("mp4")) mMsg = " Video attached "
                    else if (mFileTYpe.contains("jpg") || mFileTYpe.contains("jpeg") || mFileTYpe.contains(
                            "png"
                        )
                    ) mMsg = " Image attached "
                    else mMsg = " File attached "
                }
                // Java-style escape sequences in the message are turned into characters before
                // HTML parsing; from API level N onward compact mode is used.
                val mMsgNew = StringEscapeUtils.unescapeJava(mMsg)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (findViewById<View>(R.id.esDetail_chat_tv_msg) as MyTextView_Roboto_Regular).text =
                        Html.fromHtml(mMsgNew, FROM_HTML_MODE_COMPACT)
                } else {
                    (findViewById<View>(R.id.esDetail_chat_tv_msg) as MyTextView_Roboto_Regular).text =
                        Html.fromHtml(mMsgNew)
                }
                // Same availability-to-icon mapping as the profile block; any exception here skips
                // the avatar load but leaves the text already set.
                var mAvail: Int? = null
                try {
                    mAvail = escalationDetail.escalationChat!!.chatDetails!![0]?.availability!!
                    when (mAvail) {
                        0 -> (findViewById<View>(R.id.layout_profile2_iv_OnlineStatus) as ImageView).setImageResource(
                            R.drawable.user_status_offline
                        )
                        1 -> (findViewById<View>(R.id.layout_profile2_iv_OnlineStatus) as ImageView).setImageResource(
                            R.drawable.user_status_online
                        )
                        2 -> (findViewById<View>(R.id.layout_profile2_iv_OnlineStatus) as ImageView).setImageResource(
                            R.drawable.user_status_inactive
                        )
                    }
                    val url: String?
                    var picasso: Picasso?
                    picasso = Picasso.get()
                    url = escalationDetail.escalationChat!!.chatDetails!![0]?.profileImg
                    picasso.load(url)
                        .fit()
                        .centerCrop().noFade().error(R.drawable.ic_profile_icon_svg)
                        .transform(CircleTransform())
                        .into((findViewById<View>(R.id.layout_profile2_iv_profile) as ImageView))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                (findViewById<View>(R.id.esDetail_chat_view_profile) as View).visibility =
                    View.VISIBLE
                (findViewById<View>(R.id.esDetail_chat_tv_recent_reply) as MyTextView_Roboto_Regular).visibility =
                    View.VISIBLE
            } else {
                (findViewById<View>(R.id.esDetail_chat_view_profile) as View).visibility =
                    View.GONE
                (findViewById<View>(R.id.esDetail_chat_tv_recent_reply) as MyTextView_Roboto_Regular).visibility =
                    View.GONE
                (findViewById<View>(R.id.esDetail_chat_tv_msg) as MyTextView_Roboto_Regular).text =
                    "No Message"
            }
        } else {
            (findViewById<View>(R.id.esDetail_chat_view_profile) as View).visibility =
                View.GONE
            (findViewById<View>(R.id.esDetail_chat_tv_recent_reply) as MyTextView_Roboto_Regular).visibility =
                View.GONE
            (findViewById<View>(R.id.esDetail_chat_tv_msg) as MyTextView_Roboto_Regular).text =
                "No Message"
        }
    }

    /**
     * Renders mContent as HTML. Each img src is looked up as a drawable resource name in this
     * app's package, and its bounds are set to the drawable's intrinsic size, since a drawable
     * without bounds is not drawn. An unknown name gives id 0, getDrawable throws inside fromHtml,
     * the catch logs it, and the view keeps its old text. Empty content also leaves the text
     * unchanged.
     */
    private fun updateHtmlTextContentImage(
        tvContent: MyTextView_Roboto_Regular?,
        mContent: String
    ) {

        try {
            if (!isEmptyString(mContent)) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    if (tvContent != null) {
                        tvContent.text = Html.fromHtml(
                            mContent,
                            FROM_HTML_MODE_COMPACT,
                            Html.ImageGetter { source ->
                                val id =
                                    context!!.resources.getIdentifier(
                                        source,
                                        "drawable",
                                        context.packageName
                                    )
                                val d =
                                    context.applicationContext.resources.getDrawable(id)
                                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                                d
                            },
                            null
                        )
                    }
                } else if (tvContent != null) {
                    tvContent.text = Html.fromHtml(
                        mContent,
                        Html.ImageGetter { source ->
                            val id = context!!.resources.getIdentifier(
                                source,
                                "drawable",
                                context.packageName
                            )
                            val d = context.applicationContext.resources.getDrawable(id)
                            d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                            d
                        },
                        null
                    )
                }
            }

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }


    /**
     * Shows the thread age label, or hides the view when the value is empty. With no color code
     * the background is tinted grey with white text; otherwise escColorCodes tints the background
     * and escColorCodesValue colors the text, each through Color.parseColor, for example
     * "#FF0000". A parse failure is caught after the text is already visible.
     */
    private fun setEscalationView(
        escalationView: TextView,
        escalationValue: String,
        escalationThreadDetails: EscalationThreadDetails
    ) {

        if (!TextUtils.isEmpty(escalationValue)) {
            try {

                escalationView.visibility = View.VISIBLE
                escalationView.text = escalationValue
                if (isEmptyString(escalationThreadDetails.escColorCodes)) {
                    // SRC_ATOP tints the existing background drawable and keeps its shape.
                    escalationView.background.setColorFilter(
                        context.resources
                            .getColor(R.color.grey_6), PorterDuff.Mode.SRC_ATOP
                    )
                    escalationView.setTextColor(context.resources.getColor(R.color.white_color))
                } else {
                    escalationView.background.setColorFilter(
                        Color.parseColor(escalationThreadDetails.escColorCodes),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    escalationView.setTextColor(
                        Color.parseColor(
                            escalationThreadDetails.escColorCodesValue
                        )
                    )
                }

            } catch (e: Exception) {

                e.printStackTrace()
            }
        } else {

            escalationView.visibility = View.GONE
        }
    }

    /**
     * Opens the in-layout notes panel (not a Dialog): clears and focuses the field and forces the
     * keyboard open. The listeners are set again on each open, which replaces the earlier ones.
     */
    private fun completeEscalationDialog() {

        (findViewById<View>(R.id.esDetail_rl_complete_notes) as RelativeLayout).visibility =
            View.VISIBLE
        (findViewById<View>(R.id.esDetail_esc_complete_et_notes) as EditText_Roboto_Regular).setText(
            ""
        )
        (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))
            ?.isCursorVisible = true
        (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))?.requestFocus();
        (context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
        (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))?.setOnFocusChangeListener { view, b -> }
        (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))?.setOnClickListener {
            (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))?.isCursorVisible =
                true
        }
        (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))?.setOnEditorActionListener { textView, i, keyEvent ->
            (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))?.isCursorVisible =
                true
            // Returning false lets the editor action continue with its default handling.
            false
        }
        (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))?.setOnTouchListener { v, event ->
            (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))?.isCursorVisible =
                true
            // Returning false lets the EditText still process the touch, so focus and cursor
            // placement work as usual.
            false
        }

        (findViewById<View>(R.id.esDetail_esc_complete_iv_close) as ImageView)
            .setOnClickListener { v ->
                (findViewById<View>(R.id.esDetail_rl_complete_notes) as RelativeLayout).visibility =
                    View.GONE
                hideKeyboard2(this)
            }

        (findViewById<View>(R.id.esDetail_esc_complete_rl_complete) as RelativeLayout)
            .setOnClickListener { v ->
                try {
                    val mNotes =
                        (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))!!.text
                    // Only a length of zero is rejected; notes made only of spaces pass through.
                    if (mNotes!!.length == 0) {

                        Toast.makeText(
                            applicationContext,
                            "Please enter notes",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {

                        (findViewById<View>(R.id.esDetail_rl_complete_notes) as RelativeLayout).visibility =
                            View.GONE
                        hideKeyboard2(this)
                        val mNotesNew =
                            (findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes))?.text.toString()
                        // The panel and keyboard are hidden before the request, so the notes field
                        // is not editable while completion is in progress.
                        completeEscalationAPI(mNotesNew)
                    }
                } catch (e: Exception) {
                }
            }
    }

    private fun escalationDialog() {
    }

    private fun updateFormVisiblity(bShow: Boolean) {
    }


    /**
     * Full-screen dialog for one escalated user. setCancelable(false) means only the close icon,
     * the profile row or a successful remove dismisses it.
     */
    private fun escalationUserDialog(mUser: User) {
        val dialog = Dialog(
            context,
            R.style.Dialog
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_escalation_user)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        var rlRemove = dialog.findViewById<View>(R.id.dialog_esc_user_rl_remove) as RelativeLayout
        var view = dialog.findViewById<View>(R.id.dialog_esc_user_view_line2)
        // Default users (isDefault == 1) cannot be removed, so the remove row and its separator
        // line are hidden.
        if (mUser.isDefault != null && mUser.isDefault == 1) {
            rlRemove.visibility = View.GONE
            view.visibility = View.GONE
        }

        (dialog.findViewById<View>(R.id.dialog_esc_user_iv_close) as ImageView)
            .setOnClickListener { dialog.dismiss() }
        (dialog.findViewById<View>(R.id.dialog_esc_user_rl_view_profile) as RelativeLayout)
            .setOnClickListener {
                dialog.dismiss()
                val intent = Intent(
                    this,
                    MainActivity::class.java
                )
                // Sends page index 5 and the tapped user's id as extras.
                intent.putExtra("viewpager_position", 5)
                intent.putExtra("KEY_ENCODE_USER_ID", mUser.userId)
                startActivity(intent)
            }
        (dialog.findViewById<View>(R.id.dialog_esc_user_rl_remove) as RelativeLayout)
            .setOnClickListener {
                // Removal sends an empty array plus the single user id. When the escalation is
                // completed the tap does nothing and the dialog stays open.
                if (escalatedStatus != 2) {
                    val arry = JSONArray()
                    val mStatus = "remove"
                    val mUserId = mUser.userId
                    updateEscalateUserStatus(
                        mStatus,
                        mUserId,
                        arry
                    )     // STATUS= ADD OR REMOVE
                    dialog.dismiss()
                }
            }

        val mLayoutParams = WindowManager.LayoutParams()
        mLayoutParams.copyFrom(window.attributes)
        // A scale of 1.0 makes the dialog the full display width and height in pixels.
        val mWidth =
            (context.resources.displayMetrics.widthPixels * 1.0).toInt()
        val mHeight =
            (context.resources.displayMetrics.heightPixels * 1.0).toInt()
        mLayoutParams.width = mWidth
        mLayoutParams.height = mHeight
        window.attributes = mLayoutParams

        dialog.show()
    }

    /**
     * Two uses: "add" with a JSON array of ids and "" as the removed id, or "remove" with an empty
     * array and one id. On success the body is logged and the details are re-fetched, which
     * redraws the escalated-users list; a failure only closes the progress indicator.
     */
    private fun updateEscalateUserStatus(
        mStatus: String,
        mRemovedUserId: String,
        selectedUserList: JSONArray
    ) {

        val updateEscalateUserResponse = apiServiceInterface.updateEscalateUserStatus(
            "dG9wZml4MTIz", thread_Id, userId, domainId, selectedUserList,
            mStatus, mRemovedUserId
        )
        CollabticApplication.showProgress(context)

        updateEscalateUserResponse.enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                CollabticApplication.closeProgress()
                if (response.isSuccessful) {

                    val escalationResponse = response.body()
                    Log.d(
                        "Collabtic",
                        "updateEscalateUserStatus escalationResponse ${escalationResponse.toString()}"
                    )

                    getEscalateThreadDetailsAPI()
                }
            }
        })
    }


    /**
     * Full reset before the first page: this clears the accumulated list, the total, the search
     * text and the offset.
     */
    private fun callEscalateUserList(bShowDialog: Boolean, bShowProgress: Boolean) {
        usersListApi.clear()
        totalDirectoryList = 0
        mSearchText = ""
        OFFSET = 0
        LIMIT = 10
        getEscalateUserList(bShowDialog, bShowProgress)
    }

    private fun getEscalateUserList(bShowDialog: Boolean, bShowProgress: Boolean) {
        val escalationUserListResponse = apiServiceInterface.getEscalationUsersList(
            "dG9wZml4MTIz",
            thread_Id,
            userId,
            domainId,
            LIMIT,
            OFFSET,
            mSearchText
        )
        if (bShowProgress) CollabticApplication.showProgress(context)
        // Captured at request time so the failure handler can tell whether a newer request has
        // already moved OFFSET.
        val requestedOffset = OFFSET
        escalationUserListResponse.enqueue(object : Callback<EscalationUserListResponse> {

            override fun onFailure(call: Call<EscalationUserListResponse>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
                // A failed later page rolls OFFSET back by LIMIT only if nothing has changed it
                // since. Example: the page at offset 20 fails and OFFSET returns to 10, so the
                // next scroll to the bottom requests offset 20 again.
                if (requestedOffset > 0 && OFFSET == requestedOffset) {
                    OFFSET -= LIMIT
                }
            }

            override fun onResponse(
                call: Call<EscalationUserListResponse>,
                response: Response<EscalationUserListResponse>
            ) {
                CollabticApplication.closeProgress()
                if (response.isSuccessful) {
                    val escalationUserListResponse = response.body()
                    val mUserList = escalationUserListResponse!!.usersList
                    // Appends the page to the shared list and stores the server total converted to
                    // Int; usersList and totalUsers are both asserted non-null.
                    usersListApi.addAll(escalationUserListResponse.usersList!!)
                    totalDirectoryList = escalationUserListResponse.totalUsers!!.toInt()
                    // The dialog is built only for the opening request; later pages and searches
                    // just notify the existing adapter.
                    if (bShowDialog) escalateUserListDialog()
                    updateEscalateUserListAdapter()
                }
            }
        })
    }

    /**
     * Notifies the adapter first, then passes it the latest total.
     */
    private fun updateEscalateUserListAdapter() {
        adapter.notifyDataSetChanged()
        adapter.updateTotalList(totalDirectoryList)
    }

    /**
     * Builds the full-screen user-picker. The selection is cleared on every open, and the adapter
     * receives the shared page list, the selection list and the current total.
     */
    private fun escalateUserListDialog() {

        dialog = Dialog(context, R.style.Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_escalation_user_list)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        etSearch = dialog.findViewById(R.id.dialog_esc_user_list_et_search)

        val llmLines = LinearLayoutManager(context)
        (dialog.findViewById<View>(R.id.dialog_esc_user_list_rvDirectory) as RecyclerView)
            .layoutManager = llmLines
        selectedUsersListApi.clear()
        adapter =
            EscalateUserAdapter(
                context,
                dialog,
                usersListApi,
                selectedUsersListApi,
                totalDirectoryList
            )
        (dialog.findViewById<View>(R.id.dialog_esc_user_list_rvDirectory) as RecyclerView)
            .adapter = adapter
        (adapter as EscalateUserAdapter).setCheckListener(this)
        (dialog.findViewById<View>(R.id.dialog_esc_user_list_rvDirectory) as RecyclerView).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Any scroll-state change re-arms paging after a page request.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    userScrolled = true
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    visibleItemCount = recyclerView.childCount
                    totalItemCount =
                        (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    firstVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (CollabticApplication.isNetworkConnected(context)) {
                        // A first page shorter than LIMIT means no further pages are requested.
                        // Otherwise the next page is requested when the last visible row is the
                        // last loaded row, paging is armed and fewer rows are loaded than the
                        // total. Example: total 25 loads 0–9, then 10–19, then 20–24, and stops
                        // because 25 < 25 is false.
                        if (totalItemCount < LIMIT) {
                        } else if (userScrolled
                            && (visibleItemCount + firstVisibleItem == totalItemCount)
                        ) {
                            if (totalItemCount < totalDirectoryList) {
                                userScrolled = false
                                OFFSET += LIMIT
                                getEscalateUserList(false, false)
                            }
                        }
                    }
                }
            }
        )

        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Each edit resets paging, empties the list at once, records the edit time and posts
            // the debounced fetch. Runs posted earlier are not removed; the time check in
            // input_finish_checker makes them skip.
            override fun afterTextChanged(s: Editable?) {

                OFFSET = 0
                LIMIT = 10
                mSearchText = s.toString()
                last_text_edit = System.currentTimeMillis()
                usersListApi.clear()
                adapter.notifyDataSetChanged()
                handler.postDelayed(input_finish_checker, delay)
            }
        })

        etSearch?.setOnClickListener { view: View? ->
            etSearch?.isCursorVisible = true
        }
        etSearch?.setOnEditorActionListener(
            { textView: TextView?, i: Int, keyEvent: KeyEvent? ->
                etSearch?.isCursorVisible = true
                false
            })
        etSearch?.setOnTouchListener(
            { v: View?, event: MotionEvent? ->
                etSearch?.isCursorVisible = true
                false
            })

        (dialog.findViewById<View>(R.id.dialog_esc_user_list_ivClose) as ImageView)
            .setOnClickListener { dialog.dismiss() }
        (dialog.findViewById<View>(R.id.dialog_esc_user_list_ll_clear) as LinearLayout)
            .setOnClickListener {
                // Clears both this activity's selection and the adapter's copy, then redraws the
                // checkboxes.
                selectedUsersListApi.clear()
                adapter.clearSelectedList(
                    selectedUsersListApi
                )
                adapter.notifyDataSetChanged()
            }
        (dialog.findViewById<View>(R.id.dialog_esc_user_list_ll_add) as LinearLayout)
            .setOnClickListener {
                // Dismisses the dialog and sends the selected ids in order; an empty selection
                // sends an empty array.
                dialog.dismiss()

                Log.d("Collabtic", "selectedUsersListApi $selectedUsersListApi")

                val ary = JSONArray()

                // With an empty selection the range 0..-1 is empty and the loop does nothing.
                for (i in 0..(selectedUsersListApi.size - 1)) {
                    ary.put(selectedUsersListApi[i])
                }

                updateEscalateUserStatus(
                    "add",
                    "",
                    ary
                )      // STATUS= ADD OR REMOVE

            }

        // Same full-screen sizing as escalationUserDialog.
        val mLayoutParams = WindowManager.LayoutParams()
        mLayoutParams.copyFrom(window.attributes)
        val mWidth =
            (context.resources.displayMetrics.widthPixels * 1.0).toInt()
        val mHeight =
            (context.resources.displayMetrics.heightPixels * 1.0).toInt()
        mLayoutParams.width = mWidth
        mLayoutParams.height = mHeight
        window.attributes = mLayoutParams

        dialog.show()
    }

    /**
     * Hides the search cursor only when called with false; true does nothing.
     */
    fun hideCursor(bVisible: Boolean) {
        if (!bVisible) {
            try {
                etSearch?.isCursorVisible = false
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Opens the single-user dialog for the tapped entry. A null list or an out-of-range position
     * is ignored, and exceptions are swallowed.
     */
    override fun onClickListener(position: Int) {

        try {
            if (escUsersList != null) {
                if (position < escUsersList!!.size) {
                    escalationUserDialog(escUsersList!![position])
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Copies the adapter's selection into a new ArrayList, so later changes to the adapter's list
     * do not alter the stored copy; a null argument leaves the previous selection.
     */
    override fun onSetCheckListener(selectedUsersListApiTemp: List<String>?) {
        if (selectedUsersListApiTemp != null) {
            selectedUsersListApi = ArrayList()
            selectedUsersListApi.addAll(selectedUsersListApiTemp)
        }
    }

    /**
     * Consumes the refresh flag once, so only one re-fetch follows each visit to the chat screen.
     */
    override fun onResume() {
        super.onResume()
        if (bRefreshEscalation) {
            bRefreshEscalation = false
            getEscalateThreadDetailsAPI()
        }
    }

    /**
     * When the keyboard hides, the cursor is turned off in both the search field and the notes
     * field; showing the keyboard changes nothing here.
     */
    override fun onVisibilityChanged(bVisible: Boolean) {
        if (!bVisible) {
            try {
                etSearch?.isCursorVisible = false
                findViewById<EditText_Roboto_Regular>(R.id.esDetail_esc_complete_et_notes)?.isCursorVisible =
                    false
            } catch (e: Exception) {

                Log.e("Collabtic", "onVisibilityChanged Exception $e")
            }
        }
    }

    /**
     * Watches the first child of the content view. Global layout fires often, so alreadyOpen keeps
     * the last state and the listener is told only about transitions. It starts false, so the
     * first callback comes when the keyboard first opens.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {

        try {
            val parentView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            parentView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    private var alreadyOpen = false
                    private val rect = Rect()

                    override fun onGlobalLayout() {
                        // Keyboard counts as shown when it hides more than 128dp below the visible frame
                        parentView.getWindowVisibleDisplayFrame(rect)
                        val isShown = parentView.bottom - rect.bottom >
                                128 * parentView.resources.displayMetrics.density
                        if (isShown == alreadyOpen) return
                        alreadyOpen = isShown
                        onKeyboardVisibilityListener.onVisibilityChanged(isShown)
                    }
                }
            )

        } catch (e: Exception) {

            Log.e("Collabtic", "setKeyboardVisibilityListener Exception $e")
        }
    }

    /**
     * Toolbar version of the status label, drawn from escalateStatusLand. Unlike the other
     * overload it has no grey fallback, so an empty or malformed color code throws in parseColor,
     * and the catch leaves the text visible with no new colors.
     */
    private fun setEscalationView(
        escalationView: MyTextView_Roboto_Regular,
        escalationDetail: EscalationDetail?
    ) {

        if (!TextUtils.isEmpty(escalationDetail?.escalateStatusLand)) {
            try {
                escalationView.visibility = View.VISIBLE
                escalationView.text = escalationDetail?.escalateStatusLand
                escalationView.background.setColorFilter(
                    Color.parseColor(escalationDetail?.escColorCodes),
                    PorterDuff.Mode.SRC_ATOP
                )
                escalationView.setTextColor(Color.parseColor(escalationDetail?.escColorCodesValue))
            } catch (e: Exception) {

                e.printStackTrace()
            }
        } else {

            escalationView.visibility = View.GONE
        }
    }

    fun isKeyboardVisible(): Boolean {

        var bKeyboardVisible = false
        try {
            val parentView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            parentView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val rect = Rect()
                        parentView.getWindowVisibleDisplayFrame(rect)
                        bKeyboardVisible = parentView.bottom - rect.bottom >
                                128 * parentView.resources.displayMetrics.density
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()

            Log.e("Collabtic", "isKeyboardVisible Exception $e")
        }
        return bKeyboardVisible;
    }

    /**
     * Converts density-independent pixels to pixels for the given context; for example, 16 dp at
     * density 2.0 gives 32 px.
     */
    fun dpToPx(context: Context, valueInDp: Float): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics)
    }

}
