/*
 * Shows a paged, filterable list of forum threads in a RecyclerView, with a toolbar for back, pin,
 * history, search, filter, new-thread and share actions. onCreate reads the factory arguments and
 * listens for filter results. onCreateView injects the API service, inflates once and starts
 * initViews, which loads workstreams from the argument, the local database and the API in turn,
 * rebuilding the selection and title on each pass, then requests the first page. getThreadList
 * builds each request from toolbar state, selected workstream ids, the saved filter and the
 * companion's similar-thread fields. Its response replaces threadList, appends to it or patches
 * one row. The companion holds static state that the factories set before the instance exists and
 * that the instance reads while building requests.
 */
package com.misarel.collabtic.view.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.misarel.collabtic.R
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.daos.WorkstreamDatumDao
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamResponse
import com.misarel.collabtic.model.response.ThreadList.Thread
import com.misarel.collabtic.model.response.ThreadList.ThreadResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.ThreadPresenter
import com.misarel.collabtic.presenter.listener.ThreadListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.ThreadAdapterKot
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.github.florent37.viewtooltip.ViewTooltip
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the adapter's click listener, so row, profile and share taps come back here. Each
 * instance also registers itself in the companion, so refreshFilter reaches the most recently
 * created one.
 */
class ThreadFragmentKot : Fragment(), ThreadAdapterKot.OnClickListener {
    /**
     * Workstream passed in the arguments. It stays null when the fragment is built by
     * newInstanceChart, which puts none in the bundle. When set, it drives the title, the default
     * selection and the target of the new-thread button.
     */
    private var mWorkstream: WorkstreamDatum? = null
    var dialogShare: BottomSheetDialog? = null
    internal var mContext: Context? = null
    internal var rootView: View? = null
    var mClipboardManager: ClipboardManager? = null
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface
    /**
     * Set true in onPause. onResume reads the saved filter-refresh flag only once the fragment has
     * been paused at least once.
     */
    var isPaused = false
    /**
     * Becomes true when a workstream argument is present or the thread type is own/team. It gates
     * updateTvFilter and the title truncation.
     */
    private var isThread = false
    /**
     * Scroll metrics recomputed on every onScrolled call and compared to detect that the last row
     * is on screen.
     */
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    /**
     * Index of the first thread requested. callThreadList resets it to 0, each page trigger adds
     * LIMIT, and a failed page request subtracts pageStep again.
     */
    var OFFSET = 0
    /**
     * Amount last added to OFFSET by the scroll listener, kept so the failure callback can undo
     * exactly that step.
     */
    private var pageStep = 0
    /**
     * Loaded from preferences in onResume; when true, getThreadList writes the preference back to
     * false. The result listener in onCreate declares its own local of the same name, so only
     * onResume sets this field.
     */
    var bFilterRefresh = false
    /**
     * Number of applied filters read from preferences. Above 0 it switches the filter icon and
     * makes updateOptionFilter load the saved filter.
     */
    private var filterCount = 0
    /**
     * Pin and history toggles; each click handler clears the other, so at most one of them is on
     * after a click.
     */
    internal var isIvRecentClicked = false
    internal var isIvPinClicked = false
    private var mWorkstreamDatumDao: WorkstreamDatumDao? = null
    /**
     * Server-reported total from the last list response. The scroll listener stops requesting
     * pages once the adapter holds this many rows.
     */
    internal var totalThreadList = 0
    /**
     * Passed to the adapter. initThreadAdapter sets it when typeStatus names a specific status,
     * and updateTitle sets it for own/team lists; neither resets it.
     */
    internal var isDisplayThreadStatus = false
    private lateinit var userId: String
    private lateinit var domainId: String
    /**
     * Preference value read in onCreateView. "2" opens ThreadContentFragment on a row tap, and any
     * other value opens ThreadDetailsFragmentKot.
     */
    var displayType = "1"
    /**
     * Defaults that onCreate replaces from the arguments; getThreadList restores them if they are
     * blank before a request.
     */
    var typeStatus = "all"
    var threadType = "sortthread"
    var threadTitle = ""
    lateinit var adapter: ThreadAdapterKot
    var threadTypeNew = ""
    // Global List to hold all loaded workstreams. Can be loaded from api or local database.
    private val workstreamList = ArrayList<WorkstreamDatum>()
    /**
     * Subset of workstreamList matching the argument workstream or the ids in groupsReceived. Its
     * ids become the groups parameter of each thread request.
     */
    private val selectedWorkstreamList = ArrayList<WorkstreamDatum>()
    /**
     * Copy of workstreamList, refilled whenever loadWorkstreamList receives a non-empty list.
     */
    private val filteredList = ArrayList<WorkstreamDatum>()
    /**
     * Ids of the selected workstreams, rebuilt just before each request; checkWorkStreamPriority
     * may empty it again.
     */
    internal var groups = JSONArray()
    /**
     * Extra workstream ids that addDefaultWorkstream also selects, compared case-insensitively.
     */
    internal var groupsReceived = JSONArray()
    /**
     * Filter array sent with each request. The fragment result and updateOptionFilter both replace
     * it.
     */
    internal var mOptionFilterApply = JSONArray()
    /**
     * Rows shown by the adapter. On a first-page response the list object is replaced by the
     * server list, and initThreadAdapter runs again so a new adapter receives the new object.
     */
    internal var threadList: ArrayList<Thread> = ArrayList<Thread>()
    /**
     * Blocks repeat page requests from one scroll. It is cleared when a page is requested and
     * re-armed by any scroll-state change.
     */
    private var userScrolled = true
    /**
     * Page size. callThreadList sets 5 for the first page, and getThreadList raises it to 10 once
     * OFFSET is above 0. Example: after 5 rows, OFFSET becomes 5 and 10 more load; at 15 rows,
     * OFFSET becomes 15.
     */
    var LIMIT = 10
    /**
     * "pined" while the pin toggle is on; getThreadList maps it to the "yourPins" filter.
     */
    var mPinnedType = ""
    /**
     * "1" while the history toggle is on, which getThreadList maps to "recentHistory"; otherwise
     * "0".
     */
    var mRecentHistory = "0"

    /**
     * Id and adapter position of the last tapped row, or -1. When the view is shown again, a
     * one-thread detail request refreshes that row, and both values are then reset to -1.
     */
    internal var threadIdViewed = -1
    internal var threadIdPosition = -1

    /**
     * Per-instance copy of the companion's bChartFinish, taken at first view creation. Later
     * factory calls overwrite the shared flag, but this copy keeps the instance's own back
     * behaviour.
     */
    var bChartFinishTemp = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments come from one of the companion factories. newInstance2 supplies only the type
        // and workstream, so the status falls back to "all" and the title to an empty string.
        val bundle = arguments

        if (bundle != null) {
            mWorkstream = bundle.getParcelable("EXTRA_WORKSTREAM")
        }
        // A missing key falls back to the default value. The similar-thread factory stores an
        // empty type, which getThreadList later turns into "sortthread".
        if (bundle?.containsKey("KEY_THREAD_TYPE")!!) {
            threadType = bundle?.getString("KEY_THREAD_TYPE")!!
        } else {
            threadType = "sortthread"
        }
        if (bundle?.containsKey("KEY_THREAD_TYPE_STATUS")!!) {
            typeStatus = bundle?.getString("KEY_THREAD_TYPE_STATUS")!!
        } else {
            typeStatus = "all"
        }
        if (bundle?.containsKey("KEY_THREAD_TITLE")!!) {
            threadTitle = bundle?.getString("KEY_THREAD_TITLE")!!
        } else {
            threadTitle = ""
        }

        // Every creation restores workstream priority, clears the pending filter-refresh mark and
        // records this instance as the target of refreshFilter.
        workstreamPriority = true
        isFilterRefreshed = false
        threadFragmentKot = this

        // Handles a filter result posted on the parent fragment manager. When its refresh flag is
        // set, the filter JSON is parsed and isFilterRefreshed is raised, so the companion
        // refreshFilter does not reload a second time. The list then reloads. A parse error is
        // logged and nothing reloads.
        parentFragmentManager.setFragmentResultListener("EXTRA_FILTER_APPLY_THREAD", this) { requestKey, result ->
            try {
                Log.d("ForumApp", "ThreadFragmentKot onCreate setFragmentResultListener isFilterRefreshed $isFilterRefreshed")
                val mMakeFilter = result.getString("EXTRA_MAKE_FILTER")
                val bFilterRefresh = result.getBoolean("EXTRA_FILTER_REFRESH")
                if (bFilterRefresh) {
                    isFilterRefreshed = true
                    mOptionFilterApply = JSONArray(mMakeFilter)
                    Log.d("ForumApp", "ThreadFragmentKot onCreate setFragmentResultListener mOptionFilterApply $mOptionFilterApply")
                    refreshFilterData()
                }
            } catch (e: Exception) {
                Log.e("ForumApp", "onCreate Exception $e")
                e.printStackTrace()
            }
        }
    }

    /**
     * Static state shared by all instances. The factories write the similar-thread and chart
     * values before the fragment exists, and the instance reads them whenever it builds a request
     * or handles back.
     */
    companion object {
        /**
         * Instance created most recently, used by refreshFilter.
         */
        var threadFragmentKot: ThreadFragmentKot? = null
        /**
         * True only after newInstanceChart. onCreateView copies it into bChartFinishTemp.
         */
        var bChartFinish = false
        /**
         * Raised by a result-driven filter refresh and cleared by the next list response, a
         * failure, or a tap on the filter icon. refreshFilter does nothing while it is set.
         */
        var isFilterRefreshed = false
        /**
         * 0 for an ordinary list. Any other value hides the toolbar actions, shows the count title
         * and is sent as the similar type; with value 1 the threadId below is also sent.
         */
        var similarThreadType = 0
        /**
         * Id of the thread whose similar threads are listed. getThreadList parses it as an integer
         * when similarThreadType is 1.
         */
        var threadId = ""
        var threadTitle = ""
        var similarThreadCount = 0
        @JvmField
        var bThreadDeleted = false

        @JvmStatic
        fun newInstance2(mWorkstreamDatum: WorkstreamDatum, mThreadType: String): ThreadFragmentKot {
            val fragment = ThreadFragmentKot()
            bChartFinish = false
            resetSimilarThreadValues()
            val args = Bundle()
            args.putString("KEY_THREAD_TYPE", mThreadType)
            args.putParcelable("EXTRA_WORKSTREAM", mWorkstreamDatum)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstanceChart(mThreadType: String, mThreadTypeStatus: String, mThreadTitle: String): ThreadFragmentKot {
            val fragment = ThreadFragmentKot()
            bChartFinish = true
            resetSimilarThreadValues()
            val args = Bundle()
            args.putString("KEY_THREAD_TYPE", mThreadType)
            args.putString("KEY_THREAD_TYPE_STATUS", mThreadTypeStatus)
            args.putString("KEY_THREAD_TITLE", mThreadTitle)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance2SimilarThread(similarThreadTypeTemp: Int, threadIdTemp: String, similarThreadCountTemp: Int): ThreadFragmentKot {
            val fragment = ThreadFragmentKot()
            bChartFinish = false
            similarThreadType = similarThreadTypeTemp
            threadId = threadIdTemp
            similarThreadCount = similarThreadCountTemp

            val args = Bundle()
            args.putString("KEY_THREAD_TYPE", "")
            args.putParcelable("EXTRA_WORKSTREAM", WorkstreamDatum())
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns the shared state to ordinary-list mode; called by the ordinary factories and on
         * every back press handled here.
         */
        private fun resetSimilarThreadValues() {
            similarThreadType = 0
            threadId = ""
            similarThreadCount = 0
        }

        /**
         * Lets other screens reload the current instance after a filter change, unless a
         * result-driven refresh is already pending.
         */
        fun refreshFilter() {
            try {
                if (threadFragmentKot != null && !isFilterRefreshed) {
                    threadFragmentKot?.refreshFilterData()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * rootView is kept across view recreation. When the fragment comes back from the back stack,
     * only the last viewed thread is refreshed. On first creation it injects, inflates, reads
     * preferences and builds the UI, in that order, because initViews sends network requests.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView != null) {
            if (threadIdViewed != -1) {
                getThreadList(false, true)
            }
        } else {
            ((context as MainActivity).application as CollabticApplication).component.inject(this)
            rootView = inflater.inflate(R.layout.frag_thread, container, false)
            userId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String
            domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String
            displayType = UniversalPreferences.getInstance().get("SharedPref_DisplayType", "") as String
            mContext = activity

            if (bChartFinish) {
                bChartFinishTemp = true
            }

            // If the DAO lookup fails, the DAO stays null and the database read in
            // loadWorkstreamListDb throws inside its own try, so only the API and argument
            // workstreams are used.
            try {
                mWorkstreamDatumDao = AppDatabase.getInstance().workStreamDao
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            initViews(rootView)
            listeners(rootView)
            // Passing true shows the "Filter is On" tooltip when filters are already applied at
            // first creation.
            updateFilterIcon(true)
        }
        return rootView
    }

    /**
     * Sets up the toolbar and list, then loads workstreams in three passes: argument alone, local
     * database, then API. Each pass reruns loadWorkstreamList, so the title is right before the
     * network answers. The first page is requested before the API workstreams arrive, so it uses
     * the selection built so far.
     */
    private fun initViews(view: View?) {
        view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_plus)?.visibility = View.VISIBLE
        if (mWorkstream != null) {
            val textView = view?.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_techdata_tvTitleLeft)
            textView?.text = mWorkstream?.workstreamName
        }
        updateTitle()
        updatePinIcon(view?.findViewById(R.id.toolbar_techdata_iv_pin))
        // Own-thread lists hide the pin and history toggles; this comparison is case-sensitive.
        if (threadType.equals("ownthread", ignoreCase = false)) {
            view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_pin)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_history)?.visibility = View.GONE
        }
        val manager = LinearLayoutManager(context)
        val recyclerView = view?.findViewById<RecyclerView>(R.id.frag_thread_rv)
        recyclerView?.layoutManager = manager
        initThreadAdapter()
        val firstWorkstreamList = ArrayList<WorkstreamDatum>()
        if (mWorkstream != null) {
            firstWorkstreamList.add(mWorkstream!!)
        }
        loadWorkstreamList(firstWorkstreamList)
        loadWorkstreamListDb()
        callThreadList(true)
        postWorkstreamList()
    }

    /**
     * Keeps the pin icon and mPinnedType consistent with isIvPinClicked.
     */
    private fun updatePinIcon(imgPin: ImageView?) {
        if (isIvPinClicked) {
            imgPin?.setImageResource(R.drawable.ic_tool_pin_orange_svg)
            mPinnedType = "pined"
        } else {
            imgPin?.setImageResource(R.drawable.ic_tool_pin_white_svg)
            mPinnedType = ""
        }
    }

    private fun listeners(view: View?) {
        view?.findViewById<ImageView>(R.id.toolbar_techdata_ivBack)?.setOnClickListener {

            // A chart-launched screen in ordinary mode finishes the whole activity; otherwise one
            // back-stack entry is popped. The similar-thread state is reset in every case.
            if (bChartFinishTemp) {
                if (similarThreadType == 0) {
                    bChartFinishTemp = false
                    requireActivity().finish()
                } else {
                    (context as MainActivity?)!!.supportFragmentManager.popBackStackImmediate()
                }
            } else {
                (context as MainActivity?)!!.supportFragmentManager.popBackStackImmediate()
            }
            resetSimilarThreadValues()
        }
        // Toggles recent history and always switches pin off, because a request carries only one
        // thread-type filter; the list then reloads from the first page.
        view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_history)?.setOnClickListener {
            if (!isIvRecentClicked) {
                isIvRecentClicked = true
                view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_history)?.setImageResource(R.drawable.ic_tool_history_orange_svg)
                mRecentHistory = "1"
            } else {
                isIvRecentClicked = false
                view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_history)?.setImageResource(R.drawable.ic_tool_history_white_svg)
                mRecentHistory = "0"
            }
            mPinnedType = ""
            isIvPinClicked = false
            view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_pin)?.setImageResource(R.drawable.ic_tool_pin_white_svg)
            callThreadList(true)
        }
        view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_search)?.setOnClickListener {
            val fragment: Fragment = EnhancedSearchFragment.newInstance(1)
            (activity as MainActivity?)!!.switchFragment(fragment, true, true)
        }
        // Toggles pin, switches history off and reloads from the first page.
        view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_pin)?.setOnClickListener {
            isIvPinClicked = !isIvPinClicked
            updatePinIcon(view?.findViewById(R.id.toolbar_techdata_iv_pin))
            isIvRecentClicked = false
            view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_history)?.setImageResource(R.drawable.ic_tool_history_white_svg)
            mRecentHistory = "0"
            callThreadList(true)
        }
        // Clears the pending-refresh mark so the coming filter result, or refreshFilter, can
        // reload. It then opens the filter bottom sheet for the current workstream.
        view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_filter)?.setOnClickListener {
            isFilterRefreshed = false
            val fragment = FilterFragment.newInstance(mWorkstream, 2) as BottomSheetDialogFragment
            fragment!!.show(requireFragmentManager(), fragment.tag)
        }
        view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_plus)?.setOnClickListener {
            // Without a workstream argument, the new thread starts with an empty space id and
            // name.
            val spaceId = if (mWorkstream != null) mWorkstream!!.workstreamId!! else ""
            val workstreamName = if (mWorkstream != null) mWorkstream!!.workstreamName!! else ""
            (context as MainActivity?)!!.newThread2(spaceId, workstreamName)
        }

        view?.findViewById<RecyclerView>(R.id.frag_thread_rv)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The last row is on screen when first visible index plus visible children equals
                // the item count. Example: 5 rows, rows 1 to 4 visible, so 1 + 4 = 5 triggers a
                // page when 5 >= LIMIT.
                visibleItemCount = recyclerView.childCount
                totalItemCount = (recyclerView.layoutManager as LinearLayoutManager?)!!.itemCount
                firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                if (CollabticApplication.isNetworkConnected(context)) {
                    // load the next page once the last item becomes visible
                    if (totalItemCount >= LIMIT && userScrolled && visibleItemCount + firstVisibleItem == totalItemCount) {
                        // Stops paging once every thread the server reported is loaded.
                        if (totalItemCount < totalThreadList) {
                            // Disarms the trigger until the next scroll-state change, so one
                            // gesture requests at most one page.
                            userScrolled = false
                            pageStep = LIMIT
                            OFFSET += LIMIT
                            getThreadList(false, false)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                userScrolled = true
            }
        })

        val swipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.frag_thread_swipeRefresh)
        swipeRefreshLayout?.setOnRefreshListener {// Refresh items
            // Pull-to-refresh reloads the first page without the progress dialog; the success path
            // stops the spinner.
            callThreadList(false)
        }

    }

    /**
     * Reads the applied-filter count and swaps the icon. The tooltip appears only when bFirst is
     * true, so onResume refreshes the icon silently.
     */
    private fun updateFilterIcon(bFirst: Boolean) {
        filterCount = UniversalPreferences.getInstance().get("SharedPref_FilterApplied", 0) as Int
        if(filterCount > 0) {
            rootView?.findViewById<ImageView>(R.id.toolbar_techdata_iv_filter)?.setImageResource(R.drawable.ic_tool_filter_applied_svg)
            if(bFirst){
                showFilterTooltip()
            }
        } else {
            rootView?.findViewById<ImageView>(R.id.toolbar_techdata_iv_filter)?.setImageResource(R.drawable.ic_tool_filter_svg)
        }
    }

    private fun showFilterTooltip() {
        try{
            // The tooltip hides itself after 2000 ms. Any exception while building or showing it
            // is ignored.
            val tooltip = ViewTooltip.on(this, rootView?.findViewById<View>(R.id.toolbar_techdata_iv_filter))
                    .autoHide(true, 2000)
                    .corner(30)
                    .position(ViewTooltip.Position.BOTTOM)
                    .text("Filter is On")
            tooltip.color(ContextCompat.getColor(mContext!!, R.color.orange)).withShadow(false).show()
        } catch (e: Exception) {
        }
    }


    /**
     * Turns off workstream priority, so a filter naming workstreams empties groups. It then
     * empties the list, updates the icon and reloads from the first page with progress.
     */
    private fun refreshFilterData(){
        try{
            workstreamPriority = false
            clearThreadAdapter()
            updateFilterIcon(true)
            callThreadList(true)
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun callThreadList(bShowProgress : Boolean){
        // Every full reload starts at offset 0 with a page size of 5.
        OFFSET = 0
        LIMIT = 5
        getThreadList(bShowProgress, false)
    }

    internal fun initThreadAdapter() {
        // A specific status such as one passed by newInstanceChart makes the adapter display
        // thread status; "all" or blank leaves the flag as it was.
        if (!DeviceUtil.isEmptyString(typeStatus) && !typeStatus.equals("all", ignoreCase = true)) {
            isDisplayThreadStatus = true
        }
        adapter = ThreadAdapterKot(mContext, threadList, totalThreadList, isDisplayThreadStatus,1)
        rootView?.findViewById<RecyclerView>(R.id.frag_thread_rv)?.adapter = adapter
        adapter.setOnClickListener(this)
        adapter.setThreadFragment(this)
    }



    /**
     * Refreshes rows and the total. It scrolls to the top only for a fresh first page, not when a
     * single row was patched after returning from details.
     */
    internal fun updateThreadAdapter(bUpdateDetail : Boolean) {
        adapter.notifyDataSetChanged()
        adapter.updateTotalList(totalThreadList)
        if(threadList.size > 0 && OFFSET == 0 && !bUpdateDetail){
            rootView?.findViewById<RecyclerView>(R.id.frag_thread_rv)?.scrollToPosition(0)
        }
    }

    private fun clearThreadAdapter() {
        threadList.clear()
        adapter.notifyDataSetChanged()
    }

    private fun updateTvFilter() {
        try {
            // Title and workstream sync happen only for domains accepted by checkDomainV2, and
            // only when isThread is set.
            if (DeviceUtil.checkDomainV2(domainId)) {
                if (isThread) {
                    if (similarThreadType == 0) {
                        updateTitle()
                    } else {
                        updateSimilarThreadTitle()
                    }
                    // switchWorkstream indexes the first selected workstream, so it runs only with
                    // a non-empty selection.
                    if (selectedWorkstreamList.size > 0) {
                        switchWorkstream()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("ForumApp", "updateTvFilter Exception $e")
        }
    }

    /**
     * Later rules override earlier ones: an own/team title beats the selection ("Multiple" when
     * more than one), which beats the argument workstream. When isThread is set, titles longer
     * than 24 characters are cut to their first 24.
     */
    private fun updateTitle(){
        val rootViewTemp = rootView
        val tvTitle = rootViewTemp?.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_techdata_tvTitleLeft)
        if (mWorkstream != null) {
            isThread = true
            tvTitle?.text = mWorkstream?.workstreamName
        }
        if (selectedWorkstreamList.size > 0) {
            if (selectedWorkstreamList.size == 1) {
                tvTitle?.text = selectedWorkstreamList[0].workstreamName
            } else {
                tvTitle?.text = "Multiple"
            }
        }

        if(threadType.equals("ownthread", true) || threadType.equals("teamthread", true)) {
            isThread = true
            isDisplayThreadStatus = true
            tvTitle?.text = threadTitle
        }

        if (tvTitle?.text!!.length > 24 && isThread && tvTitle != null) {
            val title = tvTitle.text.toString()
            val newTitle = title.substring(0, 24)
            tvTitle.text = newTitle
        }
    }

    /**
     * Hides every toolbar action except back and shows the count. Example: 0 gives "Similar
     * Threads", 1 gives "1 Similar Thread", 3 gives "3 Similar Threads".
     */
    private fun updateSimilarThreadTitle(){
        if(similarThreadType != 0){
            rootView?.findViewById<ImageView>(R.id.toolbar_techdata_iv_history)?.visibility = View.GONE
            rootView?.findViewById<ImageView>(R.id.toolbar_techdata_iv_search)?.visibility = View.GONE
            rootView?.findViewById<ImageView>(R.id.toolbar_techdata_iv_pin)?.visibility = View.GONE
            rootView?.findViewById<ImageView>(R.id.toolbar_techdata_iv_filter)?.visibility = View.GONE
            rootView?.findViewById<ImageView>(R.id.toolbar_techdata_iv_plus)?.visibility = View.GONE
            val scCount = similarThreadCount
            var title = "Similar Threads"
            if(scCount == 1){
                title = similarThreadCount.toString() + " Similar Thread"
            } else if(scCount > 1){
                title = similarThreadCount.toString() + " Similar Threads"
            }
            val tvTitle = rootView?.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_techdata_tvTitleLeft)
            tvTitle?.text = title
        }
    }

    /**
     * When the application's current workstream is not among the selected ones, matched by id
     * ignoring case, the first selected workstream replaces it.
     */
    private fun switchWorkstream(){
        try{
            val mWorkstreamObj = CollabticApplication.getWorkStream()
            if(mWorkstreamObj != null) {
                val workstreamId = mWorkstreamObj!!.workstreamId

                if(!DeviceUtil.isEmptyString(workstreamId)) {
                    var bWorkstreamPresent = false
                    val sz = selectedWorkstreamList.size
                    for (i in 0 until sz) {
                        val selWorkstream = selectedWorkstreamList[i]
                        if (workstreamId.equals(selWorkstream.workstreamId, ignoreCase = true)) {
                            bWorkstreamPresent = true
                        }
                    }

                    if (!bWorkstreamPresent) {
                        CollabticApplication.setWorkStream(selectedWorkstreamList[0])
                    }
                }
            }
        } catch (e:java.lang.Exception){
            Log.e("ForumApp", "switchWorkstream Exception $e")
        }
    }

    /**
     * True by default and reset in onCreate. refreshFilterData sets it false, and then
     * checkWorkStreamPriority drops the selected ids whenever the filter names workstreams.
     */
    internal var workstreamPriority = true
    /**
     * Rebuilds the selection only when a workstream argument exists. Each loaded workstream is
     * added if its id matches the argument or an id in groupsReceived. Example: with
     * groupsReceived ["a","a"], workstream "a" is added twice. A bad entry skips only that
     * workstream.
     */
    private fun addDefaultWorkstream() {
        try {
            selectedWorkstreamList.clear()
            if (mWorkstream != null) {
                for (i in workstreamList.indices) {
                    if (workstreamList[i].workstreamId!!.equals(mWorkstream?.workstreamId!!, ignoreCase = true)) {
                        selectedWorkstreamList.add(workstreamList[i])
                    } else {
                        try {
                            val jArr = groupsReceived
                            if (jArr.length() > 0) {
                                for (j in 0 until jArr.length()) {
                                    if (workstreamList[i].workstreamId!!.equals(groupsReceived.getString(j), ignoreCase = true)) {
                                        selectedWorkstreamList.add(workstreamList[i])
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e("ForumApp", "addDefaultWorkstream Exception $e")
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("ForumApp", "addDefaultWorkstream $e")
        }
    }

    /**
     * The filter is rebuilt from saved preferences on every request, so the array sent is the
     * saved one. For domains failing checkDomainV2, or with no filters applied, it is sent empty.
     */
    private fun updateOptionFilter() {
        try {
            mOptionFilterApply = JSONArray()
            if (DeviceUtil.checkDomainV2(domainId)) {
                filterCount = UniversalPreferences.getInstance().get("SharedPref_FilterApplied",0) as Int
                if (filterCount > 0) {
                    try{
                        val mMakeFilter = UniversalPreferences.getInstance().get("SharedPref_FilterSave","") as String
                        mOptionFilterApply = JSONArray(mMakeFilter)
                        checkWorkStreamPriority()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the first filter object's "workstream" array. With priority off and that array
     * non-empty, groups is emptied, so the request carries no selected-workstream ids. An empty
     * filter array throws JSONException, which leaves groups untouched.
     */
    private fun checkWorkStreamPriority() {
        try {
            val jo = mOptionFilterApply.getJSONObject(0)

            var jsonWorkstreamArr = JSONArray()
            if (jo.has("workstream")) jsonWorkstreamArr = jo.getJSONArray("workstream")
            Log.e("ForumApp","checkWorkStreamPriority jsonWorkstreamArr ${jsonWorkstreamArr.length()} $jsonWorkstreamArr")
            if (!workstreamPriority) {
                if (jsonWorkstreamArr.length() > 0) {
                    groups = JSONArray()
                }
            }
            Log.e("ForumApp","checkWorkStreamPriority groups "+groups.length()+" "+groups)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the user's workstreams and feeds them through loadWorkstreamList. An empty
     * successful list leaves workstreamList cleared, so the selection becomes empty. A failure is
     * only logged, and the earlier database or argument list stays in use.
     */
    private fun postWorkstreamList() {
        val dataObs = apiServiceInterface.postWorkstreamResponse("dG9wZml4MTIz", userId, domainId, "", "","1")
        dataObs.enqueue(object : Callback<WorkstreamResponse?> {
            override fun onResponse(call: Call<WorkstreamResponse?>, response: Response<WorkstreamResponse?>) {
                if (response.isSuccessful) {
                    workstreamList.clear()
                    val workstreamResponse = response.body()
                    val workstreamDatumList = workstreamResponse!!.data
                    loadWorkstreamList(workstreamDatumList)
                }
            }

            override fun onFailure(call: Call<WorkstreamResponse?>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    private fun loadWorkstreamListDb() {
        try {
            val workstreamListTemp = ArrayList<WorkstreamDatum>()
            // The second runnable consumes the list the first one filled, so it depends on
            // DatabaseRunner running them in that order.
            DatabaseRunner.post(Runnable {
                try {
                    workstreamListTemp.addAll(mWorkstreamDatumDao?.selectAll()!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("ForumApp", "loadWorkstreamListDb post Exception 1 $e")
                }
            }, Runnable {
                try {
                    Log.d("ForumApp", "loadWorkstreamListDb workstreamListTemp " + workstreamListTemp.size)
                    loadWorkstreamList(workstreamListTemp)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("ForumApp", "loadWorkstreamListDb Exception 1 $e")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ForumApp", "loadWorkstreamListDb Exception $e")
        }
    }

    /**
     * An empty input keeps the previous lists but still rebuilds the selection and title; the
     * first call, made with no workstream argument, therefore just clears the selection.
     */
    private fun loadWorkstreamList(dataList: List<WorkstreamDatum>) {
        try {
            if (!dataList.isEmpty()) {
                workstreamList.clear()
                workstreamList.addAll(dataList)
                filteredList.clear()
                filteredList.addAll(workstreamList)
            }
            addDefaultWorkstream()
            updateTvFilter()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ForumApp", "loadWorkstreamList Exception $e")
        }
    }

    private fun getThreadList(bShowProgress : Boolean, isContentDetail : Boolean){
        // Captured so the failure callback rolls back only if no later request has moved OFFSET
        // since this one was sent.
        val requestOffset = OFFSET
        // A new presenter and listener are built per request. isContentDetail selects between list
        // mode and single-row refresh mode.
        val  threadPresenter : ThreadPresenter = ThreadPresenter(apiServiceInterface, object : ThreadListener {
            override fun success(threadResponse: ThreadResponse?) {
                // Closes the progress dialog whether or not this request showed it.
                CollabticApplication.closeProgress()
                isFilterRefreshed = false
                try {
                    if(threadResponse != null) {
                        val threadListResponse = threadResponse.data.thread
                        if(!isContentDetail){
                            // Decided by OFFSET at response time. A first page replaces the list
                            // object, so the adapter is rebuilt; the response list must be an
                            // ArrayList for the cast.
                            if (OFFSET == 0) {
                                threadList = threadListResponse as ArrayList<Thread>
                                initThreadAdapter()
                            } else {
                                threadList.addAll(threadListResponse)
                            }
                            totalThreadList = threadResponse.data.total
                            updateThreadAdapter(false)
                            val swipeRefreshLayout = rootView?.findViewById<SwipeRefreshLayout>(R.id.frag_thread_swipeRefresh)
                            swipeRefreshLayout?.isRefreshing = false
                        } else {
                            // The stored position is used if that row still has the viewed id.
                            // Otherwise a linear scan finds the id, and the last match wins.
                            // Example: row 3 was id 42, but a reload moved 42 to row 7, so the
                            // scan picks 7.
                            var viewIdPosition = -1
                            if(threadIdPosition != -1 && threadIdPosition < threadList.size) {
                                val threadObj = threadList[threadIdPosition]
                                val threadObjId = threadObj.threadId
                                if (threadObjId != null && threadObjId.toInt() == threadIdViewed) {
                                    viewIdPosition = threadIdPosition
                                }
                            }

                            if (viewIdPosition == -1) {
                                val sz = threadList.size
                                for (i in 0 until sz) {
                                    val threadObj = threadList[i]
                                    val threadObjId = threadObj.threadId
                                    if (threadObjId != null && threadIdViewed == threadObjId.toInt()) {
                                        viewIdPosition = i
                                    }
                                }
                            }

                            if (viewIdPosition != -1 && viewIdPosition < threadList.size) {
                                // One returned thread replaces the row. No thread with deleteFlag
                                // 1 marks the row deleted. Any other result leaves the row
                                // unchanged, although the adapter is still refreshed.
                                if (threadListResponse.size == 1) {
                                    // update item
                                    threadList[viewIdPosition] = threadListResponse[0]
                                } else if (threadListResponse.size == 0) {
                                    // delete item
                                    val deleteFlag = threadResponse.data.deleteFlag
                                    if (deleteFlag != null && deleteFlag == 1) {
                                        threadList[viewIdPosition].isThreadDeleted = 1
                                    }
                                }
                                updateThreadAdapter(true)
                            }

                            threadIdViewed = -1
                            threadIdPosition = -1
                        }

                        // Runs for both list and detail responses, so the empty-state view matches
                        // the current rows.
                        updateNoDataFound()
                    }
                } catch (e: java.lang.Exception){
                    e.printStackTrace()
                    Log.e("ForumApp","getThreadList Exception "+e)
                }
            }

            override fun failure(throwable: Throwable) {
                CollabticApplication.closeProgress()
                Log.e("ForumApp","getThreadList failure "+throwable)
                isFilterRefreshed = false
                // Example: the first page trigger sets OFFSET 5 with pageStep 5; if that page
                // fails, OFFSET returns to 0, so the next scroll requests the same rows.
                if (!isContentDetail && requestOffset > 0 && OFFSET == requestOffset) {
                    OFFSET -= pageStep
                }
            }
        })

        // When offline, nothing is sent and neither callback runs, so the UI stays as it was.
        if (CollabticApplication.isNetworkConnected(mContext)) {
            if (bShowProgress) {
                CollabticApplication.showProgress(mContext)
            }

            // Consumes the filter-refresh preference so the next onResume does not reload again.
            if (bFilterRefresh) {
                UniversalPreferences.getInstance().put("SharedPref_FilterRefresh", false)
            }

            groups = JSONArray()
            for (i in selectedWorkstreamList.indices) {
                val selectedWorkstreamObj = selectedWorkstreamList[i]
                groups.put(selectedWorkstreamObj.workstreamId)
            }

            updateOptionFilter()

            Log.d("ForumApp", "getThreadList groups $groups optionFilter $mOptionFilterApply")

            // Any follow-up page raises LIMIT to 10; the first page keeps the 5 set by
            // callThreadList.
            var offset : Int = OFFSET
            if(offset > 0){
                LIMIT = 10
            }
            var limit : Int = LIMIT
            var similarType = similarThreadType
            var threadId = 0
            var threadDetail = 0
            // Detail mode asks for one thread: the viewed id, offset 0, similar type 0 and the
            // detail flag set to 1.
            if(isContentDetail) {
                threadId = threadIdViewed
                limit = 1
                offset = 0
                similarType = 0
                threadDetail = 1
            } else{
                // Similar type 1 sends the companion's parent thread id; an empty id sends 0.
                if (similarThreadType == 1 && !DeviceUtil.isEmptyString(ThreadFragmentKot.threadId)) {
                    threadId = ThreadFragmentKot.threadId.toInt()
                }
            }

            var threadTypeFilter = ""
            if(mPinnedType == "pined"){
                threadTypeFilter = "yourPins"
            }

            // History is checked after pin, so it wins if both were set.
            if(mRecentHistory == "1"){
                threadTypeFilter = "recentHistory"
            }

            // One-shot flag: the first request after a deletion sends 1 and clears it.
            var desiredId = 0
            if(bThreadDeleted) {
                desiredId = 1
                bThreadDeleted = false
            }

            if(DeviceUtil.isEmptyString(threadType)){
                threadType = "sortthread"
            }

            if(DeviceUtil.isEmptyString(typeStatus)){
                typeStatus = "all"
            }

            // Parameters are positional; the empty string and "2" are passed unchanged on every
            // call.
            threadPresenter.getAllThreadNew(userId, domainId, offset, limit, typeStatus, threadType, threadTypeFilter, "", "2",
                similarType, threadId, threadDetail, desiredId, groups, mOptionFilterApply)
        }
    }

    /**
     * With no rows the empty-state layout shows an image and the "nothing to show" text; otherwise
     * it is hidden.
     */
    private fun updateNoDataFound() {
        if (threadList.size == 0) {
            val rlNoData = rootView?.findViewById<RelativeLayout>(R.id.frag_thread_rl_no_data)
            rlNoData?.visibility = View.VISIBLE
            val ivNoData = rootView?.findViewById<ImageView>(R.id.frag_thread_iv_no_data)
            ivNoData?.setImageResource(R.drawable.ic_no_threads_white_svg)
            val tvNoData = rootView?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_thread_tv_no_data)
            if (tvNoData != null) {
                tvNoData.text = mContext?.resources?.getText(R.string.nothing_to_show)
            }
            threadList.clear()
        } else {
            val rlNoData = rootView?.findViewById<RelativeLayout>(R.id.frag_thread_rl_no_data)
            if (rlNoData != null) {
                rlNoData.visibility = View.GONE
            }
        }
    }

    override fun onProfileClickThread(position: Int, userId: String) {
        try {
            val mainActivityObj = activity as MainActivity?
            val fragment: Fragment? = ProfileFragment.newInstanceProfileId(userId)
            mainActivityObj!!.switchFragment(fragment!!, true, true);
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Remembers the tapped id and position before navigating, so onCreateView can refresh that row
     * on return. displayType picks which detail screen opens.
     */
    override fun onItemClickThread(position : Int, threadObj: Thread) {
        try {
            threadIdViewed = threadObj.threadId.toInt()
            threadIdPosition = position
            if (displayType == "2") {
                val mainActivityObj = activity as MainActivity?
                val fragment: Fragment? = ThreadContentFragment.newInstanceWorkstream(threadObj.threadId.toString(),similarThreadType)
                mainActivityObj!!.switchFragment(fragment!!, true, true);
            } else {
                val mainActivityObj = activity as MainActivity?
                val fragment: Fragment? = ThreadDetailsFragmentKot.newInstanceWorkstream(threadObj.threadId.toString(),similarThreadType)
                mainActivityObj!!.switchFragment(fragment!!, true, true)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onShareClickThread(postion : Int, threadObj: Thread) {
        try {
            shareThreadPopup(threadObj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the icon without the tooltip. After a pause, a refresh flag saved by another
        // screen triggers a full filter reload.
        updateFilterIcon(false)
        if(isPaused) {
            bFilterRefresh = UniversalPreferences.getInstance().get("SharedPref_FilterRefresh", false) as Boolean
            if (bFilterRefresh) {
                refreshFilterData()
            }
        }
        try {
            if(view == null) return
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            // On back-key release, a chart-launched screen in ordinary mode finishes the activity,
            // and the similar-thread state is reset. Returning false lets normal back handling
            // continue.
            requireView().setOnKeyListener { _, keyCode, event ->

                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (bChartFinishTemp) {
                        if (similarThreadType == 0) {
                            bChartFinishTemp = false
                            requireActivity().finish()
                        }
                    }
                    resetSimilarThreadValues()
                }
                false
            }
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * Opens a bottom sheet with three actions for one thread. Each action dismisses the sheet
     * first.
     */
    fun shareThreadPopup(threadObj: Thread) {
        try {
            val link = "https://forum.example/thread?thread_id=" + threadObj.threadId
            dialogShare = BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme)
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_share_thread, null)
            dialogShare!!.setContentView(view)
            dialogShare!!.show()
            val tvThreadId = view.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_id)
            val tvShareWithinChat = view.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_chat)
            val tvShareOtherApp = view.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_other)
            val tvCopy = view.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_copy)
            val thrId = "Thread ID# " + threadObj.threadId
            tvThreadId.text = thrId
            tvShareWithinChat.setOnClickListener {
                var shareData = ""
                dialogShare!!.dismiss()
                try {
                    // share chat
                    var errorCode = ""
                    var errorDescription = ""
                    // Only the first current DTC supplies the error code and description; with
                    // none, both are sent empty.
                    if (threadObj.currentDtc.size > 0) {
                        errorCode = threadObj.currentDtc[0].code
                        errorDescription = threadObj.currentDtc[0].description
                    }
                    val jsonObj = JSONObject()
                    jsonObj.put("shareType", 2)
                    jsonObj.put("threadId", threadObj.threadId.toString())
                    jsonObj.put("threadTitle", threadObj.threadTitle)
                    jsonObj.put("make", threadObj.genericProductName)
                    jsonObj.put("model", threadObj.model)
                    jsonObj.put("year", threadObj.year)
                    jsonObj.put("errorCode", errorCode)
                    jsonObj.put("errorDescription", errorDescription)
                    jsonObj.put("bannerImage", threadObj.vehicleCarImage)

                    shareData = jsonObj.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The payload goes to the chat share sheet with an empty group chat and the
                // forward flag off. If building the JSON failed, shareData is still an empty
                // string and the sheet opens anyway.
                val fragment = ShareChatFragment() as BottomSheetDialogFragment

                val bundle = Bundle()
                bundle.putString("shareData", shareData)
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat())
                bundle.putBoolean("EXTRA_IS_FORWARD",false)
                fragment.setArguments(bundle)

                fragment.show(requireFragmentManager(), fragment.tag)
            }
            tvShareOtherApp.setOnClickListener {
                dialogShare!!.dismiss()
                // share other app
                val shareLink = DeviceUtil.getShareLink("2", threadObj.threadId.toString())
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                sendIntent.type = "text/plain"
                val shareIntent = Intent.createChooser(sendIntent, mContext?.resources?.getText(R.string.send_to))
                startActivity(shareIntent)
            }
            tvCopy.setOnClickListener {
                dialogShare!!.dismiss()
                // copy
                val shareLink = DeviceUtil.getShareLink("2", threadObj.threadId.toString())
                copyToClipboard(shareLink)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun copyToClipboard(text: String) {
        try {
            // The clipboard service is looked up once and cached in the field.
            if (mClipboardManager == null) mClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val link = StringEscapeUtils.unescapeJava(text) + " "
            val strCopyAssociate = parseHtml(link)
            val copyAssociateClip = ClipData.newPlainText(strCopyAssociate, strCopyAssociate)
            mClipboardManager?.setPrimaryClip(copyAssociateClip)
            Toast.makeText(mContext, "Link Copied", Toast.LENGTH_SHORT).show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun parseHtml(text: String): Spanned {
        // API 24 and above uses compact mode; older versions fall back to the single-argument
        // overload.
        val result: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(text)
        }
        return result
    }
}
