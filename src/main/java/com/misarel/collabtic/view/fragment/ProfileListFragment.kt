/*
 * Shows a searchable, paged list of the members of one workstream, fetched from a remote directory
 * API and displayed through a RecyclerView adapter. The view is built once in onCreateView, where
 * init loads the first page and listeners wires back navigation, scroll paging and a delayed
 * search box. Paging and search share OFFSET, LIMIT, mSearchText, workstreamList and
 * totalDirectoryList. Scrolling to the end moves OFFSET forward by LIMIT and appends the next
 * page. Each edit clears the list, and after a quiet period a fetch starts from offset zero with
 * the new text. A layout listener on the activity content estimates whether the keyboard is open
 * and hides the search cursor when it closes.
 */
package com.misarel.collabtic.view.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.directoryWorkstreamUserParticipants.DirectoryWorkstreamUsersDataX
import com.misarel.collabtic.model.response.directoryWorkstreamUserParticipants.DirectoryWorkstreamUsersResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.DirectoryWorkstreamAdapter
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileListFragment() : Fragment(), OnKeyboardVisibilityListener{

    /**
     * Stores the id in the arguments bundle rather than a field, because the framework recreates
     * fragments through the no-argument constructor and restores only the arguments.
     */
    constructor(mWorkstreamId: String) : this() {
        arguments = Bundle().apply { putString("EXTRA_WORKSTREAM_ID", mWorkstreamId) }
    }

    internal var mContext : Context? = null
    /**
     * Cached so that repeated onCreateView calls return the same view without inflating again or
     * adding listeners twice.
     */
    internal var viewMain : View? = null
    /**
     * Set by onPause and cleared by onResume; while it is set, text changes in the search box
     * start no search.
     */
    var bPaused : Boolean = false

    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface
    private lateinit var userId: String
    private lateinit var domainId: String
    lateinit var adapter: DirectoryWorkstreamAdapter
    /**
     * Total member count reported by the server, 0 until the first response arrives; paging stops
     * once the loaded item count reaches it.
     */
    private var totalDirectoryList = 0
    /**
     * Passed to the adapter in init and changed only in place with clear and addAll, each change
     * followed by notifyDataSetChanged.
     */
    private var workstreamList: ArrayList<DirectoryWorkstreamUsersDataX> = ArrayList()
    /**
     * Lets one scroll gesture start at most one page request; it is cleared when a request starts
     * and set again on the next scroll state change.
     */
    private var userScrolled = true
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItem: Int = 0
    /**
     * OFFSET is the start index of the next request and LIMIT is the page size, so successive
     * pages request offsets 0, 10 and 20.
     */
    var OFFSET = 0
    var LIMIT = 10
    var mSearchText : String = ""

    /**
     * Requires the fragment to have been created with the id constructor; otherwise reading it
     * throws.
     */
    private val mWorkstreamId : String get() = requireArguments().getString("EXTRA_WORKSTREAM_ID")!!

    /**
     * Injection runs on every call, before the cached-view check, and it requires the host context
     * to be MainActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ((context as MainActivity).application as CollabticApplication).component.inject(this)

        if (viewMain == null){
            viewMain = inflater.inflate(R.layout.fragment_profile_list, container, false)

            userId = UniversalPreferences.getInstance()["_SharedUserId",""]
            domainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""]

            // Must be set before init, which uses mContext!! for the toolbar colour and the
            // adapter.
            mContext = activity
            init(viewMain)
            listeners(viewMain)
            setKeyboardVisibilityListener(this@ProfileListFragment)
        }
        return viewMain
    }

    /**
     * The adapter must be assigned before callDirectoryList runs, because that call immediately
     * notifies the lateinit adapter.
     */
    private fun init(viewMain: View?){
        viewMain?.run {
            findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title).text = "Workstream Members"
            findViewById<ImageView>(R.id.toolbar_common_iv_back).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.toolbar_common_iv_menu).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.toolbar_common_rl_main).setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.transparent_color))

            val linearLayoutManager = LinearLayoutManager(this@ProfileListFragment.context)
            findViewById<RecyclerView>(R.id.frag_profile_list_rv).layoutManager = linearLayoutManager

            adapter = DirectoryWorkstreamAdapter(mContext, workstreamList, totalDirectoryList)
            findViewById<RecyclerView>(R.id.frag_profile_list_rv).adapter = adapter
            callDirectoryList(true,true)
        }
    }

    private fun listeners(viewMain: View?){
        viewMain?.run {
            // Assumes the host is an AppCompatActivity; going back pops the top back stack entry
            // at once.
            findViewById<ImageView>(R.id.toolbar_common_iv_back).setOnClickListener {
                (this@ProfileListFragment.context as AppCompatActivity).supportFragmentManager.popBackStackImmediate()
            }
            findViewById<RecyclerView>(R.id.frag_profile_list_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    userScrolled = true
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Example with LIMIT 10 and a total of 25. With 10 items, 8 visible and the
                    // first visible at 2, 8+2 equals 10 and 10 is less than 25, so offset 10 is
                    // fetched. Offset 20 follows the same way. At 25 items the last check fails
                    // and paging stops. A list shorter than one page never pages.
                    if (CollabticApplication.isNetworkConnected(this@ProfileListFragment.context) && totalItemCount >= LIMIT && userScrolled && visibleItemCount + firstVisibleItem == totalItemCount && totalItemCount < totalDirectoryList) {
                        userScrolled = false
                        OFFSET += LIMIT
                        getDirectoryWorkstreamList(false,false)
                    }
                }
            })

            findViewById<EditText_Roboto_Regular>(R.id.frag_profile_list_et_search).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each edit resets paging to the first page, records its time, empties the list
                // and schedules a check. Several quick edits schedule several checks, but only the
                // one that runs about one delay after the last edit fetches.
                override fun afterTextChanged(s: Editable?) {
                    Log.d("Collabtic","afterTextChanged bPaused "+bPaused)
                    if (!bPaused)
                    {
                        OFFSET = 0
                        LIMIT = 10
                        mSearchText = s.toString()
                        last_text_edit = System.currentTimeMillis();
                        workstreamList.clear()
                        adapter.notifyDataSetChanged()
                        this@ProfileListFragment.handler.postDelayed(input_finish_checker, delay.toLong());
                    }
                }
            })

            findViewById<EditText_Roboto_Regular>(R.id.frag_profile_list_et_search).setOnClickListener{
                findViewById<EditText_Roboto_Regular>(R.id.frag_profile_list_et_search).isCursorVisible = true
            }

            // Returning false leaves the action unconsumed, so the box still handles it normally.
            findViewById<EditText_Roboto_Regular>(R.id.frag_profile_list_et_search).setOnEditorActionListener { v, actionId, event ->
                findViewById<EditText_Roboto_Regular>(R.id.frag_profile_list_et_search).isCursorVisible = true
                false
            }

            // Returning false lets the touch reach the edit box, so focus and cursor placement
            // still happen.
            findViewById<EditText_Roboto_Regular>(R.id.frag_profile_list_et_search).setOnTouchListener { v, event ->
                findViewById<EditText_Roboto_Regular>(R.id.frag_profile_list_et_search).isCursorVisible = true
                false
            }
        }
    }

    /**
     * Kept so that onDestroy can remove the same listener from the same view it was added to.
     */
    private var mKeyboardParentView: View? = null
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        try {
            val contentView = activity?.findViewById<View>(android.R.id.content)
            if (contentView is ViewGroup) {
                (contentView as? ViewGroup)?.getChildAt(0)?.let { mChildOfContent ->
                    mKeyboardParentView = mChildOfContent
                    mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        private val defaultKeyboardHeightDP = 100
                        // The threshold is 148 dp on Lollipop and later, and 100 dp before that.
                        private val EstimatedKeyboardDP =
                            defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
                        private val rect = Rect()
                        private var alreadyOpen = false
                        override fun onGlobalLayout() {
                            // Converts the threshold to pixels; at a density of 2.0, 148 dp
                            // becomes 296 px.
                            val estimatedKeyboardHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(), mChildOfContent.resources.displayMetrics).toInt()
                            mChildOfContent.getWindowVisibleDisplayFrame(rect)
                            // The root height minus the height of the visible window frame; when
                            // the keyboard covers part of the window, this difference grows.
                            val heightDiff = mChildOfContent.rootView.height - (rect.bottom - rect.top)
                            val isShown = heightDiff >= estimatedKeyboardHeight
                            // Reports only changes, so the listener is not called again on every
                            // layout pass while the state stays the same.
                            if (isShown == alreadyOpen) {
                                return
                            }
                            alreadyOpen = isShown
                            onKeyboardVisibilityListener.onVisibilityChanged(isShown)
                        }
                    }.also { mGlobalLayoutListener = it })
                }
            }
        } catch (e: Exception) { }

    }

    // Removed in onDestroy, as viewMain, which registered it once, lives as long as this fragment.
    override fun onDestroy() {
        mGlobalLayoutListener?.let { mKeyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroy()
    }

    /**
     * Only the closing event is handled; the click, touch and action listeners show the cursor
     * again. When no view exists yet, nothing happens.
     */
    override fun onVisibilityChanged(bVisible: Boolean) {
        if (!bVisible) {
            try {
                view?.findViewById<EditText_Roboto_Regular>(R.id.frag_profile_list_et_search)?.run {
                    this.isCursorVisible= false
                }
            }
            catch (e: Exception)
            {
                Log.e("Collabtic","onVisibilityChanged Exception "+e)
            }
        }
    }

    /**
     * Fully resets list, total, search text and paging before loading the first page; init uses
     * it, and so does the checker when the search box is emptied.
     */
    private fun callDirectoryList(bShowDialog : Boolean, bShowProgress : Boolean) {
        workstreamList.clear()
        adapter.notifyDataSetChanged()
        totalDirectoryList = 0
        mSearchText = ""
        OFFSET = 0
        LIMIT = 10
        getDirectoryWorkstreamList(bShowDialog,bShowProgress)
    }

    private fun getDirectoryWorkstreamList(bShowDialog: Boolean, bShowProgress: Boolean) {

        // Sends LIMIT, OFFSET and mSearchText as they stand at the moment of the call.
        val apiResponse: Call<DirectoryWorkstreamUsersResponse> = apiServiceInterface.getDirectoryWorkstreamResponse("dG9wZml4MTIz",mWorkstreamId,domainId,userId,LIMIT,OFFSET,mSearchText,0)
        if (bShowProgress)
            CollabticApplication.showProgress(context)
        // These are captured so the callbacks can tell whether the shared state has changed while
        // the request was in flight.
        val requestedOffset = OFFSET
        val requestedSearchText = mSearchText
        apiResponse.enqueue(object : Callback<DirectoryWorkstreamUsersResponse?> {
            // Every response, successful or not, closes the progress indicator. A response counted
            // as unsuccessful, or one for a search text the user has since changed, adds nothing to
            // the list.
            override fun onResponse(call: Call<DirectoryWorkstreamUsersResponse?>, response: Response<DirectoryWorkstreamUsersResponse?>) {
                CollabticApplication.closeProgress()
                if (response.isSuccessful && requestedSearchText == mSearchText) {
                    val data = response.body()!!.data
                    workstreamList.addAll(data.dataXList)
                    // Replaced on every accepted response, so a search narrows the total used by
                    // the paging check.
                    totalDirectoryList = data.total
                    updateDirectoryAdapter()
                }
            }

            override fun onFailure(call: Call<DirectoryWorkstreamUsersResponse?>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
                // Rolls back only a failed page request, and only if OFFSET was not changed
                // meanwhile; a failed request at 20 sets OFFSET back to 10, so the next scroll
                // asks for 20 again.
                if (requestedOffset > 0 && OFFSET == requestedOffset) {
                    OFFSET -= LIMIT
                }
            }
        })
    }

    internal var last_text_edit:Long = 0;
    internal var handler = Handler()
    /**
     * Quiet period after the last edit before a search starts.
     */
    internal var delay = 1000L //milliseconds
    private val input_finish_checker = Runnable {
        try{
            // Example: edits at 0 and 500 ms. The first check runs at 1000, and 1000 is not more
            // than 500+900, so it does nothing. The second runs at 1500 and fetches.
            if (System.currentTimeMillis() > last_text_edit + delay - 100) {
                Log.d("Collabtic","input_finish_checker mSearchText "+mSearchText)
                // With text present, afterTextChanged has already cleared the list and zeroed
                // OFFSET, so this fetches the first filtered page; empty text goes through the
                // full reset.
                if (!mSearchText.equals("", ignoreCase = true))
                    getDirectoryWorkstreamList(false,true)
                else
                    callDirectoryList(false,true)
            }
        }
        catch (e:Exception)
        {
            // Any failure while starting the request closes the progress indicator.
            CollabticApplication.closeProgress()
        }

    }
    /**
     * Refreshes the rows, then passes the server total to the adapter.
     */
    private fun updateDirectoryAdapter() {
        adapter.notifyDataSetChanged()
        adapter.updateTotalList(totalDirectoryList)
    }

    override fun onResume() {
        super.onResume()

        bPaused = false
    }
    override fun onPause() {
        super.onPause()

        bPaused = true
    }
}
