/*
 * Shows a filter list without the search box, title or back button, where tapping an item flips
 * its checked state, redraws that row and tells the parent fragment.
 */
package com.misarel.collabtic.view.fragment

import android.os.Bundle
import android.view.View

class FixStatusFilterFragment : BaseFilterFragment() {

    /**
     * Gives an empty string when filterTitle is null.
     */
    override fun toString(): String = filterTitle ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterSearchEditText?.visibility = View.GONE
        filterTitleTextView?.visibility = View.GONE
        filterGoBack?.visibility = View.GONE
        filterItemRecyclerAdapter?.apply {
            setOnFilterItemClickListener { filterItem, position ->
                filterItem.isChecked = !filterItem.isChecked
                // The parent is told only if it implements OnNotifyItemChanged; otherwise the safe
                // cast yields null and nothing is sent.
                this@FixStatusFilterFragment.filterItemRecyclerAdapter?.notifyItemChanged(position)
                (parentFragment as? OnNotifyItemChanged)?.onNotifyItemChanged()
            }
        }
        filterListRecyclerView?.adapter = filterItemRecyclerAdapter
    }
}
