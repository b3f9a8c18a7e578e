/*
 * Lets the user check options of one filter widget given to newInstance, then returns the widget
 * with itemSelected set through the "EXTRA_FILTER_SELECTED" fragment result, tagged with the
 * position it arrived with. The options come from the widget itself, or from the filterWidgets API
 * when it has none or its id is "19". allItems holds every option with its check state, and
 * shownItems is the subset matching the search box that the adapter draws. A global-layout
 * listener on the activity's root view drives onVisibilityChanged.
 */
package com.misarel.collabtic.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.Filter.FilterWidgets
import com.misarel.collabtic.model.response.Filter.FilterWidgetsResponse
import com.misarel.collabtic.model.response.Filter.ItemsArray
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.adapter.FilterListAdapter2
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Second filter sheet: picks the options of one filter widget and hands the widget back to FilterFragment. */
class Filter2Fragment : BottomSheetDialogFragment(), FilterListAdapter2.OnClickListener, OnKeyboardVisibilityListener {
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    private lateinit var filterWidgets: FilterWidgets
    private var mPosition = -1
    /**
     * Kept as the JSON text that newInstance wrote, since a JSONArray cannot go into a Bundle
     * directly. It defaults to "[]".
     */
    private var optionFilter = "[]"
    /**
     * Every option with its check state. shownItems holds the same objects, so checking a shown
     * row also marks it here.
     */
    private val allItems = ArrayList<ItemsArray>()
    private val shownItems = ArrayList<ItemsArray>()
    private lateinit var adapter: FilterListAdapter2
    private var viewMain: View? = null
    private var keyboardParentView: View? = null
    private var keyboardListener: Filter2KeyboardVisibilityListener? = null

    companion object {
        @JvmStatic
        fun newInstance(workstream: WorkstreamDatum?, filterWidgets: FilterWidgets, position: Int, optionFilter: JSONArray) =
            Filter2Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_WORKSTREAM", workstream)
                    putParcelable("EXTRA_FILTER_WIDGET", filterWidgets)
                    putInt("EXTRA_FILTER_POSITION", position)
                    putString("EXTRA_OPTION_FILTER", optionFilter.toString())
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        val args = requireArguments()
        // The widget must be in arguments, and !! throws if it is missing, so this fragment has to
        // be built through newInstance.
        filterWidgets = args.getParcelable("EXTRA_FILTER_WIDGET")!!
        mPosition = args.getInt("EXTRA_FILTER_POSITION", -1)
        optionFilter = args.getString("EXTRA_OPTION_FILTER") ?: "[]"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as CollabticApplication).component.inject(this)
        val view = inflater.inflate(R.layout.frag_filter2, container, false)
        viewMain = view
        view.findViewById<TextView>(R.id.frag_filter2_tv_title).text = filterWidgets.name
        view.findViewById<View>(R.id.frag_filter2_rl_model).visibility = View.GONE
        val recyclerView = view.findViewById<RecyclerView>(R.id.frag_filter2_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The last argument is 1 when isMakeModel is 1 and 0 otherwise. showItems passes the same
        // value to updateTotalList.
        adapter = FilterListAdapter2(requireContext(), shownItems, 0, filterWidgets.id, if (filterWidgets.isMakeModel == 1) 1 else 0)
        adapter.setOnClickListener(this)
        recyclerView.adapter = adapter
        view.findViewById<TextView>(R.id.frag_filter2_et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showItems(s.toString())
        })
        view.findViewById<View>(R.id.frag_filter2_tv_clear).setOnClickListener {
            // Clear unchecks every option, including those hidden by the search, and leaves the
            // sheet open. Nothing is sent until Apply.
            allItems.forEach { it.isChecked = false }
            adapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.frag_filter2_tv_apply).setOnClickListener { applySelection() }
        // Registered on the first child of the activity's content view, which outlives this sheet.
        // onDestroyView removes it so it does not call back into a destroyed view.
        val parentView = (requireActivity().findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        keyboardParentView = parentView
        keyboardListener = Filter2KeyboardVisibilityListener(parentView, this)
        parentView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        // Example: id "19" always fetches again even when options are present, while any other id
        // fetches only when its list is null or empty.
        if (filterWidgets.itemsArray.isNullOrEmpty() || filterWidgets.id == "19") getWidgetItems() else setItems(filterWidgets.itemsArray)
        return view
    }

    override fun onDestroyView() {
        keyboardListener?.let { keyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Opens fully expanded and skips the collapsed state, so dragging down hides the sheet
        // instead of leaving it half open.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    private fun setItems(items: List<ItemsArray>) {
        // Checks are restored by id from itemSelected, so a reopened sheet shows the earlier
        // choices. A null list checks nothing.
        val selected = filterWidgets.itemSelected ?: emptyList()
        allItems.clear()
        allItems.addAll(items)
        allItems.forEach { item -> item.isChecked = selected.any { it.id == item.id } }
        // Applies any text already typed, since a fetch can finish after the user has started
        // searching.
        showItems(viewMain?.findViewById<TextView>(R.id.frag_filter2_et_search)?.text.toString())
    }

    private fun showItems(searchText: String) {
        shownItems.clear()
        // Case-insensitive substring match: "red" keeps "Red" and "Dark red". Options with a null
        // name appear only while the search is empty.
        shownItems.addAll(allItems.filter { searchText.isEmpty() || it.name?.contains(searchText, true) == true })
        adapter.updateTotalList(shownItems.size, if (filterWidgets.isMakeModel == 1) 1 else 0)
        adapter.notifyDataSetChanged()
        viewMain?.findViewById<View>(R.id.frag_filter2_tv_no_data)?.visibility = if (shownItems.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Loads this widget's options again, narrowed by the other widgets' current choices. */
    private fun getWidgetItems() {
        val progressBar = viewMain?.findViewById<ProgressBar>(R.id.frag_filter2_Progress_Bar)
        progressBar?.visibility = View.VISIBLE
        mApiServiceInterface.filterWidgets(
            "dG9wZml4MTIz", UniversalPreferences.getInstance().get("_SharedUserId", ""),
            UniversalPreferences.getInstance().get("_SharedPref_domainId", ""), "2", optionFilter, "false", "1"
        ).enqueue(object : Callback<FilterWidgetsResponse> {
            override fun onResponse(call: Call<FilterWidgetsResponse>, response: Response<FilterWidgetsResponse>) {
                progressBar?.visibility = View.GONE
                // Picks the widget with this sheet's id from the reply. If it is missing, the
                // widget's own options are used, and a failure falls back to them in the same way.
                val widget = response.body()?.data?.firstOrNull { it.id == filterWidgets.id }
                setItems(widget?.itemsArray ?: filterWidgets.itemsArray ?: emptyList())
            }

            override fun onFailure(call: Call<FilterWidgetsResponse>, t: Throwable) {
                progressBar?.visibility = View.GONE
                setItems(filterWidgets.itemsArray ?: emptyList())
            }
        })
    }

    override fun onItemClick(position: Int, itemsObj: ItemsArray, makeModelPosition: Int, bCheck: Boolean) {
        // The row object is toggled in place. allItems holds the same object, so the choice
        // survives later searches.
        itemsObj.isChecked = !itemsObj.isChecked
        adapter.notifyItemChanged(position)
    }

    private fun applySelection() {
        // Stores only the checked options of allItems, including any hidden by the current search.
        filterWidgets.itemSelected = allItems.filter { it.isChecked }
        // Sends the same widget object read from arguments, now with itemSelected set. The
        // position is the one given to newInstance, or -1 if it was absent.
        parentFragmentManager.setFragmentResult("EXTRA_FILTER_SELECTED", Bundle().apply {
            putParcelable("EXTRA_FILTER_WIDGET", filterWidgets)
            putInt("EXTRA_FILTER_POSITION", mPosition)
        })
        dismiss()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        viewMain?.findViewById<View>(R.id.frag_filter2_ll_bottom)?.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
