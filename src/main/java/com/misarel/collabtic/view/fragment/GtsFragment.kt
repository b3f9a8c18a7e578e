/*
 * Shows a paged, searchable list of a workstream's procedures. getProcedureList is the single
 * loader: the first load, every search and scroll-triggered paging all call it. offset, total and
 * loading carry state between those calls. The first page and each new search replace
 * procedureList, while paging appends to it, and the adapter always receives a copy of the whole
 * list. Tapping a row calls onValidateFrameNo, which asks MainActivity to show GtsDetailFragment
 * for that procedure.
 */
package com.misarel.collabtic.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.gts.GtsListResponse
import com.misarel.collabtic.model.response.gts.ProcedureList
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.GtsPresenter
import com.misarel.collabtic.presenter.listener.GtsProcedureListListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.GtsAdapter
import javax.inject.Inject

/** Lists the workstream's GTS procedures with search and paging; a row opens its detail. */
class GtsFragment : Fragment(), GtsAdapter.GtsListener {
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    private var mWorkstream: WorkstreamDatum? = null
    /**
     * Kept after the first inflation, so a return from the back stack reuses the same view and
     * list instead of reloading them.
     */
    private var viewMain: View? = null
    private lateinit var adapter: GtsAdapter
    private val procedureList = ArrayList<ProcedureList>()
    private val handler = Handler(Looper.getMainLooper())
    private var mSearchText = ""
    private val limit = 10
    /**
     * Counts the rows already requested and moves in steps of limit: 0, 10, 20 and so on.
     */
    private var offset = 0
    /**
     * The row count the server reports; paging stops once procedureList reaches it.
     */
    private var total = 0
    /**
     * Blocks another page request while one is running, since onScrolled fires many times per
     * gesture.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWorkstream = arguments?.getParcelable("EXTRA_WORKSTREAM")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (viewMain != null) return viewMain
        (requireActivity().application as CollabticApplication).component.inject(this)
        val view = inflater.inflate(R.layout.fragment_gts, container, false)
        viewMain = view
        view.findViewById<TextView>(R.id.frag_gts_tv_title).text = mWorkstream?.workstreamName ?: ""
        view.findViewById<View>(R.id.frag_gts_iv_back).setOnClickListener { parentFragmentManager.popBackStack() }
        adapter = GtsAdapter(requireContext(), mWorkstream?.workstreamId ?: "", "", "", 0)
        // Row taps come back to this fragment through the GtsListener methods below.
        adapter.setGtsListener(this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.frag_gts_rv)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with 10 rows loaded, a total of 25 and row index 9 visible, offset
                // becomes 10 and the next page is appended. At 25 rows the size check stops any
                // further requests.
                if (!loading && procedureList.size < total && layoutManager.findLastVisibleItemPosition() >= procedureList.size - 1) {
                    offset += limit
                    getProcedureList(true)
                }
            }
        })
        // A new search restarts at offset 0 and replaces the list.
        val search = Runnable { offset = 0; getProcedureList(false) }
        view.findViewById<EditText>(R.id.frag_gts_et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Callbacks that leave the text unchanged are ignored, so they send no request.
                if (mSearchText == s.toString()) return
                mSearchText = s.toString()
                // Each edit cancels the pending search and schedules a new one 800 ms later, so
                // only the text left after a pause in typing is sent.
                handler.removeCallbacks(search)
                handler.postDelayed(search, 800)
            }
        })
        getProcedureList(false)
        return view
    }

    /**
     * With bAdd true, the next page is appended without a progress dialog; with false, the list is
     * replaced and the dialog is shown.
     */
    private fun getProcedureList(bAdd: Boolean) {
        // Set before the request goes out, so onScrolled cannot start a second page meanwhile.
        loading = true
        val params = hashMapOf(
            "apiKey" to "dG9wZml4MTIz",
            "userId" to UniversalPreferences.getInstance().get("_SharedUserId", ""),
            "domainId" to UniversalPreferences.getInstance().get("_SharedPref_domainId", ""),
            "workstreamId" to (mWorkstream?.workstreamId ?: ""),
            "searchText" to mSearchText, "offset" to offset.toString(), "limit" to limit.toString()
        )
        if (!bAdd) CollabticApplication.showProgress(context)
        GtsPresenter(mApiServiceInterface, object : GtsProcedureListListener {
            override fun success(response: GtsListResponse?) {
                CollabticApplication.closeProgress()
                loading = false
                if (!bAdd) procedureList.clear()
                procedureList.addAll(response?.data ?: emptyList())
                // Without a server total, the current count is used, which also ends paging: with
                // 7 rows and no total, total becomes 7.
                total = response?.total ?: procedureList.size
                // The adapter gets a fresh copy of the list together with the total.
                adapter.updateTotalList(ArrayList(procedureList), total, false)
                adapter.notifyDataSetChanged()
                // The empty-state text shows only when no rows are loaded.
                viewMain?.findViewById<View>(R.id.frag_gts_tv_no_data)?.visibility =
                    if (procedureList.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun failure(t: Throwable) {
                CollabticApplication.closeProgress()
                loading = false
                // A failed page rolls offset back so the next scroll asks for the same page again;
                // for example, 20 returns to 10.
                if (bAdd) offset -= limit
            }
        }).getGtsProcedureList(params)
    }

    /**
     * These two listener callbacks have no effect on this screen.
     */
    override fun onScanResult(excludeScanString: String?) {}

    override fun onOpenFrameDialog(frameNoVal: String?) {}

    /**
     * Opens the tapped procedure's detail through MainActivity; if the host is any other activity,
     * the cast throws.
     */
    override fun onValidateFrameNo(procedureId: String, processId: String, procedureList: ProcedureList) {
        (activity as MainActivity).switchFragment(GtsDetailFragment.newInstance(mWorkstream, procedureId, processId), true, true)
    }
}
