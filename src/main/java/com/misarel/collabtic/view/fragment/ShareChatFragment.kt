/*
 * Shows a bottom-sheet list of group chats the user can pick to share content into, drawing first
 * from the local message database and switching to paged server search while the search box holds
 * text. onCreate reads the arguments and opens the database, onCreateView injects the API service
 * and reads the user and domain ids, and initViews wires the search watcher and scroll pager
 * before loadGroupChat fills the list. Search and paging both feed mGroupMessageListShare through
 * getChatListing, and clearing the search restores the sorted database list. Picking a chat
 * dismisses the sheet and, unless forwarding, opens the group chat screen with the share data.
 */
package com.misarel.collabtic.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.daos.GroupMessageDao
import com.misarel.collabtic.model.pojo.GroupChatMessage
import com.misarel.collabtic.model.response.GroupChat.GetChatListingResponse
import com.misarel.collabtic.model.response.GroupChat.GroupMessage
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.ChatPresenter
import com.misarel.collabtic.presenter.listener.ChatListingListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Meidum
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Collections
import javax.inject.Inject

class ShareChatFragment : BottomSheetDialogFragment(), WorkstreamChatAdapter.OnClickListener {

    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    internal lateinit var mContext: Context
    internal var dialogShare: BottomSheetDialog? = null
    lateinit var dialogShareAdapter: WorkstreamChatAdapter
    private lateinit var mUserId: String
    private lateinit var mDomainId: String

    /**
     * Read from the arguments in onCreate but not used anywhere else in this class.
     */
    private lateinit var mForwardGroupChat: GroupChatMessage

    /**
     * Set on the database runner in onCreate and read again on the database runner by
     * loadGroupChat.
     */
    private var mGroupMessageDao: GroupMessageDao? = null
    /**
     * Sorted copy of the database messages, rebuilt by sortGroupChat and copied back into the
     * shown list whenever the search text is cleared.
     */
    private var mGroupMessageListDB: ArrayList<GroupMessage> = ArrayList()
    /**
     * Unsorted database result that sortGroupChat splits and orders.
     */
    private var mGroupMessageListDBTemp: ArrayList<GroupMessage> = ArrayList()
    /**
     * Scratch lists used only by sortGroupChat: messages with and without a createdOnMobile value.
     */
    private val listDate = ArrayList<GroupMessage>()
    private val listDateEmpty = ArrayList<GroupMessage>()

    var isForward: Boolean = false

    /**
     * Lets at most one page request go out per scroll gesture: onScrolled clears it when it
     * requests a page, and the next scroll-state change sets it again.
     */
    private var userScrolled: Boolean = true
    private var visibleItemCount_Share: Int = 0
    private var totalItemCount_Share: Int = 0
    private var firstVisibleItem_Share: Int = 0
    var OFFSET_Share = 0

    /**
     * Backing list handed to the adapter; every path changes it in place and then calls
     * updateChatShareAdapter.
     */
    private val mGroupMessageListShare = ArrayList<GroupMessage>()
    var LIMIT_Share = 10
    /**
     * Number of chats that paging compares against: the database list size in local mode, the
     * server's total after a search response.
     */
    private var totalGroupList = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)

        // The DAO is obtained off the main thread; loadGroupChat posts to the same runner
        // afterwards and relies on this having set mGroupMessageDao.
        DatabaseRunner.post {
            mGroupMessageDao = AppDatabase.getInstance().groupMessageDao
            mGroupMessageListDBTemp =  mGroupMessageDao?.selectAll() as ArrayList<GroupMessage>
        }

        val args = arguments
        if (args != null) {
            // The !! calls throw if either key is missing whenever arguments are present.
            mShareData = args.getString("shareData")!!
            mForwardGroupChat = args.getParcelable("EXTRA_FORWARD_CHAT")!!
            isForward = args.getBoolean("EXTRA_IS_FORWARD")
        }
    }

    var mShareData = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity?.application as CollabticApplication).component.inject(this)
        mContext = activity!!
        mUserId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
        mDomainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String

        val view = inflater.inflate(R.layout.dialog_share_chat, container, false)

        initViews(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // The sheet's behavior lives on the parent container of the inflated view, so the view
        // must already be attached, which holds once onStart runs.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        // Show the dialog in a full-height dialog
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With the collapsed state skipped and hiding allowed, dragging the expanded sheet down
        // closes it instead of stopping at a peek height.
        behavior.skipCollapsed = true
        behavior.isHideable = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    internal var handler_Share = Handler()
    /**
     * Together with last_text_edit_Share this debounces typing: each edit posts
     * input_finish_checker_share, and only the run that finds no newer edit acts.
     */
    internal var delay_Share: Long = 1000 // milliseconds after user stops typing
    internal var last_text_edit_Share: Long = 0
    var mSearchText_Share: String = ""

    private fun initViews(view: View) {
        val searchView = view.findViewById<EditText_Roboto_Meidum>(R.id.dialog_chat_share_et_search)
        searchView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A new search text starts again from the first page.
                OFFSET_Share = 0
                LIMIT_Share = 10
                mSearchText_Share = s.toString()
                last_text_edit_Share = System.currentTimeMillis()
                // Every keystroke posts another runnable; stale ones are filtered out by the time
                // check inside input_finish_checker_share.
                handler_Share.postDelayed(input_finish_checker_share, delay_Share)
            }
        })

        val mRecyclerView = view.findViewById<RecyclerView>(R.id.dialog_chat_share_recycler_view)

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                userScrolled = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount_Share = recyclerView.childCount
                totalItemCount_Share = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                firstVisibleItem_Share = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // No page is requested while offline, and the position counters above are still
                // updated.
                if (!CollabticApplication.isNetworkConnected(context)) {
                    return
                }

                // Paging runs only in search mode, and only once at least one full page of
                // LIMIT_Share rows is shown.
                if (mSearchText_Share.isNotEmpty() && totalItemCount_Share >= LIMIT_Share) {
                    // First case: the last row is visible and fewer rows are loaded than the
                    // server total, so the next page is requested, for example with a limit of 10
                    // and a total of 35 the offset moves to 10, then 20, then 30.
                    if (userScrolled && visibleItemCount_Share + firstVisibleItem_Share == totalItemCount_Share
                        && totalItemCount_Share < totalGroupList) {
                        userScrolled = false
                        OFFSET_Share += LIMIT_Share
                        getChatListing(false)
                    } else if (userScrolled && OFFSET_Share < totalGroupList) {
                        userScrolled = false
                        OFFSET_Share += LIMIT_Share
                        getChatListing(false)
                    }
                }
            }
        })

        val mLayoutManager = LinearLayoutManager(context)
        mRecyclerView.layoutManager = mLayoutManager

        // loadGroupChat finishes asynchronously, so the count read on the next line may be taken
        // before the database rows arrive; loadGroupChat sets totalGroupList again and refreshes
        // the adapter when they do.
        loadGroupChat()
        totalGroupList = mGroupMessageListDB.size
        dialogShareAdapter = WorkstreamChatAdapter(context!!, mGroupMessageListShare, totalGroupList, true)
        mRecyclerView.adapter = dialogShareAdapter
        dialogShareAdapter.setOnClickListener(this)
    }

    var screenHeight = 2000
    private val input_finish_checker_share = Runnable {
        try {
            // Acts only if at least 900 ms have passed since the latest edit. For example, with
            // edits at 0 ms and 500 ms, the first runnable fires at 1000 ms and fails because 1000
            // is not above 1400, while the second fires at 1500 ms and passes.
            if (System.currentTimeMillis() > last_text_edit_Share + delay_Share - 100) {
                if (!mSearchText_Share.equals("", ignoreCase = true)) {
                    // A first-page search replaces the shown rows; later pages append to them in
                    // the success callback.
                    if (OFFSET_Share == 0) {
                        mGroupMessageListShare.clear()
                    }
                    getChatListing(true)
                } else {
                    // An empty search box brings back the sorted database list without a server
                    // call.
                    updateChatAdapterDB(true)
                }
            }
        } catch (e: Exception) {
            CollabticApplication.closeProgress()
        }
    }

    /**
     * The progress dialog is shown only when bShowProgress is true, but every success or failure
     * callback closes it; while offline nothing is requested and no callback runs.
     */
    private fun getChatListing(bShowProgress: Boolean) {
        val getChatListingPresenterImpl = ChatPresenter(mApiServiceInterface, object : ChatListingListener {
            override fun success(getChatListingResponse: GetChatListingResponse?) {
                try {
                    CollabticApplication.closeProgress()
                    if (getChatListingResponse != null) {
                        val status = getChatListingResponse.status
                        if (status.equals("Success", ignoreCase = true)) {
                            val list = getChatListingResponse.messages
                            try {
                                // A null total throws here, so the new rows are not added and the
                                // adapter is not refreshed; the exception is only printed.
                                totalGroupList = getChatListingResponse.total!!
                                if (list != null)
                                    mGroupMessageListShare.addAll(list)

                                updateChatShareAdapter()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (status.equals("Failure", ignoreCase = true)) {
                            // A failure message is shown only for the first page of a non-empty
                            // search, so paging past the end of the results stays silent.
                            if (!DeviceUtil.isEmptyString(mSearchText_Share) && OFFSET_Share == 0) {
                                val result = getChatListingResponse.result
                                Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failure(throwable: Throwable) {
                CollabticApplication.closeProgress()
            }
        })

        if (CollabticApplication.isNetworkConnected(mContext)) {
            if (bShowProgress)
                CollabticApplication.showProgress(mContext)

            getChatListingPresenterImpl.getChatListing("dG9wZml4MTIz", mUserId, mDomainId, OFFSET_Share, LIMIT_Share, mSearchText_Share, 0)
        }
    }

    private fun updateChatShareAdapter() {
        dialogShareAdapter.notifyDataSetChanged()
        // The adapter receives the current total after each change so it can compare it with the
        // number of loaded rows.
        dialogShareAdapter.updateTotalList(totalGroupList)
    }

    private fun loadGroupChat() {
        DatabaseRunner.post {
            // The query runs on the database runner, and the result is handed to the main thread
            // through handler_Share before any list or adapter is touched.
            val dbList = mGroupMessageDao?.selectAll() as ArrayList<GroupMessage>
            handler_Share.post {
                mGroupMessageListDBTemp = dbList
                sortGroupChat()
                // In local mode the total equals the number of database rows, which the scroll
                // pager then uses as its bound.
                totalGroupList = mGroupMessageListDB.size
                updateChatShareAdapter()
            }
        }
    }

    private fun sortGroupChat() {
        try {
            listDate.clear()
            listDateEmpty.clear()

            // This reads the list that loadGroupChat loaded from the database before calling here
            // on the main thread.
            for (groupMessage in mGroupMessageListDBTemp) {
                if (!DeviceUtil.isEmptyString(groupMessage.createdOnMobile))
                    listDate.add(groupMessage)
                else
                    listDateEmpty.add(groupMessage)
            }
            // Messages with a createdOnMobile value are sorted by plain string comparison and then
            // reversed, giving descending string order; messages without one follow in their
            // database order.
            Collections.sort(listDate, SortDateComparator())
            listDate.reverse()

            mGroupMessageListDB.clear()
            mGroupMessageListDB.addAll(listDate)
            mGroupMessageListDB.addAll(listDateEmpty)

            mGroupMessageListShare.clear()
            mGroupMessageListShare.addAll(mGroupMessageListDB)

            // If the database holds no chats at all, the first page is fetched from the server
            // with the progress dialog shown.
            if (mGroupMessageListShare.size == 0)
                getChatListing(true)

        } catch (e: Exception) {
            Log.e("Collabtic", "sortGroupChat Exception $e")
            e.printStackTrace()
        }
    }

    inner class SortDateComparator : Comparator<GroupMessage> {
        override fun compare(o1: GroupMessage, o2: GroupMessage): Int {
            return try {
                // Used only on listDate, where createdOnMobile is non-empty; any exception in the
                // comparison returns -1.
                o1.createdOnMobile!!.compareTo(o2.createdOnMobile!!)
            } catch (e: Exception) {
                -1
            }
        }
    }

    private fun updateChatAdapterDB(bShare: Boolean) {
        try {
            // Drops any search results and shows the full sorted database list again; bShare is
            // not read.
            mGroupMessageListShare.clear()
            mGroupMessageListShare.addAll(mGroupMessageListDB)
            updateChatShareAdapter()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemClickChat(groupMessage: GroupMessage, bShare: Boolean) {
        try {
            // The sheet closes before navigation, so an exception below is logged after the sheet
            // is already gone.
            dismiss()

            if (!isForward) {
                val fragment = WorkStreamGroupChatFragment()
                val bundle = Bundle()
                val workstreamDatum = WorkstreamDatum()
                val ratio = getImageRatio(groupMessage)
                // Type 1 chats are opened as workstream chats carrying their workstream id; every
                // other type gets the id "0" and the non-workstream flag.
                if (groupMessage.type != null && groupMessage.type==1) {
                    workstreamDatum.workstreamId = groupMessage.workstreamId!!.toString() + ""
                    bundle.putParcelable("EXTRA_WORKSTREAM", workstreamDatum)
                    bundle.putBoolean("EXTRA_IS_WORKSTREAM", true)
                } else {
                    workstreamDatum.workstreamId = "0"
                    bundle.putParcelable("EXTRA_WORKSTREAM", workstreamDatum)
                    bundle.putBoolean("EXTRA_IS_WORKSTREAM", false)
                }
                // The !! on chatGroupId and type throw for a chat missing either value, and the
                // catch below then skips the navigation.
                bundle.putInt("EXTRA_GROUP_ID", groupMessage.chatGroupId!!)
                bundle.putInt("EXTRA_CHAT_TYPE", groupMessage.type!!)
                bundle.putString("EXTRA_GROUP_NAME", groupMessage.groupName)
                bundle.putString("EXTRA_GROUP_ICON", groupMessage.imgNameWhite)
                bundle.putFloat("EXTRA_GROUP_ICON_RATIO", ratio)
                bundle.putInt("EXTRA_MESSAGE_TYPE", 2)
                bundle.putString("shareData", mShareData)
                bundle.putString("EXTRA_FORWARD_ID", "")
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat())
                fragment.arguments = bundle
                (context as MainActivity).switchFragment(fragment, true, true)
            }
        } catch (e: Exception) {
            Log.e("Collabtic", "onItemClickChat Exception $e")
            e.printStackTrace()
        }
    }

    /**
     * Returns the long side divided by the short side, for example 200 by 100 gives 2.0 either way
     * round; if either dimension is zero or negative the result is 0, and a null dimension throws
     * into the caller's catch.
     */
    private fun getImageRatio(item: GroupMessage?): Float {
        return if (item?.groupIconHeight!! > 0 && item?.groupIconWidth!! > 0) {
            val prop = if (item.groupIconHeight!! > item.groupIconWidth!!)
                item.groupIconHeight!!.toFloat() / item.groupIconWidth!!
            else
                item.groupIconWidth!!.toFloat() / item.groupIconHeight!!

            prop
        } else
            0f
    }

    override fun onItemClickMenu(anchorView: View, groupMessage: GroupMessage) { }

}
