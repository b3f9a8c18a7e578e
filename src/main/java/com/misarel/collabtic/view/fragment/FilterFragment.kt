/*
 * Shows a bottom sheet of filter widgets fetched from the API and turns the user's picks into a
 * JSON filter that other screens read. getFilterWidget loads the widgets into filterWidgetsList,
 * keeping only those whose widgetsFlag is 1, and FilterWidgetAdapter displays that same list
 * instance. Widgets "7" and "8" are edited in place through a DatePickerDialog, while any other
 * widget opens Filter2Fragment and comes back through the "EXTRA_FILTER_SELECTED" fragment result.
 * Apply and clear save the JSON under "SharedPref_FilterSave", post it as
 * "EXTRA_FILTER_APPLY_THREAD" and notify the screen chosen by mFilterType. filterWidgetsSelected,
 * filterPosition and the two calendars are shared by the click handler, the picker listener and
 * the auto-fill helpers, so an edit must set the first two before the picker fires. The
 * companion's loadFiltersBackground repeats the fetch and save with no UI.
 */
package com.misarel.collabtic.view.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.Filter.FilterWidgets
import com.misarel.collabtic.model.response.Filter.FilterWidgetsResponse
import com.misarel.collabtic.model.response.Filter.ItemsArray
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.adapter.FilterWidgetAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterFragment : BottomSheetDialogFragment() ,
    FilterWidgetAdapter.OnRemoveListener, FilterWidgetAdapter.OnClickListener {
    /**
     * Bundle key for the filter type. It is an instance property, so newInstance reads it from a
     * fresh fragment, and onCreate reads the same value back.
     */
    var mFilterTypeKey = "filterType"

    /**
     * Filled in by the application component in onCreateView. This must happen before initViews,
     * because initViews starts getFilterWidget, which uses this service.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    internal lateinit var mContext: Context
    var screenHeight = 2000
    lateinit var filterListAdapter: FilterWidgetAdapter
    /**
     * Start date picked in this session. selectDate uses it as the lower bound when the end date
     * is picked, and null means none has been picked yet.
     */
    var calendarStartSelect: Calendar? = null
    /**
     * End date picked or auto-filled. selectDate uses it as the upper bound when the start date is
     * picked.
     */
    var calendarEndSelect: Calendar? = null
    /**
     * Widget being edited. onItemClick or the fragment-result listener sets it, and
     * datePickerListener reads it to know which date it received.
     */
    private var filterWidgetsSelected: FilterWidgets? = null
    private lateinit var mDomainId: String

    /**
     * Chooses which screen refreshFilterByType notifies, from 1 to 5. Any other value notifies
     * none.
     */
    private var mFilterType = 0
    private var mWorkstream: WorkstreamDatum? = null
    private lateinit var mUserId: String
    private var viewMain: View? = null
    /**
     * Owned jointly with the adapter, which gets this exact instance. Entries are therefore
     * replaced in place and the property must not be reassigned.
     */
    private var filterWidgetsList = ArrayList<FilterWidgets>()
    /**
     * Index in filterWidgetsList of the widget being edited. -1 means no widget is being edited.
     */
    private var filterPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        val args = arguments
        if (args != null) {
            mWorkstream = args.getParcelable("EXTRA_WORKSTREAM")
            mFilterType = args.getInt(mFilterTypeKey)
        }

        // Registered with this fragment as lifecycle owner on the parent manager, the same manager
        // that onItemClick shows Filter2Fragment in. The returned widget replaces the entry at its
        // position only when that index is in range. Otherwise only the adapter is refreshed. A
        // missing widget makes the non-null assertion throw, and that exception is caught and
        // printed.
        parentFragmentManager.setFragmentResultListener("EXTRA_FILTER_SELECTED", this) { requestKey: String, result: Bundle ->
            try {
                filterWidgetsSelected =
                    result.getParcelable<FilterWidgets>("EXTRA_FILTER_WIDGET")!!
                filterPosition = result.getInt("EXTRA_FILTER_POSITION", -1)
                if (filterPosition != -1) {
                    if (filterPosition < filterWidgetsList.size) {
                        filterWidgetsList[filterPosition] = filterWidgetsSelected!!
                    }
                }
                updateFilterAdapter()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The component must inject before initViews, because the request in getFilterWidget needs
        // mApiServiceInterface.
        val application = activity?.application
        (application as CollabticApplication?)!!.component.inject(this)
        mContext = (activity)!!
        // The user and domain ids from preferences go straight into the filterWidgets request.
        mUserId =
            UniversalPreferences.getInstance().get<String>("_SharedUserId", "")
        mDomainId =
            UniversalPreferences.getInstance().get<String>("_SharedPref_domainId", "")
        val view = inflater.inflate(R.layout.frag_filter, container, false)
        // Kept so that showHideProgressBar can reach the progress bar from network callbacks. It
        // must be set before initViews, which shows the bar.
        viewMain = view
        initViews(view)
        listeners(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the bottom-sheet container, and BottomSheetBehavior.from
        // needs that parent. Opening expanded with skipCollapsed means a swipe down hides the
        // sheet instead of stopping at a peek height.
        val parent = requireView().parent
        val bottomSheetBehaviour = BottomSheetBehavior.from(parent as View)
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehaviour.skipCollapsed = true
        bottomSheetBehaviour.isHideable = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun initViews(view: View) {
        val layoutmanager = LinearLayoutManager(mContext)
        view.findViewById<RecyclerView>(R.id.frag_filter_recycler_view)
            .layoutManager = layoutmanager
        // The adapter receives the same list instance, so later in-place edits only need
        // notifyDataSetChanged.
        filterListAdapter =
            FilterWidgetAdapter(mContext, filterWidgetsList)
        view.findViewById<RecyclerView>(R.id.frag_filter_recycler_view)
            .adapter = filterListAdapter
        filterListAdapter.setOnRemoveListener(this)
        filterListAdapter.setOnClickListener(this)
        getFilterWidget()
    }

    private fun listeners(view: View?) {
        view?.findViewById<RelativeLayout>(R.id.frag_filter_rl_clear)
            ?.setOnClickListener {
                // A refresh is needed only if the last apply recorded at least one selected item.
                // Clearing a filter that is already empty therefore posts the result with refresh
                // false and notifies no screen.
                val bRefresh: Boolean = UniversalPreferences.getInstance()["SharedPref_FilterApplied", 0] as Int > 0
                UniversalPreferences.getInstance().put("SharedPref_FilterApplied", 0)
                // An empty array is both saved and sent, so readers of "SharedPref_FilterSave" see
                // no filter.
                val optionFilterJsonArray = JSONArray()
                UniversalPreferences.getInstance().put(
                    "SharedPref_FilterSave",
                    optionFilterJsonArray.toString()
                )
                val bundle = Bundle()
                bundle.putString("EXTRA_MAKE_FILTER", optionFilterJsonArray.toString())
                bundle.putBoolean("EXTRA_FILTER_REFRESH", bRefresh)
                parentFragmentManager.setFragmentResult("EXTRA_FILTER_APPLY_THREAD", bundle)
                if (bRefresh) {
                    refreshFilterByType()
                }
                dismiss()
            }
        view?.findViewById<RelativeLayout>(R.id.frag_filter_rl_apply)
            ?.setOnClickListener {
                // If a start date is set but the end date is empty, the end date is filled with
                // today before serialising. Any exception in this block is printed and the apply
                // still continues.
                try {
                    var startDateListSize :Int?= null
                    var endDateListSize:Int?=null

                    for(model in filterWidgetsList){
                        if(model.id == "7"){
                            startDateListSize  = model.itemSelected?.size
                        }
                        if(model.id == "8"){
                            endDateListSize  = model.itemSelected?.size
                        }
                    }

                    // Example: widget "7" holds one item and widget "8" holds zero, so
                    // autoSelectEndDate writes today's date into widget "8".
                    if(startDateListSize!! >0 && endDateListSize!! <=0){
                        autoSelectEndDate()
                    }

                }catch (exp:Exception){
                    exp.printStackTrace()
                }

                // Passing true serialises every widget and also stores the total count of selected
                // items under "SharedPref_FilterApplied", which the clear button reads later.
                val optionFilterJsonArray = getOptionFilter(filterWidgetsList, true)
                UniversalPreferences.getInstance().put(
                    "SharedPref_FilterSave",
                    optionFilterJsonArray.toString()
                )
                val bundle = Bundle()
                bundle.putString("EXTRA_MAKE_FILTER", optionFilterJsonArray.toString())
                bundle.putBoolean("EXTRA_FILTER_REFRESH", true)
                parentFragmentManager.setFragmentResult("EXTRA_FILTER_APPLY_THREAD", bundle)
                // Apply always notifies the target screen, unlike clear, which checks bRefresh
                // first.
                refreshFilterByType()
                dismiss()
            }
    }

    /**
     * Calls the static refreshFilter of the screen matching mFilterType. Type 1 also sets
     * "SharedPref_FilterRefresh" to true first. Exceptions thrown by the target screen are printed
     * and not passed on.
     */
    private fun refreshFilterByType() {
        try {
            if (mFilterType == 1) {
                UniversalPreferences.getInstance().put("SharedPref_FilterRefresh", true)
                EnhancedSearchFragment.refreshFilter()
            } else if (mFilterType == 2) {
                ThreadFragmentKot.refreshFilter()
            } else if (mFilterType == 3) {
                TechDataFragmentKot.refreshFilter()
            } else if (mFilterType == 4) {
                KnowledgeArticleFragment.refreshFilter()
            } else if (mFilterType == 5) {
                PartsFragment.refreshFilter()
            }

        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    private fun getOptionFilter_notused(bAllFilter: Boolean): JSONArray {
        val optionFilterJsonArray = JSONArray()
        return optionFilterJsonArray
    }

    /**
     * Requests the widget definitions with fixed arguments and shows the progress bar until a
     * callback hides it. If the service returns a null call, the safe call sends nothing.
     */
    private fun getFilterWidget() {
        val callback = mApiServiceInterface.filterWidgets(
            "dG9wZml4MTIz",
            mUserId, mDomainId, "2", "", "false", "1"
        )

        showHideProgressBar(true)
        callback?.enqueue(object : Callback<FilterWidgetsResponse?> {
            override fun onFailure(call: Call<FilterWidgetsResponse?>, t: Throwable) {
                showHideProgressBar(false)
                Toast.makeText(mContext, "Server not responding.", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(
                call: Call<FilterWidgetsResponse?>,
                response: Response<FilterWidgetsResponse?>
            ) {
                try {
                    showHideProgressBar(false)
                    val workstreamsResponse = response.body()
                    val status = workstreamsResponse?.status
                    // The comparison ignores case. When the body or its status is null, the
                    // comparison with "Success" is false, so nothing changes, and the "Failure"
                    // branch also does nothing.
                    if (status.equals("Success", ignoreCase = true)) {
                        val workstreamList = response.body()?.data
                        try {
                            if (workstreamList != null) {
                                // The list is cleared only when data is non-null. Null data keeps
                                // the previous widgets, but the adapter is still notified.
                                filterWidgetsList.clear()
                                for (model in workstreamList) {
                                    if (model.widgetsFlag == 1) {
                                        filterWidgetsList.add(model)
                                    }
                                }
                            }
                            updateFilterAdapter()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (status.equals("Failure", ignoreCase = true)) {
                    }
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
            }
        })
    }

    /**
     * Looks up the bar on each call through viewMain. Before the view exists, both branches do
     * nothing.
     */
    private fun showHideProgressBar(bShow: Boolean) {
        try {
            if (bShow) {
                val v: ProgressBar? = viewMain?.findViewById<ProgressBar>(R.id.frag_filter_Progress_Bar)
                v?.setVisibility(View.VISIBLE)
            } else {
                val v: ProgressBar? = viewMain?.findViewById<ProgressBar>(R.id.frag_filter_Progress_Bar)
                v?.setVisibility(View.GONE)
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    private fun updateFilterAdapter() {
        filterListAdapter.notifyDataSetChanged()
    }

    /**
     * Removing the start date clears both calendars and empties widget "8", because the end date
     * is bounded by the start date. Removing the end date clears only its calendar.
     */
    override fun onItemRemove(position: Int, filterWidgets: FilterWidgets) {
        if (filterWidgets.id == "7") {
            calendarStartSelect = null
            calendarEndSelect = null
            autoRemoveEndDate()
        }
        if (filterWidgets.id == "8") {
            calendarEndSelect = null
        }
    }

    override fun onItemClick(position: Int, filterWidgets: FilterWidgets) {
        // Widgets "7" and "8" are the start and end date filters
        if (filterWidgets.id == "7" || filterWidgets.id == "8") {
            filterWidgetsSelected = filterWidgets
            filterPosition = position
            // The end date can be picked only once checkStartDate finds a start date, either from
            // this session or already in widget "7".
            if (filterWidgetsSelected!!.id == "8") {
                if (checkStartDate()) {
                    selectDate()
                } else {
                    Toast.makeText(
                        mContext,
                        "Please select start date", Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                selectDate()
            }
        } else {
            var optionFilterJsonArray = JSONArray()
            // Only widget "19" receives the current selections, limited to widget "1" because
            // false is passed. Every other widget receives an empty array.
            if (filterWidgets.id == "19") {
                optionFilterJsonArray = getOptionFilter(filterWidgetsList, false)
            }

            val filter2Fragment = Filter2Fragment.newInstance(
                mWorkstream,
                filterWidgets,
                position,
                optionFilterJsonArray
            ) as BottomSheetDialogFragment
            // requireFragmentManager returns the parent manager, where onCreate registered the
            // "EXTRA_FILTER_SELECTED" listener, so Filter2Fragment's result reaches this fragment.
            filter2Fragment.show(requireFragmentManager(), filter2Fragment.tag)
        }
    }

    /**
     * Opens the picker at today's date. The range always ends today and starts at today's day and
     * month in 1960. For widget "8" a picked start date raises the minimum, and for widget "7" a
     * picked end date lowers the maximum. Only the calendar fields set the bounds, not dates
     * already stored in the widgets.
     */
    private fun selectDate() {
        try {
            var year: Int
            var month: Int
            var day: Int
            var calendar = Calendar.getInstance()
            year = calendar[Calendar.YEAR]
            month = calendar[Calendar.MONTH]
            day = calendar[Calendar.DATE]
            val datePickerDialog = DatePickerDialog(
                mContext, R.style.DatePickerTheme,
                datePickerListener, year, month, day
            )
            calendar = Calendar.getInstance()
            // Only the year is changed, so the minimum keeps today's month, day and time of day.
            calendar[Calendar.YEAR] = 1960
            datePickerDialog.datePicker.minDate = calendar.timeInMillis
            if (filterWidgetsSelected?.id == "8") {
                if (calendarStartSelect != null) {
                    if (calendarStartSelect!!.timeInMillis > 0) {
                        datePickerDialog.datePicker.minDate = calendarStartSelect!!.timeInMillis
                    }
                }
            }
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            if (filterWidgetsSelected?.id == "7") {
                if (calendarEndSelect != null) {
                    if (calendarEndSelect!!.timeInMillis > 0) {
                        datePickerDialog.datePicker.maxDate = calendarEndSelect!!.timeInMillis
                    }
                }
            }
            datePickerDialog.show()
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Calendar.set(year, month, day) changes only the date, so the time of day is the moment of
     * picking. Picking a start date first auto-fills an empty end date with today, then writes the
     * start date to the position saved by onItemClick.
     */
    var datePickerListener =
        DatePickerDialog.OnDateSetListener { view, startYear, startMonth, startDay ->
            val calendar = Calendar.getInstance()
            calendar[startYear, startMonth] = startDay
            if (filterWidgetsSelected?.id == "7") {
                calendarStartSelect = calendar
                autoSelectEndDate()
            }
            if (filterWidgetsSelected?.id == "8") {
                calendarEndSelect = calendar
            }
            updateSelectedDate(calendar, filterPosition, filterWidgetsSelected)
        }

    /**
     * Builds a single ItemsArray from the picked date in two forms, "MMM dd, yyyy" and
     * "yyyy-MM-dd", both using the default locale. It replaces the widget's itemSelected with a
     * one-element list, so a date widget always holds at most one value. A position of -1 or one
     * out of range skips the write, and the adapter is still refreshed.
     */
    private fun updateSelectedDate(
        calendar: Calendar,
        filterPosition: Int,
        filterWidgetsSelected: FilterWidgets?
    ) {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date: String = dateFormat.format(calendar.time)
            val inputDateFormat = SimpleDateFormat("MMM dd, yyyy")
            val dateName: String = inputDateFormat.format(calendar.time)
            if (filterPosition != -1) {
                if (filterPosition < filterWidgetsList.size) {
                    val itemsArraySelectedList = ArrayList<ItemsArray>()
                    val itemArr = ItemsArray(dateName, date,false, 0, "", 0,false, ArrayList())
                    itemsArraySelectedList.add(itemArr)
                    filterWidgetsSelected!!.itemSelected = itemsArraySelectedList
                    filterWidgetsList[filterPosition] = filterWidgetsSelected
                }
            }
            updateFilterAdapter()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Collabtic", "updateSelectedDate Exception $e ")
        }
    }

    /**
     * Returns true if a start date was picked in this session or widget "7" already holds at least
     * one selected item. If several widgets have id "7", the last one is checked.
     */
    private fun checkStartDate(): Boolean {
        var startDateSelected: FilterWidgets? = null
        for (model in filterWidgetsList) {
            if (model.id == "7") {
                startDateSelected = model
            }
        }
        return if (calendarStartSelect != null) {
            true
        } else if (startDateSelected != null && startDateSelected.itemSelected
                .size > 0
        ) {
            true
        } else false
    }

    /**
     * Fills the end date with the current time only when no end calendar exists and widget "8" is
     * missing or empty. If widget "8" is missing, the position stays -1, so updateSelectedDate
     * writes nothing and only refreshes the adapter.
     */
    private fun autoSelectEndDate() {
        var endDatePosition = -1
        var endDateSelected: FilterWidgets? = null
        for ((index, model) in filterWidgetsList.withIndex()) {
            if (model.id == "8") {
                endDatePosition = index
                endDateSelected = model
            }
        }
        if (calendarEndSelect == null) {
            if (endDateSelected == null || endDateSelected.itemSelected
                    .size == 0
            )
            {
                calendarEndSelect = Calendar.getInstance()
                updateSelectedDate(calendarEndSelect!!, endDatePosition, endDateSelected)
            }
        }
    }

    /**
     * Empties the selection of the last widget "8" in place. When there is no such widget, only
     * the adapter refresh happens.
     */
    private fun autoRemoveEndDate() {
        var endDatePosition = -1
        var endDateSelected: FilterWidgets? = null
        for ((index, model) in filterWidgetsList.withIndex()) {
            if (model.id == "8") {
                endDatePosition = index
                endDateSelected = model
            }
        }
        if (endDatePosition != -1) {
            if (endDatePosition < filterWidgetsList.size) {
                val itemsArraySelectedList = ArrayList<ItemsArray>()
                endDateSelected!!.itemSelected = itemsArraySelectedList
                filterWidgetsList[endDatePosition] = endDateSelected
            }
        }
        updateFilterAdapter()
    }

    companion object {
        /**
         * Filled by loadFiltersBackground and shared by every instance, separately from each
         * fragment's filterWidgetsList.
         */
        internal var filterWidgetsListBg = ArrayList<FilterWidgets>()

        /**
         * Packs the workstream and filter type into arguments, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            mWorkstream: WorkstreamDatum?,
            filterType: Int
        ): FilterFragment {
            val fragment = FilterFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_WORKSTREAM", mWorkstream)
            args.putInt(fragment.mFilterTypeKey, filterType)
            fragment.arguments = args
            return fragment
        }

        /**
         * Sends the same request as getFilterWidget without any UI and saves the widgets'
         * server-provided selections as the current filter. Because getOptionFilter gets true, the
         * call also overwrites "SharedPref_FilterApplied" with their count. Failures and a
         * non-success status change nothing.
         */
        fun loadFiltersBackground(mApiServiceInterface: IAPIServiceInterface) {
            val callback = mApiServiceInterface.filterWidgets(
                "dG9wZml4MTIz",
                UniversalPreferences.getInstance().get<String>("_SharedUserId", ""),
                UniversalPreferences.getInstance().get<String>("_SharedPref_domainId", ""),
                "2", "", "false", "1"
            )

            if (callback != null) {
                callback.enqueue(object : Callback<FilterWidgetsResponse?> {
                    override fun onFailure(call: Call<FilterWidgetsResponse?>, t: Throwable) {
                    }

                    override fun onResponse(
                        call: Call<FilterWidgetsResponse?>,
                        response: Response<FilterWidgetsResponse?>
                    ) {
                        try {
                            var optionArray:JSONArray
                            val workstreamsResponse = response.body()
                            val status = workstreamsResponse?.status
                            if (status.equals("Success", ignoreCase = true)) {
                                val workstreamList = response.body()?.data
                                try {
                                    if (workstreamList != null) {
                                        filterWidgetsListBg.clear()
                                        for (model in workstreamList) {
                                            if (model.widgetsFlag == 1) {
                                                filterWidgetsListBg.add(model)
                                            }
                                        }
                                    }

                                    optionArray = getOptionFilter(
                                        filterWidgetsListBg,
                                        true
                                    )

                                    Log.d("Collabtic", "loadFiltersBackground optionFilterJsonArray $optionArray")

                                    UniversalPreferences.getInstance().put(
                                        "SharedPref_FilterSave",
                                        optionArray.toString()
                                    )


                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (status.equals("Failure", ignoreCase = true)) {
                            }
                        } catch (exp: Exception) {
                            exp.printStackTrace()
                        }
                    }
                })
            }
        }

        /**
         * Returns an array holding exactly one JSONObject. Each widget's selectedKey maps to an
         * array of {id, name, profileImg, models} entries, where models is filled only for widget
         * "1" and is an empty array otherwise. Example: a widget with key k and two items produces
         * [{"k":[{...},{...}]}]. Two widgets sharing a key leave only the later one. With
         * bAllFilter false, only widget "1" is written and profileImg is omitted. An exception
         * before the final put returns an empty array.
         */
        private fun getOptionFilter(
            filterWidgetsList: ArrayList<FilterWidgets>?,
            bAllFilter: Boolean
        ): JSONArray {
            val optionFilterJsonArray = JSONArray()
            var userListArr: JSONArray
            try {
                val optionFilterJsonObject = JSONObject()
                if (bAllFilter) {
                    var filterListSize = 0
                    if (filterWidgetsList != null) {
                        for (model in filterWidgetsList) {
                            val items = model.itemSelected
                            if (items != null) {
                                filterListSize += items.size
                            }
                        }
                    }

                    // The count is the total number of selected items across widgets, not the
                    // number of widgets. Example: two items in one widget and one in another store
                    // 3.
                    UniversalPreferences.getInstance().put(
                        "SharedPref_FilterApplied",
                        filterListSize
                    )
                    if (filterWidgetsList != null) {
                        for (model in filterWidgetsList) {
                            val items = model.itemSelected
                            if (items != null) {
                                val selectedKey = model.selectedKey
                                userListArr = JSONArray()
                                for (item in items) {
                                    val userListObj = JSONObject()
                                    userListObj.put("id", item.id)
                                    userListObj.put("name", item.name)
                                    userListObj.put("profileImg", item.profileImg)
                                    // Only widget "1" carries a models list. Null and empty models
                                    // both become an empty array.
                                    if (model.id == "1") {
                                        val models = item.selectedModels
                                        if (models == null) {
                                            userListObj.put("models", JSONArray())
                                        } else if (!models.isEmpty()) {
                                            val modelsListArr = JSONArray()
                                            for (model1 in models) {
                                                val modelsListObj = JSONObject()
                                                modelsListObj.put("id", model1.id)
                                                modelsListObj.put("name", model1.name)
                                                modelsListArr.put(modelsListObj)
                                            }
                                            userListObj.put("models", modelsListArr)
                                        } else {
                                            userListObj.put("models", JSONArray())
                                        }
                                    } else {
                                        userListObj.put("models", JSONArray())
                                    }
                                    userListArr.put(userListObj)
                                }
                                optionFilterJsonObject.put(
                                    selectedKey,
                                    userListArr
                                )
                            }
                        }
                    }

                } else {

                    if (filterWidgetsList != null) {

                        for (model in filterWidgetsList) {

                            if (model.id == "1") {

                                val items = model.itemSelected
                                if (items != null) {
                                    val selectedKey = model.selectedKey
                                        userListArr = JSONArray()
                                        for (item in items) {
                                            var modelsListArr: JSONArray
                                            val userListObj = JSONObject()
                                            userListObj.put("id", item.id)
                                            userListObj.put("name", item.name)
                                            val models = item.selectedModels
                                            if (models == null) {
                                                userListObj.put("models", JSONArray())
                                            } else if (!models.isEmpty()) {
                                                modelsListArr = JSONArray()
                                                for (model1 in models) {
                                                    val modelsListObj = JSONObject()
                                                    modelsListObj.put("id", model1.id)
                                                    modelsListObj.put("name", model1.name)
                                                    modelsListArr.put(modelsListObj)
                                                }
                                                userListObj.put("models", modelsListArr)
                                            } else {
                                                userListObj.put(
                                                    "models",
                                                    JSONArray()
                                                )
                                            }
                                            userListArr.put(userListObj)
                                        }
                                        optionFilterJsonObject.put(selectedKey, userListArr)

                                }
                            }


                        }
                    }

                }

                // The single object is added last, so it is missing from the result if serialising
                // fails.
                optionFilterJsonArray.put(optionFilterJsonObject)


            } catch (e: Exception) {
                e.printStackTrace()
            }

            return optionFilterJsonArray
        }
    }
}
