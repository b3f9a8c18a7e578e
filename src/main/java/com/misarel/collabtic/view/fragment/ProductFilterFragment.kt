/*
 * Shows product makes from the server as a searchable filter list, restores saved selections onto
 * it and reports item clicks to the parent fragment. onViewCreated injects the API service,
 * adjusts the inherited views, then reuses the held filterItemArray or fetches a new one. Local
 * search filters the held list by title, and online search fetches again with the current search
 * text. Each list, fetched or filtered, goes through updateFilterListRecyclerViewAdapter, which
 * copies in saved state from the option with id "1", attaches a new adapter and then notifies the
 * parent.
 */
package com.misarel.collabtic.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.misarel.collabtic.model.pojo.FilterItem
import com.misarel.collabtic.model.response.Filter.FilterBaseResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.FilterActivity
import com.misarel.collabtic.view.adapter.FilterItemRecyclerAdapter
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductFilterFragment : BaseFilterFragment() {

    companion object {
        /**
         * Kept in the companion, so every instance shares one title, which toString returns.
         */
        var title = "";
    }

    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    override fun toString(): String {
        return title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as CollabticApplication).getComponent().inject(this)

        filterSearchEditText?.hint = "Search Product"
        filterTitleTextView?.visibility = View.GONE
        filterGoBack?.visibility = View.GONE

        // Each later list update replaces this adapter with one that forwards clicks the same way.
        filterItemRecyclerAdapter?.setOnFilterItemClickListener { filterItem, view ->
            if (parentFragment is OnFilterItemClickedListener) {
                (parentFragment as OnFilterItemClickedListener).onFilterItemClickListener(filterItem)
            }
        }

        // A null or empty list both start a fetch; a non-empty list is shown without a network
        // call.
        if (filterItemArray != null) {
            if (filterItemArray!!.isEmpty()) {
                loadProductList()
            } else {
                updateFilterListRecyclerViewAdapter(filterItemArray)
            }
        } else {
            loadProductList()
        }

        setSoftKeyboardListener()
    }

    override fun performLocalSearch(string: String) {

        // Case-insensitive, so "for" matches "Ford"; items with a null title are dropped. The
        // result is a new list, so the next search still runs over the full filterItemArray.
        val filteredArray = filterItemArray?.filterTo(ArrayList<FilterItem>()) { it.title?.contains(string, true) == true }

        updateFilterListRecyclerViewAdapter(filteredArray)

        // After an online search, the next local search fetches once more with the current text
        // and clears the flag, so this happens only once.
        if (isOnlineSearch) {
            isOnlineSearch = false
            loadProductList()
        }
    }

    override fun performOnlineSearch(string: String) {
        isOnlineSearch = true
        loadProductList()
    }

    private fun loadProductList() {

        CollabticApplication.showProgress(context)

        val searchText = filterSearchEditText?.text?.toString()

        // Both values fall back to "" when nothing is stored.
        val userId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String?
        val domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String?

        val makeFilterBaseRequest = mApiServiceInterface.getMakeFilterOptions("dG9wZml4MTIz", searchText.toString(), "25", userId, domainId)

        makeFilterBaseRequest.enqueue(object : Callback<FilterBaseResponse> {
            override fun onFailure(call: Call<FilterBaseResponse>, t: Throwable) {
                CollabticApplication.closeProgress()
                Toast.makeText(context, "Server not responding, please check your Internet connection.", Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<FilterBaseResponse>, response: Response<FilterBaseResponse>) {
                CollabticApplication.closeProgress()

                // Progress is closed before this check so the dialog also goes away once the
                // fragment is detached.
                if (!isAdded) return

                if (response.isSuccessful) {
                    // Replaces the held list, so later local searches run over these results.
                    filterItemArray = ArrayList<FilterItem>()

                    val mSavedFilterDataItem = (activity as? FilterActivity)?.mSavedFilterDataItem

                    // Saved make/model filter option has id "1"
                    val selectedMakeModelItem = mSavedFilterDataItem?.filterOptions?.filter { it?.id == "1" }?.firstOrNull()

                    val filterData = response.body()?.data

                    filterData?.make?.let {
                        for ((index, make) in it.withIndex()) {
                            // Ids come from the position: the third make gets "3". An item is
                            // checked when the saved selection holds a model with the same title,
                            // ignoring case.
                            filterItemArray?.add(FilterItem((index + 1).toString(), make, selectedMakeModelItem?.selectedModelList?.filter { it.title.equals(make, true) }?.isNotEmpty() == true, true))
                        }
                    }

                    updateFilterListRecyclerViewAdapter(filterItemArray)

                } else {
                    // A non-success response shows the same message as a failed call and keeps the
                    // held list.
                    Toast.makeText(context, "Server not responding, please check your Internet connection.", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun updateFilterListRecyclerViewAdapter(filterItemArray: ArrayList<FilterItem>?) {

        filterItemArray?.let {

            val mSavedFilterDataItem = (activity as? FilterActivity)?.mSavedFilterDataItem

            val selectedMakeModelItem = mSavedFilterDataItem?.filterOptions?.filter { it?.id == "1" }?.firstOrNull()

            // Restore the saved selection state onto matching items
            selectedMakeModelItem?.let {
                selectedMakeModelItem.selectedModelList?.let {
                    for (selectedItem in it) {
                        // The match here is case-sensitive. Checked state, model list and count
                        // are written onto the items themselves, so the lists from local search
                        // share these objects with filterItemArray.
                        val filteredArray = filterItemArray.filter { it.title == selectedItem.title }
                        for (filteredItem in filteredArray) {
                            filteredItem.isChecked = selectedItem.isChecked
                            filteredItem.selectedModelList = selectedItem.selectedModelList
                            filteredItem.totalModelCount = selectedItem.totalModelCount
                        }

                    }
                }
            }

            // A new adapter is built on each update.
            filterItemRecyclerAdapter = (FilterItemRecyclerAdapter(layoutInflater!!, filterItemArray) { filterItem, view ->
                if (parentFragment is OnFilterItemClickedListener) {
                    (parentFragment as OnFilterItemClickedListener).onFilterItemClickListener(filterItem)
                }
            })
        }
        // When the list is null, the current adapter is attached again.
        filterListRecyclerView?.adapter = filterItemRecyclerAdapter

        // Runs after every update, including each local search.
        if (parentFragment is OnNotifyItemChanged) {
            (parentFragment as OnNotifyItemChanged).onNotifyItemChanged()
        }
    }
}
