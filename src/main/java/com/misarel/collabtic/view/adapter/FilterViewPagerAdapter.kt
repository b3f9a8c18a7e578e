/*
 * Pages through a fixed list of filter fragments and styles each custom tab header. The selected
 * tab is filled with the primary colour and the others are outlined, based on the pager's current
 * item at call time. A marker bar appears when the tab has a selection. Tab 0 asks
 * ProductCountCallback, and the other tabs ask their own BaseFilterFragment. updateTabView only
 * reads state, so it must be run again after the page or a selection changes for the header to
 * follow.
 */
package com.misarel.collabtic.view.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.misarel.collabtic.R
import com.misarel.collabtic.view.fragment.BaseFilterFragment

class FilterViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragmentList: ArrayList<Fragment>,
    private val productCountCallback: ProductCountCallback? = null
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Returns the prebuilt instance from fragmentList rather than creating a new fragment.
     */
    override fun getItem(position: Int): Fragment {
        val obj = fragmentList[position]
        return obj
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The tab title is whatever the fragment's toString returns.
        return fragmentList[position].toString()
    }

    /**
     * A null view makes every lookup null, so nothing is changed.
     */
    fun updateTabView(position: Int, view: View?, viewPager: ViewPager) {
        val selectedTabBar = view?.findViewById<View>(R.id.selected_option_filter_tab)
        val titleTextView = view?.findViewById<TextView>(R.id.filter_tab_title)
        titleTextView?.apply {
            text = getPageTitle(position)
            if (position == viewPager.currentItem) {
                setBackgroundResource(R.drawable.rounded_rect_border_primary_bg_primary)
                setTextColor(ContextCompat.getColor(context, R.color.white_color))
            } else {
                setBackgroundResource(R.drawable.rounded_rect_border_primary_bg_white)
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }

            if (position == 0) {
                // With no callback, the check is not true and the bar stays hidden.
                if (productCountCallback?.isAnyProductOrModelSelected() == true) {
                    selectedTabBar?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the bar's space, so the tab does not resize
                    // as selections change.
                    selectedTabBar?.visibility = View.INVISIBLE
                }
            } else {
                // Fragments that are not BaseFilterFragment never show the bar.
                if ((fragmentList[position] as? BaseFilterFragment)?.haveSelection() == true) {
                    selectedTabBar?.visibility = View.VISIBLE
                } else {
                    selectedTabBar?.visibility = View.INVISIBLE
                }
            }
        }
    }

    interface ProductCountCallback {
        fun isAnyProductOrModelSelected(): Boolean
    }
}
