/*
 * Lists sort choices inside a dialog for ThreadFragment and applies the one the user taps. Each
 * row shows the display name of one AdditionalFilterData and is shaded light gray when that name
 * equals selectedItem. A tap stores the row's value in ThreadFragment's shared threadType and in
 * MainActivity's threadTypeGlobal, copies the title into the given TextView, closes the dialog and
 * reloads the first page with that value. The context must be a MainActivity, or the tap throws a
 * cast error.
 */
package com.misarel.collabtic.view.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.AdditionalFilter.AdditionalFilterData
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.fragment.ThreadFragment
import kotlinx.android.synthetic.main.item_dialog_sort_by_thread.view.*

class ThreadSortByAdapter(
    private val context: Context,
    private val threadFragment: ThreadFragment,
    private val sortList: List<AdditionalFilterData>,
    private val dialog: Dialog,
    private val textView: TextView,
    private val selectedItem: String
) : RecyclerView.Adapter<ThreadSortByAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        // The row is inflated without being attached to the parent, because RecyclerView attaches
        // it itself.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_dialog_sort_by_thread, viewGroup, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        val model = sortList[i]
        val sortValue = model.value
        val sortTitle = model.displayName
        holder.itemView.tvSortTitle.text = sortTitle

        // Rows are matched by their displayed title, not by value, so selectedItem must hold a
        // display name; the else branch clears the shading on recycled rows that were highlighted
        // before.
        if (holder.itemView.tvSortTitle.text == selectedItem) {
            holder.itemView.llSort.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_gray_color
                )
            )
        } else {
            holder.itemView.llSort.setBackgroundColor(Color.TRANSPARENT)
        }

        // The listener captures this row's value and title. Both shared fields and the label are
        // updated before the dialog closes and the reload starts with 0 and the new value.
        holder.itemView.llSort.setOnClickListener {
            ThreadFragment.threadType = sortValue
            (context as MainActivity).threadTypeGlobal = sortValue
            textView.text = sortTitle
            dialog.dismiss()
            threadFragment.loadFirstPage(
                0,
                sortValue
            )
        }
    }

    override fun getItemCount(): Int {
        // Returns the row count, which is the size of the list passed in; an empty list shows an
        // empty dialog.
        return sortList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
