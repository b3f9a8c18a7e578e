/*
 * Shows the user's workstreams in a RecyclerView and opens a grid screen for the workstream the
 * user taps. The list comes from a LiveData in an activity-scoped view model, and each emission
 * refills mWorkStreamList in place and redraws the adapter. Arguments can ask for an immediate
 * jump to the grid screen for a new thread or workstream, which init handles once. After a tap,
 * bCallApi stays true, so the next time this instance builds its view it fetches the list from the
 * server and merges it into the local workstream table. onCreateView casts the host to
 * MainActivity and injects the API interface before anything uses it.
 */
package com.misarel.collabtic.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.misarel.collabtic.R
import com.misarel.collabtic.databinding.WorkStreamFragmentView
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.WorkstreamAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.viewmodels.WorkStreamViewModel
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WorkstreamFragment : Fragment() {
    /**
     * Set by the component injection in onCreateView; reading it before then throws because it is
     * lateinit.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface
    /**
     * Null if there is no activity when the view is built; every later use goes through ?. so
     * those calls are then skipped.
     */
    private var mWorkStreamViewModel: WorkStreamViewModel? = null
    lateinit var mWorkStreamAdapter: WorkstreamAdapter
    /**
     * The same instance is passed to the adapter and refilled by the observer, never reassigned.
     */
    private val mWorkStreamList = ArrayList<WorkstreamDatum>()
    private var mWorkstream: WorkstreamDatum? = null
    /**
     * One-shot flags read from the arguments; init clears them after navigating, so a second view
     * creation does not navigate again.
     */
    private var bNewThread = false
    private var bNewWorkstream = false
    var bCallApi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mWorkstream = it.getParcelable("EXTRA_WORKSTREAM")
            bNewThread = requireArguments()!!.getBoolean("KEY_NEW_THREAD")
            bNewWorkstream = requireArguments()!!.getBoolean("KEY_NEW_WORKSTREAM")
        }
        // Reset here, so only a tap made after this instance was created can trigger the refresh
        // in onCreateView.
        bCallApi = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity?.application as CollabticApplication).component.inject(this)
        // Scoped to the activity, so fragments of the same activity that ask for this class get
        // the same instance.
        mWorkStreamViewModel = activity?.let {
            ViewModelProviders.of(it).get(WorkStreamViewModel::class.java)
        }
        // Handed over here, before onViewCreated asks the view model for the list.
        mWorkStreamViewModel?.apiServiceInterface = mApiServiceInterface
        if (activity != null) {
            (activity as MainActivity?)!!.viewLine.visibility = View.VISIBLE
            (activity as MainActivity?)!!.bottombar.visibility = View.VISIBLE
        }
        (activity as MainActivity?)!!.historyNotificationUpdate()
        val binding = WorkStreamFragmentView.inflate(
            layoutInflater
        )
        binding.rvWorkstream.layoutManager = LinearLayoutManager(context)
        // The callback gets the tapped datum as it: it starts filter loading, marks a refresh for
        // the next view creation and opens the grid fragment for that workstream.
        mWorkStreamAdapter = WorkstreamAdapter(context!!, mWorkStreamList) {
            FilterFragment.loadFiltersBackground(mApiServiceInterface)
            val workstreamGridFragment = WorkstreamGridFragment()
            bCallApi = true
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_WORKSTREAM", it)
            workstreamGridFragment.arguments = bundle
            (context as MainActivity?)!!.switchFragment(workstreamGridFragment, true, true)
        }
        binding.rvWorkstream.adapter = mWorkStreamAdapter
        // Runs after the adapter is attached; init may switch straight to the grid fragment.
        init(binding.root)
        listeners(binding.root)
        // True only when a tap happened before this view was rebuilt; cleared first, so each
        // rebuild refreshes at most once.
        if (bCallApi) {
            bCallApi=false
            getWorkStreamList()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer goes away with the view and a rebuilt view
        // does not stack a second observer.
        mWorkStreamViewModel?.getWorkStreamList("", true)?.observe(
            viewLifecycleOwner
        ) {
            mWorkStreamList.clear()
            if (it != null) {
                for (item in it) {
                    mWorkStreamList.add(item)
                }
            }
            mWorkStreamAdapter.notifyDataSetChanged()
            // An empty list keeps the progress indicator showing, since it is treated as still
            // loading; it closes once at least one item arrives, or once the server answers with
            // none or can't be reached, which writes nothing and so brings no further emission.
            if (mWorkStreamList.isEmpty()) {
                CollabticApplication.showProgress(context)
                // The response body is not stored here; it only decides whether the progress
                // indicator closes.
                mApiServiceInterface.postWorkstreamResponse("dG9wZml4MTIz",
                    UniversalPreferences.getInstance().get("_SharedUserId", "") as String?,
                    UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String?, "", "", "1"
                )?.enqueue(object : Callback<WorkstreamResponse?> {
                    override fun onResponse(call: Call<WorkstreamResponse?>, response: Response<WorkstreamResponse?>) {
                        // With data present the indicator stays open until the observer sees a
                        // non-empty list.
                        if (response.body()?.data.isNullOrEmpty()) CollabticApplication.closeProgress()
                    }

                    override fun onFailure(call: Call<WorkstreamResponse?>, t: Throwable) {
                        CollabticApplication.closeProgress()
                    }
                })
            } else {
                CollabticApplication.closeProgress()
            }
        }
    }

    private fun init(root: View) {
        root.findViewById<MyTextView_Roboto_Regular>(R.id.tvTitle).setText("Workstreams")
        root.findViewById<LinearLayout>(R.id.edSearch_container).visibility = View.GONE
        root.findViewById<EditText>(R.id.edSearch).isEnabled = false
        // With KEY_NEW_THREAD true the grid fragment gets the same workstream and thread flag;
        // with only KEY_NEW_WORKSTREAM it gets the workstream and false.
        if (bNewThread || bNewWorkstream) {
            val workstreamGridFragment = WorkstreamGridFragment()
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_WORKSTREAM", mWorkstream)
            bundle.putBoolean("KEY_NEW_THREAD", bNewThread)
            workstreamGridFragment.arguments = bundle
            (activity as MainActivity?)!!.switchFragment(workstreamGridFragment, false, true)
            bNewThread = false
            bNewWorkstream = false
        }
    }

    private fun listeners(root: View) {
        // Starts a new thread through the activity, passing two empty strings.
        root.findViewById<ImageView>(R.id.ivPlus).setOnClickListener { (context as MainActivity?)!!.newThread2("","") }
    }

    private fun getWorkStreamList() {
        // When offline, nothing is requested and bCallApi is already cleared, so this refresh is
        // dropped.
        if (CollabticApplication.isNetworkConnected(context)) {
            val UserId = UniversalPreferences.getInstance()
                .get("_SharedUserId", "") as String?
            val domainId = UniversalPreferences.getInstance()
                .get("_SharedPref_domainId", "") as String?
            val call =
                mApiServiceInterface.postWorkstreamResponse(
                    "dG9wZml4MTIz",
                    UserId, domainId, "", "", "1"
                )
            // A null call means no request is made.
            if (call != null) {
                call.enqueue(object : Callback<WorkstreamResponse?> {
                    override fun onResponse(
                        call: Call<WorkstreamResponse?>,
                        response: Response<WorkstreamResponse?>
                    ) {
                        // Only a 200 is merged; other success codes such as 201 and all error
                        // responses are ignored.
                        if (response.isSuccessful && response.code() == 200) {
                            val raw = response.body()
                            val list = raw?.data
                            try {
                                // Retrofit calls back on the main thread on Android, so the DAO
                                // work is handed to DatabaseRunner.
                                DatabaseRunner.post {
                                    val workStreamDao =
                                        AppDatabase.getInstance().workStreamDao
                                    // Update by row; if nothing matched, look up by workstream id and insert or update
                                    list?.forEach { workStream ->
                                        val count = workStreamDao.update(workStream)
                                        // Zero means no stored row matched this item's rowId, so
                                        // the item is matched by workstreamId instead.
                                        if (count == 0) {
                                            val selectedWorkStream =
                                                workStreamDao.selectWorkStream(workStream.workstreamId.toString())
                                            if (selectedWorkStream.isEmpty()) {
                                                workStreamDao.insert(workStream)
                                            } else {
                                                // Example: an item with workstreamId 7 matches no
                                                // row by rowId, but a stored row for 7 has rowId 3;
                                                // the item takes rowId 3 and the update overwrites
                                                // that row instead of adding a duplicate.
                                                workStream.rowId =
                                                    selectedWorkStream.first().rowId
                                                workStreamDao.update(workStream)
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Failures are ignored; this path never shows the progress indicator, so there
                    // is nothing to close.
                    override fun onFailure(call: Call<WorkstreamResponse?>, t: Throwable) {}
                })
            }
        }
    }
}
