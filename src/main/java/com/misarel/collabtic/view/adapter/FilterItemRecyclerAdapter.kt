/*
 * Lists filter entries, each with a title, a check icon, a selected-model count and an optional
 * view-more marker. Binding derives the icon and count from isChecked and selectedModelList, and
 * shows "All" when the selection matches totalModelCount. Row taps go to the click lambda along
 * with the position. On view-more rows, the check icon itself changes the FilterItem in place,
 * redraws through updateProductCheckedState and asks the hosting FilterActivity to
 * removeFilterItem.
 */
package com.misarel.collabtic.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.FilterItem
import com.misarel.collabtic.view.activity.FilterActivity

class FilterItemRecyclerAdapter(
    private val layoutInflater: LayoutInflater,
    val filterItemArray: ArrayList<FilterItem>,
    private var onFilterItemClickListener: (filterItem: FilterItem, selectedPos: Int) -> Unit = { _: FilterItem, _: Int -> }
) : RecyclerView.Adapter<FilterItemRecyclerAdapter.FilterItemViewHolder>() {
    // Holders read this field when a click happens, so rows that are already bound also use the
    // new listener.
    fun setOnFilterItemClickListener(listener: (FilterItem, Int) -> Unit) { onFilterItemClickListener = listener }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FilterItemViewHolder {
        val view = layoutInflater.inflate(R.layout.item_filter_item, viewGroup, false)
        return FilterItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filterItemArray.size
    }

    override fun onBindViewHolder(filterItemViewHolder: FilterItemViewHolder, position: Int) {
        val filterItem = filterItemArray[position]
        filterItemViewHolder.bind(filterItem)
    }

    // Declared inner so that click handlers can reach the adapter's listener field; each view is
    // looked up once per holder.
    inner class FilterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val labelTextView: TextView = itemView.findViewById(R.id.filter_item_label)
        private val selectedCountTextView: TextView =
            itemView.findViewById(R.id.filter_item_model_selection)
        private val labelCheckedView: ImageView = itemView.findViewById(R.id.filter_item_checked)
        private val labelViewMore: View = itemView.findViewById(R.id.filter_item_view_more)

        fun bind(filterItem: FilterItem) {
            labelTextView.text = filterItem.title
            // This first icon choice can be overridden below by the model list or by
            // updateProductCheckedState.
            if (filterItem.isChecked) {
                labelCheckedView.setImageResource(R.drawable.ic_check_circle_primary_24dp)
            } else {
                labelCheckedView.setImageResource(R.drawable.ic_radio_button_unchecked_gray_24dp)
            }
            filterItem.selectedModelList?.let {
                if (it.isNotEmpty()) {
                    // For example, 3 selected out of a totalModelCount of 3 shows "All", while 2
                    // out of 3 shows "2"; a null totalModelCount always shows the number.
                    if ((filterItem.totalModelCount != null) && (it.size == filterItem.totalModelCount)) {
                        selectedCountTextView.text = "All"

                    } else {
                        selectedCountTextView.text = it.size.toString()

                    }
                    selectedCountTextView.visibility = View.VISIBLE
                    // Any non-empty selection shows as checked, whatever isChecked says.
                    labelCheckedView.setImageResource(R.drawable.ic_check_circle_primary_24dp)
                } else {
                    labelCheckedView.setImageResource(R.drawable.ic_radio_button_unchecked_gray_24dp)
                    selectedCountTextView.visibility = View.GONE

                }
            }
                ?: run { selectedCountTextView.visibility = View.GONE }
            labelViewMore.visibility = if (filterItem.viewMoreVisible) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so it reflects moves made after binding.
                onFilterItemClickListener.invoke(filterItem, adapterPosition)
            }
            if (filterItem.viewMoreVisible) {
                // On view-more rows this recomputes the icon and count, replacing the choices made
                // above.
                updateProductCheckedState(filterItem)
                labelCheckedView.setOnClickListener {
                    // A click clears a non-empty model selection and unchecks the row; without
                    // selected models it toggles isChecked.
                    if (filterItem.selectedModelList?.isNotEmpty() == true) {
                        filterItem.selectedModelList?.clear()
                        filterItem.isChecked = false
                    } else {
                        filterItem.isChecked = !(filterItem.isChecked)
                    }
                    updateProductCheckedState(filterItem)

                    // as? gives null when the context is not a FilterActivity, and then no removal
                    // is requested.
                    val activity = itemView.context as? FilterActivity?
                    activity?.removeFilterItem(filterItem)
                }
            } else {
                // Cleared so that a recycled holder from a view-more row does not keep its toggle
                // handler.
                labelCheckedView.setOnClickListener(null)
                labelCheckedView.isClickable = false
            }
        }

        private fun updateProductCheckedState(filterItem: FilterItem) {
            // For example, 5 selected out of a totalModelCount of 5 shows "All" even when
            // isChecked is false. A null totalModelCount together with a null list also compares
            // equal and shows "All".
            if (filterItem.isChecked || filterItem.totalModelCount == filterItem.selectedModelList?.size) {
                labelCheckedView.setImageResource(R.drawable.ic_check_circle_primary_24dp)
                selectedCountTextView.visibility = View.VISIBLE
                selectedCountTextView.text = "All"
            } else {
                if (filterItem.selectedModelList?.isNotEmpty() == true) {
                    labelCheckedView.setImageResource(R.drawable.ic_check_circle_primary_24dp)
                    selectedCountTextView.visibility = View.VISIBLE
                    // Shows the plain count of selected models, such as "2".
                    selectedCountTextView.text = filterItem.selectedModelList?.size.toString()
                } else {
                    labelCheckedView.setImageResource(R.drawable.ic_radio_button_unchecked_gray_24dp)
                    selectedCountTextView.visibility = View.GONE
                }
            }
        }
    }
}
