/*
 * Reuses the base filter screen as a bare checklist. The search box, title and back button are
 * hidden, and each tap toggles one item.
 */
package com.misarel.collabtic.view.fragment

import android.os.Bundle
import android.view.View

class PinnedLikedFilterFragment : BaseFilterFragment() {

    override fun toString(): String {
        return filterTitle ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterSearchEditText?.visibility = View.GONE
        filterTitleTextView?.visibility = View.GONE
        filterGoBack?.visibility = View.GONE

        filterItemRecyclerAdapter?.let {
            // A tap flips isChecked and redraws only that row. It then notifies the parent
            // fragment, if it implements OnNotifyItemChanged.
            it.setOnFilterItemClickListener { filterItem, i ->
                filterItem.isChecked = !filterItem.isChecked
                filterItemRecyclerAdapter?.notifyItemChanged(i)
                (parentFragment as? OnNotifyItemChanged)?.onNotifyItemChanged()
            }

        }
        filterListRecyclerView?.adapter = filterItemRecyclerAdapter
    }
}
