/*
 * Shows a paged list of knowledge articles for one workstream, loaded from the article-list API
 * into a RecyclerView, with toolbar toggles for pinned and recent items, a filter sheet, search
 * and pull-to-refresh. Every full reload goes through callArticleList, which empties the shared
 * articlesList, resets OFFSET and LIMIT, and calls getArticleList; reaching the end of the list
 * raises OFFSET by LIMIT and calls getArticleList again to append. Before each request,
 * getArticleList rebuilds the workstream groups and reloads the saved filter from preferences. The
 * inflated layout is cached in view, so init and listeners run only on first inflation, and the
 * adapter must exist before anything clears or notifies it. A companion object holds the latest
 * instance and a flag so a filter change made elsewhere triggers at most one refresh at a time.
 */
package com.misarel.collabtic.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.misarel.collabtic.model.response.knowledge.ArticlesDatum
import com.misarel.collabtic.model.response.knowledge.GetKnowledgeListResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.KADetailActivity
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.KnowledgeArticleAdapter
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
 * Receives article taps from KnowledgeArticleAdapter through onItemClickArticle.
 */
class KnowledgeArticleFragment() : Fragment(), KnowledgeArticleAdapter.OnClickListener {
    // Kept in the saved state, not the arguments: the caller replaces the arguments after construction.
    private var contentTypeId: Int = 0

    /**
     * Used when creating the fragment directly. A system re-creation goes through the no-argument
     * constructor, and onCreate then restores the value from the saved state.
     */
    constructor(contentTypeId: Int) : this() {
        this.contentTypeId = contentTypeId
    }

    /**
     * Set in onCreateView; used to start the detail activity, colour the tooltip and read
     * empty-state strings.
     */
    private var mContext: Context? = null
    /**
     * Holds the layout inflated once; a non-null value makes onCreateView reuse it instead of
     * inflating again.
     */
    internal var view: View? = null
    /**
     * Read from the arguments in onCreate; gives the toolbar title, the only entry of
     * selectedWorkstreamList, and the input to the filter sheet.
     */
    private var mWorkstream: WorkstreamDatum? = null
    private val TAG = "Orvane"
    /**
     * Created in init; clearArticleAdapter and updatePartsAdapter depend on it being initialised.
     */
    public lateinit var adapter: KnowledgeArticleAdapter
    /**
     * Scroll metrics are rewritten on every onScrolled call and used only to decide when to load
     * the next page.
     */
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    /**
     * Total article count reported by the server; paging stops once this many rows are loaded, and
     * callArticleList resets it to 0.
     */
    private var totalArticlesList = 0

    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface
    /**
     * LIMIT is the page size and OFFSET the index of the first row requested; after two pages have
     * been appended, OFFSET is 10.
     */
    var LIMIT = 10
    var OFFSET = 0
    var mSearchText: String = ""

    internal var mUserId: String = ""
    internal var mDomainId: String = ""
    /**
     * Holds at most one entry, mWorkstream; its ids become the groups sent with each request.
     */
    private val selectedWorkstreamList: ArrayList<WorkstreamDatum> = java.util.ArrayList()
    /**
     * Workstream ids sent with requests; rebuilt in getArticleList and emptied by
     * checkWorkStreamPriority when the filter carries its own workstreams.
     */
    internal var groups = JSONArray()
    /**
     * Filter JSON sent with requests; getArticleList replaces it with the filter saved in
     * preferences.
     */
    internal var mCommonFilterApply = JSONArray()
    /**
     * Stays true until a filter result arrives. Once false, a filter with workstream entries
     * clears groups.
     */
    internal var workstreamPriority = true
    /**
     * The pin and history toggles exclude each other: turning on either one resets the other.
     */
    internal var isPinClicked: Boolean = false
    internal var isIvRecentClicked = false
    /**
     * Holds "pined" while the pin toggle is on and is empty otherwise; it is sent to the API and
     * chooses the empty-state message.
     */
    var mPinnedType: String = ""
    /**
     * Sent to the API as "1" while the history toggle is on, "0" otherwise.
     */
    var mRecentHistory: String = "0"
    private var articlesList = ArrayList<ArticlesDatum>()
    private var filterCount = 0
    /**
     * Lets one scroll gesture start at most one page request; reset by onScrollStateChanged.
     */
    private var userScrolled = true
    /**
     * Set when an article is opened; while it is non-empty, coming back to this view calls
     * getArticleDetail.
     */
    internal var articleIdViewed = ""
    internal var articleIdPosition = -1

    /**
     * Restores the content type, reads the workstream argument, resets the toggles, registers this
     * instance in the companion, and listens for filter results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { contentTypeId = it.getInt("KEY_CONTENT_TYPE") }
        if (arguments != null) {
            mWorkstream = arguments?.getParcelable("EXTRA_WORKSTREAM")
        }
        articlesList = ArrayList()
        isPinClicked = false
        workstreamPriority = true
        isFilterRefreshed = false
        knowledgeArticleFragment = this
        // The listener is tied to this fragment's lifecycle. Only a result whose
        // EXTRA_FILTER_REFRESH is true parses the filter and reloads; malformed JSON is caught and
        // logged.
        parentFragmentManager.setFragmentResultListener(
            "EXTRA_FILTER_APPLY_THREAD",
            this
        ) { requestKey, result ->
            try {
                val mMakeFilter = result.getString("EXTRA_MAKE_FILTER")
                val bRefresh = result.getBoolean("EXTRA_FILTER_REFRESH")
                if (bRefresh) {
                    // Set before the reload so that companion refreshFilter calls are ignored
                    // until the request's callback clears the flag.
                    isFilterRefreshed = true
                    mCommonFilterApply = JSONArray(mMakeFilter)
                    Log.d("Tesselink", "Knowledge onCreate setFragmentResultListener mCommonFilterApply $mCommonFilterApply")
                    refreshFilterData()
                }
            } catch (e: Exception) {
                Log.e("Tesselink", "onCreate Exception $e")
                e.printStackTrace()
            }
        }
    }

    /**
     * Saves contentTypeId so onCreate can restore it after re-creation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("KEY_CONTENT_TYPE", contentTypeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cached view is returned unchanged, so the list and its scroll position are kept.
        // User and domain ids are re-read in case preferences changed, and a previously opened
        // article is requested again.
        if (view != null) {
            mUserId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
            mDomainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String
            mContext = activity
            if (!DeviceUtil.isEmptyString(articleIdViewed)) {
                getArticleDetail()
            }
            return view
        } else {
            (activity?.application as CollabticApplication).component.inject(this)
            mContext = context
            view = inflater.inflate(R.layout.fragment_knowledge_article, container, false)
            mUserId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
            mDomainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String
            if (activity != null) {
                ((activity) as MainActivity).bottombar.setVisibility(View.GONE)
            }
            // Order matters: init creates the adapter that listeners and callArticleList clear
            // through.
            init(view)
            listeners(view)
            updateFilterIcon(true)
            // Loads the first page only when there are no rows yet.
            if (articlesList.size == 0) {
                callArticleList()
            } else if (!DeviceUtil.isEmptyString(articleIdViewed)) {
                getArticleDetail()
            }
            return view
        }
    }

    /**
     * Sets the title and back button, syncs the pin icon, attaches the adapter and selects the
     * workstream.
     */
    private fun init(view: View?) {
        if (view != null) {
            if (mWorkstream != null && mWorkstream!!.workstreamName != null) {
                (view.findViewById<View>(R.id.toolbar_techdata_tvTitleLeft) as MyTextView_Roboto_Regular).text =
                    if (mWorkstream != null) mWorkstream!!.workstreamName else null
            }
            (view.findViewById<View>(R.id.toolbar_techdata_ivBack) as ImageView).visibility =
                View.VISIBLE

            updatePinIcon(view.findViewById<View>(R.id.toolbar_techdata_iv_pin) as ImageView?)

            val layoutManager = LinearLayoutManager(context)
            (view.findViewById<View>(R.id.frag_knowledge_rv) as RecyclerView).layoutManager = layoutManager
            // The adapter receives the same articlesList instance, so appending to the list and
            // notifying is enough to show new rows.
            adapter = KnowledgeArticleAdapter(requireContext(), articlesList, totalArticlesList)
            (view.findViewById<View>(R.id.frag_knowledge_rv) as RecyclerView).adapter = adapter
            adapter.setOnClickListener(this)

            // Clearing first keeps the list to at most one workstream when init runs again.
            selectedWorkstreamList.clear()
            if (mWorkstream != null) selectedWorkstreamList.add(mWorkstream!!)
        }
    }

    private fun listeners(view: View?) {
        if (view != null) {
            // Pops the back stack immediately through the hosting activity's fragment manager.
            view.findViewById<View>(R.id.toolbar_techdata_ivBack).setOnClickListener {
                (context as AppCompatActivity?)!!.supportFragmentManager.popBackStackImmediate()
            }

            view.findViewById<View>(R.id.toolbar_techdata_iv_search).setOnClickListener {
                // Opens the search screen in place of this one.
                val fragment = EnhancedSearchFragment.newInstance(7)
                (this.activity as MainActivity).switchFragment(fragment, true, true)
            }
            view.findViewById<View>(R.id.toolbar_techdata_iv_pin).setOnClickListener {
                // Flips the pin toggle, which also sets mPinnedType through updatePinIcon, turns
                // history off, and reloads from offset 0.
                isPinClicked = !isPinClicked
                updatePinIcon(view.findViewById<View>(R.id.toolbar_techdata_iv_pin) as ImageView?)
                isIvRecentClicked = false
                mRecentHistory = "0"
                (view.findViewById<View>(R.id.toolbar_techdata_iv_history) as ImageView?)?.setImageResource(
                    R.drawable.ic_tool_history_white_svg
                )
                clearArticleAdapter()
                callArticleList()
            }

            (view.findViewById<View>(R.id.toolbar_techdata_iv_history) as ImageView?)?.setOnClickListener {
                // Flips the history toggle and its icon. The pin state is cleared directly here
                // instead of through updatePinIcon, and the list is reloaded from offset 0.
                isIvRecentClicked = if (!isIvRecentClicked) {
                    (view.findViewById<View>(R.id.toolbar_techdata_iv_history) as ImageView?)?.setImageResource(
                        R.drawable.ic_tool_history_orange_svg
                    )
                    mRecentHistory = "1"
                    true
                } else {
                    (view.findViewById<View>(R.id.toolbar_techdata_iv_history) as ImageView?)?.setImageResource(
                        R.drawable.ic_tool_history_white_svg
                    )
                    mRecentHistory = "0"
                    false
                }

                isPinClicked = false
                mPinnedType = ""
                (view.findViewById<View>(R.id.toolbar_techdata_iv_pin) as ImageView?)?.setImageResource(
                    R.drawable.ic_tool_pin_white_svg
                )
                clearArticleAdapter()
                callArticleList()
            }

            view.findViewById<View>(R.id.toolbar_techdata_iv_filter).setOnClickListener {
                // Cleared so that a result from the new filter sheet is allowed to refresh the
                // list.
                isFilterRefreshed = false
                val filterFragment: BottomSheetDialogFragment =
                    FilterFragment.newInstance(mWorkstream, 4) as BottomSheetDialogFragment
                filterFragment.show(requireFragmentManager(), filterFragment.tag)
            }

            view.findViewById<RecyclerView>(R.id.frag_knowledge_rv)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Paging check example: with LIMIT 10, a server total of 25 and 10 rows
                        // loaded, first visible 4 plus 6 visible equals 10, and 10 < 25, so OFFSET
                        // becomes 10. The next load makes 20 rows; at 25 rows the check fails. A
                        // first page shorter than LIMIT never pages.
                        visibleItemCount = recyclerView.childCount
                        totalItemCount =
                            (recyclerView.layoutManager as LinearLayoutManager?)!!.itemCount
                        firstVisibleItem =
                            (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                        val lastInScreen = firstVisibleItem + visibleItemCount
                        // Load the next page once the end of the list is reached
                        if (CollabticApplication.isNetworkConnected(context)) {
                            if (totalItemCount >= LIMIT && userScrolled && visibleItemCount + firstVisibleItem == totalItemCount && totalItemCount < totalArticlesList) {
                                // Blocks further requests from repeated onScrolled callbacks until
                                // the scroll state changes again.
                                userScrolled = false
                                OFFSET += LIMIT
                                getArticleList(false)
                            }
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Any scroll state change allows the next page request.
                        userScrolled = true
                    }
                })

            // Pull-to-refresh reloads from the first page. The spinner is stopped in the request
            // callbacks.
            view.findViewById<SwipeRefreshLayout>(R.id.frag_knowledge_swipeRefresh)
                .setOnRefreshListener { callArticleList() }
        }
    }


    /**
     * Sets both the icon and mPinnedType, so the request always matches what the icon shows.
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

    /**
     * Looks only at the first filter object. A non-empty "workstream" array, once
     * workstreamPriority is false, empties groups. An empty filter array throws on
     * getJSONObject(0), which is caught and leaves groups as built.
     */
    private fun checkWorkStreamPriority() {
        try {
            val obj = mCommonFilterApply.getJSONObject(0)
            var workstreamArray = JSONArray()
            if (obj.has("workstream")) {
                workstreamArray = obj.getJSONArray("workstream")
            }
            if (!workstreamPriority && workstreamArray.length() > 0) {
                groups = JSONArray()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the applied-filter count from preferences and shows the matching icon; the tooltip
     * appears only when bFirst is true and a filter is active.
     */
    private fun updateFilterIcon(bFirst: Boolean) {
        filterCount = UniversalPreferences.getInstance()["SharedPref_FilterApplied", 0] as Int
        if (filterCount > 0) {
            if (view != null) {
                (view!!.findViewById<View>(R.id.toolbar_techdata_iv_filter) as ImageView?)?.setImageResource(
                    R.drawable.ic_tool_filter_applied_svg
                )
            }
            if (bFirst) {
                showFilterTooltip()
            }
        } else {
            if (view != null) {
                (view!!.findViewById<View>(R.id.toolbar_techdata_iv_filter) as ImageView?)?.setImageResource(
                    R.drawable.ic_tool_filter_svg
                )
            }
        }
    }

    /**
     * The tooltip hides after 2000 ms; any exception, such as a null mContext, is caught and
     * ignored.
     */
    private fun showFilterTooltip() {
        try {
            ViewTooltip
                .on(this, view?.findViewById(R.id.toolbar_techdata_iv_filter))
                .autoHide(true, 2000)
                .corner(30)
                .position(ViewTooltip.Position.BOTTOM)
                .text("Filter is On")
                .color(ContextCompat.getColor(mContext!!, R.color.orange))
                .withShadow(false)
                .show()
        } catch (e: Exception) {
        }
    }

    /**
     * Starts from an empty filter and, only when the saved count is above 0, parses the saved
     * filter. If parsing fails, the empty array is what gets sent.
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
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Setting workstreamPriority to false lets workstreams chosen in the filter replace the
     * fragment's own workstream in the request.
     */
    private fun refreshFilterData() {
        try {
            workstreamPriority = false
            clearArticleAdapter()
            updateFilterIcon(true)
            callArticleList()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets paging to a first page of 10 rows from offset 0, with the progress dialog shown.
     */
    private fun callArticleList() {
        clearArticleAdapter()
        totalArticlesList = 0
        mSearchText = ""
        OFFSET = 0
        LIMIT = 10
        getArticleList(true)
    }

    /**
     * Rebuilds groups, then lets updateOptionFilter and checkWorkStreamPriority adjust the filter
     * and groups before sending. The progress dialog is shown only when bShowProgress is true,
     * which is not the case for scroll-triggered pages.
     */
    private fun getArticleList(bShowProgress: Boolean) {
        groups = JSONArray()
        for (i in 0 until selectedWorkstreamList.size) {
            groups.put(selectedWorkstreamList[i].workstreamId)
        }
        updateOptionFilter()
        Log.d("Tesselink", "getArticleList mCommonFilterApply $mCommonFilterApply")
        val call = mApiServiceInterface.getArticlesList(
            "dG9wZml4MTIz",
            mUserId,
            mDomainId,
            OFFSET,
            LIMIT,
            mPinnedType,
            mRecentHistory,
            "",
            "",
            "",
            groups,
            "",
            0,
            "1",
            mCommonFilterApply
        )
        if (bShowProgress) {
            CollabticApplication.showProgress(context)
        }
        // Captured so that a failed page can be rolled back only if OFFSET has not moved since.
        // Example: a page at OFFSET 10 fails, OFFSET returns to 0, and the next scroll requests 10
        // again. If callArticleList has meanwhile reset OFFSET to 0, nothing is subtracted.
        val requestedOffset = OFFSET

        call.enqueue(object : Callback<GetKnowledgeListResponse> {
            override fun onFailure(call: Call<GetKnowledgeListResponse>, t: Throwable) {
                Log.d("Tesselink", "onFailure ${t.message}")
                t.printStackTrace()
                CollabticApplication.closeProgress()
                view?.findViewById<SwipeRefreshLayout>(R.id.frag_knowledge_swipeRefresh)?.isRefreshing = false
                // Cleared on both outcomes so later refreshFilter calls work again.
                isFilterRefreshed = false
                if (requestedOffset > 0 && OFFSET == requestedOffset) {
                    OFFSET -= LIMIT
                }
            }

            override fun onResponse(
                call: Call<GetKnowledgeListResponse>,
                response: Response<GetKnowledgeListResponse>
            ) {
                CollabticApplication.closeProgress()
                view?.findViewById<SwipeRefreshLayout>(R.id.frag_knowledge_swipeRefresh)?.isRefreshing = false
                isFilterRefreshed = false
                // On success the page is appended and the server total stored. A non-successful
                // response only stops the progress indicators and leaves the list unchanged.
                if (response.isSuccessful) {
                    val getKnowledgeListResponse = response.body()
                    val returnResult = getKnowledgeListResponse!!.articlesData
                    articlesList.addAll(returnResult)
                    totalArticlesList = getKnowledgeListResponse.total!!.toInt()
                    updatePartsAdapter()

                    if (view != null) {
                        if (view!!.findViewById<View>(R.id.frag_knowledge_swipeRefresh) != null)
                            (view!!.findViewById<View>(R.id.frag_knowledge_swipeRefresh) as SwipeRefreshLayout).isRefreshing =
                                false
                    }

                    // The empty state shows only for a first page with a zero total and no rows.
                    // Pinned mode uses the nothing-pinned image and text; other modes reuse the
                    // same layout with the general placeholder.
                    if (mPinnedType == "pined") {
                        if (OFFSET == 0 && totalArticlesList == 0 && articlesList.size == 0) {
                            if (view != null) {
                                if (view!!.findViewById<View>(R.id.frag_knowledge_rl_nothing_pinned) != null)
                                    (view!!.findViewById<View>(R.id.frag_knowledge_rl_nothing_pinned) as RelativeLayout).visibility =
                                        View.VISIBLE
                                (view?.findViewById<View>(R.id.frag_knowledge_iv_pin_empty) as ImageView?)?.setImageResource(
                                    R.drawable.ic_pin_empty_svg
                                )
                                (view?.findViewById<View>(R.id.frag_knowledge_tv_nothing_pinned) as MyTextView_Roboto_Regular?)?.text =
                                    mContext?.resources?.getString(R.string.nothing_pinned)
                            }
                        } else {
                            view?.findViewById<RelativeLayout>(R.id.frag_knowledge_rl_nothing_pinned)
                                ?.visibility = View.GONE
                        }
                    } else {
                        view?.findViewById<RelativeLayout>(R.id.frag_knowledge_rl_nothing_pinned)?.visibility =
                            View.GONE
                        if (OFFSET == 0 && totalArticlesList == 0 && articlesList.size == 0) {
                            view?.findViewById<RelativeLayout>(R.id.frag_knowledge_rl_nothing_pinned)?.visibility =
                                View.VISIBLE
                            view?.findViewById<ImageView>(R.id.frag_knowledge_iv_pin_empty)
                                ?.setImageResource(R.drawable.ic_knowledge_placeholder_svg)
                            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_knowledge_tv_nothing_pinned)?.text =
                                mContext?.resources?.getString(R.string.nothing_to_show)
                        }
                    }
                }
            }
        })
    }

    /**
     * Uses the same list endpoint for a single row at offset 0, passing articleIdViewed and the
     * current toggles, groups and filter.
     */
    private fun getArticleDetail() {
        val call = mApiServiceInterface.getArticlesList(
            "dG9wZml4MTIz",
            mUserId,
            mDomainId,
            0,
            1,
            mPinnedType,
            mRecentHistory,
            "",
            "",
            "",
            groups,
            articleIdViewed,
            1,
            "1",
            mCommonFilterApply
        )

        call.enqueue(object : Callback<GetKnowledgeListResponse> {
            override fun onFailure(call: Call<GetKnowledgeListResponse>, t: Throwable) {
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<GetKnowledgeListResponse>,
                response: Response<GetKnowledgeListResponse>
            ) {
            }
        })
    }

    /**
     * Notifies first, then passes the server total to the adapter.
     */
    private fun updatePartsAdapter() {
        adapter.notifyDataSetChanged()
        adapter.updateTotalList(totalArticlesList)
    }

    /**
     * Empties the shared list in place, because the adapter holds the same instance, then
     * notifies. Requires the adapter to be initialised.
     */
    private fun clearArticleAdapter() {
        articlesList.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Remembers the thread id and position so that returning here triggers getArticleDetail, then
     * opens the detail activity with the thread id and content type passed as strings.
     */
    override fun onItemClickArticle(position: Int, articlesDatum: ArticlesDatum) {
        articleIdViewed = articlesDatum.threadId.toString()
        articleIdPosition = position

        val mIntent = Intent(mContext, KADetailActivity::class.java)
        val mBundle = Bundle()
        mBundle.putString("KEY_THREAD_ID", articlesDatum.threadId.toString())
        mBundle.putString("KEY_CONTENT_TYPE", contentTypeId.toString())
        mIntent.putExtras(mBundle)
        mContext?.startActivity(mIntent)
    }

    /**
     * Shared across instances: knowledgeArticleFragment points to the most recently created
     * fragment, and isFilterRefreshed is true from the start of a filter refresh until its request
     * ends.
     */
    companion object {
        var isFilterRefreshed = false
        var knowledgeArticleFragment: KnowledgeArticleFragment? = null

        fun refreshFilter() {
            try {
                // Skips the call while a filter refresh is already in progress, so one filter
                // change does not load the list twice.
                if (knowledgeArticleFragment != null && !isFilterRefreshed) {
                    knowledgeArticleFragment?.refreshFilterData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
