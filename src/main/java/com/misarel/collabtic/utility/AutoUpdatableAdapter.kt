/*
 * Turns a list replacement into fine-grained adapter notifications: DiffUtil compares the old and
 * new lists and dispatches inserts, removals, moves and changes. The one-argument form casts the
 * implementer itself to RecyclerView.Adapter, so calling it on anything else throws
 * ClassCastException.
 */
package com.misarel.collabtic.utility

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** For RecyclerView adapters: diffs the old and new contents and sends the matching change notifications. */
interface AutoUpdatableAdapter {

    fun <T> autoNotify(old: List<T>, new: List<T>, compare: (T, T) -> Boolean) =
        autoNotify(this as RecyclerView.Adapter<*>, old, new, compare)

    fun <T> autoNotify(adapter: RecyclerView.Adapter<*>, old: List<T>, new: List<T>, compare: (T, T) -> Boolean) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // compare decides item identity, while equals decides whether an identical item still
            // needs a change notification.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                compare(old[oldItemPosition], new[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == new[newItemPosition]

            override fun getOldListSize() = old.size

            override fun getNewListSize() = new.size
        })
        diff.dispatchUpdatesTo(adapter)
    }
}
