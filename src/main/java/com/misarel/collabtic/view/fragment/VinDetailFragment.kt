/*
 * Shows a vehicle's identification number and a list of extra name/value details fetched from the
 * server, and lets the user either start a new thread tied to that vehicle or close the screen.
 * newInstance packs a VinDetail and a dialog type into the arguments, and onCreate unpacks them.
 * onCreateView injects the API service, reads the user and domain ids from preferences, inflates
 * the layout, and calls initViews, which sends the request. The Retrofit callback reorders the
 * details into moreVinList and only then attaches the adapter, so the list shows nothing until a
 * successful response arrives.
 */
package com.misarel.collabtic.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.common.CommonItemApi
import com.misarel.collabtic.model.response.common.CommonNameValue
import com.misarel.collabtic.model.response.new_thread.VehicleInfobyVinResponse
import com.misarel.collabtic.model.response.new_thread.VinDetail
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.NewThreadActivity
import com.misarel.collabtic.view.adapter.CommonItemAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VinDetailFragment : Fragment() {

    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    /**
     * Holds the inflated root so the asynchronous callback and the progress-bar helper can find
     * views after onCreateView has returned.
     */
    private var viewMain: View? = null

    internal lateinit var mContext: Context
    private lateinit var mUserId: String
    private lateinit var mDomainId: String

    /**
     * An empty default is used when the fragment has no arguments; otherwise onCreate replaces it
     * with the parcel from newInstance.
     */
    private var mVinDetail: VinDetail = VinDetail()
    /**
     * Filled only by a successful response, with rows that have values first and empty rows after,
     * and handed to each new adapter.
     */
    private var moreVinList = ArrayList<CommonNameValue>()
    /**
     * Starts as the value from the arguments, or 0 without arguments, and is set to 2 once a
     * successful response is processed.
     */
    var dialogType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Callers must pass a non-null VinDetail to newInstance, because a null value stored
            // under this key makes this !! throw.
            mVinDetail = requireArguments().getParcelable("EXTRA_VIN_DETAIL")!!
            dialogType = requireArguments().getInt("KEY_DIALOG_TYPE")
        }
    }

    /**
     * Injection and the preference reads must finish before initViews, because initViews
     * immediately calls getVinMoreDetail, which uses mApiServiceInterface, mUserId and mDomainId.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        (activity?.application as CollabticApplication).component.inject(this)
        mContext = activity as FragmentActivity
        // An unset preference yields the empty-string default, which is then sent to the server
        // unchanged.
        mUserId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String
        mDomainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String
        val view = inflater.inflate(R.layout.fragment_vin_detail, container, false)
        viewMain = view

        initViews(view)

        listeners(view)

        return view
    }


    private fun initViews(view: View) {

        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.frag_vin_rv).layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.frag_vin_rv).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.frag_vin_rv).itemAnimator = DefaultItemAnimator()
        view.findViewById<RecyclerView>(R.id.frag_vin_rv).isNestedScrollingEnabled = false

        // The frame field shows vinNo as stored, while the make field is filled by DeviceUtil from
        // the whole VinDetail.
        view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_vin_tv_frame).text = mVinDetail.vinNo
        DeviceUtil.updateHtmlTextContentImage(mContext,
            view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_vin_tv_make), mVinDetail)

        // Passing true shows the progress bar until onResponse or onFailure hides it.
        getVinMoreDetail(true, mVinDetail.vinNo)
    }



    /**
     * Called only from the success path, so the RecyclerView has no adapter before the first
     * successful load; each call builds a new adapter with an empty item list plus moreVinList and
     * the current dialogType.
     */
    private fun initAdapter(view: View) {
        val sampleList: MutableList<CommonItemApi> = ArrayList()
        val adapter =
            CommonItemAdapter(mContext, sampleList, moreVinList, dialogType)
        view.findViewById<RecyclerView>(R.id.frag_vin_rv).adapter = adapter
    }

    private fun listeners(view: View) {
        // Opens NewThreadActivity with empty workstream, thread and draft ids, the VIN-scan flag
        // set to true, and this VinDetail, then pops this fragment off the host activity's back
        // stack.
        view.findViewById<ImageView>(R.id.frag_vin_iv_create_thread).setOnClickListener {
            val workstream = WorkstreamDatum()
            workstream.setWorkstreamId("")
            workstream.setWorkstreamName("")
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_WORKSTREAM", workstream)
            bundle.putString("KEY_THREAD_ID", "")
            bundle.putString("KEY_NEW_DRAFT_ID", "")
            bundle.putBoolean("KEY_VIN_SCAN", true)
            bundle.putParcelable("EXTRA_VIN_DETAIL", mVinDetail)
            val intent = Intent(mContext, NewThreadActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            (context as AppCompatActivity?)!!.supportFragmentManager.popBackStackImmediate()
        }
        // Closing only pops the back stack; the context cast and !! require the fragment to be
        // attached to an AppCompatActivity.
        view.findViewById<ImageView>(R.id.frag_vin_iv_close).setOnClickListener {
            (context as AppCompatActivity?)!!.supportFragmentManager.popBackStackImmediate()
        }
    }

    private fun getVinMoreDetail(bShowProgress: Boolean, vinNo: String) {
        val call = mApiServiceInterface.vehicleInfobyVIN("dG9wZml4MTIz", mUserId,
            mDomainId, 0, 10, "", 1, vinNo, 1)
        // The progress bar is shown only after the call has been created, so a failure while
        // creating it leaves the bar hidden.
        if (bShowProgress) showHideProgressBar(true)
        call.enqueue(object : Callback<VehicleInfobyVinResponse> {
            override fun onResponse(call: Call<VehicleInfobyVinResponse>,
                                    response: Response<VehicleInfobyVinResponse>) {
                // The bar is hidden for every HTTP response, including unsuccessful codes, which
                // otherwise change nothing.
                showHideProgressBar(false)
                if (response.isSuccessful) {
                    try {
                        val vinResponse = response.body()
                        if (vinResponse != null) {
                            val strStatus = vinResponse.getStatus()
                            // The status check ignores case; any status other than Success leaves
                            // moreVinList and the adapter as they were.
                            if (strStatus.equals("Success", ignoreCase = true)) {
                                val moreDetailList =
                                    vinResponse.moreVinDetails
                                val nonEmptyValueList =
                                    ArrayList<CommonNameValue>()
                                val emptyValueList =
                                    ArrayList<CommonNameValue>()
                                try {
                                    dialogType = 2
                                    // Example: the details A="x", B="" and C="y" become nonEmpty
                                    // [A, C] and empty [B], so moreVinList is [A, C, B]. A null
                                    // list throws here, is caught below, and leaves the previous
                                    // rows, although dialogType is already 2. An empty list clears
                                    // the rows.
                                    if (moreDetailList!!.isNotEmpty()) {
                                        // entries with a value come first, empty ones after
                                        for (commonVinNameValue in moreDetailList) {
                                            if (DeviceUtil.isEmptyString(commonVinNameValue.getValue())) {
                                                emptyValueList.add(commonVinNameValue)
                                            } else nonEmptyValueList.add(commonVinNameValue)
                                        }
                                    }
                                    // Appending keeps each group in server order; moreVinList is
                                    // cleared first so a later successful load replaces the rows.
                                    moreVinList.clear()
                                    moreVinList.addAll(nonEmptyValueList)
                                    moreVinList.addAll(emptyValueList)
                                    // The adapter is rebuilt on the saved root view and receives
                                    // dialogType 2 instead of the value from the arguments.
                                    initAdapter(viewMain!!)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (strStatus.equals("Failure", ignoreCase = true)) {
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Network or conversion errors are only logged, so the list stays as it was and no
            // message is shown to the user.
            override fun onFailure(call: Call<VehicleInfobyVinResponse>, t: Throwable) {
                t.printStackTrace()
                showHideProgressBar(false)
            }
        })
    }


    /*
     * show hide progress bar
     * */
    private fun showHideProgressBar(bShow: Boolean) {
        // The view is looked up through viewMain, so nothing happens if the root has not been
        // inflated yet.
        var progressBar: ProgressBar?
        try {
            if (bShow) {
                progressBar = viewMain?.findViewById(R.id.frag_vin_Progress_Bar)
                if (progressBar != null) progressBar.visibility = View.VISIBLE
            } else {
                progressBar = viewMain?.findViewById(R.id.frag_vin_Progress_Bar)
                if (progressBar != null) progressBar.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(vinDetail: VinDetail?, dialogType: Int): VinDetailFragment {
            val fragment = VinDetailFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_VIN_DETAIL", vinDetail)
            args.putInt("KEY_DIALOG_TYPE", dialogType)
            fragment.arguments = args
            return fragment
        }
    }
}
