/*
 * Shows a filter screen for either threads or tech-data documents, and the mode comes from
 * companion flags that the launch helpers set. onCreate injects the API service and then fetches
 * the filter options together with the saved selections. When the fetch succeeds, the saved
 * selections are checked in the fragments and the tabbed pager is built. The apply, clear and sync
 * buttons turn the selections into JSON strings, store them and a count of active selections in
 * UniversalPreferences, return them in the result Intent and finish. A companion loader refreshes
 * both stored strings in the background without any UI.
 */
package com.misarel.collabtic.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.FilterItem
import com.misarel.collabtic.model.response.FilterByOptionsResponseDataModel
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.adapter.FilterViewPagerAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customview.ButtonAvenirHeavy
import com.misarel.collabtic.view.fragment.BaseFilterFragment
import com.misarel.collabtic.view.fragment.FilterByFragment
import com.misarel.collabtic.view.fragment.RankByFilterFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements FilterByFragment.FilterActionContainer, which gives fragments a way to show or hide
 * the bottom action container. Most state that must outlive one launch lives in the companion
 * object, so every instance shares it.
 */
class FilterActivity : AppCompatActivity(), FilterByFragment.FilterActionContainer {

    /**
     * Filled by the Dagger component in onCreate. It is lateinit, so any use before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface
    /**
     * Holds the saved selections that are pre-checked in the current mode. In thread mode they are
     * parsed from savedFilter. In tech-data mode they come from savedFilter when isSyncThread is
     * set, and from savedFilterDocument otherwise.
     */
    var mSavedFilterDataItem: FilterByOptionsResponseDataModel.FilterDataItem? = null
    /**
     * Set only in tech-data mode, to the thread's saved filter. The sync row reads it to decide
     * whether it is visible and what to copy when clicked.
     */
    var mSavedFilterDataItemThread: FilterByOptionsResponseDataModel.FilterDataItem? = null
    /**
     * The server's syncWithThreadFromDoc flag, copied in tech-data mode. A value of 1 selects the
     * "synced" styling of the sync row, and any other value selects the "sync" styling.
     */
    var syncWithThreadFromDocValue = 0
    /**
     * The constructor argument reads isThread when the instance is built, so the companion flag
     * must already hold the intended mode at that point.
     */
    private val mFilterByFragment = FilterByFragment(isThread)
    private lateinit var mFilterViewPagerAdapter: FilterViewPagerAdapter
    /**
     * The raw savedFilter JSON text, kept in tech-data mode. The sync button returns it unchanged
     * as EXTRA_TECH_SELECTED_FILTER_TO_SAVE. It stays "" until a successful response sets it.
     */
    var mSavedFilterThread: String? = ""
    /**
     * Starts with an empty list. Only the "4" branch of the server response replaces it, and only
     * in thread mode.
     */
    private val mRankByFilterFragment = RankByFilterFragment().apply {
        this.setFilterItemArrayList(ArrayList())
    }
    /**
     * Pager pages in tab order: the filter-by page always, and the rank-by page only in thread
     * mode. Kotlin runs property initializers in declaration order, so this list must stay below
     * both fragment properties or it would capture nulls.
     */
    private val mFragmentList = ArrayList<Fragment>().apply {
        add(mFilterByFragment)
        if (isThread) {
            add(mRankByFilterFragment)
        }
    }


    /**
     * No content view is set here. The layout appears only after a successful response calls
     * setContent, and until then only the progress indicator shows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as CollabticApplication).getComponent().inject(this)
        loadFilters()
        // A separate, independent request. It rewrites the stored filter strings and counts, no
        // matter how the foreground request ends.
        loadFiltersBackground(mApiServiceInterface)

    }

    /**
     * Fetches the filter options and saved selections for the current user and domain. On success
     * it pre-checks the fragments and calls setContent. On failure or a non-success status it
     * shows a toast and finishes.
     */
    private fun loadFilters() {
        // Both identifiers default to "" when missing and are cast to String, so a stored value of
        // another type would throw ClassCastException.
        val userId = UniversalPreferences.getInstance()
                .get("_SharedUserId", "") as String
        val domainId = UniversalPreferences.getInstance()
                .get("_SharedPref_domainId", "") as String
        val call = mApiServiceInterface.filterByOptions("dG9wZml4MTIz", userId, domainId)
        // The progress indicator is shown before enqueue and closed first in both callbacks.
        CollabticApplication.showProgress(this)
        call?.enqueue(object : Callback<FilterByOptionsResponseDataModel> {
                    // Finishing without setResult gives the caller RESULT_CANCELED, so the stored
                    // filters stay as they were.
                    override fun onFailure(call: Call<FilterByOptionsResponseDataModel>, t: Throwable) {
                        CollabticApplication.closeProgress()
                        finish()
                        Toast.makeText(this@FilterActivity,
                                "Unable to load filters.\nPlease check your Internet connection.",
                                Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(call: Call<FilterByOptionsResponseDataModel>,
                                            response: Response<FilterByOptionsResponseDataModel>) {
                        CollabticApplication.closeProgress()
                        val responseModel = response.body()
                        // The status is compared case-insensitively. A null body makes status
                        // null, and Kotlin's nullable equals then returns false, so an empty body
                        // takes the error branch.
                        if (response.isSuccessful && responseModel?.status.equals("success", true)) {
                            // If dataFilterOptions is null, nothing is pre-checked but setContent
                            // still runs, so the screen opens with empty pages.
                            responseModel?.dataFilterOptions?.let {
                                // A failed Gson parse is only printed. The target property then
                                // keeps its earlier value, which is null on first load, so nothing
                                // is pre-checked for it.
                                try {
                                    if(isThread) {
                                        mSavedFilterDataItem = mGson.fromJson(
                                                it.savedFilter,
                                                FilterByOptionsResponseDataModel.FilterDataItem::class.java
                                        )
                                    } else {
                                        // Tech-data mode keeps the thread's saved filter apart
                                        // from the document's own, so the sync row can offer to
                                        // copy it.
                                        mSavedFilterDataItemThread = mGson.fromJson(
                                                it.savedFilter,
                                                FilterByOptionsResponseDataModel.FilterDataItem::class.java
                                        )
                                        mSavedFilterThread =
                                            it.savedFilter
                                        // The flag is persisted at once, so
                                        // getSyncThreadFromDocValue reflects the server even if
                                        // the user dismisses the screen.
                                        syncWithThreadFromDocValue = it.syncWithThreadFromDoc
                                        UniversalPreferences.getInstance()
                                            .put(
                                                KEY_SYNC_THREAD_FROM_DOC,
                                                syncWithThreadFromDocValue
                                            )
                                        // A sync launch pre-checks the thread's selections, and a
                                        // plain tech-data launch pre-checks the document's own
                                        // saved selections.
                                        if(isSyncThread) {
                                            mSavedFilterDataItem = mGson.fromJson(
                                                it.savedFilter,
                                                FilterByOptionsResponseDataModel.FilterDataItem::class.java
                                            )
                                        } else
                                        {
                                            mSavedFilterDataItem = mGson.fromJson(
                                                it.savedFilterDocument,
                                                FilterByOptionsResponseDataModel.FilterDataItem::class.java
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Each server option is routed by id. "1" supplies the product
                                // title, "2" the fix-status list, "3" the pinned/liked list and
                                // "4" the rank-by list, and any other id is ignored.
                                it.filterOptions?.let { filterOptions ->
                                    for (filterItem: FilterItem? in filterOptions) {
                                        // A null entry gives a null id, which matches no branch,
                                        // so it is skipped.
                                        when (filterItem?.id) {
                                            "1" -> {
                                                mFilterByFragment.setProductTitle(filterItem.title)
                                            }

                                            "2" -> {
                                                // Fix status is configured only in thread mode,
                                                // matching the thread-only "2" entry written by
                                                // getFilterOptionForSaving.
                                                if(isThread) {
                                                    with(mFilterByFragment.fixStatusFilterFragment) {
                                                        var selectedFilterList =
                                                                mSavedFilterDataItem?.filterOptions?.filter { it?.id == "2" }
                                                        selectedFilterList?.get(0)?.selectedModelList?.forEach { fielTitleItem ->
                                                            filterItem.selectedModelList?.filter { item -> item.id == fielTitleItem.id }
                                                                    ?.let { it ->
                                                                        it.forEach { item ->
                                                                            item.isChecked = true
                                                                        }
                                                                    }
                                                        }
                                                        // The server list, now carrying the restored check
                                                        // marks, becomes the fragment's list, and its title
                                                        // labels the section.
                                                        setFilterItemArrayList(filterItem.selectedModelList)
                                                        setFilterTitleLabel(filterItem.title)
                                                    }
                                                }
                                            }

                                            "3" -> {
                                                // Pinned/liked selections are restored in both
                                                // modes, using the same id-matching as fix status.
                                                with(mFilterByFragment.pinnedLikedFilterFragment) {
                                                    var selectedFilterList =
                                                            mSavedFilterDataItem?.filterOptions?.filter { it?.id == "3" }
                                                    selectedFilterList?.get(0)?.selectedModelList?.forEach { fielTitleItem ->
                                                        filterItem.selectedModelList?.filter { item -> item.id == fielTitleItem.id }
                                                                ?.let { it ->
                                                                    it.forEach { item ->
                                                                        item.isChecked = true
                                                                    }
                                                                }
                                                    }
                                                    setFilterItemArrayList(filterItem.selectedModelList)
                                                    setFilterTitleLabel(filterItem.title)
                                                    setFilterItemArrayList(filterItem.selectedModelList)
                                                    setFilterTitleLabel(filterItem.title)
                                                }
                                            }

                                            "4" -> {
                                                // Rank-by is restored only in thread mode, because
                                                // only then does mFragmentList contain
                                                // mRankByFilterFragment.
                                                if(isThread) {
                                                    with(mRankByFilterFragment) {
                                                        var selectedFilterList =
                                                                mSavedFilterDataItem?.filterOptions?.filter { it?.id == "4" }
                                                        selectedFilterList?.get(0)?.selectedModelList?.forEach { fielTitleItem ->
                                                            filterItem.selectedModelList?.filter { item -> item.id == fielTitleItem.id }
                                                                    ?.let { it ->
                                                                        it.forEach { item ->
                                                                            item.isChecked = true
                                                                        }
                                                                    }
                                                        }
                                                        setFilterItemArrayList(filterItem.selectedModelList)
                                                        setFilterTitleLabel(filterItem.title)
                                                        setFilterItemArrayList(filterItem.selectedModelList)
                                                        setFilterTitleLabel(filterItem.title)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            // Runs after every fragment has its list, so the pager is built with
                            // data already in place.
                            setContent()
                        } else {
                            // A non-success HTTP code or status lands here. The toast is shown and
                            // the screen closes without a result.
                            Toast.makeText(this@FilterActivity,
                                    "Unable to load filters.\n Server not responding.",
                                    Toast.LENGTH_LONG).show()
                            finish()
                        }
                    }
                })
    }

    /**
     * Builds the UI once data is loaded. setContentView must come first, because every later
     * findViewById depends on it.
     */
    private fun setContent() {
        setContentView(R.layout.activity_filter)
        // The sync row can appear only in tech-data mode while a thread filter is active, since
        // isFilterActive reads the thread count KEY_FILTER_APPLIED. In all other cases it is
        // hidden.
        if(!isThread && isFilterActive())
        {
            isThreadSyncForTechData()
        } else {
            findViewById<RelativeLayout>(R.id.filter_rl_sync).visibility = View.GONE
        }
        // The adapter is created only now, so the fragments are already configured by the response
        // handler.
        mFilterViewPagerAdapter = FilterViewPagerAdapter(supportFragmentManager, mFragmentList)
        findViewById<ViewPager>(R.id.filter_main_view_pager).adapter = mFilterViewPagerAdapter
        // With the page limit equal to the page count, every page stays alive. Selections then
        // survive tab switches, and apply can read them from the fragments.
        findViewById<ViewPager>(R.id.filter_main_view_pager).offscreenPageLimit = mFragmentList.size
        findViewById<ViewPager>(R.id.filter_main_view_pager).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {

            // On each page change the bottom action container is re-evaluated and the soft
            // keyboard is dismissed.
            override fun onPageSelected(position: Int) {
                updateFilterActionContainer()
                DeviceUtil.hideKeyboard1(this@FilterActivity)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        findViewById<TabLayout>(R.id.filter_main_tabs)
                .setupWithViewPager(findViewById<ViewPager>(R.id.filter_main_view_pager))

        // Plain tab styling: no ripple, an invisible indicator, light grey text for unselected
        // tabs and the primary colour for the selected tab.
        findViewById<TabLayout>(R.id.filter_main_tabs).apply {
            tabRippleColor = null
            setSelectedTabIndicatorColor(Color.TRANSPARENT);
            setTabTextColors(
                    ContextCompat.getColor(this@FilterActivity, R.color.light_grey),
                    ContextCompat.getColor(this@FilterActivity, R.color.colorPrimary));
        }
        // Closing through dismiss leaves the result unset, so the caller receives RESULT_CANCELED.
        findViewById<AppCompatImageView>(R.id.filter_dismiss).setOnClickListener {
            finish()
        }
        // The sync action copies the thread's saved filter into the tech-data slot, flags the
        // document as synced and returns.
        findViewById<RelativeLayout>(R.id.filter_rl_sync).setOnClickListener {
            mSavedFilterDataItemThread?.filterOptions?.let {
                // Passing false drops the thread-only options "2" (fix status) and "4" (rank by),
                // so only products and pins/likes reach the tech-data filter.
                saveTechDataFilterOptions(getFilterOptionForApplying(it, false))
                // Counts selections across all thread options, including "2" and "4", and the
                // total becomes the tech-data active count.
                var size = 0
                it.forEach {
                    size += it?.selectedModelList?.size ?: 0
                }
                // A lone "latest threads" rank-by choice counts as no filter. For example, the
                // only selection being "Latest Threads" under "4" gives size 1, the
                // case-insensitive match succeeds, and 0 is stored.
                if (size == 1) {
                    it.filter { option -> option?.id == "4" }.forEach {
                        it?.selectedModelList?.let {
                            if (it.any { model -> model.title?.contains("latest threads", true) == true }) {
                                size = 0
                            }
                        }
                    }
                }
                // This count drives isTechDataFilterActive.
                UniversalPreferences.getInstance().put(KEY_TECH_DATA_FILTER_APPLIED, size)
            }

            // Reads back the string saved just above. If the thread filter was null, it is
            // whatever the tech-data slot already held, or "[]".
            val strSavedFilterOption = getTechDataSavedFilterOptions()
            // Marks the document as synced. applyFilter writes 0 here, so the last action taken
            // wins.
            UniversalPreferences.getInstance().put(KEY_SYNC_THREAD_FROM_DOC, 1)
            val intent = Intent()
            intent.putExtra(EXTRA_SELECTED_FILTER, strSavedFilterOption)
            // The thread's raw saved JSON goes back as the tech-data value to save, not a string
            // rebuilt from the fragments.
            intent.putExtra(EXTRA_TECH_SELECTED_FILTER_TO_SAVE, mSavedFilterThread)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        findViewById<ButtonAvenirHeavy>(R.id.filter_apply).setOnClickListener {
            applyFilter()
        }

        findViewById<ButtonAvenirHeavy>(R.id.filter_clear_all).setOnClickListener {
            clearFilter()
        }
    }

    /**
     * Shows the sync row only when the thread filter has product ("1") or pinned/liked ("3")
     * selections, the only options tech-data mode uses. It then styles the row from
     * syncWithThreadFromDocValue. Any exception is printed and leaves the row as it was.
     */
    private fun isThreadSyncForTechData() {
        try {
            var size = 0
            var filterOptionsItem = mSavedFilterDataItemThread?.filterOptions
            // When the thread filter or its options are null, size stays 0 and the row is hidden.
            if(mSavedFilterDataItemThread != null && filterOptionsItem != null) {
                filterOptionsItem.forEach {
                    if (it?.id == "1" || it?.id == "3") {
                        size += it.selectedModelList?.size ?: 0
                    }
                }
            }
            // For example, two selected products and no pins gives size 2, so the row is visible.
            // No selections under "1" or "3" gives 0, so the row is hidden.
            if(size > 0)
            {
                findViewById<RelativeLayout>(R.id.filter_rl_sync).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.filter_rl_sync).visibility = View.GONE
            }
            // A value of 1 shows the "synced" text and copied icon in white on a filled orange
            // background. Any other value shows the "sync" text and copy icon in orange on a
            // transparent background.
            if(syncWithThreadFromDocValue == 1)
            {
                findViewById<MyTextView_Roboto_Medium>(R.id.filter_tv_sync).text = resources.getText(R.string.synced_with_thread)
                findViewById<MyTextView_Roboto_Medium>(R.id.filter_tv_sync).setTextColor(resources.getColor(R.color.white_color))
                findViewById<MyTextView_Roboto_Medium>(R.id.filter_tv_sync).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_filter_copied_svg), null, null, null)
                findViewById<RelativeLayout>(R.id.filter_rl_sync).setBackgroundResource(R.drawable.round_rect_orange3_40)
            } else {
                findViewById<MyTextView_Roboto_Medium>(R.id.filter_tv_sync).text = resources.getText(R.string.sync_with_thread)
                findViewById<MyTextView_Roboto_Medium>(R.id.filter_tv_sync).setTextColor(resources.getColor(R.color.orange3))
                findViewById<MyTextView_Roboto_Medium>(R.id.filter_tv_sync).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_filter_copy_svg), null, null, null)
                findViewById<RelativeLayout>(R.id.filter_rl_sync).setBackgroundResource(R.drawable.round_rect_trans_orange3_40)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes the filter-by fragment, then removes from the saved product option ("1") the first
     * selected entry whose id equals filterItem's id. A null filterItem compares against a null
     * id.
     */
    fun removeFilterItem(filterItem: FilterItem?) {
        mFilterByFragment.onNotifyItemChanged()
        var selectedFilterList =
            mSavedFilterDataItem?.filterOptions?.filter { it?.id == "1" }
        selectedFilterList?.get(0)?.selectedModelList?.let {
            var selected = it.filter { it.id == filterItem?.id }
            if(selected.isNotEmpty()) {
                selectedFilterList?.get(0)?.selectedModelList?.remove(selected[0])
            }
        }
    }

    /**
     * Hides the container while the current page is a FilterByFragment whose model filter is
     * visible, and shows it for every other page.
     */
    private fun updateFilterActionContainer() {
        val currFragPosition = findViewById<ViewPager>(R.id.filter_main_view_pager).currentItem
        mFilterViewPagerAdapter.getItem(currFragPosition).let {
            if (it is FilterByFragment && it.isModelFilterVisible()) {
                hideFilterActionContainer()
            } else {
                showFilterActionContainer()
            }
        }
    }

    /**
     * Clears every page that implements OnClearSelection, using a safe cast that skips the others.
     * It then empties the product selection and each option list, and applies the result.
     */
    private fun clearFilter() {
        for (i in 0 until mFilterViewPagerAdapter.count) {
            (mFilterViewPagerAdapter.getItem(i) as? BaseFilterFragment.OnClearSelection)?.onClearSelection()
        }
        mFilterByFragment.getSelectedProductClear()
        mFilterByFragment.fixStatusFilterFragment.filterItemArray?.clear()
        mFilterByFragment.pinnedLikedFilterFragment.filterItemArray?.clear()
        // The lists are emptied, not nulled, so applyFilter still writes "Fixstatus", "likespins"
        // and "rankby" keys, each holding the string "[]". The stored count becomes 0.
        mRankByFilterFragment.filterItemArray?.clear()

        applyFilter()
    }

    /**
     * Stores the applying string in the current mode's slot, builds the saving string, which also
     * records the active count, clears the sync flag and returns both strings to the caller.
     */
    private fun applyFilter() {
        // A one-element JSON array that holds the make/model and option-id selections read from
        // the live fragments.
        val strSelectedFilterOption = getFilterOptionForApplying()
        if (isThread) {
            saveFilterOptions(strSelectedFilterOption)
        } else {
            saveTechDataFilterOptions(strSelectedFilterOption)
        }
        // Must run after the fragments hold their final selections, because it also writes the
        // mode's active count to preferences.
        val strSelectedFilterOptionToSave = getFilterOptionForSaving()
        // Any new apply or clear ends a tech-data sync state that was set earlier.
        UniversalPreferences.getInstance().put(KEY_SYNC_THREAD_FROM_DOC, 0)
        val intent = Intent()
        intent.putExtra(EXTRA_SELECTED_FILTER, strSelectedFilterOption)
        if (isThread) {
            // Thread mode returns the saving string under the thread key, and tech-data mode under
            // the tech key. EXTRA_SELECTED_FILTER holds the applying string in both modes.
            intent.putExtra(EXTRA_SELECTED_FILTER_TO_SAVE, strSelectedFilterOptionToSave)
        } else {
            intent.putExtra(EXTRA_TECH_SELECTED_FILTER_TO_SAVE, strSelectedFilterOptionToSave)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Serializes the current selections as a FilterDataItem, the same type loadFilters parses back
     * from savedFilter or savedFilterDocument. Options "1" and "3" are always written, while "2"
     * and "4" are written only in thread mode.
     */
    private fun getFilterOptionForSaving(): String {
        val filterDataItem = FilterByOptionsResponseDataModel.FilterDataItem()
        filterDataItem.filterOptions = ArrayList()

        filterDataItem.filterOptions?.apply {
            add(FilterItem("1", "Product", isChecked = false, viewMoreVisible = false, selectedModelList = mFilterByFragment.getSelectedProduct()))
            if (isThread) {
                add(FilterItem("2", mFilterByFragment.fixStatusFilterFragment.toString(), isChecked = false, viewMoreVisible = false, selectedModelList = mFilterByFragment.fixStatusFilterFragment.getSelectedFilterItems()))
            }
            add(FilterItem("3", mFilterByFragment.pinnedLikedFilterFragment.toString(), isChecked = false, viewMoreVisible = false, selectedModelList = mFilterByFragment.pinnedLikedFilterFragment.getSelectedFilterItems()))
            if (isThread) {
                add(FilterItem("4", mRankByFilterFragment.toString(), isChecked = false, viewMoreVisible = false, selectedModelList = mRankByFilterFragment.getSelectedFilterItems()))
            }
        }

        // The total number of selected entries across the written options, with the same lone
        // "latest threads" rule as the sync button. For example, one product plus one pin gives 2.
        var size = 0
        filterDataItem.filterOptions?.forEach {
            size += it?.selectedModelList?.size ?: 0
        }
        if (size == 1) {
            filterDataItem.filterOptions?.filter { it?.id == "4" }?.forEach {
                it?.selectedModelList?.let {
                    if (it.any { it.title?.contains("latest threads", true) == true }) {
                        size = 0
                    }
                }
            }
        }

        // The count goes to the key for the current mode, which isFilterActive or
        // isTechDataFilterActive then reads.
        if (isThread) {
            UniversalPreferences.getInstance().put(KEY_FILTER_APPLIED, size)
        } else {
            UniversalPreferences.getInstance().put(KEY_TECH_DATA_FILTER_APPLIED, size)
        }
        return mGson.toJson(filterDataItem)
    }

    private fun getFilterOptionForSavingSync(): String {
        val filterDataItem = FilterByOptionsResponseDataModel.FilterDataItem()
        filterDataItem.filterOptions = ArrayList()
        filterDataItem.filterOptions?.apply {
            add(FilterItem("1", "Product", isChecked = false, viewMoreVisible = false, selectedModelList = mFilterByFragment.getSelectedProduct()))
            if (isThread) {
                add(FilterItem("2", mFilterByFragment.fixStatusFilterFragment.toString(), isChecked = false, viewMoreVisible = false, selectedModelList = mFilterByFragment.fixStatusFilterFragment.getSelectedFilterItems()))
            }
            add(FilterItem("3", mFilterByFragment.pinnedLikedFilterFragment.toString(), isChecked = false, viewMoreVisible = false, selectedModelList = mFilterByFragment.pinnedLikedFilterFragment.getSelectedFilterItems()))
            if (isThread) {
                add(FilterItem("4", mRankByFilterFragment.toString(), isChecked = false, viewMoreVisible = false, selectedModelList = mRankByFilterFragment.getSelectedFilterItems()))
            }
        }

        var size = 0
        filterDataItem.filterOptions?.forEach {
            size += it?.selectedModelList?.size ?: 0
        }
        if (size == 1) {
            filterDataItem.filterOptions?.filter { it?.id == "4" }?.forEach {
                it?.selectedModelList?.let {
                    if (it.any { it.title?.contains("latest threads", true) == true }) {
                        size = 0
                    }
                }
            }
        }

        if (isThread) {
            UniversalPreferences.getInstance().put(KEY_FILTER_APPLIED, size)
        } else {
            UniversalPreferences.getInstance().put(KEY_TECH_DATA_FILTER_APPLIED, size)
        }
        return mGson.toJson(filterDataItem)
    }

    /**
     * Builds the request format from live fragment state. For example, make A with model B and
     * checked pin id 5 gives
     * [{"make_models":[{"make":"A","models":["B"]}],"likespins":"[\"5\"]"}]. The option ids are
     * stored as JSON text, not as nested arrays.
     */
    private fun getFilterOptionForApplying(): String {

        val jsonObject = JSONObject()

        // Make Models
        mFilterByFragment.getSelectedProduct()?.let { selectedProduct ->
            val jsonArray = JSONArray()
            for (productItem: FilterItem? in selectedProduct) {
                // A null and an empty model list both produce "models":[], and otherwise the
                // models are listed by title.
                productItem?.selectedModelList.let {
                    if (it == null) {
                        val jsonObjectMakeModel = JSONObject()
                        jsonObjectMakeModel.put("make", productItem?.title)
                        jsonObjectMakeModel.put("models", JSONArray())
                        jsonArray.put(jsonObjectMakeModel)
                    } else {
                        if (it.isEmpty()) {
                            val jsonObjectMakeModel = JSONObject()
                            jsonObjectMakeModel.put("make", productItem?.title)
                            jsonObjectMakeModel.put("models", JSONArray())
                            jsonArray.put(jsonObjectMakeModel)
                        } else {
                            val jsonObjectMakeModel = JSONObject()
                            jsonObjectMakeModel.put("make", productItem?.title)
                            val jsonArrayModels = JSONArray()
                            it.forEach {
                                jsonArrayModels.put(it.title)
                            }
                            jsonObjectMakeModel.put("models", jsonArrayModels)
                            jsonArray.put(jsonObjectMakeModel)
                        }
                    }
                }
            }
            jsonObject.put("make_models", jsonArray)
        }
        // Only checked items are sent, by id. With a non-null list and nothing checked, the key
        // still appears with "[]".
        if (isThread) {
            mFilterByFragment.fixStatusFilterFragment.filterItemArray?.let {
                it.filter { it.isChecked }.let {
                    val jsonArray = JSONArray()
                    it.forEach {
                        jsonArray.put(it.id)
                    }
                    jsonObject.put("Fixstatus", jsonArray.toString())
                }
            }
        }

        mFilterByFragment.pinnedLikedFilterFragment.filterItemArray?.let {
            it.filter { it.isChecked }.let {
                val jsonArray = JSONArray()
                it.forEach {
                    jsonArray.put(it.id)
                }
                jsonObject.put("likespins", jsonArray.toString())
            }
        }
        if (isThread) {
            mRankByFilterFragment.filterItemArray?.let {
                it.filter { it.isChecked }.let {
                    val jsonArray = JSONArray()
                    it.forEach {
                        jsonArray.put(it.id)
                    }
                    jsonObject.put("rankby", jsonArray.toString())
                }
            }
        }
        // The single filter object is wrapped in an array, and the companion overload returns the
        // same outer shape.
        val jsonArrayFilters = JSONArray()
        jsonArrayFilters.put(jsonObject)
        return jsonArrayFilters.toString()
    }


    /**
     * Part of FilterActionContainer, called by fragments and by updateFilterActionContainer.
     */
    override fun showFilterActionContainer() {
        findViewById<LinearLayout>(R.id.filter_action_container).visibility = View.VISIBLE
    }

    override fun hideFilterActionContainer() {
    }

    /**
     * Back presses are ignored, so the screen closes only through dismiss, apply, clear, sync or a
     * load failure.
     */
    override fun onBackPressed() {
        // do none
    }

    /**
     * Process-wide state and helpers, shared by every FilterActivity instance and by callers that
     * read the stored filters.
     */
    companion object {
        /**
         * Callers match this code in onActivityResult to pick up the returned extras.
         */
        const val REQUEST_CODE_FILTER_ACTIVITY = 999
        const val EXTRA_SELECTED_FILTER = "EXTRA_SELECTED_FILTER"
        /**
         * Used both as an Intent extra and as a preference key. As a preference it holds the
         * applying string that saveFilterOptions writes, while the extra carries the saving
         * string.
         */
        const val EXTRA_SELECTED_FILTER_TO_SAVE = "EXTRA_SELECTED_FILTER_TO_SAVE"
        /**
         * Also used in both roles, with the same split between the stored and returned formats for
         * tech-data mode.
         */
        const val EXTRA_TECH_SELECTED_FILTER_TO_SAVE = "EXTRA_TECH_SELECTED_FILTER_TO_SAVE"
        const val KEY_FILTER_APPLIED = "KEY_FILTER_APPLIED"
        const val KEY_TECH_DATA_FILTER_APPLIED = "KEY_TECH_DATA_FILTER_APPLIED"
        /**
         * Holds 1 after a sync and 0 after apply or clear. loadFilters overwrites it with the
         * server value in tech-data mode.
         */
        const val KEY_SYNC_THREAD_FROM_DOC = "KEY_SYNC_THREAD_FROM_DOC"
        /**
         * One Gson instance serves both the saved-filter parsing and the FilterDataItem
         * serialization.
         */
        private val mGson = Gson()

        private var productSelectedFilterItem: FilterItem? = null
        private var modelFilterItemArray: ArrayList<FilterItem>? = null
        /**
         * Decides which pages exist and which options are written. Instances read it when they are
         * constructed, so the value at that moment governs the whole screen.
         */
        var isThread = true
        var isSyncThread = false

        /**
         * The flag is set after the launch call returns. Android builds the new activity later on
         * the main thread, so the instance still sees true.
         */
        fun startActivityForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, FilterActivity::class.java), REQUEST_CODE_FILTER_ACTIVITY)
            isThread = true
        }

        /**
         * A plain tech-data launch also clears isSyncThread, so the document's own saved filter is
         * pre-checked.
         */
        fun startActivityForResultTechData(activity: Activity) {
            activity.startActivityForResult(Intent(activity, FilterActivity::class.java), REQUEST_CODE_FILTER_ACTIVITY)
            isThread = false
            isSyncThread = false
        }

        /**
         * isSyncThread stays true after this until startActivityForResultTechData resets it.
         */
        fun startActivityForResultTechDataSync(activity: Activity) {
            activity.startActivityForResult(Intent(activity, FilterActivity::class.java), REQUEST_CODE_FILTER_ACTIVITY)
            isThread = false
            isSyncThread = true
        }

        /**
         * True when the stored thread selection count is above 0. setContent also uses it to
         * decide whether the sync row may appear.
         */
        fun isFilterActive(): Boolean {
            return (UniversalPreferences.getInstance()
                    .get(KEY_FILTER_APPLIED, 0) as Int > 0)
        }

        fun isTechDataFilterActive(): Boolean {
            return (UniversalPreferences.getInstance()
                    .get(KEY_TECH_DATA_FILTER_APPLIED, 0) as Int > 0)
        }

        /**
         * Returns "[]" when nothing has been saved, an empty array in the same outer shape as the
         * applying string.
         */
        fun getSavedFilterOptions(): String {
            return UniversalPreferences.getInstance()
                    .get(EXTRA_SELECTED_FILTER_TO_SAVE, "[]") as String
        }

        fun getTechDataSavedFilterOptions(): String {
            return UniversalPreferences.getInstance()
                    .get(EXTRA_TECH_SELECTED_FILTER_TO_SAVE, "[]") as String
        }

        private fun saveFilterOptions(filterOptionsJsonString: String) {
            UniversalPreferences.getInstance()
                    .put(EXTRA_SELECTED_FILTER_TO_SAVE, filterOptionsJsonString)
        }

        private fun saveTechDataFilterOptions(filterOptionsJsonString: String) {
            UniversalPreferences.getInstance()
                    .put(EXTRA_TECH_SELECTED_FILTER_TO_SAVE, filterOptionsJsonString)
        }

        /**
         * Defaults to 0, meaning not synced, when the key was never written.
         */
        fun getSyncThreadFromDocValue(): Int {
            return UniversalPreferences.getInstance()
                .get(KEY_SYNC_THREAD_FROM_DOC, 0) as Int
        }

        /**
         * Repeats the filter request without progress or UI. On success it converts savedFilter
         * (thread) and savedFilterDocument (tech data) to applying strings and stores them with
         * their counts. Failures and non-success responses leave preferences unchanged.
         */
        fun loadFiltersBackground(apiServiceInterface: IAPIServiceInterface) {
            val userId = UniversalPreferences.getInstance()
                .get("_SharedUserId", "") as String
            val domainId = UniversalPreferences.getInstance()
                .get("_SharedPref_domainId", "") as String
            apiServiceInterface.filterByOptions("dG9wZml4MTIz", userId, domainId)
                ?.enqueue(object : Callback<FilterByOptionsResponseDataModel> {
                    override fun onFailure(call: Call<FilterByOptionsResponseDataModel>, t: Throwable) {
                        t.printStackTrace()
                    }

                    override fun onResponse(call: Call<FilterByOptionsResponseDataModel>,
                                            response: Response<FilterByOptionsResponseDataModel>) {
                        val responseModel = response.body()
                        if (response.isSuccessful && responseModel?.status.equals("success", true)) {
                            responseModel?.dataFilterOptions?.let {
                                // These locals are separate from the instance properties of the
                                // same name, because this companion code has no activity instance.
                                var mSavedFilterDataItem: FilterByOptionsResponseDataModel.FilterDataItem? = null
                                var mSavedFilterDataItemTechData: FilterByOptionsResponseDataModel.FilterDataItem? = null
                                try {
                                    mSavedFilterDataItem = mGson.fromJson(
                                            it.savedFilter,
                                            FilterByOptionsResponseDataModel.FilterDataItem::class.java
                                    )
                                    mSavedFilterDataItemTechData = mGson.fromJson(
                                            it.savedFilterDocument,
                                            FilterByOptionsResponseDataModel.FilterDataItem::class.java
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                mSavedFilterDataItem?.let { savedFilterThread ->
                                    savedFilterThread.filterOptions?.let { savedFilterOptionsThread ->
                                        val strSelectedFilterOption = getFilterOptionForApplying(savedFilterOptionsThread, true)
                                        saveFilterOptions(strSelectedFilterOption)
                                        var size = 0
                                        savedFilterOptionsThread.forEach {
                                            size += it?.selectedModelList?.size ?: 0
                                        }
                                        // Uses the same rule as the other count sites: a lone
                                        // "latest threads" rank-by choice is stored as 0.
                                        if (size == 1) {
                                            savedFilterOptionsThread.filter { it?.id == "4" }.forEach {
                                                it?.selectedModelList?.let {
                                                    if (it.any { it.title?.contains("latest threads", true) == true }) {
                                                        size = 0
                                                    }
                                                }
                                            }
                                        }
                                        UniversalPreferences.getInstance().put(KEY_FILTER_APPLIED, size)
                                    }
                                }
                                mSavedFilterDataItemTechData?.let { savedFilterTechData ->
                                    savedFilterTechData.filterOptions?.let { savedFilterOptionsTechData ->
                                        val strSelectedFilterOption = getFilterOptionForApplying(savedFilterOptionsTechData, false)
                                        saveTechDataFilterOptions(strSelectedFilterOption)
                                        var size = 0
                                        savedFilterOptionsTechData.forEach {
                                            size += it?.selectedModelList?.size ?: 0
                                        }
                                        if (size == 1) {
                                            savedFilterOptionsTechData.filter { it?.id == "4" }.forEach {
                                                it?.selectedModelList?.let {
                                                    if (it.any { it.title?.contains("latest threads", true) == true }) {
                                                        size = 0
                                                    }
                                                }
                                            }
                                        }
                                        UniversalPreferences.getInstance().put(KEY_TECH_DATA_FILTER_APPLIED, size)
                                    }
                                }
                            }
                        }
                    }
                })
        }

        /**
         * Converts saved FilterItem options into the request format, routing by id the same way
         * loadFilters does. Unlike the instance overload, it takes every entry of each list
         * without checking isChecked. When bThreadOrTechData is false, "2" and "4" are skipped.
         */
        private fun getFilterOptionForApplying(savedFilterOptionsThread: ArrayList<FilterItem?>, bThreadOrTechData: Boolean): String {
            val jsonObject = JSONObject()

            for (filterItem in savedFilterOptionsThread) {
                when (filterItem?.id) {
                    "1" -> {
                        // Make Models
                        filterItem.selectedModelList?.let { selectedProduct ->
                            val jsonArray = JSONArray()
                            // Each product becomes one make object. A null model list gives
                            // "models":[], and a null product entry writes a null make.
                            for (productItem: FilterItem? in selectedProduct) {
                                val jsonObjectMakeModel = JSONObject()
                                jsonObjectMakeModel.put("make", productItem?.title)

                                val jsonArrayModels = JSONArray()
                                productItem?.selectedModelList?.forEach { _modelItem ->
                                    jsonArrayModels.put(_modelItem.title)
                                }
                                jsonObjectMakeModel.put("models", jsonArrayModels)
                                jsonArray.put(jsonObjectMakeModel)
                            }
                            jsonObject.put("make_models", jsonArray)
                        }
                    }

                    "2" -> {
                        // Thread mode sends fix-status ids as a JSON-text array, for example
                        // "[\"1\",\"3\"]".
                        if(bThreadOrTechData) {
                            filterItem.selectedModelList?.let { selectedStatusList ->
                                val jsonArray = JSONArray()
                                selectedStatusList.forEach { _statusItem ->
                                    jsonArray.put(_statusItem.id)
                                }
                                jsonObject.put("Fixstatus", jsonArray.toString())
                            }
                        }
                    }

                    "3" -> {
                        filterItem.selectedModelList?.let { selectedLikesAndPinsList ->
                            val jsonArray = JSONArray()
                            selectedLikesAndPinsList.forEach { _likeAndPinItem ->
                                jsonArray.put(_likeAndPinItem.id)
                            }
                            jsonObject.put("likespins", jsonArray.toString())
                        }
                    }

                    "4" -> {
                        if(bThreadOrTechData) {
                            filterItem.selectedModelList?.let { selectedRankByList ->
                                val jsonArray = JSONArray()
                                selectedRankByList.forEach { _likeAndPinItem ->
                                    jsonArray.put(_likeAndPinItem.id)
                                }
                                jsonObject.put("rankby", jsonArray.toString())
                            }
                        }
                    }
                }
            }

            // The same single-object array wrapper as the instance overload, so both produce
            // strings in the same format.
            val jsonArrayFilters = JSONArray()
            jsonArrayFilters.put(jsonObject)
            return jsonArrayFilters.toString()
        }

        fun getProductSelectedFilterItem(): FilterItem? {
            return productSelectedFilterItem
        }

        fun setProductSelectedFilterItem(filterItem: FilterItem?) {
            this.productSelectedFilterItem = filterItem
        }

        fun getModelFilterItemArray(): ArrayList<FilterItem>? {
            return modelFilterItemArray
        }


        fun setModelFilterItemArray(modelFilterItemArray: ArrayList<FilterItem>?) {
            this.modelFilterItemArray = modelFilterItemArray
        }


    }
}
