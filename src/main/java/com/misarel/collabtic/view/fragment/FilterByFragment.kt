/*
 * Hosts a tabbed ViewPager of filter pages: a product list, a fix-status page only for threads,
 * and a pinned/liked page. Clicking a product puts a ModelFilterFragment in slot 0. Finishing the
 * model choice puts the product list back and stores the chosen models on the matching product.
 * Every swap rebuilds the adapter over the same fragmentList, refreshes the custom tab views, and
 * asks the host activity to hide its action container while a model page is shown. setupViewPager
 * first runs in onViewCreated and sets the lateinit adapter, so the clear, tab-title and
 * visibility methods need the view to exist.
 */
package com.misarel.collabtic.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.FilterItem
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.FilterActivity
import com.misarel.collabtic.view.adapter.FilterViewPagerAdapter
import com.google.android.material.tabs.TabLayout

class FilterByFragment() : Fragment(), BaseFilterFragment.OnFilterItemClickedListener, BaseFilterFragment.OnFilterItemSelectedListener, BaseFilterFragment.OnClearSelection, BaseFilterFragment.OnNotifyItemChanged, FilterViewPagerAdapter.ProductCountCallback, BaseFilterFragment.OnFilterItemUpdatedListener {

    /**
     * Kept in arguments, so isThread is still known after the system recreates the fragment with
     * the no-arg constructor.
     */
    constructor(isThread: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("KEY_IS_THREAD", isThread) }
    }

    private val isThread: Boolean get() = requireArguments().getBoolean("KEY_IS_THREAD")

    /**
     * Both pages start with an empty item list and are public, so other code can reach them
     * directly.
     */
    val fixStatusFilterFragment = FixStatusFilterFragment()
        .apply { setFilterItemArrayList(ArrayList<FilterItem>()) }
    val pinnedLikedFilterFragment = PinnedLikedFilterFragment()
        .apply { setFilterItemArrayList(ArrayList<FilterItem>()) }
    private val productFilterListFragment = ProductFilterFragment()


    /**
     * Slot 0 always holds the product list or, after a product is picked, a ModelFilterFragment;
     * the other tabs move by one when isThread is false. Built on first use, once the arguments
     * hold isThread.
     */
    private val fragmentList by lazy { arrayListOf<Fragment>(productFilterListFragment).apply {
        if (isThread) add(fixStatusFilterFragment)
        add(pinnedLikedFilterFragment)
    } }

    fun getSelectedProduct() = productFilterListFragment.getSelectedFilterItems()
    fun getSelectedProductClear() = productFilterListFragment.getSelectedFilterItemsClear()
    /**
     * Sets the title on the classes, not on instances, so every product and model page shares it.
     * A null title is stored as the text "null" by toString().
     */
    fun setProductTitle(title: String?) {
        ProductFilterFragment.title = title.toString()
        ModelFilterFragment.title = title.toString()
    }

    override fun isAnyProductOrModelSelected(): Boolean {
        // Is true when the product list has any selected item, or when slot 0 is a model page that
        // reports a selection. Otherwise it is false.
        return !productFilterListFragment.getSelectedFilterItems().isNullOrEmpty() || (fragmentList[0] as? ModelFilterFragment)?.haveSelection() ?: false
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_filter_by, container, false)
    }


    override fun onFilterItemClickListener(filterItem: FilterItem?) {
        FilterActivity.setProductSelectedFilterItem(filterItem)
        // Slot 0 is replaced in place. The pager only shows the new page once setupViewPager
        // builds a fresh adapter over the list.
        fragmentList[0] = ModelFilterFragment().apply {
            this.productFilterItem = filterItem
            this.setFilterTitleLabel(filterItem?.title)
        }
        setupViewPager()
        updateFilterActionContainerVisibility()
    }

    override fun onFilterItemSelected(filterItemList: ArrayList<FilterItem>?, productFilterItem: FilterItem?) {
        // Slot 0 goes back to the kept product list instance, so its earlier items and selections
        // are still there.
        fragmentList[0] = productFilterListFragment
        onFilterItemUpdated(filterItemList, productFilterItem)
        setupViewPager()
        updateFilterActionContainerVisibility()
    }

    override fun onFilterItemUpdated(filterItemList: ArrayList<FilterItem>?, productFilterItem: FilterItem?) {
        // Matches products by title text. Every match gets the model list and is unchecked, and
        // nothing happens when filterItemArray is null.
        val selectedProductList = productFilterListFragment.filterItemArray?.filter { return@filter it.title?.contentEquals(productFilterItem?.title?.toString().toString()) == true }
        selectedProductList?.forEach {
            it.selectedModelList = filterItemList
            it.isChecked = false
        }
    }

    private fun updateFilterActionContainerVisibility() {
        // The container is hidden exactly while the current page is a model page, and shown
        // otherwise.
        if (isModelFilterVisible())
            (activity as? FilterActionContainer)?.hideFilterActionContainer()
        else
            (activity as? FilterActionContainer)?.showFilterActionContainer()
    }

    interface FilterActionContainer {
        fun hideFilterActionContainer()
        fun showFilterActionContainer()
    }

    /**
     * Looks up the adapter item at the pager's current index, so it throws before the view exists
     * or before setupViewPager has run.
     */
    fun isModelFilterVisible() = filterViewPagerAdapter.getItem(requireView().findViewById<ViewPager>(R.id.filter_by_main_view_pager).currentItem) is ModelFilterFragment

    override fun onClearSelection() {
        val count = filterViewPagerAdapter.count
        // The guard keeps the do-while from calling getItem(0) on an empty adapter.
        if (count > 0) {
            var index = 0
            do {
                // Each page is cleared through whichever of the two types it implements, then the
                // tabs are redrawn to drop selection counts.
                val fragment = filterViewPagerAdapter.getItem(index)
                (fragment as? BaseFilterFragment.OnClearSelection)?.onClearSelection()
                (fragment as? BaseFilterFragment)?.onClearSelection()
                ++index
            } while (index < count)
        }
        updateTabTitle()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private lateinit var filterViewPagerAdapter: FilterViewPagerAdapter
    private fun setupViewPager() {
        // A new adapter is built on each call, because slot 0 may have changed.
        filterViewPagerAdapter = FilterViewPagerAdapter(childFragmentManager, fragmentList, this)
        requireView().findViewById<TabLayout>(R.id.filter_by_main_tabs).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.filter_by_main_view_pager))
        requireView().findViewById<TabLayout>(R.id.filter_by_main_tabs).setSelectedTabIndicatorColor(Color.TRANSPARENT)
        requireView().findViewById<TabLayout>(R.id.filter_by_main_tabs).setTabRippleColor(null)
        requireView().findViewById<ViewPager>(R.id.filter_by_main_view_pager).adapter = filterViewPagerAdapter
        // Keeps every page alive offscreen, so selections on other tabs are not lost when swiping.
        requireView().findViewById<ViewPager>(R.id.filter_by_main_view_pager).offscreenPageLimit = fragmentList.size
        updateTabTitle()
        requireView().findViewById<ViewPager>(R.id.filter_by_main_view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Each page change redraws the tabs, updates the action container and hides the
            // keyboard.
            override fun onPageSelected(p0: Int) {
                updateTabTitle()
                updateFilterActionContainerVisibility()
                DeviceUtil.hideKeyboard1(activity)
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }
        })
    }

    // Visits the indices 0..tabCount, the last one being past the final tab
    private fun updateTabTitle() {
        var i = 0
        val length = requireView().findViewById<TabLayout>(R.id.filter_by_main_tabs).tabCount
        if (length >= 0) {
            do {
                val tab: TabLayout.Tab? = requireView().findViewById<TabLayout>(R.id.filter_by_main_tabs).getTabAt(i)
                // A tab gets the item_filter_tab layout only once, and later calls reuse that
                // custom view.
                if (tab != null && tab.customView == null)
                    tab.setCustomView(R.layout.item_filter_tab)

                val view: View? = tab?.customView
                // Past the last tab, tab is null, so the adapter receives a null view for that
                // index.
                filterViewPagerAdapter.updateTabView(i, view, requireView().findViewById(R.id.filter_by_main_view_pager))
                ++i
            } while (i <= length)
        }
    }

    override fun onNotifyItemChanged() {
        updateTabTitle()
    }

    override fun toString(): String {
        return "Filter by"
    }
}
