/*
 * Single-choice filter list built on BaseFilterFragment. The search, title and back controls are
 * hidden, and a tap checks only the tapped item. If nothing is selected, it falls back to the item
 * whose title contains "latest threads". Checked items are sorted first before the adapter is
 * attached, and clearing the selection reapplies the same default.
 */
package com.misarel.collabtic.view.fragment

import android.os.Bundle
import android.view.View
import com.misarel.collabtic.model.pojo.FilterItem

class RankByFilterFragment : BaseFilterFragment(), BaseFilterFragment.OnClearSelection {

    override fun toString(): String {
        return if (filterTitle != null) filterTitle!! else ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterSearchEditText?.visibility = View.GONE
        filterTitleTextView?.visibility = View.GONE
        filterGoBack?.visibility = View.GONE

        filterItemRecyclerAdapter?.setOnFilterItemClickListener { filterItem, i ->
            filterItemArray?.forEach { filterItem -> filterItem.isChecked = false }

            // Items are compared with ==, so every item equal to the tapped one is checked.
            filterItemArray?.filter { it == filterItem }?.forEach { filterItem ->
                filterItem.isChecked = true
            }
            filterItemRecyclerAdapter?.notifyDataSetChanged()
        }

        // Nothing selected yet: fall back to the default option.
        if (filterItemArray?.none { it.isChecked } == true) {
            setDefault()
        }

        // Sort Selected at Top.
        filterItemArray?.let { items ->
            if (items.size > 1) {
                // sortBy is stable and false sorts before true, so checked items move to the top
                // while the others keep their order.
                items.sortBy { !it.isChecked }
            }
        }

        filterListRecyclerView?.adapter = filterItemRecyclerAdapter
    }

    override fun onClearSelection() {
        super.onClearSelection()
        setDefault()
    }

    private fun setDefault() {
        // The match ignores case. Every matching title is checked, and none are if no title
        // contains the phrase.
        filterItemArray?.filter { it.title?.contains("latest threads", true) == true }
            ?.forEach { filterItem ->
                filterItem.isChecked = true
            }
    }

}
