/*
 * Shows a paged inventory list for one workstream, either the warehouse list or the products of
 * one inventory, fetched from the inventory API and shown in a RecyclerView through
 * InventoryAdapter. The factory methods store the mode, workstream, inventory id and inventory
 * name in the arguments, which onCreate reads back. onCreateView builds the view once and returns
 * the same view on later calls. callApiList clears the adapter, lists and paging, then loads the
 * first page. The scroll listener moves OFFSET forward by LIMIT and appends further pages through
 * getApiList, whose callback adds rows to the lists the adapter shares and refreshes it. Item taps
 * reach the host activity through InventoryListener.
 */
package com.misarel.collabtic.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.inventory.GetInventoryResponse
import com.misarel.collabtic.model.response.inventory.InventoryItem
import com.misarel.collabtic.model.response.inventory.Product
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.adapter.InventoryAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Implements InventoryAdapter.OnClickListener so the adapter can forward taps to
 * onItemClickDetail.
 */
class InventoryFragment : Fragment(), InventoryAdapter.OnClickListener {
    var onInventoryListener: InventoryListener? = null
    /**
     * OFFSET and LIMIT form the paging window sent as offset and limit, so successive pages ask
     * for offsets 0, 10, 20 while LIMIT stays 10.
     */
    var OFFSET = 0
    var LIMIT = 10
    /**
     * Total item count reported by the last response; paging stops once the adapter holds this
     * many rows.
     */
    private var totalList = 0
    private var mWorkstream: WorkstreamDatum? = null
    internal lateinit var mContext: Context
    private var viewMain: View? = null
    private lateinit var mDomainId: String
    private lateinit var mUserId: String

    /**
     * Set when a full reload starts and cleared by any request's callback; while it is set, the
     * fragment-result listener and the reused view start no second full reload.
     */
    private var bRefreshedApi = false
    private var isWarehouseProduct = false
    private var mInventoryId = ""
    private var mInventoryName = ""

    var mSearchText = ""

    /**
     * Rebuilt on each request to hold only the current workstream id, then sent as a JSON string
     * such as ["<id>"].
     */
    internal var groups = JSONArray()
    /**
     * Both lists are handed to the adapter by reference in initAdapter, so rows appended in the
     * response callback show up after notifyDataSetChanged.
     */
    private var inventoryList: ArrayList<InventoryItem> = ArrayList()
    private var productList: ArrayList<Product> = ArrayList()
    lateinit var adapter: InventoryAdapter

    private var totalItemCount = 0
    private var visibleItemCount = 0
    private var firstVisibleItem = 0
    /**
     * Cleared when a page load starts and set again on the next scroll-state change, so the
     * onScrolled calls in between cannot start another page.
     */
    private var userScrolled = true

    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mWorkstream = it.getParcelable("EXTRA_WORKSTREAM")
            // The casts require both strings to be present in the arguments; both factory methods
            // always put them.
            mInventoryId = it.getString("KEY_INVENTORY_ID") as String
            mInventoryName = it.getString("KEY_INVENTORY_NAME") as String
            isWarehouseProduct = it.getBoolean("KEY_IS_WAREHOUSE_PRODUCT", isWarehouseProduct)
        }
        // Registered with this fragment as lifecycle owner. A result under this key reloads only
        // in warehouse-list mode, and only when no full reload is already running.
        parentFragmentManager.setFragmentResultListener(
            "EXTRA_REFRESH_LIST",
            this
        ) { resultKey, bundle ->
            Log.d("Collabtic", "InventoryFragment onCreate bRefreshedApi $bRefreshedApi")
            try {
                if (!isWarehouseProduct && !bRefreshedApi) {
                    callApiList()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("Collabtic", "InventoryFragment onCreate Exception $e")
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is kept in viewMain, so when the fragment comes back from the back stack
        // initViews is not run again; it reloads only if the shared refreshList flag was set, and
        // clears that flag.
        if (viewMain != null) {
            if (refreshList && !bRefreshedApi) {
                refreshList = false
                callApiList()
            }
        } else {
            (activity?.application as CollabticApplication).component.inject(this)
            viewMain = inflater.inflate(R.layout.fragment_inventory, container, false)
            mUserId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
            mDomainId =
                UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String
            // Set before initViews because both initViews and initAdapter read mContext.
            mContext = activity as FragmentActivity

            initViews(viewMain)
            listeners(viewMain)
        }

        return viewMain
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // If this stays null, the click handler does nothing.
            onInventoryListener = activity as InventoryListener?
        } catch (e: ClassCastException) {
            Log.e("Collabtic", "onAttach e $e")
        }
    }

    companion object {

        /**
         * Shared by all instances, not per fragment; the first reused onCreateView that sees it
         * true resets it.
         */
        var refreshList: Boolean = false

        @JvmStatic
        fun newInstance(mWorkstreamDatum: WorkstreamDatum) = InventoryFragment().apply {
            // Set directly on the new instance and also stored in the arguments, so it is kept
            // if the fragment is recreated from its arguments.
            isWarehouseProduct = false
            val bundle = Bundle()
            bundle.putBoolean("KEY_IS_WAREHOUSE_PRODUCT", false)
            bundle.putParcelable("EXTRA_WORKSTREAM", mWorkstreamDatum)
            bundle.putString("KEY_INVENTORY_ID", "")
            bundle.putString("KEY_INVENTORY_NAME", "")
            arguments = bundle
        }

        @JvmStatic
        fun newInstanceDetail(
            mWorkstreamDatum: WorkstreamDatum,
            mInventoryId: String,
            mInventoryName: String
        ) = InventoryFragment().apply {
            // Detail mode: lists the products of one inventory and uses its name as the toolbar
            // title.
            isWarehouseProduct = true
            val bundle = Bundle()
            bundle.putBoolean("KEY_IS_WAREHOUSE_PRODUCT", true)
            bundle.putParcelable("EXTRA_WORKSTREAM", mWorkstreamDatum)
            bundle.putString("KEY_INVENTORY_ID", mInventoryId)
            bundle.putString("KEY_INVENTORY_NAME", mInventoryName)
            arguments = bundle
        }
    }

    private fun initViews(viewMain: View?) {
        viewMain?.findViewById<ImageView>(R.id.toolbar_common_iv_menu)?.visibility =
            View.GONE
        // newInstance passes an empty id, so the toolbar appears only for instances made by
        // newInstanceDetail.
        if (mInventoryId.isNotEmpty()) {
            viewMain?.findViewById<Toolbar>(R.id.frag_inventory_Toolbar)?.visibility =
                View.VISIBLE
        } else {
            viewMain?.findViewById<Toolbar>(R.id.frag_inventory_Toolbar)?.visibility =
                View.GONE
        }
        if (isWarehouseProduct) {
            viewMain?.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title)?.text =
                mInventoryName
        } else {
            viewMain?.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title)?.text =
                mContext.resources.getText(R.string.warehouse)
        }
        val linearLayoutManager = LinearLayoutManager(mContext)
        viewMain?.findViewById<RecyclerView>(R.id.frag_inventory_rv)?.layoutManager =
            linearLayoutManager
        initAdapter()
        // Loads the first page as soon as the views and adapter exist.
        callApiList()

    }

    private fun listeners(viewMain: View?) {
        viewMain?.findViewById<ImageView>(R.id.toolbar_common_iv_back)
            ?.setOnClickListener {
                (this.context as AppCompatActivity).supportFragmentManager.popBackStackImmediate()
            }

        viewMain?.findViewById<RecyclerView>(R.id.frag_inventory_rv)
            ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    userScrolled = true
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    firstVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Loads the next page only when the last row is visible, at least LIMIT rows
                    // are loaded and the server reports more. Example: LIMIT 10, totalList 25, 10
                    // rows, first visible 3, 7 children: 3 + 7 == 10 and 10 < 25, so OFFSET
                    // becomes 10. A first page shorter than LIMIT never pages.
                    if (CollabticApplication.isNetworkConnected(context) && totalItemCount >= LIMIT && userScrolled && (visibleItemCount + firstVisibleItem == totalItemCount) && (totalItemCount < totalList)) {
                        userScrolled = false
                        OFFSET += LIMIT
                        getApiList(false)
                    }
                }
            })

        // Pull-to-refresh does a full reload from offset 0.
        viewMain?.findViewById<SwipeRefreshLayout>(R.id.frag_inventory_swipeRefresh)
            ?.setOnRefreshListener { callApiList() }
    }


    private fun callApiList() {
        bRefreshedApi = true
        // The adapter gets fresh empty lists, so old rows disappear before the new first page
        // arrives.
        initAdapter()
        totalList = 0
        mSearchText = ""
        OFFSET = 0
        LIMIT = 10
        getApiList(true)
    }

    private fun getApiList(bShowProgress: Boolean) {
        groups = JSONArray()
        groups.put(mWorkstream?.workstreamId)
        val params: MutableMap<String, String> = HashMap()
        params["apiKey"] = "dG9wZml4MTIz"
        params["userId"] = "$mUserId"
        params["domainId"] = "$mDomainId"
        params["limit"] = "${LIMIT}"
        params["offset"] = "${OFFSET}"
        params["searchKey"] = ""
        params["workstreamId"] = groups.toString()
        params["inventoryId"] = mInventoryId
        // Sends "0" in detail mode and "1" in warehouse-list mode.
        params["isWarehouse"] = if (isWarehouseProduct) "0" else "1"
        Log.d("Collabtic", "getApiList params $params")
        val call: Call<GetInventoryResponse> = apiServiceInterface.getInventoryList(params)
        if (bShowProgress) {
            CollabticApplication.showProgress(context)
        }
        // Captures the offset of this request, so onFailure can tell whether OFFSET has moved
        // since.
        val requestedOffset = OFFSET
        call.enqueue(object : Callback<GetInventoryResponse> {
            override fun onResponse(
                call: Call<GetInventoryResponse>,
                response: Response<GetInventoryResponse>
            ) {
                try {
                    bRefreshedApi = false
                    CollabticApplication.closeProgress()
                    if (response.isSuccessful) {
                        // The body is assumed non-null; a null body throws, and the catch below
                        // absorbs it after the progress dialog has already closed.
                        val response = response.body()!!

                        val items = response.items
                        val products = response.products
                        // Appends the new page; on the first page the lists are still empty after
                        // initAdapter.
                        inventoryList.addAll(items)
                        productList.addAll(products)

                        totalList = response.total!!
                        updateAdapter()
                        viewMain?.findViewById<SwipeRefreshLayout>(R.id.frag_inventory_swipeRefresh)?.isRefreshing =
                            false
                        // The empty state appears only for an empty first page. In list mode the
                        // item list must be empty; in detail mode the product list must be empty
                        // too.
                        if (OFFSET == 0 && totalList == 0 && inventoryList.size == 0 && ((mInventoryId.isEmpty() && inventoryList.size == 0) || (mInventoryId.isNotEmpty() && productList.size == 0))) {
                            viewMain?.findViewById<RelativeLayout>(R.id.frag_inventory_rl_no_data)?.visibility =
                                View.VISIBLE
                            if (isWarehouseProduct) {
                                viewMain?.findViewById<ImageView>(R.id.frag_inventory_iv_no_data)
                                    ?.setImageResource(R.drawable.ic_warehouse_no_product_svg)
                            } else {
                                viewMain?.findViewById<ImageView>(R.id.frag_inventory_iv_no_data)
                                    ?.setImageResource(R.drawable.ic_warehouse_no_data_svg)
                            }
                        }
                        // A positive total hides the empty state. When neither branch applies, its
                        // visibility stays as it was.
                        if (totalList > 0) {
                            viewMain?.findViewById<RelativeLayout>(R.id.frag_inventory_rl_no_data)?.visibility =
                                View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<GetInventoryResponse>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
                bRefreshedApi = false
                // Rolls back a failed page so it can be asked for again. Example: a request at
                // offset 20 fails while OFFSET is still 20, so OFFSET goes back to 10 and the next
                // scroll to the end requests 20 again. A failed first page (offset 0) is left
                // alone.
                if (requestedOffset > 0 && OFFSET == requestedOffset) {
                    OFFSET -= LIMIT
                }
            }
        })
    }


    /**
     * The host activity implements this to receive the tapped inventory item.
     */
    interface InventoryListener {
        fun onInventorySelect(objInventoryItem: InventoryItem)
    }


    private fun initAdapter() {
        inventoryList = ArrayList()
        productList = ArrayList()
        // The adapter receives the current totalList here; updateAdapter passes later totals
        // through updateTotalList.
        adapter = InventoryAdapter(mContext, inventoryList, productList, totalList, isWarehouseProduct)
        viewMain?.findViewById<RecyclerView>(R.id.frag_inventory_rv)?.adapter = adapter
        adapter.setOnClickListener(this)
        adapter.notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun updateAdapter() {
        when {
            true -> adapter.notifyDataSetChanged()
        }
        adapter.updateTotalList(totalList)
        // Jumps back to the top only after a first page, so appending later pages keeps the scroll
        // position.
        if ((OFFSET == 0) && totalList > 0) {
            viewMain?.findViewById<RecyclerView>(R.id.frag_inventory_rv)
                ?.scrollToPosition(0)
        }
    }

    override fun onItemClickDetail(position: Int, inventoryItem: InventoryItem) {
        Log.d("Collabtic", "onItemClickDetail ")
        // Stays null when the host does not implement InventoryListener, in which case taps are
        // only logged.
        if (onInventoryListener != null) {
            Log.d("Collabtic", "onItemClickDetail onInventorySelect ")
            onInventoryListener?.onInventorySelect(inventoryItem)
        }
    }
}
