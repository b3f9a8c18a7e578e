package com.misarel.collabtic.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.FilterItem
import com.misarel.collabtic.utility.SoftKeyboard
import com.misarel.collabtic.utility.hideKeyboard
import com.misarel.collabtic.view.adapter.FilterItemRecyclerAdapter
import com.misarel.collabtic.view.customview.CompoundDrawableClickListener

/**
 * A simple [Fragment] subclass.
 * Responsible for filter of recyclerView. Extend this if needed.
 */
abstract class BaseFilterFragment : Fragment() {

    var isOnlineSearch: Boolean = false

    var filterItemRecyclerAdapter: FilterItemRecyclerAdapter? = null
    var filterListRecyclerView: RecyclerView? = null
    var filterGoBack: View? = null
    var filterMultiSelection: TextView? = null
    var filterSearchEditText: EditText? = null
    var filterTitleTextView: TextView? = null

    var filterTitle: String? = null
    var filterItemArray: ArrayList<FilterItem>? = null

    private var mSoftKeyboard: SoftKeyboard? = null

    private val mHandler = Handler()

    interface OnFilterItemSelectedListener {
        fun onFilterItemSelected(filterItemList: ArrayList<FilterItem>?, productFilterItem: FilterItem?)
    }

    interface OnFilterItemClickedListener {
        fun onFilterItemClickListener(filterItem: FilterItem?)
    }

    interface OnNotifyItemChanged {
        fun onNotifyItemChanged()
    }

    interface OnClearSelection {
        fun onClearSelection()
    }

    interface OnFilterItemUpdatedListener {
        fun onFilterItemUpdated(filterItemList: ArrayList<FilterItem>?, productFilterItem: FilterItem?)
    }

    /**
     * check whether any item selected
     * return true if any item is selected else false
     */
    fun haveSelection(): Boolean? {

        // filter any selected or checked item from the un-selected items //
        return filterItemArray?.filter {
            // An item counts as selected when it is checked or holds a non-empty
            // selectedModelList; getSelectedFilterItems uses the same rule and the two must stay
            // in step.
            it.isChecked == true || !it.selectedModelList.isNullOrEmpty()
        }?.isNotEmpty()
    }

    /**
     * clear all selected item from the
     * corresponding item selector screen
     */
    open fun onClearSelection() {

        // iterate item and make isChecked to be false and also clear selection list //
        filterItemArray?.forEach {
            it.isChecked = false
            // Setting the list to null rather than emptying it also satisfies the isNullOrEmpty
            // checks used for selection.
            it.selectedModelList = null
        }

        // notify adapter //
        filterItemRecyclerAdapter?.notifyDataSetChanged()
    }

    /**
     * select all items on list
     */
    open fun onSelectAll() {

        // call select all method from adapter //
        filterItemRecyclerAdapter?.filterItemArray?.forEach { it.isChecked = true }

        // notify adapter //
        filterItemRecyclerAdapter?.notifyDataSetChanged()
    }

    /**
     * clear all items on list
     */
    open fun onClearAll() {

        // iterate item and make isChecked to be false //
        filterItemArray?.forEach { it.isChecked = false }

        // notify adapter //
        filterItemRecyclerAdapter?.notifyDataSetChanged()
    }

    /**
     * store the filter items in the fragment arguments
     */
    fun setFilterItemArrayList(filterItemArray: ArrayList<FilterItem>?) {
        // Reuses any existing arguments so that setting the list and setting the title, in either
        // order, keep each other's value.
        val bundle = arguments ?: Bundle()
        bundle.putParcelableArrayList(EXTRA_FILTER_ITEM_LIST, filterItemArray)
        this.arguments = bundle
    }

    fun setFilterTitleLabel(title: String?) {
        val bundle = arguments ?: Bundle()
        bundle.putString(EXTRA_FILTER_TITLE, title)
        this.arguments = bundle

    }


    /**
     * read the filter items and the title from the given bundle
     * (fragment arguments or saved instance state)
     */
    private fun fetchArguments(bundle: Bundle) {
        filterItemArray = bundle.getParcelableArrayList<FilterItem>(EXTRA_FILTER_ITEM_LIST)
        filterTitle = bundle.getString(EXTRA_FILTER_TITLE, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList(EXTRA_FILTER_ITEM_LIST, filterItemArray)
        outState.putString(EXTRA_FILTER_TITLE, filterTitle)

        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read only on first creation; the list and title are then held in fields,
        // and later changes to arguments are not seen.
        arguments?.let {
            fetchArguments(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When state was saved, this overwrites what onCreate read from the arguments, so the
        // saved list (with its checked flags) wins over the original one.
        savedInstanceState?.let { fetchArguments(it) }

        // Init vector drawable //
        val drawableSearch = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_search_grey_24dp) }
        val drawableClear = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_clear_grey_24dp) }

        // Find view by ID //
        filterGoBack = this.view?.findViewById(R.id.filter_go_back)
        filterSearchEditText = this.view?.findViewById(R.id.filter_search)
        filterTitleTextView = this.view?.findViewById(R.id.filter_label)
        filterMultiSelection = this.view?.findViewById(R.id.filter_selection)

        filterMultiSelection?.visibility = View.GONE
        filterMultiSelection?.setOnClickListener {

            filterMultiSelection?.let {
                // The action is chosen by the label's current text, matched case-insensitively, so
                // it only works while the select_all and clear_all strings contain "select all"
                // and "clear all"; any other text makes a tap do nothing.
                if (it.text.contains("select all", true)) {
                    onSelectAll()
                    it.setText(R.string.clear_all)
                } else if (it.text.contains("clear all", true)) {
                    onClearAll()
                    it.setText(R.string.select_all)
                }
            }

        }


        // put data into view field //
        filterTitleTextView?.text = filterTitle

        // With no item list there is no adapter, and every adapter call in this class becomes a
        // no-op.
        filterItemArray?.let {
            filterItemRecyclerAdapter = FilterItemRecyclerAdapter(layoutInflater, it)
        }

        // Set it's layout manager //
        filterListRecyclerView = this.view?.findViewById(R.id.filter_items_recycler_view)
        filterListRecyclerView?.layoutManager = LinearLayoutManager(context)

        filterSearchEditText?.setOnEditorActionListener { textView, id, keyEvent ->
            // Call this method if it is only online search

            filterSearchEditText?.let {

                // close soft keyboard //
                it.hideKeyboard()

                val query = it.text.toString()

                // An empty query is never sent online; clearing the text is handled by the
                // TextWatcher, which restores the full local list.
                if (!TextUtils.isEmpty(query)) {
                    performOnlineSearch(query)
                }

            }


            // Returning true marks the editor action as consumed.
            true // from OnEditor Action listener
        }

        filterSearchEditText?.setCompoundDrawablesWithIntrinsicBounds(drawableSearch, null, null, null)

        // set up on drawable click listener //
        filterSearchEditText?.setOnTouchListener(object : CompoundDrawableClickListener(50) {
            override fun onDrawableClick(v: View, compoundDrawable: Int) {
                when (compoundDrawable) {
                    // right compound drawable (clear icon) //
                    2 -> {
                        // Setting empty text fires afterTextChanged, which resets the local search
                        // and drops the clear icon.
                        filterSearchEditText?.setText("")
                    }
                }
            }
        })

        // TextWatcher to input text in search //
        filterSearchEditText?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {

                filterSearchEditText?.let {

                    val query = it.text.toString()

                    // Local search runs on every change, including the empty one, so deleting the
                    // text restores the full list.
                    if (TextUtils.isEmpty(query)) {
                        performLocalSearch("") // after text is deleted from EditText list restore
                        it.setCompoundDrawablesWithIntrinsicBounds(drawableSearch, null, null, null)
                    } else {
                        it.setCompoundDrawablesWithIntrinsicBounds(drawableSearch, null, drawableClear, null)
                        performLocalSearch(query)
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        })

    }

    /**
     * setting soft keyboard listener object to work
     * with filter selection in edit text
     */
    fun setSoftKeyboardListener() {

        val contentView = view

        // Each call adds another listener to the view tree observer.
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            // The window frame excludes the keyboard, so e.g. a 1800-pixel view with a 1100-pixel
            // visible frame gives a 700-pixel difference and shows the cursor.
            val heightDiff = contentView.height - (r.bottom - r.top)
            filterSearchEditText?.isCursorVisible = heightDiff > 100 // a large height diff means the soft keyboard is shown
        }.also { softKeyboardListener = it })
    }

    private var softKeyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // Once attached, the listener sits on the window's observer; the view is already out of
        // the window here, so it is removed through the activity's decor view.
        softKeyboardListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        softKeyboardListener = null
        super.onDestroyView()
    }


    /**
     * get selected filtered items
     * get filter item which has checked state true or have
     * selectedModelList on the filterItem if there is any
     */
    fun getSelectedFilterItems(): ArrayList<FilterItem> {
        val filterItems = arrayListOf<FilterItem>()

        filterItemArray?.filter { it.isChecked == true || !it.selectedModelList.isNullOrEmpty() }?.toCollection(filterItems)

        return filterItems
    }

    /**
     * reset filterItemArray to an empty list
     * and return an empty selection
     */
    fun getSelectedFilterItemsClear(): ArrayList<FilterItem> {
        // Clears the stored list and hands back a new empty selection; the adapter is not notified
        // here.
        val filterItems = arrayListOf<FilterItem>()
        filterItemArray = arrayListOf<FilterItem>()
        return filterItems
    }

    /**
     *  Going to call this method with local search.
     *  Override this first for offline search
     */
    open fun performLocalSearch(string: String) {
    }

    /**
     *  Going to call this method with online search.
     *  Override this first for online search
     */
    open fun performOnlineSearch(string: String) {
    }

    companion object {
        const val EXTRA_FILTER_ITEM_LIST = "EXTRA_FILTER_ITEM_LIST"
        const val EXTRA_FILTER_TITLE = "EXTRA_FILTER_TITLE"
    }


}
