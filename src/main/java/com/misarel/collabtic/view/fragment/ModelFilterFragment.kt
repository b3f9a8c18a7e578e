/*
 * Lists the models of one product, fetched from the API, and lets the user check them as filter
 * choices. onViewCreated injects the API service, wires the back button and title, then calls
 * loadModels. loadModels rebuilds FilterItems from the response, pre-checking those already in
 * productFilterItem's selectedModelList, and passes them to updateFilterListRecyclerViewAdapter.
 * That method publishes the list to FilterActivity's static store and installs an adapter whose
 * clicks write back into that store and into the product's selection. productFilterItem should be
 * assigned before the view is created, because its title is sent with every request.
 */
package com.misarel.collabtic.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.misarel.collabtic.R
import com.misarel.collabtic.model.pojo.FilterItem
import com.misarel.collabtic.model.response.new_thread_model_network.NewThreadModelNetwork
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.FilterActivity
import com.misarel.collabtic.view.adapter.FilterItemRecyclerAdapter
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ModelFilterFragment : BaseFilterFragment() {

    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface
    /**
     * The product whose models are shown; its isChecked means every model of the product is
     * selected.
     */
    var productFilterItem: FilterItem? = null


    companion object {
        /**
         * Kept in the companion, so all instances share one value, which toString returns.
         */
        var title: String = ""

    }

    override fun toString(): String {
        return title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as CollabticApplication).component.inject(this)

        filterGoBack?.setOnClickListener {
            // Going back empties the shared model list and product selection, then hands a copy of
            // the checked items plus the product to the parent.
            FilterActivity.setModelFilterItemArray(ArrayList())
            FilterActivity.setProductSelectedFilterItem(null)
            val filterList = filterItemArray?.filter {
                it.isChecked
            }

            (parentFragment as? OnFilterItemSelectedListener)?.onFilterItemSelected(ArrayList<FilterItem>().apply {
                filterList?.let {
                    this.addAll(it)
                }
            }, productFilterItem)
        }

        filterTitleTextView?.setOnClickListener {
            filterGoBack?.performClick()
        }

        filterSearchEditText?.hint = "Search Model"


        // Only applies until loadModels installs a new adapter with its own click handler.
        filterItemRecyclerAdapter?.setOnFilterItemClickListener { data, position ->
            data.isChecked = !data.isChecked
            filterItemRecyclerAdapter?.notifyItemChanged(position)
        }

        filterListRecyclerView?.adapter = filterItemRecyclerAdapter

        loadModels()

        setSoftKeyboardListener()
    }

    override fun performLocalSearch(string: String) {

        // Case-insensitive substring match, so "ab" keeps both "Cab" and "ABC"; the filtered
        // subset also replaces the shared list in FilterActivity.
        updateFilterListRecyclerViewAdapter(filterItemArray?.filter {
            it.title?.contains(string,
                true) == true
        }?.let { ArrayList(it) })

        // After an online search, re-queries the server with the current search text and clears
        // the flag.
        if (isOnlineSearch) {
            isOnlineSearch = false
            loadModels()
        }
    }

    override fun performOnlineSearch(string: String) {
        isOnlineSearch = true
        loadModels()
    }


    private fun loadModels() {
        // An empty list and adapter are shown while the request is pending.
        filterItemArray = ArrayList()
        filterItemArray?.let {
            filterItemRecyclerAdapter =
                FilterItemRecyclerAdapter(layoutInflater, it)
        }
        filterListRecyclerView?.adapter = filterItemRecyclerAdapter


        CollabticApplication.showProgress(context)
        // Read before the call so onResponse can tell whether this was an unfiltered load.
        val searchKeyword = filterSearchEditText?.text?.toString()
        val userId = UniversalPreferences.getInstance()
            .get("_SharedUserId", "") as String
        val domainId = UniversalPreferences.getInstance()
            .get("_SharedPref_domainId", "") as String
        val authToken =
            "dG9wZml4MTIz"
        mApiServiceInterface.getMakeModelFilterOptions(authToken,
            "$searchKeyword",
            "${productFilterItem?.title}",
            "25",
            userId,
            domainId)
            .enqueue(object : Callback<NewThreadModelNetwork> {
                override fun onFailure(call: Call<NewThreadModelNetwork>, t: Throwable) {
                    CollabticApplication.closeProgress()
                    // Progress is closed even when detached; the early return avoids using the
                    // context of a removed fragment.
                    if (!isAdded) return
                    Toast.makeText(context,
                        "Server not responding, please check your Internet connection.",
                        Toast.LENGTH_LONG)
                        .show()
                }

                override fun onResponse(
                    call: Call<NewThreadModelNetwork>,
                    response: Response<NewThreadModelNetwork>,
                ) {
                    CollabticApplication.closeProgress()
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        filterItemArray = ArrayList()
                        // Ids are 1-based positions in server order, e.g. the third model gets
                        // "3"; a model starts checked when a selected title equals it exactly.
                        response.body()?.data?.model?.forEachIndexed { index, model ->
                            val id = (index + 1).toString()
                            filterItemArray?.add(FilterItem(id,
                                model,
                                productFilterItem?.selectedModelList?.any {
                                    (it.title?.contentEquals(model) == true)
                                } ?: false,
                                false))
                        }

                        // Checked models first
                        if (filterItemArray != null && (filterItemArray?.size ?: 0) > 1) {
                            // false sorts before true, so checked items come first; the sort is
                            // stable, so server order holds within each group.
                            filterItemArray?.sortBy {
                                !it.isChecked
                            }
                        }

                        updateFilterListRecyclerViewAdapter(filterItemArray)

                        // Only an unsearched load records the product's total model count.
                        if (searchKeyword.isNullOrEmpty()) {
                            productFilterItem?.totalModelCount = filterItemArray?.size
                        }

                    } else {
                        Toast.makeText(context,
                            "Server not responding, please check your Internet connection.",
                            Toast.LENGTH_LONG)
                            .show()
                    }

                }

            })
    }

    private fun updateFilterListRecyclerViewAdapter(filterItemArray: ArrayList<FilterItem>?) {
        FilterActivity.setModelFilterItemArray(filterItemArray)

        filterItemArray?.let {

            // A fully selected product shows every model checked.
            if (productFilterItem?.isChecked == true) {
                it.forEach { filterItem -> filterItem.isChecked = true }
            }

            filterItemRecyclerAdapter = FilterItemRecyclerAdapter(layoutInflater, it,
                { filterItem, position ->
                    filterItem.isChecked = !filterItem.isChecked
                    // Toggling one model means the product is no longer fully selected, so it is
                    // removed from the activity's filters.
                    productFilterItem?.isChecked = false
                    filterItemRecyclerAdapter?.notifyItemChanged(
                        position)
                    (context as? FilterActivity)?.removeFilterItem(productFilterItem)


                    FilterActivity.getModelFilterItemArray()?.let {
                        if (!it.isNullOrEmpty()) {
                            // Writes back only when the position fits the shared list.
                            if (position < it.size) {
                                it[position] = filterItem
                            }

                            // The product's selection becomes every checked item in the shared
                            // list.
                            FilterActivity.getProductSelectedFilterItem()?.selectedModelList =
                                it.filter { it.isChecked } as ArrayList<FilterItem>
                        }
                    }
                })
        }
        filterListRecyclerView?.adapter = filterItemRecyclerAdapter

        filterMultiSelection?.visibility = View.VISIBLE

        val selectedList = filterItemArray?.filter {
            it.isChecked
        }?.size
        // When the checked count equals the list size (an empty list included), the button offers
        // Clear All; otherwise Select All.
        if (selectedList == (filterItemArray?.size ?: false)) {
            filterMultiSelection?.setText(R.string.clear_all)
        } else {
            filterMultiSelection?.setText(R.string.select_all)
        }
    }


    override fun onSelectAll() {
        super.onSelectAll()
        (context as? FilterActivity)?.removeFilterItem(productFilterItem)
        sendUpdatedFilterItem()
    }

    override fun onClearAll() {
        super.onClearAll()
        (context as? FilterActivity)?.removeFilterItem(productFilterItem)
        sendUpdatedFilterItem()
    }

    private fun sendUpdatedFilterItem() {
        // Sends a copy of the checked items with the product to the parent, then asks it to
        // refresh.
        val filterList = filterItemArray?.filter {
            it.isChecked
        }


        (parentFragment as? BaseFilterFragment.OnFilterItemUpdatedListener)?.onFilterItemUpdated(
            ArrayList<FilterItem>().apply {
                filterList?.let {
                    this.addAll(it)
                }
            }, productFilterItem)


        (parentFragment as? OnNotifyItemChanged)?.onNotifyItemChanged()
    }

}
