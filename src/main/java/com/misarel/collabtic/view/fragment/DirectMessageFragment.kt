/*
 * Shows the user's chat list, lets them search it, start one-to-one or group chats, and pick a
 * chat to share or forward a message into. Plain chat pages from ChatPresenter.getChatListing go
 * into GroupChatViewModel, whose LiveData drives onGroupChatUpdate; that sorts them into
 * mGroupMessageListDB and copies them into the rows the main adapter shows, while search results
 * skip that path and go straight to the adapter. A user-picker overlay pages domain users and
 * moves picked users between profileList and removedProfileList, then addMembersToChat creates the
 * chat and opens WorkStreamGroupChatFragment. Paging, search text and debounce times are kept per
 * list in fields, and the static directMessageFragment lets other screens refresh or forward.
 */
package com.misarel.collabtic.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.misarel.collabtic.R
import com.misarel.collabtic.databinding.DirectMessageFragmentView
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.model.response.GroupChat.DataInfo
import com.misarel.collabtic.model.response.GroupChat.GetAlldomainUsersAPIResponse
import com.misarel.collabtic.model.response.GroupChat.GetChatListingResponse
import com.misarel.collabtic.model.response.GroupChat.GroupMessage
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.ChatPresenter
import com.misarel.collabtic.presenter.listener.ChatListingListener
import com.misarel.collabtic.presenter.listener.CommonListener
import com.misarel.collabtic.presenter.listener.GetAllDomainUsersAPIListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.ThemeChange
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.ChatProfileAdapter
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Meidum
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.dialog.DialogChatMuteFragment
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import com.misarel.collabtic.viewmodels.GroupChatViewModel
import com.misarel.collabtic.viewmodels.WorkStreamViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the chat adapter's click callbacks, the profile adapters' check and remove callbacks,
 * the keyboard-visibility callback and the upload-progress callbacks, so the adapters and the
 * ProgressRequestBody all report back into this one instance.
 */
class DirectMessageFragment : Fragment(), OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener, ChatProfileAdapter.CheckListener, ProgressRequestBody.UploadCallbacks, ChatProfileAdapter.RemoveListener {
    /**
     * Filled by the application component in onCreateView; every presenter and direct Retrofit
     * call in this class reads it, so nothing may use it before that injection runs.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    /**
     * Set to the host activity in onCreateView and used for toasts, progress dialogs, adapters and
     * network checks.
     */
    internal var mContext: Context? = null

    /**
     * Set when an opened chat had unread messages or a new chat was created; onViewCreated then
     * reloads the list when the view is rebuilt on return.
     */
    var bCallApi: Boolean = false
    /**
     * True between onPause and onResume. The search watchers ignore edits while it is set, and
     * onCreateView uses it to tell a first view creation, which always loads, from a rebuild after
     * a pause, which loads only when the shared refresh flag is set.
     */
    var bPaused: Boolean = false
    /**
     * Set while the image cropper is launched from the group form so onResume keeps the bottom bar
     * hidden on return; cleared when the group is saved.
     */
    var bPickGalleryImage: Boolean = false
    /**
     * Copy of the shared preference read in onCreateView; a successful main-list response resets
     * the preference when this was set.
     */
    var bRefreshChatListing: Boolean = false
    /**
     * True until the first main-list request. That request sends validateGroupChat = 1, and the
     * first successful response passes its validateUser data to the view model, after which this
     * is cleared.
     */
    var bValidateGroupChat: Boolean = false
    /**
     * True while the main list shows search results; the LiveData observer skips updates then, so
     * the view model's list does not overwrite the results.
     */
    var bDisplaySearchData: Boolean = false

    /**
     * Read from the arguments: the fragment was opened to share content into a chat.
     * bShareViaChatTemp starts as a copy and is cleared once a chat is opened, while bShareViaChat
     * stays set for the fragment's life.
     */
    var bShareViaChat: Boolean = false
    var bShareViaChatTemp: Boolean = false
    /**
     * Set by forwardMessage for a plain forward; it gives the opened chat message type 3 and is
     * cleared after the chat fragment is launched.
     */
    var bForwardMessage: Boolean = false
    /**
     * Makes onGroupChatUpdate fill the share dialog's list from the view model only on the first
     * update.
     */
    var bLoadShareChat: Boolean = false

    /**
     * Long side over short side of the tapped chat's icon, from getImageRatio, sent as
     * EXTRA_GROUP_ICON_RATIO.
     */
    var ratioVal: Float = 0.toFloat()

    /**
     * Replaced in onCreate by the display height in pixels; used as the share sheet's peek height.
     */
    var screenHeight: Int = 2000

    /**
     * Paging state per list: OFFSET and LIMIT for the main list, OFFSET_USER and LIMIT_USER for
     * the user picker, OFFSET_Share and LIMIT_Share for the share sheet. Each offset moves forward
     * by its limit per page and goes back to 0 on a new search or refresh.
     */
    var OFFSET: Int = 0
    var OFFSET_Share: Int = 0
    var OFFSET_USER: Int = 0
    var LIMIT: Int = 10
    var LIMIT_USER: Int = 10
    var LIMIT_Share: Int = 10

    /**
     * Read from UniversalPreferences in onCreateView and sent with every request; the current user
     * is also appended to the member list of each new chat.
     */
    private lateinit var userId: String
    private lateinit var domainId: String

    /**
     * Activity-scoped; onCreateView hands it the injected API interface.
     */
    private var mWorkStreamViewModel: WorkStreamViewModel? = null
    lateinit var mWorkStreamChatAdapter: WorkstreamChatAdapter
    /**
     * Fragment-scoped, so it outlives view rebuilds; it receives each main-list page through
     * update, and its groupMessageLiveData drives onGroupChatUpdate.
     */
    private var mGroupChatViewModel: GroupChatViewModel? = null

    /**
     * Full sorted list from the last view-model update; the main and share lists are restored from
     * it when a search is cleared.
     */
    private val mGroupMessageListDB: ArrayList<GroupMessage> = ArrayList()
    /**
     * Rows the main adapter shows: a copy of mGroupMessageListDB or search results. It is only
     * cleared and refilled, never reassigned, because the adapter was built over this instance.
     */
    private val mGroupMessageList: ArrayList<GroupMessage> = ArrayList()
    /**
     * Server's total chat count from the last successful listing; it stops paging and is handed to
     * both chat adapters.
     */
    private var totalGroupList: Int = 0

    /**
     * Scratch lists for onGroupChatUpdate: chats with a createdOnMobile value and chats without
     * one.
     */
    private val listDate: ArrayList<GroupMessage> = ArrayList()
    private val listDateEmpty: ArrayList<GroupMessage> = ArrayList()

    /**
     * Shared by all three scroll listeners: any scroll-state change sets it and a page request
     * clears it, so one drag asks for at most one page.
     */
    private var userScrolled: Boolean = true
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0

    //Profile
    lateinit var adapter: ChatProfileAdapter
    /**
     * User-picker rows not yet picked; the vertical adapter is built over this list.
     */
    var profileList: ArrayList<DataInfo> = ArrayList()
    /**
     * Users picked for the new chat, shown in the horizontal strip. They are kept out of
     * profileList so a user appears in only one of the two lists.
     */
    private var removedProfileList: ArrayList<DataInfo> = ArrayList()
    /**
     * Given to both profile adapters; onSetCheckListener replaces it with a new empty list and
     * clearSelectedProfile empties it.
     */
    private var selectedprofileList: ArrayList<String> = ArrayList()
    lateinit var horizontalAdapter: ChatProfileAdapter

    /**
     * Server's total of users matching the current user search; user paging stops once the loaded
     * rows reach it.
     */
    var totalProfileList = 0

    lateinit var dialogShareAdapter: WorkstreamChatAdapter
    private var visibleItemCount_User: Int = 0
    private var totalItemCount_User: Int = 0
    private var firstVisibleItem_User: Int = 0

    private var visibleItemCount_Share: Int = 0
    private var totalItemCount_Share: Int = 0
    private var firstVisibleItem_Share: Int = 0

    /**
     * Raw copy of the first user page loaded when the picker opens, before picked users are
     * filtered out.
     */
    private var apiProfileList: ArrayList<DataInfo> = ArrayList()
    /**
     * The share bottom sheet, kept so a tap on a chat in it can dismiss it.
     */
    internal var dialogShare: BottomSheetDialog? = null


    /**
     * Time of the last edit in each search field. A delayed check acts only when no newer edit has
     * arrived, which turns a burst of typing into one request.
     */
    internal var last_text_edit: Long = 0
    internal var last_text_edit_user: Long = 0
    internal var last_text_edit_Share: Long = 0

    // Timer to send data request
    internal var handler = Handler()
    /**
     * delay drives the main and user searches; handler_Share and delay_Share drive the share-sheet
     * search.
     */
    internal var delay: Long = 1 * 1000 // 1 seconds after stopping is requesting data
    internal var handler_Share = Handler()
    internal var delay_Share: Long = 1 * 1000 // 1 seconds after stopping is requesting data

    var mSearchText: String = ""
    var mSearchText_User: String = ""
    /**
     * Previous user-search text, so a field that was empty and stays empty does not trigger a
     * reload.
     */
    var mSearchText_User_Old: String = ""
    /**
     * File path of the cropped group image; uploaded with the group when non-empty and reset when
     * the group form is closed.
     */
    var mChatGroupProfilePath: String = ""

    //Share Message
    var mShareData: String = ""
    /**
     * Sent as EXTRA_FORWARD_ID: the message's forwardChatId if it was already a forward, else its
     * own id.
     */
    var mForwardId: String = ""
    /**
     * The message being forwarded, sent as EXTRA_FORWARD_CHAT; reset to DeviceUtil's empty chat
     * when a chat is opened from the main list.
     */
    var mForwardGroupChat: GroupChatMessage? = GroupChatMessage()

    /**
     * Rows shown by the share sheet's adapter; filled from mGroupMessageListDB or from
     * share-search pages, which are appended.
     */
    private val mGroupMessageListShare: ArrayList<GroupMessage> = ArrayList()

    var mSearchText_Share: String = ""

    /**
     * Runs once per fragment instance, unlike onCreateView, so the flags reset here hold across
     * view rebuilds from the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bCallApi = false
        bPaused = false
        bPickGalleryImage = false

        mGroupMessageList.clear()

        bValidateGroupChat = true

        if (arguments != null) {
            bShareViaChat = requireArguments().getBoolean("EXTRA_SHARE_VIA_CHAT")
            // A missing shareData string throws here, so any caller that passes arguments must
            // include it.
            mShareData = requireArguments().getString("shareData")!!
            bShareViaChatTemp = bShareViaChat
        }

        // Forward Message
        mForwardGroupChat = DeviceUtil.getEmptyGroupChat()


        // Height in pixels of the default display, later the share sheet's peek height.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels

        // Drops any pending refresh request at creation, because the first view creation loads the
        // list anyway.
        UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity?.application as CollabticApplication).component.inject(this)
        mWorkStreamViewModel = activity?.let { ViewModelProviders.of(it).get(WorkStreamViewModel::class.java) }
        mWorkStreamViewModel?.apiServiceInterface = mApiServiceInterface
        (activity as MainActivity).historyNotificationUpdate()
        mContext = activity
        // Published for the companion's refreshChatListing and forwardToGroupChat; the fragment
        // whose view was created last is the one they reach.
        directMessageFragment = this


        // Both ids default to empty strings when the preference is missing and are sent as they
        // are.
        userId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String
        domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String
        bRefreshChatListing = UniversalPreferences.getInstance().get("SharedPref_RefreshChatListing", false) as Boolean

        ThemeChange.changeStatusBarColor(mContext, R.color.colorPrimaryDark)
        // First view creation: always load, and drop a pending refresh request since this load
        // covers it. Rebuild after a pause: load only if another screen asked for a refresh.
        // Example: coming back from a chat with bPaused true and the flag false makes no request
        // here.
        if (!bPaused) {
            if (bRefreshChatListing)
                UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", false)
            callChatListing(false)
        } else if (bRefreshChatListing) {
            callChatListing(false)
        }


        // Registered on every view creation; onDestroyView removes the previous listener.
        setKeyboardVisibilityListener(this)

        // Result from the mute dialog opened by showGroupChatPopupMenu: chat id, setting type and
        // value go to the view model. A missing type throws and is only logged.
        parentFragmentManager.setFragmentResultListener("KEY_CHAT_MUTE", this) { key, bundle ->
            try {
                val chatId = bundle.getInt("id")
                val type = bundle.getString("KEY_CHAT_MSG_TYPE")!!
                val value = bundle.getInt("KEY_CHAT_MSG_VALUE")
                mGroupChatViewModel?.updateChatMuteStatus(chatId, type, value)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("Collabtic", "onCreateView Exception " + e.toString())
            }
        }

        // Views are later found with findViewById on this root rather than through the binding
        // object.
        return DirectMessageFragmentView.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mGroupChatViewModel = ViewModelProviders.of(this).get(GroupChatViewModel::class.java)

        if (mGroupChatViewModel != null && mGroupChatViewModel!!.groupMessageLiveData != null) {
            // Observed with the view lifecycle so the observer ends with the view; updates are
            // dropped while search results are shown.
            mGroupChatViewModel!!.groupMessageLiveData!!.observe(
                    viewLifecycleOwner,
                    Observer { groupMessageList ->
                        if (!bDisplaySearchData){
                            onGroupChatUpdate(groupMessageList)
                        }
                    })
        }
        mGroupChatViewModel?.registerLiveObserver()

        val edSearch = view.findViewById<EditText>(R.id.edSearch)
        edSearch.isEnabled = false


        val layoutManager = LinearLayoutManager(context)
        val rvWorkStream_Chat = view.findViewById<RecyclerView>(R.id.frag_direct_message_recycler_view)
        rvWorkStream_Chat.layoutManager = layoutManager
        // Built over mGroupMessageList; updateChatAdapter later only notifies it and passes the
        // new total.
        mWorkStreamChatAdapter = WorkstreamChatAdapter(mContext!!, mGroupMessageList, totalGroupList, false)
        rvWorkStream_Chat.adapter = mWorkStreamChatAdapter
        mWorkStreamChatAdapter.setOnClickListener(this)

        val rvWorkStream_Chat_Progress_bar = view.findViewById<ProgressBar>(R.id.rvWorkStream_Chat_Progress_Bar)
        // The spinner shows until a non-empty list arrives; onGroupChatUpdate sets it again on
        // every update.
        rvWorkStream_Chat_Progress_bar.visibility = if (mGroupMessageList.isEmpty()) View.VISIBLE else View.GONE

        // init must run before listeners: the profile adapters it creates are used by
        // clearSelectedProfile, which several listeners call.
        init(view)
        listeners(view)

        // Reloads after an opened chat or a newly created chat so counts and order are current on
        // return.
        if (bCallApi){
            callChatListing(false)
        }
    }

    /**
     * Rebuilds the main list from the view model. Dated chats are sorted ascending by
     * createdOnMobile and then reversed, so the greatest value comes first; undated chats follow
     * in their incoming order. Example: values "b", "c" and "" give "c", "b", then the undated
     * chat.
     */
    private fun onGroupChatUpdate(groupMessageList: List<GroupMessage>) {
       try {
           listDate.clear()
           listDateEmpty.clear()

           for (item in groupMessageList) {
               if (!DeviceUtil.isEmptyString(item.createdOnMobile)) {
                   listDate.add(item)
               } else {
                   listDateEmpty.add(item)
               }
           }

           // Uses String compareTo, so the order is lexicographic on the raw text.
           Collections.sort(listDate, SortDateComparator())

           listDate.reverse()

           mGroupMessageListDB.clear()
           mGroupMessageListDB.addAll(listDate)
           mGroupMessageListDB.addAll(listDateEmpty)

           // Visible rows are replaced; this only runs while bDisplaySearchData is false, so
           // search results are never overwritten here.
           mGroupMessageList.clear()

           mGroupMessageList.addAll(mGroupMessageListDB)
           updateChatAdapter()

           val rvWorkStream_Chat_Progress_bar=view?.findViewById<ProgressBar>(R.id.rvWorkStream_Chat_Progress_Bar)
           rvWorkStream_Chat_Progress_bar?.visibility=if (mGroupMessageList.isEmpty()) View.VISIBLE else View.GONE

           // When opened for sharing, the sheet's list is filled from the first update only; later
           // updates leave it alone so a share search is not overwritten.
           if (bShareViaChat && !bLoadShareChat){
               bLoadShareChat = true
               mGroupMessageListShare.clear()
               mGroupMessageListShare.addAll(mGroupMessageListDB)
               updateChatShareAdapter()
           }
       }catch (e: Exception){
           e.printStackTrace()
       }
    }

    /**
     * Orders by the raw createdOnMobile strings. If either value is null the !! throws, the
     * exception is swallowed and -1 is returned.
     */
    inner class SortDateComparator : Comparator<GroupMessage> {
        override fun compare(o1: GroupMessage, o2: GroupMessage): Int {
            var res = -1
            try {
                res = o1.createdOnMobile!!.compareTo(o2.createdOnMobile!!)
            } catch (ignored: Exception) {
            }

            return res
        }
    }


    /**
     * Sets the title, the user-picker lists and their adapters; when opened for sharing with no
     * pending forward it also shows the back arrow and opens the share sheet at once.
     */
    private fun init(view: View) {
        view.findViewById<MyTextView_Roboto_Regular>(R.id.tvTitle).text = getString(R.string.chat)

        val container = view.findViewById<LinearLayout>(R.id.edSearch_container)
        container.visibility = View.GONE

        if (bShareViaChatTemp && mForwardId.isEmpty()) {
            view.findViewById<ImageView>(R.id.ivBack).visibility=View.VISIBLE
            shareThreadPopup()
        }

        view.findViewById<ImageView>(R.id.ivPlus).setImageResource(R.drawable.ic_chat_new_group_svg)
        view.findViewById<TextView>(R.id.dialog_chat_profile_tv_add).text="New Chat"

        var layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv).layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv_horizontal).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Starting with both selections empty keeps profileList and removedProfileList disjoint
        // before the adapters attach.
        selectedprofileList.clear()
        removedProfileList.clear()

        initProfileAdapter()
        initProfileHorizontalAdapter()

    }

    /**
     * Wires every control: main search, main paging, pull-to-refresh, the user-picker overlay and
     * the group-name form. Both overlays are layouts inside this fragment's view that are shown or
     * hidden, and the activity's bottom bar and line are hidden while one is open.
     */
    private fun listeners(view: View) {
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        // Opens the picker with no selection and the first user page; callUserList(true, ...)
        // replaces the lists rather than appending.
        view.findViewById<ImageView>(R.id.ivPlus).setOnClickListener {
            (activity as MainActivity).viewLine.visibility=View.GONE
            (activity as MainActivity).bottombar.visibility=View.GONE
            view.findViewById<View>(R.id.frag_direct_message_profile_rl)?.visibility = View.VISIBLE
            mSearchText_User = ""
            clearSelectedProfile()
            callUserList(true, true)
        }

        view.findViewById<EditText_Roboto_Meidum>(R.id.frag_direct_message_et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit resets main paging and posts a delayed check; input_finish_checker then
            // acts only for the last edit.
            override fun afterTextChanged(s: Editable) {
                if (!bPaused) {
                    OFFSET = 0
                    LIMIT = 10

                    mSearchText = s.toString()
                    last_text_edit = System.currentTimeMillis()
                    handler.postDelayed(input_finish_checker, delay)
                }
            }
        })

        view.findViewById<EditText_Roboto_Meidum>(R.id.frag_direct_message_et_search).setOnClickListener {
            view.findViewById<EditText_Roboto_Meidum>(R.id.frag_direct_message_et_search).isCursorVisible=true
            (activity as MainActivity).viewLine.visibility=View.GONE
            (activity as MainActivity).bottombar.visibility=View.GONE
         }

        view.findViewById<EditText_Roboto_Meidum>(R.id.frag_direct_message_et_search).setOnEditorActionListener { textView, i, keyEvent ->
            view.findViewById<EditText_Roboto_Meidum>(R.id.frag_direct_message_et_search).isCursorVisible=true
            false
        }


        view.findViewById<EditText_Roboto_Meidum>(R.id.frag_direct_message_et_search).setOnTouchListener { _, _ ->
            (activity as MainActivity).viewLine.visibility=View.GONE
            (activity as MainActivity).bottombar.visibility=View.GONE
            view.findViewById<EditText_Roboto_Meidum>(R.id.frag_direct_message_et_search).isCursorVisible=true
            // Returning false leaves the touch to the EditText so focus and the keyboard still
            // work.
            return@setOnTouchListener false

        }

        view.findViewById<RecyclerView>(R.id.frag_direct_message_recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                userScrolled = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Bottom test: first visible index plus visible children equals the item count.
                // Example: 10 rows, first visible 4 and 6 children gives 10, so the next page is
                // due if fewer than totalGroupList rows are loaded.
                visibleItemCount = recyclerView.childCount
                totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                if (firstVisibleItem + visibleItemCount == totalItemCount) {

                }

                if (CollabticApplication.isNetworkConnected(context)) {
                    // No paging until a full page is loaded. The first branch loads at the bottom;
                    // the second requests the next page on any scroll after a state change while
                    // OFFSET is still below totalGroupList, without the bottom test.
                    if (totalItemCount >= LIMIT) {
                        if (userScrolled && firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount < totalGroupList) {
                            userScrolled = false
                            OFFSET = OFFSET + LIMIT
                            // Stays in search mode while search text is set, so the next page is
                            // appended to the results.
                            getChatListing(false, mSearchText.isNotEmpty(), false)

                        } else if (userScrolled && OFFSET < totalGroupList) {
                            userScrolled = false
                            OFFSET = OFFSET + LIMIT
                            getChatListing(false, mSearchText.isNotEmpty(), false)
                        }
                    }
                }
            }
        })

        // Pull-to-refresh clears the search text and reloads from offset 0; the success callback
        // stops the spinner.
        view.findViewById<SwipeRefreshLayout>(R.id.frag_direct_message_swipeRefresh).setOnRefreshListener {
            callChatListing(false)
        }

        /*
        Group Profile
        */
        view.findViewById<LinearLayout>(R.id.dialog_chat_profile_ll_empty_top).setOnClickListener { }


        view.findViewById<RelativeLayout>(R.id.dialog_chat_profile_rl_bottom).setOnClickListener { }
        // Closing the picker returns picked users to profileList and shows the activity's bar
        // again.
        view.findViewById<ImageView>(R.id.dialog_chat_profile_iv_close).setOnClickListener {
            DeviceUtil.hideKeyboard1(activity)
            (activity as MainActivity).viewLine.visibility=View.VISIBLE
            (activity as MainActivity).bottombar.visibility=View.VISIBLE
            view.findViewById<View>(R.id.frag_direct_message_profile_rl)?.visibility = View.GONE

            clearSelectedProfile()
        }

        // Moves all picked users back, then updateHorizontalAdapter hides the now-empty strip.
        view.findViewById<LinearLayout>(R.id.dialog_chat_profile_ll_clear).setOnClickListener {
            clearSelectedProfile()
            updateHorizontalAdapter()
        }

        // One picked user opens or creates a one-to-one chat at once (type 2, action 2); two or
        // more open the group-name form, whose save button calls addMembersToChat.
        view.findViewById<LinearLayout>(R.id.dialog_chat_profile_ll_add).setOnClickListener {
            if (removedProfileList.size > 0) {
                (activity as MainActivity).viewLine.visibility=View.GONE
                (activity as MainActivity).bottombar.visibility=View.GONE
                view.findViewById<View>(R.id.frag_direct_message_profile_rl)?.visibility = View.GONE

                if (removedProfileList.size == 1) {  //1-1 Chat
                    // Members are the picked user ids plus the current user, sent as a JSON array
                    // string; one pick "17" with current user "42" gives ["17","42"].
                    val chatId = JSONArray()
                    for (i in 0 until removedProfileList.size) {
                        chatId.put(removedProfileList[i].userId)
                    }
                    chatId.put(userId)

                    addMembersToChat(2, chatId.toString(), "", 2)
                } else {  //Group Chat
                    view.findViewById<View>(R.id.frag_direct_message_chat_group)?.visibility = View.VISIBLE
                    view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_group_et_group_name)?.setText("")
                }
            } else {
                Toast.makeText(mContext, "Please Select Users", Toast.LENGTH_SHORT).show()
            }
        }

        view.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                userScrolled = true
            }


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)



                visibleItemCount_User = recyclerView.childCount
                totalItemCount_User = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                firstVisibleItem_User = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                if (firstVisibleItem_User + visibleItemCount_User == totalItemCount_User) {

                }

                if (CollabticApplication.isNetworkConnected(context)) {
                    // Picked users are filtered out of pages, so they count toward a full page.
                    // Example: LIMIT_USER 10 and a page of 10 holding 3 picked users leaves 7
                    // rows; 7 + 3 >= 10 still allows the next page.
                    if (totalItemCount_User >= LIMIT_USER || (removedProfileList.size > 0 && totalItemCount_User + removedProfileList.size >= LIMIT_USER)) {
                        if (userScrolled && firstVisibleItem_User + visibleItemCount_User == totalItemCount_User && totalItemCount_User < totalProfileList) {
                            userScrolled = false
                            // The offset counts server rows, not shown rows, so it always moves by
                            // the full limit.
                            OFFSET_USER += LIMIT_USER
                            getAllDomainUsers(false, false)
                        }
                    }
                }
            }
        })

        view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_profile_et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Skips an empty field that was already empty, such as the setText("") in
                // callUserList, so clearing the field does not start a second load.
                if (!bPaused && !(DeviceUtil.isEmptyString(s.toString()) && DeviceUtil.isEmptyString(mSearchText_User_Old))) {
                    OFFSET_USER=0
                    LIMIT_USER=10

                    mSearchText_User = s.toString()
                    mSearchText_User_Old = mSearchText_User
                    last_text_edit_user = System.currentTimeMillis()
                    // Uses the main handler with its own timestamp, so it does not disturb the
                    // main search's check.
                    handler.postDelayed(input_finish_checker_user, delay)
                }
            }
        })
        view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_profile_et_search).setOnClickListener {
            view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_profile_et_search).isCursorVisible=true
        }

        view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_profile_et_search).setOnEditorActionListener { textView, i, keyEvent ->
            view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_profile_et_search).isCursorVisible=true
            false
        }

        view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_profile_et_search).setOnTouchListener { _, _ ->
            view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_profile_et_search).isCursorVisible=true
            return@setOnTouchListener false
        }
        // Clearing here runs the watcher, which does nothing because both the new and the old text
        // are empty.
        view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_profile_et_search)?.setText("")

        /*
        Group Name
        */
        view.findViewById<LinearLayout>(R.id.dialog_chat_group_ll_empty_top).setOnClickListener { }
        // Closing the form drops the chosen image and every picked user.
        view.findViewById<ImageView>(R.id.dialog_chat_group_iv_close).setOnClickListener {

            DeviceUtil.hideKeyboard1(activity)
            (activity as MainActivity).viewLine.visibility=View.VISIBLE
            (activity as MainActivity).bottombar.visibility=View.VISIBLE

            view.findViewById<View>(R.id.frag_direct_message_chat_group)?.visibility = View.GONE
            mChatGroupProfilePath = ""
            view.findViewById<ImageView>(R.id.dialog_chat_group_iv_profile)?.setImageResource(R.drawable.ic_chat_group_empty_3)
            clearSelectedProfile()
        }
        view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_group_et_group_name)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        view.findViewById<ImageView>(R.id.dialog_chat_group_iv_profile).setOnClickListener {
            bPickGalleryImage = true

            // The cropper's result comes back to this fragment's onActivityResult, which sets the
            // circular preview and mChatGroupProfilePath.
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(mContext!!, this)

        }

        // Saving needs a non-empty trimmed name. The type is 2 for one picked user and 3
        // otherwise; action 1 lets addMembersToChat attach the image and restore the bar.
        view.findViewById<RelativeLayout>(R.id.dialog_chat_group_rl_save).setOnClickListener {
            bPickGalleryImage = false

            val chatName = view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_group_et_group_name).text!!.trim().toString()
            if (!DeviceUtil.isEmptyString(chatName)) {

                view.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_group_et_group_name)?.setText("")

                DeviceUtil.hideKeyboard1(activity)

                var chatType = 3
                if (removedProfileList.size == 1)
                    chatType = 2

                val chatId = JSONArray()
                for (i in 0 until removedProfileList.size) {
                    chatId.put(removedProfileList[i].userId)
                }
                chatId.put(userId)

                addMembersToChat(chatType, chatId.toString(), chatName, 1)
            } else {
                Toast.makeText(mContext, "Please Enter Group Name", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // True from onStart to onStop, a static flag other code can read.
        userInChatListing = true
    }

    override fun onResume() {
        super.onResume()

        // Leaves the bar hidden on return from the cropper, since the group form is still open.
        if (!bPickGalleryImage)
            (activity as MainActivity).bottombar.visibility = View.VISIBLE

        bPaused = false

        try {
            if (view == null)
                return

            view?.isFocusableInTouchMode = true
            view?.requestFocus()
            // The listener consumes no key, so back keeps its default handling.
            view?.setOnKeyListener { view, i, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                   
                }
                return@setOnKeyListener false
            }

        } catch (ignored: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        bPaused = true
    }

    override fun onStop() {
        super.onStop()
        userInChatListing = false
    }

    /**
     * Handles only the cropper's request code. On success the image is shown as a circle in the
     * group form and its file path is kept for upload; a crop error shows a toast, and any other
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            try {
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = result!!.uriContent

                    if (activity != null) {
                        try {
                            val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, resultUri)

                            view?.findViewById<ImageView>(R.id.dialog_chat_group_iv_profile)?.let {
                                it.setImageBitmap(CircleTransform().transform(bitmap!!))
                            }

                            // This path is what addMembersToChat later opens as a File for the
                            // upload.
                            mChatGroupProfilePath = CollabticApplication.getFilePathFromUri(mContext, resultUri)
                        } catch (e: Exception) {
                            Log.e("Collabtic", "onActivityResult Exception " + e.toString())
                            e.printStackTrace()
                        }

                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(mContext, "Failed to crop image.", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun getWorkStreamChatList() {
        if (CollabticApplication.isNetworkConnected(context)) {
            if (bShowProgress)
                bShowProgress = false

            val mCall1 = mApiServiceInterface.postWorkstreamResponse("dG9wZml4MTIz", userId, domainId, "", "1", "1")
            mCall1?.enqueue(object : Callback<WorkstreamResponse> {
                override fun onResponse(call: Call<WorkstreamResponse>, response: Response<WorkstreamResponse>) {
                }

                override fun onFailure(call: Call<WorkstreamResponse>, t: Throwable) {
                }
            })
        }
    }


    /*
    Group Chat List
     */

    private fun callChatListing(bShowProgress: Boolean) {
        // Clears search and main paging, then loads the first main page without search mode, which
        // also unmutes the LiveData observer.
        try {
            mSearchText = ""

            OFFSET = 0
            LIMIT = 10

            getChatListing(bShowProgress, false, false)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Loads one page of chats. bShare picks the share sheet's text, offset and limit, otherwise
     * the main ones. The offset is captured now so the failure callback can tell whether paging
     * has moved on since this request.
     */
    private fun getChatListing(bShowProgress: Boolean, bSearch: Boolean, bShare: Boolean) {
        val requestedOffset = if (bShare) OFFSET_Share else OFFSET
        val chatPresenter = ChatPresenter(mApiServiceInterface, object : ChatListingListener {
            override fun success(getChatListingResponse: GetChatListingResponse?) {
                if (getChatListingResponse != null) {
                    try {
                        val status = getChatListingResponse.status
                        view?.findViewById<SwipeRefreshLayout>(R.id.frag_direct_message_swipeRefresh)?.isRefreshing = false

                        // Only main-list loads clear the refresh request.
                        if (!bShare && bRefreshChatListing) {
                            UniversalPreferences.getInstance().put("SharedPref_RefreshChatListing", false)
                        }

                        // Status is compared ignoring case; any other status falls through with no
                        // change.
                        if (status.equals("Success", true)) {
                            val messages = getChatListingResponse.messages

                            try {
                                // A missing total throws, and the catch below then skips the list
                                // update for this response.
                                totalGroupList = getChatListingResponse.total!!.toInt()

                                // A main-list result always goes to the view model; it is also
                                // shown at once only for a search, since in that case the LiveData
                                // observer is muted by bDisplaySearchData. A search's first page
                                // replaces the list and its later pages are appended.
                                if (!bShare) {
                                    try {
                                        if (bSearch) {
                                            if (requestedOffset == 0) mGroupMessageList.clear()
                                            messages?.let { mGroupMessageList.addAll(it) }
                                            updateChatAdapter()
                                        }

                                        mGroupChatViewModel?.update(messages)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    try {
                                        // Validation data is taken from the first successful
                                        // response only, matching the single request sent with
                                        // validateGroupChat = 1.
                                        if (bValidateGroupChat) {
                                            bValidateGroupChat = false
                                            val validateUser = getChatListingResponse.validateUser

                                            mGroupChatViewModel?.deleteGroupChat(validateUser)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                } else {
                                    // Share pages always append; input_finish_checker_share clears
                                    // the list before a first-page search.
                                    messages?.let { mGroupMessageListShare.addAll(it) }
                                    updateChatShareAdapter()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (status.equals("Failure", true)) {

                            // The server's message is shown only for the first page of a search,
                            // so a search with no match explains itself once and an empty later
                            // page stays silent.
                            var searchText = mSearchText
                            var offset = OFFSET

                            if (bShare) {
                                searchText = mSearchText_Share
                                offset = OFFSET_Share
                            }

                            if (!DeviceUtil.isEmptyString(searchText) && offset == 0) {
                                val msg = getChatListingResponse.result
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun failure(throwable: Throwable) {
                // A failed next page puts its offset back, so the next scroll asks for it again.
                if (requestedOffset > 0 && !bShare && OFFSET == requestedOffset) {
                    OFFSET -= LIMIT
                } else if (requestedOffset > 0 && bShare && OFFSET_Share == requestedOffset) {
                    OFFSET_Share -= LIMIT_Share
                }
            }
        })

        // Offline, nothing is sent and no callback runs.
        if (CollabticApplication.isNetworkConnected(mContext)) {

            var searchText = mSearchText
            var offset = OFFSET
            var limit = LIMIT
            var validateGroupChat = 0


            if (!bShare) {
                // Main requests set search mode before sending, so the observer is muted as soon
                // as a search starts and unmuted by a plain load.
                bDisplaySearchData = bSearch
                if (bValidateGroupChat)
                    validateGroupChat = 1
            } else {
                searchText = mSearchText_Share
                offset = OFFSET_Share
                limit = LIMIT_Share
                validateGroupChat = 0
            }
            chatPresenter.getChatListing("dG9wZml4MTIz", userId, domainId, offset, limit, searchText, validateGroupChat)

        }
    }

    /**
     * Debounce check. Every edit posts this with a 1000 ms delay, and it acts only once more than
     * 900 ms have passed since the last edit. Example: edits at 0 and 500 ms post checks at 1000
     * and 1500; the first finds 1000 > 1400 false and does nothing, the second finds 1500 > 1400
     * and searches once.
     */
    private val input_finish_checker = Runnable {
        try {
            if (System.currentTimeMillis() > last_text_edit + delay - 100) {
                if (!mSearchText.equals("", true)) {
                    getChatListing(true, true, false)
                } else {
                    bDisplaySearchData = false
                    updateChatAdapterDB(false)
                }
            }
        } catch (e: Exception) {
            CollabticApplication.closeProgress()
        }
    }

    /**
     * Restores either list from mGroupMessageListDB with no server call.
     */
    private fun updateChatAdapterDB(bShare: Boolean) {
        try {
            if (!bShare) {
                mGroupMessageList.clear()
                mGroupMessageList.addAll(mGroupMessageListDB)
                updateChatAdapter()
            } else {
                mGroupMessageListShare.clear()
                mGroupMessageListShare.addAll(mGroupMessageListDB)
                updateChatShareAdapter()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both lists are changed in place before this runs, so a full notify plus the new total is
     * enough.
     */
    private fun updateChatAdapter() {
        mWorkStreamChatAdapter.notifyDataSetChanged()
        mWorkStreamChatAdapter.updateTotalList(totalGroupList)
    }

    /*
    Group Profile
     */

    private fun callUserList(bShowDialog: Boolean, bShowProgress: Boolean) {
        // Fresh user load: clears the total, search field and text, and resets paging. Clearing
        // the field first keeps its watcher from posting a search of its own.
        totalProfileList = 0

        view?.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_profile_et_search)?.setText("")

        mSearchText_User = ""

        OFFSET_USER = 0
        LIMIT_USER = 10

        getAllDomainUsers(bShowDialog, bShowProgress)
    }

    /**
     * Callback for one user page. requestedOffset is OFFSET_USER when getAllDomainUsers builds it
     * just before sending, so failure can undo only that page's step.
     */
    private inner class DomainUsersListener internal constructor(private val bShowDialog: Boolean, private val dmFragment: DirectMessageFragment) : GetAllDomainUsersAPIListener {
        private val requestedOffset = OFFSET_USER

        override fun success(getAllDomainUsersResponse: GetAlldomainUsersAPIResponse?) {
            if (getAllDomainUsersResponse != null) {
                try {
                    val status = getAllDomainUsersResponse.status
                    CollabticApplication.closeProgress()

                    view?.findViewById<SwipeRefreshLayout>(R.id.frag_direct_message_swipeRefresh)?.isRefreshing = false

                    if (status.equals("Success", true)) {

                        val profileListApi = getAllDomainUsersResponse.dataInfo

                        try {
                            // The server's total of matching users, so the user list scroll
                            // listener pages until all of them are loaded.
                            totalProfileList = getAllDomainUsersResponse.totalUsers

                            // Picked users are dropped from every page so a user never shows in
                            // both lists.
                            val profileListUnique = removeSelectedUsers(profileListApi)

                            // Opening the picker replaces everything, the raw copy included; an
                            // empty first page leaves both lists empty without notifying the
                            // adapter.
                            if (bShowDialog) {

                                apiProfileList.clear()
                                profileList.clear()

                                if (profileListApi.size > 0) {
                                    apiProfileList.addAll(profileListApi)
                                    profileList.addAll(profileListUnique)
                                    updateProfileAdapter()
                                }


                            } else {

                                // Search and scroll pages: offset 0 starts over and later offsets
                                // append.
                                if (OFFSET_USER == 0) {
                                    profileList.clear()
                                    profileList.addAll(profileListUnique)
                                } else {
                                    profileList.addAll(profileListUnique)
                                }

                                updateProfileAdapter()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * The step is undone only if no newer page has moved the offset. Example: a request at 20
         * fails while OFFSET_USER is still 20, so it drops to 10 and the next scroll asks for 20
         * again.
         */
        override fun failure(throwable: Throwable) {
            CollabticApplication.closeProgress()
            if (requestedOffset > 0 && OFFSET_USER == requestedOffset) {
                OFFSET_USER -= LIMIT_USER
            }
        }
    }

    /**
     * Returns a new list without any API user whose id matches a picked user, ignoring case, and
     * keeps the order of the rest; null input gives an empty list.
     */
    internal fun removeSelectedUsers(profileListApi: List<DataInfo>?): ArrayList<DataInfo> {
        var profileListUnique = ArrayList<DataInfo>()

        if (profileListApi != null) {
            if (removedProfileList.size > 0) {
                profileListApi
                        .filter { apiUser ->
                            var bFound = false
                            for (selectedItem in removedProfileList) {
                                if (apiUser.userId.equals(selectedItem.userId, true)) {
                                    bFound = true
                                }
                            }
                            !bFound
                        }
                        .forEach { profileListUnique.add(it) }

            } else {
                profileListUnique.addAll(profileListApi)
            }
        }
        return profileListUnique
    }

    /**
     * A fresh listener per request lets each carry its own offset; the progress dialog shows only
     * when asked and online.
     */
    private fun getAllDomainUsers(bShowDialog: Boolean, bShowProgressTemp: Boolean) {
        val chatPresenter = ChatPresenter(mApiServiceInterface, DomainUsersListener(bShowDialog, this))


        if (bShowProgressTemp && CollabticApplication.isNetworkConnected(mContext)) {
            CollabticApplication.showProgress(mContext)
        }



        if (CollabticApplication.isNetworkConnected(mContext)) {
            chatPresenter.getAllDomainUsersAPI("dG9wZml4MTIz", userId, domainId, OFFSET_USER, LIMIT_USER, mSearchText_User, "", 0, "", 0)
        }
    }

    /**
     * Same debounce rule as input_finish_checker, for the user search. Non-empty text searches
     * from the offset the watcher reset to 0; empty text falls back to callUserList.
     */
    private val input_finish_checker_user = Runnable {
        try {
            if (System.currentTimeMillis() > last_text_edit_user + delay - 100) {
                if (!mSearchText_User.equals("", true)) {
                    getAllDomainUsers(false, true)
                } else {
                    callUserList(false, true)
                }
            }
        } catch (e: Exception) {
            CollabticApplication.closeProgress()
        }

    }

    /**
     * Creates the chat on the server. mChatType is 2 for one-to-one, 3 for a group; actionType 1
     * is the group form, which may upload the image and restores the bar, and 2 is the single-pick
     * path. On success it opens the new chat and, for types other than 2, sends a push request for
     * the new members.
     */
    private fun addMembersToChat(mChatType: Int, mNewMembers: String?, mGroupName: String, actionType: Int) {
        val chatPresenter = ChatPresenter(mApiServiceInterface, object : CommonListener {
            override fun success(response: Response<ResponseBody>?) {
                CollabticApplication.closeProgress()
                if (response != null) {
                    try {
                        if (response.isSuccessful) {
                            // The body is parsed as JSON; a non-2xx response or a body without a
                            // status does nothing beyond closing the progress dialog.
                            val body = response.body()!!.string()

                            val jsonObject = JSONObject(body)

                            if (jsonObject.has("status")) {
                                val status = jsonObject.getString("status")

                                if (status.equals("Success", true)) {
                                    view?.findViewById<View>(R.id.frag_direct_message_chat_group)?.visibility = View.GONE
                                    try {
                                        if (actionType == 1) {
                                            (activity as MainActivity).viewLine.visibility=View.VISIBLE
                                            (activity as MainActivity).bottombar.visibility=View.VISIBLE
                                        }

                                        // chatGroupId arrives as a string. An empty value skips
                                        // opening the chat and leaves groupId 0, and a non-numeric
                                        // one throws into the catch below.
                                        val chatId = jsonObject.getString("chatGroupId")
                                        var groupId = 0
                                        if (!DeviceUtil.isEmptyString(chatId)) {
                                            groupId = Integer.parseInt(chatId)

                                            var mImagePath = ""
                                            if (!DeviceUtil.isEmptyString(mChatGroupProfilePath))
                                                mImagePath = mChatGroupProfilePath

                                            // Makes the list reload when the user comes back from
                                            // the new chat.
                                            bCallApi = true
                                            callWorkStreamGroupChatFragment(groupId, mChatType, mGroupName, mImagePath)
                                        }

                                        if (mChatType != 2) {
                                            sendPushNotification(mChatType, groupId, "1", mNewMembers)
                                        }
                                    } catch (e: Exception) {
                                        Log.e("Collabtic", "addMembersToChat Exception " + e.toString())
                                        e.printStackTrace()
                                    }

                                } else if (status.equals("Failure", true)) {
                                    val msg = jsonObject.getString("result")
                                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("Collabtic", "addMembersToChat Exception " + e.toString())
                    }

                }
            }

            override fun failure() {
                Log.d("Collabtic", "addMembersToChat failure")
                CollabticApplication.closeProgress()
            }
        })

        if (CollabticApplication.isNetworkConnected(mContext)) {
            CollabticApplication.showProgress(mContext)


            // The image is attached only for the group form and only if the cropped file still
            // exists; otherwise the plain request is sent.
            var isFileSelected = false
            var selectedFile: File? = null
            if (actionType == 1 && !DeviceUtil.isEmptyString(mChatGroupProfilePath)) {
                selectedFile = File(mChatGroupProfilePath)
            }

            var fileToUpload: MultipartBody.Part? = null
            if (actionType == 1 && !DeviceUtil.isEmptyString(mChatGroupProfilePath) && selectedFile != null && selectedFile.exists()) {
                val mimeType = getMimeType(1, selectedFile.name.toString())
                // This fragment is passed as the upload's progress callback target.
                val fileBody = ProgressRequestBody(selectedFile, this, mimeType)
                fileToUpload = MultipartBody.Part.createFormData("file", selectedFile.name, fileBody)
                isFileSelected = true

            }


            if (isFileSelected) {
                chatPresenter.addMembersToChatFile(userId, domainId, mChatType, mNewMembers, "", mGroupName, 0, 0, "", fileToUpload)
            } else {
                chatPresenter.addMembersToChat(userId, domainId, mChatType, mNewMembers, "", mGroupName, 0, 0, "")
            }
        }
    }

    override fun onError() {

    }

    override fun onProgressUpdate(percentage: Int) {

    }

    override fun onFinish() {

    }


    /**
     * Push request for the given chat and members; the result is not read.
     */
    private fun sendPushNotification(mChatType: Int, chatGroupId: Int, sendpush: String, mNotifyUsers: String?) {
        val mCall3 = mApiServiceInterface.sendChatPushNotification("dG9wZml4MTIz", userId, domainId, "groupmessage", "10", "0", "", mChatType, "", chatGroupId, sendpush, mNotifyUsers, "", "", "", 2)
        mCall3.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    private fun getMimeType(flag: Int, mFileName: String): String {
        return DeviceUtil.getMimeType(flag, mFileName)
    }

    /*
    Profile Adapter
     */

    internal fun initProfileAdapter() {
        // Vertical picker list over profileList; checks come back to onSetCheckListener.
        adapter = ChatProfileAdapter(mContext, 1, profileList, selectedprofileList, totalProfileList, false, true, false)

        view?.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv)?.adapter = adapter
        adapter.setCheckListener(this)
    }


    /**
     * Every selection change ends here, so the picker list and the strip redraw together.
     */
    internal fun updateProfileAdapter() {
        adapter.notifyDataSetChanged()
        adapter.updateTotalList(totalProfileList)

        updateHorizontalAdapter()
    }

    /*
    Horizontal Adapter
     */

    private fun initProfileHorizontalAdapter() {
        // Horizontal strip over removedProfileList, built with a total of 0;
        // updateHorizontalAdapter passes the real size later.
        horizontalAdapter = ChatProfileAdapter(mContext, 4, removedProfileList, selectedprofileList, 0, true, false, true)

        view?.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv_horizontal)?.adapter = horizontalAdapter
        horizontalAdapter.setRemoveListener(this)
    }


    /**
     * Hides the strip when nothing is picked and then runs clearSelectedProfile, which with
     * nothing picked only resets the selected ids.
     */
    private fun updateHorizontalAdapter() {
        if (removedProfileList.size > 0) {
            view?.findViewById<LinearLayout>(R.id.dialog_chat_profile_ll_horizontal)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<LinearLayout>(R.id.dialog_chat_profile_ll_horizontal)?.visibility = View.GONE
            clearSelectedProfile()
        }

        horizontalAdapter.notifyDataSetChanged()
        horizontalAdapter.updateTotalList(removedProfileList.size)
    }

    /**
     * Moves every picked user back to the end of profileList and empties the selection. The
     * strip's adapter is not notified here, so callers that need it redrawn call
     * updateHorizontalAdapter.
     */
    private fun clearSelectedProfile() {
        selectedprofileList.clear()

        profileList.addAll(removedProfileList)

        removedProfileList.clear()
        adapter.clearSelectedList(selectedprofileList)
        adapter.notifyDataSetChanged()
    }

    /*
    Keyboard Visible Method
     */

    private var mKeyboardParentView: View? = null
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Watches layout passes of the activity's content root and reports shown/hidden changes of the
     * keyboard from the IME insets. The root and listener are kept so onDestroyView can remove it;
     * any failure, such as a missing activity, only skips registering.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        try {
            val parentView = (activity?.findViewById<View>(android.R.id.content) as ViewGroup)
            val contentRoot = parentView.getChildAt(0)
            mKeyboardParentView = contentRoot
            contentRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Starts false, so a first layout with the keyboard hidden reports nothing.
                private var wasOpen = false

                override fun onGlobalLayout() {
                    // Report only when the soft keyboard changes between shown and hidden
                    val isOpen = ViewCompat.getRootWindowInsets(contentRoot)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
                    if (isOpen == wasOpen)
                        return
                    wasOpen = isOpen
                    onKeyboardVisibilityListener.onVisibilityChanged(isOpen)
                }
            }.also { mGlobalLayoutListener = it })
        } catch (e: Exception) {
        }

    }

    override fun onDestroyView() {
        // Removed before the view goes away so a rebuilt view does not leave an older listener
        // reporting into this fragment.
        mGlobalLayoutListener?.let { mKeyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroyView()
    }

    /**
     * Keyboard hidden: hide both search cursors, bring back the activity's bar only when neither
     * overlay is open, and show the picker's bottom bar. Keyboard shown: hide the picker's bottom
     * bar.
     */
    override fun onVisibilityChanged(bVisible: Boolean) {
        try {
            if (!bVisible) {

                view?.findViewById<EditText_Roboto_Meidum>(R.id.frag_direct_message_et_search)?.isCursorVisible = false
                view?.findViewById<EditText_Roboto_Regular>(R.id.dialog_chat_profile_et_search)?.isCursorVisible = false

                if (view?.findViewById<View>(R.id.frag_direct_message_chat_group)?.visibility == View.GONE &&
                        view?.findViewById<View>(R.id.frag_direct_message_profile_rl)?.visibility == View.GONE) {
                    (activity as MainActivity).viewLine.visibility=View.VISIBLE
                    (activity as MainActivity).bottombar.visibility=View.VISIBLE
                }
                view?.findViewById<RelativeLayout>(R.id.dialog_chat_profile_rl_bottom)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<RelativeLayout>(R.id.dialog_chat_profile_rl_bottom)?.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e("Collabtic", "onVisibilityChanged Exception " + e.toString())
        }

    }


    /**
     * Opens a chat tapped in the main list (bShare false) or in the share sheet (bShare true). A
     * main-list tap drops any pending share or forward so the chat opens with message type 1. Type
     * 1 chats open as workstream chats with their workstream id; all others go through
     * callWorkStreamGroupChatFragment. A null id, type, name or icon throws, and the tap is
     * dropped.
     */
    override fun onItemClickChat(mGroupMessage: GroupMessage, bShare: Boolean) {
        try {
            // Chats with unread messages make the list reload on return.
            if (mGroupMessage.chatCount!! > 0)
                bCallApi = true

            if (!bShare) {
                mShareData = ""
                mForwardId = ""
                bShareViaChatTemp = false
                bForwardMessage = false

                // Forward Message
                mForwardGroupChat = DeviceUtil.getEmptyGroupChat()

            } else {
                if (dialogShare != null)
                    dialogShare!!.dismiss()
            }

            ratioVal = getImageRatio(mGroupMessage)
            if (mGroupMessage != null && mGroupMessage.type != null && mGroupMessage.type == 1) {

                val workstreamDatum = WorkstreamDatum()
                workstreamDatum.workstreamId = mGroupMessage.workstreamId.toString()

                var mShareTemp = 1
                if (bShareViaChatTemp) {
                    mShareTemp = 2 // Share Via Thread
                }

                // Checked after the share flag, so a forward wins when both are set.
                if (bForwardMessage) {
                    mShareTemp = 3 // Forward Message
                }

                val mNewThreadFragment = WorkStreamGroupChatFragment()
                val bundleThread = Bundle()
                bundleThread.putParcelable("EXTRA_WORKSTREAM", workstreamDatum)
                bundleThread.putBoolean("EXTRA_IS_WORKSTREAM", true)
                bundleThread.putInt("EXTRA_GROUP_ID", mGroupMessage.chatGroupId!!)
                bundleThread.putInt("EXTRA_CHAT_TYPE", mGroupMessage.type!!)
                bundleThread.putString("EXTRA_GROUP_NAME", mGroupMessage.groupName!!)
                bundleThread.putString("EXTRA_GROUP_ICON", mGroupMessage.imgNameWhite!!)
                bundleThread.putFloat("EXTRA_GROUP_ICON_RATIO", ratioVal)
                bundleThread.putInt("EXTRA_MESSAGE_TYPE", mShareTemp)
                bundleThread.putString("shareData", mShareData) // Share Via Chat Data
                bundleThread.putString("EXTRA_FORWARD_ID", mForwardId) // Forward Message
                bundleThread.putParcelable("EXTRA_FORWARD_CHAT", mForwardGroupChat) // Forward Message

                mNewThreadFragment.arguments = bundleThread
                (context as MainActivity).switchFragment(mNewThreadFragment, true, true)

                // Cleared after launching so a later tap from the main list opens a plain chat.
                bShareViaChatTemp = false
                bForwardMessage = false
            } else {

                val lastChatGroupId = mGroupMessage.chatGroupId!!
                val mChatType = mGroupMessage.type!!
                val mGroupName = mGroupMessage.groupName!!
                val mGroupImageUrl = mGroupMessage.imgNameWhite!!

                callWorkStreamGroupChatFragment(lastChatGroupId, mChatType, mGroupName, mGroupImageUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the options menu only for chats with at least one configuration entry; a null list
     * throws and is logged.
     */
    override fun onItemClickMenu(anchorView: View, groupMessage: GroupMessage) {
        try {
            if (groupMessage.chatConfigurations!!.size > 0) {
                showGroupChatPopupMenu(anchorView, groupMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Collabtic", "onItemClickMenu Exception " + e.toString())
        }

    }

    /**
     * Opens a non-workstream chat by id with workstream id "0". The message type is 1 normally, 2
     * when sharing and 3 when forwarding; both flags are cleared afterwards.
     */
    private fun callWorkStreamGroupChatFragment(lastChatGroupId: Int, mChatType: Int, mGroupName: String, mGroupImageUrl: String) {
        val workstreamDatum = WorkstreamDatum()
        workstreamDatum.workstreamId = "0"

        var mShareTemp = 1
        if (bShareViaChatTemp) {
            mShareTemp = 2 // Share Via Thread
        }
        if (bForwardMessage) {
            mShareTemp = 3 // Forward Message
        }

        val groupFragment = WorkStreamGroupChatFragment()
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_WORKSTREAM", workstreamDatum)
        bundle.putBoolean("EXTRA_IS_WORKSTREAM", false)
        bundle.putInt("EXTRA_GROUP_ID", lastChatGroupId)
        bundle.putInt("EXTRA_CHAT_TYPE", mChatType)
        bundle.putString("EXTRA_GROUP_NAME", mGroupName)
        bundle.putString("EXTRA_GROUP_ICON", mGroupImageUrl)
        bundle.putFloat("EXTRA_GROUP_ICON_RATIO", ratioVal)
        bundle.putInt("EXTRA_MESSAGE_TYPE", mShareTemp)
        bundle.putString("shareData", mShareData) // Share Via Chat Data
        bundle.putString("EXTRA_FORWARD_ID", mForwardId) // Forward Message
        bundle.putParcelable("EXTRA_FORWARD_CHAT", mForwardGroupChat) // Forward Message
        groupFragment.arguments = bundle
        (context as MainActivity).switchFragment(groupFragment, true, true)

        bShareViaChatTemp = false
        bForwardMessage = false
    }

    /**
     * Long side over short side of the icon, so a set value is never below 1. Example: 300 by 150
     * gives 2.0, and 150 by 300 also 2.0. Zero when either side is 0 or negative; a null size
     * throws.
     */
    private fun getImageRatio(groupMessage: GroupMessage?): Float {
        var ratioVal = 0f
        if (groupMessage?.groupIconHeight!! > 0 && groupMessage?.groupIconWidth!! > 0) {

            val iconHeight = groupMessage!!.groupIconHeight!!
            val iconWidth = groupMessage.groupIconWidth!!

            val newHeight: Int
            val newWidth: Int

            if (iconHeight > iconWidth) {
                newHeight = iconHeight
                newWidth = iconWidth
            } else {
                newHeight = iconWidth
                newWidth = iconHeight
            }

            ratioVal = newHeight.toFloat() / newWidth
        }

        return ratioVal
    }


    /*
    CheckListener Method For Profile
     */

    override fun onSetCheckListener(dataInfo: DataInfo) {

        // Moves the checked user from profileList to removedProfileList. The index guard stops
        // reads past the end after an item is removed during the loop. selectedprofileList is
        // replaced by a new empty list each time.
        selectedprofileList = ArrayList()
        for (i in 0..profileList.size - 1) {

            if (i < profileList.size && dataInfo.userId.equals(profileList[i].userId)) {
                val selectedUser = profileList[i]
                addUniqueSelectedUsers(selectedUser)
                profileList.removeAt(i)
            }
        }

        updateProfileAdapter()
    }
    /**
     * Adds the user to the picked list unless one with the same id, ignoring case, is already
     * there.
     */
    private fun addUniqueSelectedUsers(selectedUser: DataInfo) {
        if (removedProfileList.size > 0) {

            var bFound = false
            for (selectedItem in removedProfileList) {
                if (selectedUser.userId.equals(selectedItem.userId, true)) {
                    bFound = true
                }
            }
            if (!bFound)
                removedProfileList.add(selectedUser)

        } else {
            removedProfileList.add(selectedUser)
        }
    }

    /*
    RemoveListener Method For Horizontal Profile
     */
    override fun onSetRemoveListener(dataInfo: DataInfo) {
        // Moves the tapped user from the strip back to the end of profileList; ids are compared
        // exactly here, unlike the case-insensitive checks elsewhere.
        for (i in 0..removedProfileList.size - 1) {

            if (i < removedProfileList.size && removedProfileList[i].userId.equals(dataInfo.userId)) {
                profileList.add(removedProfileList[i])
                removedProfileList.removeAt(i)
            }
        }

        updateProfileAdapter()
    }


    /*
     Share Chat Via Logic
     */

    private val input_finish_checker_share = Runnable {
        // Share-search debounce, same timing rule as input_finish_checker but on handler_Share. A
        // first-page search clears the share list because share pages append; empty text restores
        // the full stored list.
        try {
            if (System.currentTimeMillis() > last_text_edit_Share + delay_Share - 100) {
                if (!mSearchText_Share.equals("", true)) {
                    if (OFFSET_Share == 0) {
                        mGroupMessageListShare.clear()
                    }
                    getChatListing(true, true, true)
                } else {
                    updateChatAdapterDB(true)
                }
            }
        } catch (e: Exception) {
            CollabticApplication.closeProgress()
        }
    }

    /**
     * Prepares a forward requested by another screen. A message that is itself a forward keeps
     * pointing at the original id. A message with a share type travels as shared content with its
     * shareData (type 2), any other as a plain forward (type 3). Then the share sheet opens to
     * pick the destination; a null message or field throws and is only printed.
     */
    private fun forwardMessage(groupChatMessage: GroupChatMessage?, workstreamOrChatGroupId: String?, chatType: Int) {
        try {
            if (groupChatMessage?.forwardChatId!! > 0) {
                mForwardId = groupChatMessage?.forwardChatId.toString()
            } else {
                mForwardId = groupChatMessage?.id.toString()
            }

            mForwardGroupChat = groupChatMessage!!

            if (groupChatMessage.shareType!! > 0) {

                bShareViaChatTemp = true
                mShareData = groupChatMessage.shareData!!
            } else {

                bForwardMessage = true
            }

            shareThreadPopup()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the share bottom sheet: a debounced search, paging that runs only while search text
     * is set, and a list seeded from mGroupMessageListDB. Taps come back to onItemClickChat with
     * bShare true.
     */
    fun shareThreadPopup() {
        try {
            dialogShare = BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme)
            val bottomSheetLayout2 = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_chat, null)
            dialogShare?.setContentView(bottomSheetLayout2)

            if (screenHeight > 0) {
                // Peek height equal to the screen height makes the sheet open at full height.
                BottomSheetBehavior.from(bottomSheetLayout2.parent as View).peekHeight = screenHeight
            }


            dialogShare?.show()

            val etSearch = bottomSheetLayout2.findViewById<EditText_Roboto_Meidum>(R.id.dialog_share_chat_et_search)
            val rvGroupChat = bottomSheetLayout2.findViewById<RecyclerView>(R.id.dialog_share_chat_rv_list)

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    if (!bPaused) {

                        OFFSET_Share = 0
                        LIMIT_Share = 10

                        mSearchText_Share = s.toString()
                        last_text_edit_Share = System.currentTimeMillis()
                        handler_Share.postDelayed(input_finish_checker_share, delay_Share)
                    }
                }
            })

            rvGroupChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    userScrolled = true
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    visibleItemCount_Share = recyclerView.childCount
                    totalItemCount_Share = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    firstVisibleItem_Share = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    if (firstVisibleItem_Share + visibleItemCount_Share == totalItemCount_Share) {

                    }

                    if (CollabticApplication.isNetworkConnected(context)) {
                        // Without search text the sheet shows the stored full list, so no page is
                        // requested; otherwise both branches follow the main list's rule.
                        if (mSearchText_Share.length > 0 && totalItemCount_Share >= LIMIT_Share) {
                            if (userScrolled && firstVisibleItem_Share + visibleItemCount_Share == totalItemCount_Share && totalItemCount_Share < totalGroupList) {
                                userScrolled = false
                                OFFSET_Share = OFFSET_Share + LIMIT_Share
                                getChatListing(false, false, true)

                            } else if (userScrolled && OFFSET_Share < totalGroupList) {
                                userScrolled = false
                                OFFSET_Share = OFFSET_Share + LIMIT_Share
                                getChatListing(false, false, true)
                            }
                        }
                    }
                }
            })

            val layoutManager = LinearLayoutManager(context)
            rvGroupChat.layoutManager = layoutManager

            mGroupMessageListShare.clear()
            mGroupMessageListShare.addAll(mGroupMessageListDB)

            // dialogShareAdapter is replaced on each call, so updateChatShareAdapter always
            // targets the latest sheet.
            dialogShareAdapter = WorkstreamChatAdapter(mContext!!, mGroupMessageListShare, totalGroupList, true)

            rvGroupChat.adapter = dialogShareAdapter
            dialogShareAdapter.setOnClickListener(this)

        } catch (e: Exception) {
            Log.e("Collabtic", "shareThreadPopup Exception " + e.toString())
            e.printStackTrace()
        }
    }
    private fun updateChatShareAdapter() {
        dialogShareAdapter.notifyDataSetChanged()
        dialogShareAdapter.updateTotalList(totalGroupList)
    }

    /**
     * Options menu for one chat. Icons are forced on by reflection through the popup's mPopup
     * field; if that lookup fails the menu still opens without icons. Only the
     * notification-settings item is handled, opening the mute dialog whose result comes back
     * through KEY_CHAT_MUTE.
     */
    private fun showGroupChatPopupMenu(anchorView: View, groupMessage: GroupMessage) {
        val wrapper = ContextThemeWrapper(mContext, R.style.chatPopupMenuStyle)
        val popupMenu = PopupMenu(wrapper, anchorView)
        popupMenu.inflate(R.menu.menu_group_chat)

        // Force the popup menu to show the item icons
        try {
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popupMenu)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType!!)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        popupMenu.setOnMenuItemClickListener { item ->
            var bProcess = false
            if (item.itemId == R.id.menu_group_chat_notify_settings) {
                val dialog = DialogChatMuteFragment.newInstance(groupMessage)
                dialog.show(requireFragmentManager(), dialog.tag)
                bProcess = true
            }
            // True marks the click as handled; other items return false.
            bProcess
        }

        popupMenu.show()
    }

    /**
     * Static state shared with other screens. directMessageFragment points at the fragment whose
     * view was created last, and both functions do nothing while it is null.
     */
    companion object {
        var bShowProgress: Boolean = false
        var userInChatListing: Boolean = false

        var directMessageFragment: DirectMessageFragment? = null


        fun refreshChatListing() {
            val fragment = directMessageFragment
            fragment?.callChatListing(false)
        }

        /*
        Share Chat Via
         */
        fun forwardToGroupChat(groupChatMessage: GroupChatMessage?, workstreamOrChatGroupId: String?, chatType: Int) {
            val fragment = directMessageFragment
            fragment?.forwardMessage(groupChatMessage, workstreamOrChatGroupId, chatType)
        }
    }
}
