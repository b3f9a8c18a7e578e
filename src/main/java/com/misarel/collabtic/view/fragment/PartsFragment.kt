/*
 * Shows a paged, filterable list of parts for one workstream in a RecyclerView, loaded through a
 * Retrofit listing call. onCreate reads the workstream and registers for filter results.
 * onCreateView injects dependencies, inflates the layout once and reuses it on later calls, then
 * loads page one through callPartsList. The pin and history toggles, pull-to-refresh and filter
 * changes each clear the list and reload from offset zero, while the scroll listener appends later
 * pages by advancing OFFSET by LIMIT. When a part is opened, its id and position are kept so that
 * on return getPartsDetail fetches that one part again and patches its row in place.
 */
package com.misarel.collabtic.view.fragment

import android.content.Context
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
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.parts.GetPartsListingResponse
import com.misarel.collabtic.model.response.parts.PartsDatum
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.PartsAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.github.florent37.viewtooltip.ViewTooltip
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also acts as the adapter's click listener, so a row tap comes back through onItemClickPart.
 */
class PartsFragment : Fragment(), PartsAdapter.OnClickListener {
    /**
     * Holds a static reference to the most recently created instance, so refreshFilter can be
     * called without a handle to the fragment.
     */
    companion object {
        /**
         * Set true when a filter result arrives and cleared when the filter sheet opens or any
         * page request completes; while it is true, refreshFilter does nothing, so a reload
         * already started by the result listener is not repeated.
         */
        var isFilterRefreshed = false
        var partsFragment: PartsFragment? = null
        /**
         * Acts only when an instance exists and no filter reload is pending; any exception is
         * printed and swallowed.
         */
        fun refreshFilter() {
            try {
                 if (partsFragment != null && !isFilterRefreshed) {
                    partsFragment!!.refreshFilterData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Workstream ids sent with every listing request; getPartsList rebuilds it before each page,
     * and checkWorkStreamPriority may empty it again.
     */
    internal var groups = JSONArray()
    /**
     * The same list instance is handed to PartsAdapter in init, so it is changed in place with
     * addAll, clear, set and removeAt, each followed by a notify.
     */
    private var partsDatumList = ArrayList<PartsDatum>()
    /**
     * Kept across onCreateView calls so the inflated hierarchy and the loaded rows survive a
     * return from the back stack.
     */
    internal var view: View? = null
    internal var mContext: Context? = null
    var bFilterRefresh = false
    var isPaused = false
    /**
     * Filter array sent with each request; updateOptionFilter rebuilds it from preferences before
     * every page.
     */
    internal var mCommonFilterApply = JSONArray()
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    private var filterCount = 0
    /**
     * Starts true; refreshFilterData sets it false, after which checkWorkStreamPriority empties
     * groups whenever the saved filter carries a non-empty workstream array.
     */
    internal var workstreamPriority = true
    internal var isPinClicked = false
    internal var isIvRecentClicked = false
    private lateinit var userId: String
    private lateinit var domainId: String

    private var mWorkstream: WorkstreamDatum? = null
    private val selectedWorkstreamList = ArrayList<WorkstreamDatum>()
    /**
     * Page size and start index: callPartsList resets them to 10 and 0, and each scroll-triggered
     * page adds LIMIT, so the requests go 0, 10, 20.
     */
    var LIMIT = 10
    var OFFSET = 0
    var mSearchText = ""
    /**
     * "pined" while the pin toggle is on and empty otherwise; mRecentHistory is "1" or "0". Each
     * toggle's click handler clears the other one, so only one of them is active at a time.
     */
    var mPinnedType = ""
    var mRecentHistory = "0"
    private var visibleItemCount = 0 //These 3 variables are required to implement endless scroller
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    /**
     * Lets only one page load fire per scroll gesture: it is cleared when a page is requested and
     * set again on the next scroll-state change.
     */
    private var userScrolled = true
    /**
     * Total count reported by the server; the scroll listener compares it with the loaded count to
     * decide whether more pages exist.
     */
    private var totalPartList = 0
    lateinit var adapter: PartsAdapter
    internal var handler = Handler()
    /**
     * Set when a part is opened; getPartsDetail uses them to find the row and resets them after a
     * successful response.
     */
    internal var partIdViewed = ""
    internal var partIdPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The workstream supplies the toolbar title and the only id placed in groups.
            mWorkstream = arguments?.getParcelable("EXTRA_WORKSTREAM")
        }
        partsDatumList = ArrayList()
        isPinClicked = false
        workstreamPriority = true
        isFilterRefreshed = false
        // Registers this instance for the companion's refreshFilter.
        partsFragment = this
        // Reloads only when EXTRA_FILTER_REFRESH is true. isFilterRefreshed is set first, so a
        // refreshFilter call made meanwhile does nothing. A null EXTRA_MAKE_FILTER fails at the
        // !!, and the error is caught and logged.
        parentFragmentManager.setFragmentResultListener("EXTRA_FILTER_APPLY_THREAD", this) { requestKey: String, result: Bundle ->
            try {
                val strMakeFilter = result.getString("EXTRA_MAKE_FILTER")
                if (result.getBoolean("EXTRA_FILTER_REFRESH")) {
                    isFilterRefreshed = true
                    mCommonFilterApply = JSONArray(strMakeFilter!!)
                    Log.d("Collabtic", "PartsFragment onCreate setFragmentResultListener mCommonFilterApply $mCommonFilterApply")
                    refreshFilterData()
                }
            } catch (exception: Exception) {
                Log.e("Collabtic", "onCreate Exception $exception")
                exception.printStackTrace()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view that already exists means a return from the back stack: inflation and injection
        // are skipped, and only the part the user opened is fetched again, not the whole list.
        if (view != null) {
            userId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
            domainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String
            mContext = activity
            if (!DeviceUtil.isEmptyString(partIdViewed)) {
                getPartsDetail()
            }
        } else {
            ((context as MainActivity).application as CollabticApplication).component.inject(this)
            view = inflater.inflate(R.layout.fragment_parts, container, false)
            userId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
            domainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String
            mContext = activity
            init(view)
            listeners(view)
            updateFilterIcon(true) //For On/OFF Filter icon OR image
            // The list is empty on first creation, so page one is normally loaded here.
            if (partsDatumList.size == 0) {
                callPartsList() // For Parts List
            } else if (!DeviceUtil.isEmptyString(partIdViewed)) {
                getPartsDetail()
            }
        }
        return view
    }

    /**
     * Sets the toolbar title and pin icon, attaches a LinearLayoutManager and the adapter bound to
     * partsDatumList, and seeds selectedWorkstreamList.
     */
    private fun init(view: View?) {
        if(view!=null){
            if (mWorkstream != null) {
                if (mWorkstream!!.workstreamName != null) view.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_techdata_tvTitleLeft).text = mWorkstream!!.workstreamName
            }
            view.findViewById<ImageView>(R.id.toolbar_techdata_ivBack).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.toolbar_techdata_iv_pin).visibility = View.VISIBLE
            // Runs before the first request so mPinnedType matches the icon state.
            updatePinIcon(view.findViewById<View>(R.id.toolbar_techdata_iv_pin) as ImageView)
            val mLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
            (view.findViewById<View>(R.id.frag_parts_rv) as RecyclerView).layoutManager = mLayoutManager
            adapter =  PartsAdapter(mContext, partsDatumList, totalPartList)
            view.findViewById<RecyclerView>(R.id.frag_parts_rv).adapter = adapter
            adapter.setOnClickListener(this@PartsFragment)
            // Holds at most the one workstream from the arguments, so groups has at most one id.
            selectedWorkstreamList.clear()
            if (mWorkstream != null) selectedWorkstreamList.add(mWorkstream!!)
        }
    }

    /**
     * Keeps the icon and the mPinnedType request parameter in step with isPinClicked.
     */
    private fun updatePinIcon(toolbarCommonIvMenu: ImageView?) {
        if (isPinClicked) {
            toolbarCommonIvMenu?.setImageResource(R.drawable.ic_tool_pin_orange_svg)
            mPinnedType = "pined"
        } else {
            toolbarCommonIvMenu?.setImageResource(R.drawable.ic_tool_pin_white_svg)
            mPinnedType = ""
        }
    }


    private fun listeners(view: View?) {
        if(view!=null){
            view.findViewById<ImageView>(R.id.toolbar_techdata_ivBack).setOnClickListener { (context as AppCompatActivity).supportFragmentManager.popBackStackImmediate() }
            view.findViewById<ImageView>(R.id.toolbar_techdata_iv_pin).setOnClickListener {
                // Toggling pin turns history off, resets its icon, then reloads from page one with
                // the new parameters.
                isPinClicked = !isPinClicked
                updatePinIcon(view.findViewById<View>(R.id.toolbar_techdata_iv_pin) as ImageView)
                isIvRecentClicked = false
                mRecentHistory = "0"
                (view.findViewById<View>(R.id.toolbar_techdata_iv_history) as ImageView?)?.setImageResource(R.drawable.ic_tool_history_white_svg)
                clearPartsAdapter()
                callPartsList()
            }
            if (view.findViewById<View?>(R.id.toolbar_techdata_iv_history) != null) {
                view.findViewById<View>(R.id.toolbar_techdata_iv_history).setOnClickListener {
                    // Toggles history and clears pin, the mirror image of the pin handler, then
                    // reloads from page one.
                    if (!isIvRecentClicked) {
                        isIvRecentClicked = true
                        (view.findViewById<View>(R.id.toolbar_techdata_iv_history) as ImageView?)?.setImageResource(R.drawable.ic_tool_history_orange_svg) //To highlight the history icon
                        mRecentHistory = "1"
                    } else {
                        isIvRecentClicked = false
                        (view.findViewById<View>(R.id.toolbar_techdata_iv_history) as ImageView?)?.setImageResource(R.drawable.ic_tool_history_white_svg)
                        mRecentHistory = "0"
                    }
                    isPinClicked = false
                    mPinnedType = ""
                    (view.findViewById<View>(R.id.toolbar_techdata_iv_pin) as ImageView?)?.setImageResource(R.drawable.ic_tool_pin_white_svg)
                    clearPartsAdapter()
                    callPartsList()

                }
            }
            view.findViewById<ImageView>(R.id.toolbar_techdata_iv_filter).setOnClickListener {
                // Cleared so that the next filter result starts a fresh reload and refreshFilter
                // is not blocked meanwhile.
                isFilterRefreshed = false
                val fragmentFilter = FilterFragment.newInstance(mWorkstream, 5) as BottomSheetDialogFragment
                fragmentFilter.show(requireFragmentManager(), fragmentFilter.tag)
            }
            view.findViewById<RecyclerView>(R.id.frag_parts_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    userScrolled = true
                }

                // Loads the next page when the last loaded row is on screen. Example: LIMIT 10, 10
                // rows loaded, first visible row 4, 6 children gives 4 + 6 = 10, equal to the item
                // count; with totalPartList 25, OFFSET becomes 10 and page two is requested with
                // no progress dialog.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = (recyclerView.layoutManager as LinearLayoutManager?)!!.itemCount
                    firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                    val y = firstVisibleItem
                    val x = visibleItemCount
                    // The request needs a network connection, at least one full page loaded and a
                    // new scroll gesture since the last page request.
                    if (CollabticApplication.isNetworkConnected(context) && totalItemCount >= LIMIT && userScrolled && visibleItemCount + firstVisibleItem == totalItemCount) {
                        if (totalItemCount < totalPartList) {
                            userScrolled = false
                            // OFFSET moves ahead before the request; onFailure moves it back if
                            // the request fails.
                            OFFSET += LIMIT
                            getPartsList(false)
                        }
                    }
                }
            })
            // Pull-to-refresh drops the current pages and reloads page one. The spinner is stopped
            // in onResponse and onFailure.
            view.findViewById<SwipeRefreshLayout>(R.id.frag_parts_swipeRefresh).setOnRefreshListener { callPartsList() }
            view.findViewById<ImageView>(R.id.toolbar_techdata_iv_search).setOnClickListener {
                val searchFragment = EnhancedSearchFragment.newInstance(5) as Fragment
                (activity as MainActivity?)!!.switchFragment(searchFragment, true, true)
            }
        }
    }


    /**
     * Reads the first filter object. An empty filter array makes getJSONObject(0) throw, which is
     * caught, and groups is left as it was.
     */
    private fun checkWorkStreamPriority() {
        try {
            val `object` = mCommonFilterApply.getJSONObject(0)
            var workStreamsArray = JSONArray()
            if (`object`.has("workstream")) {
                workStreamsArray = `object`.getJSONArray("workstream")
            }
            if (!workstreamPriority && workStreamsArray.length() > 0) groups = JSONArray()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * bFirst controls the tooltip. onCreateView and refreshFilterData pass true; onResume passes
     * false, so the tooltip is not shown again on every return.
     */
    private fun updateFilterIcon(bFirst: Boolean) {
        filterCount = UniversalPreferences.getInstance()["SharedPref_FilterApplied", 0] as Int
        if (filterCount > 0) {
            if (view != null) (view!!.findViewById<View>(R.id.toolbar_techdata_iv_filter) as ImageView?)?.setImageResource(R.drawable.ic_tool_filter_applied_svg)
            if (bFirst) showFilterTooltip()
        } else {
            if (view != null) (view!!.findViewById<View>(R.id.toolbar_techdata_iv_filter) as ImageView?)?.setImageResource(R.drawable.ic_tool_filter_svg)
        }
    }

    /**
     * The tooltip hides itself after 2000 ms. Any failure, including a null mContext at the !!, is
     * ignored.
     */
    private fun showFilterTooltip() {
        try {
            ViewTooltip
                    .on(this, view?.findViewById<View>(R.id.toolbar_iv_filter)) //this: fragment InstanceVariable
                    .autoHide(true, 2000)
                    .corner(30)
                    .position(ViewTooltip.Position.BOTTOM)
                    .text("Filter is On")
                    .color(ContextCompat.getColor(mContext!!, R.color.orange))
                    .withShadow(false)
                    .show()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Starts from an empty array and loads the saved filter only when the applied count is above
     * zero. If parsing fails, the assignment never happens, so the request goes out with an empty
     * filter.
     */
    private fun updateOptionFilter() {
        try {
            mCommonFilterApply = JSONArray()
            filterCount = UniversalPreferences.getInstance()["SharedPref_FilterApplied", 0] as Int
            if (filterCount > 0) {
                try {
                    val strFilter = UniversalPreferences.getInstance()["SharedPref_FilterSave", ""] as String
                    mCommonFilterApply = JSONArray(strFilter)
                    checkWorkStreamPriority()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Treats the keyboard as open when the root view height minus the visible frame is at least
     * the estimated height. Example: at density 3 the 148 dp estimate is 444 px, so a 2000 px root
     * with a 1200 px frame (difference 800) counts as open. alreadyOpen makes it report only
     * changes.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        try {
            val parentView = (activity!!.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            parentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                private var alreadyOpen = false
                private val defaultKeyboardHeightDP = 100
                private val EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
                private val rect = Rect()
                override fun onGlobalLayout() {
                    val estimatedKeyboardHeight = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            EstimatedKeyboardDP.toFloat(),
                            parentView.resources.displayMetrics
                    ).toInt()
                    parentView.getWindowVisibleDisplayFrame(rect)
                    val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
                    val isShown = heightDiff >= estimatedKeyboardHeight
                    if (isShown == alreadyOpen) return
                    alreadyOpen = isShown
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown)
                }
            })
        } catch (ex: Exception) {
        }
    }

    /**
     * Sets workstreamPriority to false so later requests run checkWorkStreamPriority against the
     * new filter, then reloads from page one with the tooltip.
     */
    private fun refreshFilterData() {
        try {
            workstreamPriority = false
            clearPartsAdapter()
            updateFilterIcon(true)
            callPartsList()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Resets paging, the total and the search text before requesting page one with a progress
     * dialog; pin, history and filter state are kept.
     */
    private fun callPartsList() {
        clearPartsAdapter()
        totalPartList = 0
        mSearchText = ""
        OFFSET = 0
        LIMIT = 10
        getPartsList(true)
    }

    private fun getPartsList(bShowProgress: Boolean) {
        // Rebuilt on each call so a change to selectedWorkstreamList reaches the next request.
        groups = JSONArray()
        for (i in 0 until selectedWorkstreamList.size) {
            groups.put(selectedWorkstreamList[i].workstreamId)
        }
        Log.d("Collabtic", "getThreadList groups $groups")
        updateOptionFilter()
        Log.d("Collabtic","getPartsList mCommonFilterApply $mCommonFilterApply")
        // Clears the saved refresh flag so a later onResume does not reload again for the same
        // change.
        if (bFilterRefresh) UniversalPreferences.getInstance().put("SharedPref_FilterRefresh",false)
        val webServiceCallPartsList = apiServiceInterface.getPartsListing("dG9wZml4MTIz",
                userId, domainId, OFFSET, LIMIT, mPinnedType,
                mRecentHistory, mSearchText, groups, "", 0, mCommonFilterApply)
        if (bShowProgress) CollabticApplication.showProgress(context)
        // Captured so onFailure can tell whether OFFSET still points at this request's page.
        val requestedOffset = OFFSET
        webServiceCallPartsList.enqueue(object : Callback<GetPartsListingResponse> {
            override fun onResponse(call: Call<GetPartsListingResponse>, response: Response<GetPartsListingResponse>) {
                Log.d("Collabtic", "onResponse ")
                // Reset on every completion, successful or not, so later refreshFilter calls can
                // act again.
                isFilterRefreshed = false
                CollabticApplication.closeProgress()
                if (response.isSuccessful) {
                    Log.d("Collabtic", "onResponse isSuccessful")
                    val listPartsResponse = response.body()!!
                    val partsDatumResults = listPartsResponse.partsData
                    // Pages are appended; callPartsList empties the list before a fresh page one.
                    partsDatumList.addAll(partsDatumResults)
                    // Fails on a missing total; the server total then drives paging and the
                    // adapter's footer count.
                    totalPartList = listPartsResponse.totalList!!.toInt()
                    updatePartsAdapter()
                    val mSwipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.frag_parts_swipeRefresh)
                    mSwipeRefreshLayout?.isRefreshing = false
                    if (mPinnedType == "pined") {
                        // The empty state appears only when page one came back empty. In pinned
                        // mode it shows the pin art and the nothing-pinned text; otherwise the
                        // parts placeholder.
                        if (OFFSET == 0 && totalPartList == 0 && partsDatumList.size == 0) {
                            (view?.findViewById<View>(R.id.frag_parts_rl_nothing_pinned) as RelativeLayout?)?.visibility = View.VISIBLE
                            (view?.findViewById<View>(R.id.frag_parts_iv_pin_empty) as ImageView?)?.setImageResource(R.drawable.ic_pin_empty_svg)
                            (view?.findViewById<View>(R.id.frag_parts_tv_nothing_pinned) as MyTextView_Roboto_Regular?)?.text = mContext?.resources?.getString(R.string.nothing_pinned)
                        } else {
                            (view?.findViewById<View>(R.id.frag_parts_rl_nothing_pinned) as RelativeLayout?)?.visibility = View.GONE
                        }
                    } else {
                        (view?.findViewById<View>(R.id.frag_parts_rl_nothing_pinned) as RelativeLayout?)?.visibility = View.GONE
                        // Outside pinned mode the empty panel is first hidden, then shown again
                        // only when page one is empty.
                        if (OFFSET == 0 && totalPartList == 0 && partsDatumList.size == 0) {
                            (view?.findViewById<View>(R.id.frag_parts_rl_nothing_pinned) as RelativeLayout?)?.visibility = View.VISIBLE
                            (view?.findViewById<View>(R.id.frag_parts_iv_pin_empty) as ImageView?)?.setImageResource(R.drawable.ic_parts_placeholder_svg)
                            (view?.findViewById<View>(R.id.frag_parts_tv_nothing_pinned) as MyTextView_Roboto_Regular?)?.text = mContext?.resources?.getString(R.string.nothing_to_show)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetPartsListingResponse>, t: Throwable) {
                Log.d("Collabtic", "onFailure " + t.message)
                t.printStackTrace()
                CollabticApplication.closeProgress()
                isFilterRefreshed = false
                view?.findViewById<SwipeRefreshLayout>(R.id.frag_parts_swipeRefresh)?.isRefreshing = false
                // Moves back only a later page whose offset has not changed since, for example 10
                // back to 0, so the next scroll asks for offset 10 again; a reset to 0 by
                // callPartsList is left alone.
                if (requestedOffset > 0 && OFFSET == requestedOffset) {
                    OFFSET -= LIMIT
                }
            }
        })
    }

    /**
     * Asks for a single row (offset 0, limit 1) with the viewed part id, using the current pin,
     * history, groups and filter values, to refresh or remove that part's row.
     */
    private fun getPartsDetail() {
        val webServiceCallPartsList = apiServiceInterface.getPartsListing("dG9wZml4MTIz",
                userId, domainId, 0, 1, mPinnedType,
                mRecentHistory, mSearchText, groups, partIdViewed, 1, mCommonFilterApply)
        webServiceCallPartsList.enqueue(object : Callback<GetPartsListingResponse?> {
            override fun onResponse(call: Call<GetPartsListingResponse?>, response: Response<GetPartsListingResponse?>) {
                if (response.isSuccessful) {
                    val listPartsResponse = response.body()!!
                    val partsDatumResults = listPartsResponse.partsData
                    // The stored position is used only if it is still in range and its id still
                    // matches; otherwise a linear search runs, and the last matching row wins.
                    var nPartPos = if (partIdPosition != -1 && partIdPosition < partsDatumList.size && "${partsDatumList[partIdPosition].id}".equals(partIdViewed,true)) partIdPosition else -1
                    if (nPartPos == -1) for (i in 0 until partsDatumList.size) {
                        if (partIdViewed.equals("${partsDatumList[i].id}", ignoreCase = true)) nPartPos = i
                    }
                    if (nPartPos != -1 && nPartPos < partsDatumList.size) {
                        // One result replaces the row. No result while in pinned mode removes it
                        // and, if the list is now empty, shows the nothing-pinned state.
                        if (partsDatumResults.size == 1) {
                            partsDatumList[nPartPos] = partsDatumResults[0]
                            updatePartsAdapter()
                        } else if (partsDatumResults.size == 0 && mPinnedType == "pined") {
                            partsDatumList.removeAt(nPartPos)
                            updatePartsAdapter()
                            if (partsDatumList.size == 0) {
                                (view?.findViewById<View>(R.id.frag_parts_rl_nothing_pinned) as RelativeLayout?)?.visibility = View.VISIBLE
                                (view?.findViewById<View>(R.id.frag_parts_iv_pin_empty) as ImageView?)?.setImageResource(R.drawable.ic_parts_placeholder_svg)
                                (view?.findViewById<View>(R.id.frag_parts_tv_nothing_pinned) as MyTextView_Roboto_Regular?)?.text = mContext?.resources?.getString(R.string.nothing_pinned)
                            } else {
                                (view?.findViewById<View>(R.id.frag_parts_rl_nothing_pinned) as RelativeLayout?)?.visibility = View.GONE
                            }
                        }
                    }
                    // Cleared after any successful response, even when no row matched, so a later
                    // return does not fetch again; on failure they stay set.
                    partIdViewed = ""
                    partIdPosition = -1
                }
            }

            override fun onFailure(call: Call<GetPartsListingResponse?>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Notifies first, then passes the server total so the adapter's footer count matches the rows.
     */
    private fun updatePartsAdapter() {
        adapter.notifyDataSetChanged()
        adapter.updateTotalList(totalPartList)
    }

    /**
     * Empties the shared list and notifies at once, so the RecyclerView never binds rows that are
     * gone.
     */
    private fun clearPartsAdapter() {
        partsDatumList.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Stores the id and position before navigating so onCreateView can refresh this row when the
     * user comes back.
     */
    override fun onItemClickPart(position: Int, partsDatum: PartsDatum) {
        partIdViewed = "${partsDatum.id}"
        partIdPosition = position
        val makePartsDetailFragment = PartsDetailFragment("${partsDatum.id}", "${partsDatum.threadId}") as Fragment
        (context as MainActivity).switchFragment(makePartsDetailFragment, true, true)
    }


    /**
     * isPaused becomes true only after a first pause, so the saved refresh flag is not read on the
     * initial resume.
     */
    override fun onResume() {
        super.onResume()
        updateFilterIcon(false) //For On/OFF Filter icon OR image
        if (isPaused) {
            bFilterRefresh = UniversalPreferences.getInstance()["SharedPref_FilterRefresh", false] as Boolean
            if (bFilterRefresh) refreshFilterData()
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }
}
