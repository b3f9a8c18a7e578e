/*
 * Shows a paged list of folders and documents for the user's selected workstreams, with breadcrumb
 * folder navigation, pinned and recently viewed modes, and filters. onCreateView inflates and
 * injects the view, and initViews seeds the breadcrumb and calls postWorkstreamList. When that
 * call succeeds it builds the default selection and calls callTechData, which resets paging and
 * calls getFolderAndDoc. getFolderAndDoc turns the selection and the saved filter into a presenter
 * request, and its success callback replaces or extends folderList, refreshes the adapter and
 * updates the empty-state view. The request parameters (OFFSET, LIMIT, mFolderId, mMakeId,
 * mRecentHistory, mType) are shared fields that each click handler sets before reloading. Filter
 * changes arrive through a fragment result, the companion refreshFilter, or a preference flag read
 * in onResume.
 */
package com.misarel.collabtic.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.FoldersAndDocuments.Folder
import com.misarel.collabtic.model.response.FoldersAndDocuments.FolderDetail
import com.misarel.collabtic.model.response.FoldersAndDocuments.FoldersAndDocumentsResponse
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamResponse
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.TechDataPresenter
import com.misarel.collabtic.presenter.listener.TechDataFolderDocListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.TechDataAdapterKot
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.github.florent37.viewtooltip.ViewTooltip
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener of its own TechDataAdapterKot, so a row tap lands in onItemClick.
 */
class TechDataFragmentKot : Fragment(), TechDataAdapterKot.OnClickListener {
    /**
     * Workstream passed in the arguments; it supplies the first title and the id that
     * addDefaultWorkstream selects by default.
     */
    private var mWorkstream: WorkstreamDatum? = null
    /**
     * Copied from the "SharedPref_FilterRefresh" preference in onResume; while true, each request
     * writes that preference back to false.
     */
    var bFilterRefresh = false

    // workstream list for multiple
    private val workstreamList = ArrayList<WorkstreamDatum>()
    /**
     * Workstreams ticked in the selection dialog; their ids become the groups array of every
     * request.
     */
    private val selectedWorkstreamList = ArrayList<WorkstreamDatum>()
    /**
     * Subset of workstreamList shown as checkboxes, narrowed by the dialog's search text; set to
     * the full list after workstreams load.
     */
    private val filteredList = ArrayList<WorkstreamDatum>()
    /**
     * Rebuilt from selectedWorkstreamList on each request, and emptied by checkWorkStreamPriority
     * when a filter's workstream entry takes precedence.
     */
    internal var groups:JSONArray = JSONArray()
    /**
     * Extra workstream ids that addDefaultWorkstream also selects, matched case-insensitively.
     */
    internal var groupsReceived:JSONArray = JSONArray()
    /**
     * Filter options sent with each request; updateOptionFilter rebuilds it from the saved
     * preference before every call.
     */
    internal var mOptionFilterApply = JSONArray()
    /**
     * True until a filter refresh; once false, a non-empty "workstream" entry in the filter clears
     * groups, so the request carries no selected workstream ids.
     */
    internal var workstreamPriority = true

    // tech data
    var folderList = ArrayList<Folder>()

    // variable's for lazy loading
    var totalTechDataList = 0


    /**
     * Scroll metrics refreshed on every onScrolled and compared to decide when the end of the list
     * is reached.
     */
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    /**
     * Start index of the page being requested; it grows by LIMIT per page, callTechData resets it
     * to 0, and a failed page request rolls it back.
     */
    var OFFSET = 0
    /**
     * Gate so that one scroll gesture triggers at most one page request; it is re-armed on the
     * next scroll-state change.
     */
    private var userScrolled = true

    /**
     * Page size; a detail refresh sends 1 instead without changing this field.
     */
    var LIMIT = 10

    // service form parameter's
    var mFolderId = ""
    /**
     * Set when a make folder is opened; opening a make keeps mFolderId, so the request carries
     * both the parent folder and the make.
     */
    var mMakeId = ""
    /**
     * "1" requests recently viewed items and "0" the normal listing; it is exclusive with the
     * pinned mode.
     */
    var mRecentHistory = "0"
    /**
     * "pinned" while the pin toggle is on, otherwise empty; it also selects the empty-state
     * message and the unpin removal rule.
     */
    var mType = ""
    /**
     * Resource id of the document opened on the detail page; on return only that row is
     * re-fetched, and then this is cleared.
     */
    internal var resourceIdViewed = ""
    /**
     * List position of that document, tried before a full scan; -1 means unknown.
     */
    internal var resourceIdPosition = -1
    /**
     * Passed unchanged to every request; nothing in this class changes it.
     */
    var syncWithThreadFromDocValue = 0
    /**
     * Set on the first pause, so onResume checks the refresh preference only after the fragment
     * has actually been left.
     */
    var isPaused: Boolean = false

    /**
     * Breadcrumb path: index 0 is the synthetic root "Folders" and the last entry is the folder
     * currently listed.
     */
    private var folderDetailList=ArrayList<FolderDetail>()

    // variable for filter
    private var filterCount = 0
    private lateinit var domainId: String
    // variable for filter end

    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything below runs once per fragment instance, whereas onCreateView reuses an
        // existing view.
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mWorkstream = requireArguments().getParcelable("EXTRA_WORKSTREAM")
        }
        workstreamPriority = true
        isFilterRefreshed = false
        // Static handle used by the companion refreshFilter; it points at the most recently
        // created instance.
        techDataFragmentKot = this
        // Result from the filter sheet; nothing happens unless EXTRA_FILTER_REFRESH is true.
        // isFilterRefreshed then stays true until the request answers, which stops refreshFilter
        // from starting a second reload.
        parentFragmentManager.setFragmentResultListener("EXTRA_FILTER_APPLY_THREAD",this, FragmentResultListener { _: String, bundle:Bundle->
            try {
                val mMakeFilter = bundle.getString("EXTRA_MAKE_FILTER")
                val refreshFilter = bundle.getBoolean("EXTRA_FILTER_REFRESH")
                if(refreshFilter){
                    isFilterRefreshed = true
                    // Malformed filter JSON throws here; the catch below keeps the previous filter
                    // and skips the reload.
                    mOptionFilterApply = JSONArray(mMakeFilter)
                    Log.d("Collabtic", "TechDataFragmentKot onCreate setFragmentResultListener mOptionFilterApply $mOptionFilterApply")
                    refreshFilterData()
                }
            } catch (e: Exception) {
                Log.e("Collabtic", "onCreate Exception $e")
                e.printStackTrace()
            }
        })
    }

    internal var view: View? = null
    internal var mContext: Context? = null

    /**
     * The inflated view is kept in a field, so returning from the back stack reuses it. In that
     * case only the document viewed on the detail page is re-fetched, rather than rebuilding and
     * reloading everything.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (this.view != null) {
            // refresh only the item viewed on the detail page
            if (!DeviceUtil.isEmptyString(resourceIdViewed)) {
                // The second argument asks for a single-row request for resourceIdViewed, leaving
                // paging state untouched.
                getFolderAndDoc(false, true)
            }
        } else {
            (context as MainActivity).application.apply {
                (this as CollabticApplication).component.inject(this@TechDataFragmentKot)
            }
            view = inflater.inflate(R.layout.frag_tech_data, container, false)
            // userId and domainId must be read before initViews, because initViews starts the
            // workstream request that sends them.
            userId = UniversalPreferences.getInstance().get<String>("_SharedUserId", "")
            domainId = UniversalPreferences.getInstance().get<String>("_SharedPref_domainId", "")
            mContext = activity
            initViews(view)
            listeners(view)
            // Passing true shows the "Filter is On" tooltip when a saved filter is active.
            updateFilterIcon(true)
        }
        return view
    }

    /**
     * below method used to initialing view Variable
     */
    private fun initViews(view: View?) {
        // Temporary title; updateTvFilter replaces it once workstreams load in V2 domains.
        if(mWorkstream!=null){
            Log.d("Collabtic", "addDefaultWorkstream workstreamName ${mWorkstream?.workstreamName}")
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_techdata_tvTitleLeft)?.text = mWorkstream?.workstreamName
        }
        val linearLayoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.frag_techdata_rv)?.layoutManager = linearLayoutManager
        // The adapter is bound to the still-empty list so the RecyclerView has an adapter before
        // the first response arrives.
        initTechDataAdapter()
        // Seeds the breadcrumb root with id 0; clicking index 0 later clears both the folder and
        // the make id instead of using this id.
        folderDetailList.clear()
        var folderDetail=FolderDetail()
        folderDetail.id=0
        folderDetail.folderName= "Folders"
        folderDetail.isSystemFolder=0
        folderDetail.isMake=false
        folderDetail.fileCount=0
        folderDetail.subFolderCount=0
        folderDetailList.add(folderDetail)

        // Starts the load chain: the list request waits for the workstream list because its groups
        // come from the default selection.
        postWorkstreamList()
    }

    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    internal var isIvPinClicked: Boolean = false
    internal var isIvRecentClicked: Boolean = false
    private fun listeners(view: View?) {
        view?.findViewById<ImageView>(R.id.toolbar_techdata_ivBack)?.setOnClickListener {
            (mContext as MainActivity).supportFragmentManager.popBackStackImmediate()
        }
        view?.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_techdata_tvTitleLeft)?.setOnClickListener {
            // Tapping the title opens the multi-select workstream dialog.
            selectWorkstreamDialog()
        }

        // Toggles recently viewed mode. mFlag is false when the mode turns on and true when it
        // turns off. Both paths turn the pin mode off and clear the folder and make ids, so the
        // listing restarts at the top level.
        view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_history)?.setOnClickListener(
            View.OnClickListener {
                var mFlag:Boolean
                if(!isIvRecentClicked) {
                    isIvRecentClicked=true
                    view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_history)?.setImageResource(R.drawable.ic_tool_history_orange_svg)
                    mRecentHistory = "1"
                    mFlag=false
                }else{
                    isIvRecentClicked=false
                    view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_history)?.setImageResource(R.drawable.ic_tool_history_white_svg)
                    mRecentHistory = "0"
                    mFlag=true
                }
                isIvPinClicked=false
                view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_pin)?.setImageResource(R.drawable.ic_tool_pin_white_svg)
                mType = ""
                mFolderId=""
                mMakeId=""
                // Trims the breadcrumb to the root; with mFlag false the row keeps its old views,
                // and the next step overwrites them with the mode label.
                removeFolderList(0,mFlag)
                if(!mFlag) {
                    populateRecentPinView(view.findViewById(R.id.frag_techdata_ll_folder),true)
                }
                // Reloads from offset 0 with a progress dialog, using the parameters just set.
                callTechData(true)
            })

        view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_search)?.setOnClickListener {
            // Opens the enhanced search screen with 2 as its argument.
            val fragment: Fragment = EnhancedSearchFragment.newInstance(2)
            (activity as MainActivity).switchFragment(fragment, true, true)
        }
        view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_filter)?.setOnClickListener {
            // Cleared before the sheet opens, so a refresh triggered through the companion
            // refreshFilter is not blocked.
            isFilterRefreshed = false
            val filterFragment: BottomSheetDialogFragment = FilterFragment.newInstance(mWorkstream,3)
            filterFragment.show(requireFragmentManager(), filterFragment.tag)
        }
        // Pin toggle; it mirrors the history toggle but sets mType and resets mRecentHistory, so
        // the two modes never stay on together.
        view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_pin)?.setOnClickListener(
            View.OnClickListener {
                var mFlag:Boolean
                if(!isIvPinClicked) {
                    isIvPinClicked=true
                    view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_pin)?.setImageResource(R.drawable.ic_tool_pin_orange_svg)
                    mType = "pinned"
                    mFlag=false
                }
                else {
                    isIvPinClicked=false
                    view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_pin)?.setImageResource(R.drawable.ic_tool_pin_white_svg)
                    mType = ""
                    mFlag=true
                }
                isIvRecentClicked=false
                view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_history)?.setImageResource(R.drawable.ic_tool_history_white_svg)
                mRecentHistory="0"
                mFolderId=""
                mMakeId=""
                removeFolderList(0,mFlag)
                if(!mFlag) {
                    populateRecentPinView(view.findViewById(R.id.frag_techdata_ll_folder),false)
                }
                callTechData(true)
            })

        view?.findViewById<RecyclerView>(R.id.frag_techdata_rv)?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Re-arms paging after a page request, once the user scrolls again.
                    userScrolled = true
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    visibleItemCount = (recyclerView.childCount)
                    totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).getItemCount()
                    firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    // Loads the next page when online, the first page was full, the last item is
                    // on screen and rows remain. Example: LIMIT 10, total 35, 10 rows loaded,
                    // first visible 4 and 6 children gives 4+6=10, so OFFSET becomes 10 and rows
                    // 10–19 are requested.
                    if (CollabticApplication.isNetworkConnected(context) && totalItemCount >= LIMIT && userScrolled && visibleItemCount + firstVisibleItem == totalItemCount && totalItemCount < totalTechDataList) {
                        // Cleared before the request so further onScrolled calls in the same
                        // gesture cannot request the same page twice.
                        userScrolled = false
                        OFFSET += LIMIT
                        getFolderAndDoc(false, false)
                    }
                }
            })

        view?.findViewById<SwipeRefreshLayout>(R.id.frag_techdata_SwipeRefreshLayout)?.setOnRefreshListener {
            // Pull-to-refresh reloads page one without a progress dialog; only a successful list
            // load stops the spinner.
            callTechData(false)
        }
    }

    /**
     * Re-reads the applied-filter count on each call, so onResume reflects changes made in the
     * filter sheet; bFirst decides whether the tooltip is shown.
     */
    private fun updateFilterIcon(bFirst:Boolean){
        filterCount=UniversalPreferences.getInstance().get<Int>("SharedPref_FilterApplied",0)
        if(filterCount>0) {
            view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_filter)?.setImageResource(R.drawable.ic_tool_filter_applied_svg)
            if(bFirst){
                showFilterTooltip()
            }
        }else{
            view?.findViewById<ImageView>(R.id.toolbar_techdata_iv_filter)?.setImageResource(R.drawable.ic_tool_filter_svg)
        }
    }

    /**
     * Exceptions are swallowed, so if the context or anchor is unavailable the tooltip is simply
     * skipped; otherwise it hides itself after 2000 ms.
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
     * Sets workstreamPriority false so the filter's workstream choice overrides the dialog
     * selection, empties the list at once, then reloads page one.
     */
    private fun refreshFilterData(){
        try{
            workstreamPriority=false
            clearTechDataAdapter()
            updateFilterIcon(true)
            callTechData(true)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Every full reload goes through here, so paging restarts at offset 0 with 10 rows whatever
     * OFFSET had grown to.
     */
    private fun callTechData(bShowProgress:Boolean){
        OFFSET = 0
        LIMIT = 10
        getFolderAndDoc(bShowProgress,false)
    }

    /**
     * Called again whenever folderList is reassigned to a new list, so the adapter is built from
     * the current list object.
     */
    private fun initTechDataAdapter() {
        adapter = TechDataAdapterKot(mContext, folderList,totalTechDataList)
        view?.findViewById<RecyclerView>(R.id.frag_techdata_rv)?.adapter = adapter
        adapter.setOnClickListener(this)
    }

    /**
     * Also pushes the new server total to the adapter. Only a first-page list load scrolls to the
     * top; appended pages and single-row refreshes keep the scroll position.
     */
    fun updateTechDataAdapter(bUpdateDetail:Boolean) {
        adapter.notifyDataSetChanged()
        // adapter update
        adapter.updateTotalList(totalTechDataList)

        // below condition used to only at first time
        if (folderList.size > 0 && OFFSET == 0 && !bUpdateDetail) {
            view?.findViewById<RecyclerView>(R.id.frag_techdata_rv)?.scrollToPosition(0)
        }
    }

    private fun clearTechDataAdapter(){
        folderList.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Only V2 domains relabel the title: exactly one selected workstream shows its name, and any
     * other count, including zero, shows "Multiple". requireView throws without a view, which the
     * catch absorbs.
     */
    private fun updateTvFilter() {
        try {
            if (DeviceUtil.checkDomainV2(domainId)) {
                if(selectedWorkstreamList.size==1){
                    if(selectedWorkstreamList[0]!=null) {
                        requireView().findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_techdata_tvTitleLeft)?.text =selectedWorkstreamList[0].workstreamName
                    }else{
                        requireView().findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_techdata_tvTitleLeft)?.text ="Multiple"
                    }
                }else{
                    requireView().findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_techdata_tvTitleLeft)?.text ="Multiple"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the selection from scratch: a workstream is kept when its id equals the argument
     * workstream's id or appears in groupsReceived, compared case-insensitively. With no argument
     * workstream the selection stays empty.
     */
    private fun addDefaultWorkstream() {
        try {
            selectedWorkstreamList.clear()
            if(mWorkstream!=null) {
                for (i in workstreamList.indices) {
                    // A null id throws here; the outer catch ends the loop and keeps the entries
                    // selected so far.
                    if(workstreamList[i].workstreamId!!.equals(mWorkstream?.workstreamId!!,true)){
                        selectedWorkstreamList.add(workstreamList[i])
                    }else{
                        try{
                            if(groupsReceived.length()>0) {
                                for (j in 0 until groupsReceived.length()) {
                                    if (workstreamList[i].workstreamId!!.equals(groupsReceived.getString(j),true)) {
                                        selectedWorkstreamList.add(workstreamList[i])
                                    }
                                }
                            }
                        }catch (e:Exception){
                            Log.e("Collabtic", "addDefaultWorkstream Exception $e")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Collabtic", "addDefaultWorkstream $e")
        }
    }

    /**
     * Resets the filter to an empty array before every request, so only V2 domains with a saved,
     * applied filter send any options. Invalid saved JSON leaves the array empty.
     */
    private fun updateOptionFilter() {
        try {
            mOptionFilterApply = JSONArray()
            if (DeviceUtil.checkDomainV2(domainId)) {
                filterCount= UniversalPreferences.getInstance().get<Int>("SharedPref_FilterApplied", 0)
                if (filterCount > 0) {
                    // if filter apply then
                    try {
                        val filterPref = UniversalPreferences.getInstance().get<String>("SharedPref_FilterSave", "")
                        mOptionFilterApply = JSONArray(filterPref)
                        checkWorkStreamPriority()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks only at the first filter object. An empty filter array makes getJSONObject(0) throw
     * JSONException, which is caught and leaves groups unchanged.
     */
    private fun checkWorkStreamPriority(){
        try{
            val jsonInner = mOptionFilterApply.getJSONObject(0)
            var jsonWorkstreamArr=JSONArray()
                if(jsonInner.has("workstream")){
                    jsonWorkstreamArr=jsonInner.getJSONArray("workstream")
                }
            Log.e("Collabtic", "checkWorkStreamPriority jsonWorkstreamArr ${jsonWorkstreamArr.length()} $jsonWorkstreamArr workstreamPriority $workstreamPriority ")
            if(!workstreamPriority && jsonWorkstreamArr.length() > 0) {
                groups = JSONArray()
            }
        }catch (je:JSONException){
            je.printStackTrace()
        }
    }

    /**
     * below method used to display the workstream selection dialog
     */
    private fun selectWorkstreamDialog() {
        try {
            val mDialog = Dialog(mContext!!, R.style.Dialog)
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mDialog.setContentView(R.layout.dialog_filter2)
            mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog.setCancelable(false)
            val dialogFiltermainLayout = mDialog.findViewById<RelativeLayout>(R.id.dialog_filter_mainRL)
            val dialogFilterLL = mDialog.findViewById<LinearLayout>(R.id.llDummy)
            val tvTitle = mDialog.findViewById<TextView>(R.id.tvTitle)
            val tvClearAll = mDialog.findViewById<TextView>(R.id.tvClearAll)
            val edSearch = mDialog.findViewById<EditText>(R.id.edSearch)
            val llCheckBoxList = mDialog.findViewById<LinearLayout>(R.id.llCheckBoxList)
            val btnApply = mDialog.findViewById<Button>(R.id.btnApply)
            val btnCancel = mDialog.findViewById<Button>(R.id.btnCancel)

            // Focus goes to a dummy layout so the search field does not take focus and open the
            // keyboard when the dialog appears.
            dialogFilterLL.requestFocus()
            // Copy of the selection, used by Cancel to undo checkbox changes made in this session.
            val selectedBefore = ArrayList(selectedWorkstreamList)

            populateCheckBoxList(llCheckBoxList,btnApply)

            edSearch.addTextChangedListener(object : TextWatcher {
                // Each keystroke re-filters the list and rebuilds every checkbox.
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // filter workstream
                    updateCheckBoxList(llCheckBoxList, edSearch, charSequence,btnApply)
                }
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
            })

            tvClearAll.setOnClickListener{
                // Clear All returns to the default selection rather than an empty one, then
                // redraws the checkboxes to match.
                addDefaultWorkstream()
                populateCheckBoxList(llCheckBoxList,btnApply)
            }

            btnApply.setOnClickListener {
                // The selection is already applied by the checkboxes, so Apply only relabels the
                // title and reloads page one.
                updateTvFilter()
                callTechData(true)
                mDialog.dismiss()
                CollabticApplication.hideKeyboardFromDialog(
                    mContext,
                    dialogFiltermainLayout
                )
            }

            btnCancel.setOnClickListener {
                selectedWorkstreamList.clear()
                selectedWorkstreamList.addAll(selectedBefore)
                mDialog.dismiss()
                CollabticApplication.hideKeyboardFromDialog(
                    mContext,
                    dialogFiltermainLayout
                )
            }

            // Stretches the dialog window to fill the screen.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(mDialog.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            mDialog.window!!.attributes = lp

            mDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Iterates over a copy, so each listener keeps the entry it was built for even if filteredList
     * changes. Checkbox ids are indices in this filtered list, not in workstreamList.
     */
    private fun populateCheckBoxList(llCheckBoxList: LinearLayout, btnApply: Button) {
        val list = ArrayList(
            filteredList
        )
        llCheckBoxList.removeAllViews()
        for (i in list.indices) {
            val cb = CheckBox(mContext)
            cb.text = list[i].workstreamName
            cb.id = i
            cb.setTextColor(Color.WHITE)
            cb.buttonTintList = ColorStateList.valueOf(Color.rgb(187, 187, 187))
            cb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
            llCheckBoxList.addView(cb)

            if (selectedWorkstreamList.contains(list[i])) {
                // Checked before the listener is attached, so the initial state does not add a
                // duplicate to the selection.
                cb.isChecked=true
            }

            cb.setOnCheckedChangeListener { _: CompoundButton?, b: Boolean ->
                if (b) {
                    selectedWorkstreamList.add(list[i])
                } else {
                    selectedWorkstreamList.remove(list[i])
                }
                // An empty selection disables and greys Apply. This state changes only when a
                // checkbox changes, not when the list is first drawn.
                if (selectedWorkstreamList.size==0) {
                    btnApply.isEnabled = false
                    btnApply.setBackgroundResource(R.drawable.light_grey_gradient)
                    btnApply.setTextColor(ContextCompat.getColor(mContext!!, R.color.black_color))
                }else {
                    btnApply.isEnabled = true
                    btnApply.setBackgroundResource(R.drawable.red_gradient)
                    btnApply.setTextColor(ContextCompat.getColor(mContext!!, R.color.white_color))
                }
            }
        }
    }

    //filter check box list
    private fun updateCheckBoxList(linearLayout:LinearLayout, editText:EditText,sText: CharSequence, btnApply: Button) {
        // Case-insensitive substring match on name or id; empty text matches every workstream. A
        // null name or id throws.
        filteredList.clear()
        for (item in workstreamList) {
            if (item.workstreamName!!.lowercase(Locale.getDefault()).contains(sText.toString().lowercase(Locale.getDefault())
                    ) || item.workstreamId!!.lowercase(Locale.getDefault()).contains(sText.toString()
                    .lowercase(Locale.getDefault()))
            ) {
                filteredList.add(item)
            }
        }
        populateCheckBoxList(linearLayout,btnApply)
    }

    /**
     * With isFolder true and a path deeper than the root, the breadcrumb is redrawn on a blue
     * toolbar. A root-only path clears the row and makes the toolbar transparent. With isFolder
     * false the row is left for the caller's mode label and the toolbar turns blue.
     */
    private fun displayFolderList(isFolder: Boolean){
        if(isFolder){
            if(folderDetailList.size>1){
                val vis:Int?=view?.findViewById<LinearLayout>(R.id.frag_techdata_ll_folder)?.getVisibility()
                // Expands the app bar without animation so the breadcrumb row is visible.
                view?.findViewById<AppBarLayout>(R.id.frag_techdata_AppBarLayout_search)?.setExpanded(true, false)
                populateFolderList(view?.findViewById<LinearLayout>(R.id.frag_techdata_ll_folder))
                view?.findViewById<Toolbar>(R.id.toolbar_techdata_toolbar)?.setBackgroundColor(resources.getColor(R.color.blue11))
            }
            else{
                val vis:Int?=view?.findViewById<LinearLayout>(R.id.frag_techdata_ll_folder)?.getVisibility()
                view?.findViewById<LinearLayout>(R.id.frag_techdata_ll_folder)?.removeAllViews()
                view?.findViewById<Toolbar>(R.id.toolbar_techdata_toolbar)?.setBackgroundColor(resources.getColor(R.color.transparent_color))
            }
        }else{
            val vis:Int?=view?.findViewById<LinearLayout>(R.id.frag_techdata_ll_folder)?.getVisibility()
            view?.findViewById<Toolbar>(R.id.toolbar_techdata_toolbar)?.setBackgroundColor(resources.getColor(R.color.blue11))
        }
    }

    /**
     * Draws one label per breadcrumb entry. The last entry is yellow with no arrow, and tapping it
     * does nothing; system folders (isSystemFolder == 1) get their own icon.
     */
    private fun populateFolderList(llFolderLayout:LinearLayout?) {
        val list = ArrayList(folderDetailList)
        llFolderLayout?.removeAllViews()
        for (i in list.indices) {
            val tv = TextView(mContext)
            var str=list[i].folderName+" "
            var d: Drawable?= null
            if(i==list.size-1) {
                d = resources.getDrawable(R.drawable.ic_folder_yellow_svg)
                if(list[i].isSystemFolder!=null && list[i].isSystemFolder==1) {
                    d = resources.getDrawable(R.drawable.ic_system_folder_yellow_svg)
                }
                tv.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
                tv.setTextColor(resources.getColor(R.color.yellow3))
            }else{
                d = resources.getDrawable(R.drawable.ic_folder_white_svg)
                if(list[i].isSystemFolder!=null && list[i].isSystemFolder==1) {
                    d = resources.getDrawable(R.drawable.ic_system_folder_white_svg)
                }
                tv.setCompoundDrawablesWithIntrinsicBounds(d, null, resources.getDrawable(R.drawable.ic_folder_arrow_right_svg), null)
                tv.setTextColor(Color.WHITE)
            }

            tv.text = str
            tv.id=i
            tv.setPadding(20, 20, 20, 20)
            tv.compoundDrawablePadding = 10
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
            tv.maxLines=1
            val linearLayout = LinearLayout(mContext)
            // Only the first crumb gets left padding, aligning the path with the toolbar content.
            linearLayout.setPadding(if(i==0) 25 else 0, 5, 0, 10)
            linearLayout.layoutParams =LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            linearLayout.addView(tv)
            llFolderLayout?.addView(linearLayout)
            // Example with the path Folders > A > B: tapping A (i=1) sets mFolderId to A's id and
            // trims the path to Folders > A. Tapping a make crumb changes only mMakeId, and
            // tapping Folders clears both ids.
            tv.setOnClickListener {
                if(i!=list.size-1) {
                    if(i==0){
                        mFolderId=""
                        mMakeId=""
                    }else{
                        if(list[i].isMake){
                            mMakeId=list[i].id.toString()
                        }else{
                            mFolderId=list[i].id.toString()
                            mMakeId=""
                        }
                    }
                    removeFolderList(i,true)
                    callTechData(true)
                }
            }
        }
        // The scroll waits 100 ms, after the new crumbs are laid out, so the current folder at the
        // right end is visible.
        view?.findViewById<HorizontalScrollView>(R.id.frag_techdata_horizontalScrollView)?.postDelayed({
            view?.findViewById<HorizontalScrollView>(R.id.frag_techdata_horizontalScrollView)?.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
        }, 100)
    }

    /**
     * Keeps entries 0..position. Example: size 4 and position 1 removes indices 3 and then 2,
     * leaving two entries. Iterating downward keeps the remaining indices valid while removing.
     */
    private fun removeFolderList(position: Int,isFolder: Boolean){
        try{
            for (i in folderDetailList.size - 1 downTo 0) {
                if (i>position && i<folderDetailList.size) {
                    folderDetailList.removeAt(i)
                }
            }
            displayFolderList(isFolder)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Replaces the breadcrumb row with a single label for the active mode: history icon and
     * "Recently Viewed", or pin icon and "Pinned Files".
     */
    private fun populateRecentPinView(llFolderLayout:LinearLayout?, isRecent:Boolean){
        llFolderLayout?.removeAllViews()
        val tv = TextView(mContext)
        var str=""
        if(isRecent){
            tv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_history_white_svg), null, null, null)
            str="Recently Viewed"
        }else{
            tv.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_pin_white_svg), null, null, null)
            str="Pinned Files"
        }
        tv.setTextColor(Color.WHITE)
        tv.text = str
        tv.setPadding(45, 25, 20, 30)
        tv.compoundDrawablePadding = 10
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        tv.maxLines=1
        llFolderLayout?.addView(tv)
    }

    private lateinit var userId: String

    /**
     * below method used to get All Workstream list
     */
    private fun postWorkstreamList() {
        val call = apiServiceInterface.postWorkstreamResponse(
            "dG9wZml4MTIz",
            userId, domainId, "", "", "1"
        )
        CollabticApplication.showProgress(context)
        call.enqueue(object : Callback<WorkstreamResponse?> {
            override fun onResponse(
                call: Call<WorkstreamResponse?>,
                response: Response<WorkstreamResponse?>
            ) {
                if (response.isSuccessful) {
                    workstreamList.clear()
                    val datum1 = response.body()
                    // A null body throws here.
                    workstreamList.addAll(datum1!!.getData())
                    addDefaultWorkstream()
                    updateTvFilter()
                    filteredList.clear()
                    // The dialog's checkbox list starts with every workstream.
                    filteredList.addAll(workstreamList)
                    callTechData(false)
                } else {
                    CollabticApplication.closeProgress()
                }
            }

            override fun onFailure(call: Call<WorkstreamResponse?>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }
        })
    }

    /**
     *  below method used to get tech data by pagination
     *  @param isContentDetail if clicked item is detail page then set true else false
     */
    private fun getFolderAndDoc(bShowProgress:Boolean,isContentDetail:Boolean) {
        val requestedOffset = OFFSET
        val techDataPresenter = TechDataPresenter(apiServiceInterface,object : TechDataFolderDocListener{
            override fun success(foldersAndDocumentsResponse: FoldersAndDocumentsResponse?) {
                Log.d("Collabtic","getTechData success")
                // Clearing this lets the companion refreshFilter trigger again now that the
                // request has answered.
                isFilterRefreshed = false
                CollabticApplication.closeProgress()
                if(foldersAndDocumentsResponse!=null){
                    try {
                        val foldersList=foldersAndDocumentsResponse.folders
                        // below condition work is check data updated for detail page or list
                        if (!isContentDetail) {
                            // below condition used to only at first time
                            if (OFFSET == 0) {
                                // The server's list becomes folderList itself, so a new adapter is
                                // built for it.
                                folderList=foldersList as ArrayList<Folder>
                                initTechDataAdapter()
                            } else {
                                folderList.addAll(foldersList)
                            }
                            // A missing total throws; the catch skips the adapter update and the
                            // empty-state check.
                            totalTechDataList=foldersAndDocumentsResponse.total!!.toInt()
                            updateTechDataAdapter(false)
                            view?.findViewById<SwipeRefreshLayout>(R.id.frag_techdata_SwipeRefreshLayout)?.isRefreshing = false
                        } else {
                            // update only particular data
                            var mPositionViewed:Int=-1
                            // Tries the remembered position first and accepts it only if that row
                            // still holds the viewed resource id.
                            if(resourceIdPosition!=-1 && resourceIdPosition<folderList.size) {
                                if(folderList[resourceIdPosition].documentDetail.resourceID.equals(resourceIdViewed,true)){
                                    mPositionViewed=resourceIdPosition
                                }
                            }
                            if(mPositionViewed==-1) {
                                // Fallback scan by resource id, case-insensitive; when ids repeat,
                                // the last match wins.
                                for (i in folderList.indices) {
                                    if(resourceIdViewed.equals(folderList[i].documentDetail.resourceID,true)){
                                        mPositionViewed=i
                                    }
                                }
                            }
                            if(mPositionViewed!=-1 && mPositionViewed<folderList.size) {
                                // One returned row replaces the stale one. No row in pinned mode
                                // means the item was unpinned on the detail page, so it is dropped
                                // from the list.
                                if(foldersList.size==1) {
                                    // update the data
                                    folderList[mPositionViewed] = foldersList.get(0)
                                }else if(foldersList.size==0 && mType.equals("pinned",true)) {
                                    // remove data as it is unpinned
                                    folderList.removeAt(mPositionViewed)
                                }
                                updateTechDataAdapter(true)
                            }
                            // Cleared so the next return from the back stack does not re-fetch the
                            // same document.
                            resourceIdViewed=""
                            resourceIdPosition=-1
                        }
                        updateNoDataFound()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("Collabtic", "getTechData Exception $e")
                    }
                }
            }

            override fun failure(throwable: Throwable) {
                CollabticApplication.closeProgress()
                Log.e("Collabtic","getTechData failure $throwable")
                isFilterRefreshed = false
                // Rolls back a failed page only if no later page moved OFFSET. Example: the
                // request for 20 fails while OFFSET is still 20, so OFFSET returns to 10 and the
                // next scroll asks for 20 again.
                if (!isContentDetail && requestedOffset > 0 && OFFSET == requestedOffset) {
                    OFFSET -= LIMIT
                }
            }

        })
        // Offline, nothing is sent and neither callback runs, so folderList and the offset stay as
        // they were.
        if (CollabticApplication.isNetworkConnected(mContext)) {
            if (bShowProgress) CollabticApplication.showProgress(mContext)

            if(bFilterRefresh){
                // Consumes the refresh flag so the next onResume does not reload again.
                UniversalPreferences.getInstance().put("SharedPref_FilterRefresh", false)
            }

            //adding working streams
            groups = JSONArray()
            for (j in selectedWorkstreamList.indices) {
                val data = selectedWorkstreamList[j]
                groups.put(data.workstreamId)
            }
            updateOptionFilter()
            Log.d("Collabtic","getTechData optionFilter $mOptionFilterApply")

            var mIDViewed:String=""
            var isContentDetailInt=0
            var offset=OFFSET
            var limit=LIMIT
            // A detail refresh asks for one row at offset 0 identified by resourceIdViewed,
            // independent of the paging position.
            if(isContentDetail){
                mIDViewed=resourceIdViewed
                isContentDetailInt=1
                limit=1
                offset=0
            }
            techDataPresenter.getFolderAndDoc(userId, domainId,groups,limit,offset,mFolderId,mMakeId,mRecentHistory,mIDViewed,isContentDetailInt,mType,mOptionFilterApply,syncWithThreadFromDocValue)
        }
    }

    /**
     * when no data found then show no data view
     */
    fun updateNoDataFound() {
        if(folderList.size == 0 && mType.equals("pinned",true)) {
            view?.findViewById<RelativeLayout>(R.id.frag_techdata_rl_no_data)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.frag_techdata_iv_no_data)?.setImageResource(R.drawable.ic_pin_empty_svg)
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_techdata_tv_no_data)?.text =
                mContext?.resources?.getText(R.string.nothing_pinned)
            folderList.clear()
        }else if(folderList.size == 0 && mRecentHistory=="1") {
            view?.findViewById<RelativeLayout>(R.id.frag_techdata_rl_no_data)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.frag_techdata_iv_no_data)?.setImageResource(R.drawable.ic_no_recent_history_svg)
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_techdata_tv_no_data)?.text =
                mContext?.resources?.getText(R.string.no_views_yet)
            folderList.clear()
        }else if(folderList.size == 0) {
            view?.findViewById<RelativeLayout>(R.id.frag_techdata_rl_no_data)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.frag_techdata_iv_no_data)?.setImageResource(R.drawable.ic_no_folder_svg)
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_techdata_tv_no_data)?.text =
                mContext?.resources?.getText(R.string.nothing_to_show)
            folderList.clear()
        }else {
            view?.findViewById<RelativeLayout>(R.id.frag_techdata_rl_no_data)?.visibility = View.GONE
        }
    }

    lateinit var adapter: TechDataAdapterKot

    /**
     * tech data item click
     */
    override fun onItemClick(position: Int, folderObj: Folder) {
        try {
            if (folderObj.isFolder) {
                if (folderObj.folderDetail.isMake) {
                    mMakeId = folderObj.folderDetail.id.toString()+""
                } else {
                    mFolderId = folderObj.folderDetail.id.toString()+""
                    mMakeId = ""
                }
                folderDetailList.add(folderObj.folderDetail)
                displayFolderList(true)
                callTechData(true)
            } else {
                // This local variable shadows the field of the same name, so the field is written
                // through this below.
                val resourceIdViewed = Tech_Data_Detail_Page_Call()
                resourceIdViewed.resourceId = folderObj.documentDetail.resourceID
                this.resourceIdViewed=folderObj.documentDetail.resourceID
                this.resourceIdPosition=position
                resourceIdViewed.currentTechDataType = ""
                CollabticApplication.activityResumed()
                // Sticky, so the detail fragment can read the event after it is created.
                EventBus.getDefault().postSticky(resourceIdViewed)
                (activity as MainActivity).switchFragment(TechDataDetailsFragment.newInstance(), true, true)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * Updates the filter icon without the tooltip. After the first pause, the preference flag
     * decides whether filter data is reloaded.
     */
    override fun onResume() {
        super.onResume()
        updateFilterIcon(false)
        if(isPaused){
            bFilterRefresh=UniversalPreferences.getInstance().get<Boolean>("SharedPref_FilterRefresh",false)
            if(bFilterRefresh){
                // refresh filter data
                refreshFilterData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks that the fragment has been left, which enables the preference check in onResume.
        isPaused=true
    }

    companion object {
        /**
         * Last created instance, set in onCreate and used by refreshFilter.
         */
        var techDataFragmentKot:TechDataFragmentKot? = null
        /**
         * True from a filter result until its request answers; while true, refreshFilter does
         * nothing.
         */
        var isFilterRefreshed=false
        @JvmStatic
        fun newInstance(mWorkstreamDatum: WorkstreamDatum): TechDataFragmentKot {
            val fragment = TechDataFragmentKot()
            val args = Bundle()
            args.putParcelable("EXTRA_WORKSTREAM", mWorkstreamDatum)
            fragment.arguments = args
            return fragment
        }

        /**
         * Lets other screens reload the current instance's filtered data; it is skipped when no
         * instance exists or a filter refresh is already running.
         */
        fun refreshFilter(){
            try {
                if(techDataFragmentKot!=null && !isFilterRefreshed){
                    techDataFragmentKot?.refreshFilterData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
