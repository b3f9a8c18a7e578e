/*
 * Shows a vehicle's VIN details in a bottom sheet and offers two onward actions. The sheet must be
 * created through newInstance, whose argument bundle onCreate reads back into mVinDetail and
 * dialogType. onCreateView then sets mContext, inflates the layout and calls initViews and then
 * listeners, both of which depend on those fields. onStart forces the sheet open at full height.
 * The more-detail action replaces the sheet with a VinDetailFragment in MainActivity, and the
 * thread action starts NewThreadActivity with the same VIN detail and then dismisses the sheet.
 */
package com.misarel.collabtic.view.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.common.CommonNameValue
import com.misarel.collabtic.model.response.new_thread.VinDetail
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.activity.NewThreadActivity
import com.misarel.collabtic.view.adapter.CommonItemAdapter
import com.misarel.collabtic.view.fragment.VinDetailFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.dialog_vin.view.*

import javax.inject.Inject

class DialogVinDetailFragment : BottomSheetDialogFragment() {
    private var viewMain: View? = null
    /**
     * Replaced in onCreate by the VIN detail passed through newInstance; this default instance
     * stays only when the fragment has no arguments.
     */
    private var mVinDetail = VinDetail()
    /**
     * Handed to the adapter as it is; nothing in this class adds entries to it.
     */
    private var moreVinList = ArrayList<CommonNameValue>()
    /**
     * Overwritten from the arguments in onCreate; only the value 1 fills the header and rows in
     * initViews, and the adapter also receives the value.
     */
    var dialogType = 0
    var screenHeight = 2000

    /**
     * Set to the host activity at the start of onCreateView; initViews and the click handlers read
     * it, so they must not run before that point.
     */
    internal lateinit var mContext: Context

    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface


    private lateinit var mUserId: String
    private lateinit var mDomainId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)

        if (arguments != null) {
            // The key matches the one newInstance writes; the !! throws if a bundle is present but
            // holds no VIN detail under that key.
            mVinDetail = requireArguments().getParcelable("EXTRA_VIN_DETAIL")!!
            dialogType = requireArguments().getInt("KEY_DIALOG_TYPE")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment

        mContext = activity as FragmentActivity

        mUserId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
        mDomainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String

        viewMain = inflater.inflate(R.layout.dialog_vin, container, false)
        initViews(viewMain!!)
        listeners(viewMain!!)

        return viewMain!!
    }

    override fun onStart() {
        // Opens the sheet fully expanded, skipping the collapsed state
        super.onStart()
        // The fragment's view sits inside the sheet container, whose layout params carry the
        // BottomSheetBehavior, and from throws if they don't. By onStart the dialog has attached
        // the view, which is why this runs here and not in onCreateView.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.isHideable = true
    }

    private fun initViews(view: View) {

        val items = mutableListOf<com.misarel.collabtic.model.response.common.CommonItemApi>()

        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        view.dialog_vin_rv.layoutManager = linearLayoutManager
        view.dialog_vin_rv.setHasFixedSize(true)
        view.dialog_vin_rv.itemAnimator = DefaultItemAnimator()
        view.dialog_vin_rv.isNestedScrollingEnabled = false

        // Each non-empty additionalInfo list adds only its first entry, in order from
        // additionalInfo to additionalInfo5. For example, if only additionalInfo and
        // additionalInfo3 have entries, the adapter gets two rows. Any other dialogType leaves the
        // list empty and the header texts unset.
        if (dialogType == 1) {
            view.dialog_vin_tv_frame.text = mVinDetail.vinNo
            DeviceUtil.updateHtmlTextContentImage(mContext, view.dialog_vin_tv_make, mVinDetail)
            if (mVinDetail.additionalInfo.isNotEmpty())
                items.add(mVinDetail.additionalInfo[0])
            if (mVinDetail.additionalInfo1.isNotEmpty())
                items.add(mVinDetail.additionalInfo1[0])
            if (mVinDetail.additionalInfo2.isNotEmpty())
                items.add(mVinDetail.additionalInfo2[0])
            if (mVinDetail.additionalInfo3.isNotEmpty())
                items.add(mVinDetail.additionalInfo3[0])
            if (mVinDetail.additionalInfo4.isNotEmpty())
                items.add(mVinDetail.additionalInfo4[0])
            if (mVinDetail.additionalInfo5.isNotEmpty())
                items.add(mVinDetail.additionalInfo5[0])

        }

        val adapter = CommonItemAdapter(mContext, items, moreVinList, dialogType)
        view.dialog_vin_rv.adapter = adapter

    }

    private fun listeners(view: View){
        view.dialog_vin_ll_more_detail.setOnClickListener {
            dismiss()
            // The detail screen is opened with type 2; the cast below throws ClassCastException
            // unless the host activity is MainActivity.
            val newFragment: Fragment = VinDetailFragment.newInstance(mVinDetail, 2)
            (activity as MainActivity).switchFragment(newFragment, true, true)
        }

        view.dialog_vin_ll_thread.setOnClickListener {
            val objWorkstream = WorkstreamDatum()
            objWorkstream.workstreamId = ""
            objWorkstream.workstreamName = ""
            // NewThreadActivity receives the VIN detail under the same key this fragment reads,
            // together with KEY_VIN_SCAN set to true.
            val mBundle = Bundle()
            mBundle.putParcelable("EXTRA_WORKSTREAM", objWorkstream)
            mBundle.putString("KEY_THREAD_ID", "")
            mBundle.putString("KEY_NEW_DRAFT_ID", "")
            mBundle.putBoolean("KEY_VIN_SCAN", true)
            mBundle.putParcelable("EXTRA_VIN_DETAIL", mVinDetail)
            val i = Intent(mContext, NewThreadActivity::class.java)
            i.putExtras(mBundle)
            mContext.startActivity(i)
            dismiss()
        }
    }


    companion object {
        /**
         * This is the only place in the code that fills the keys onCreate reads. A fragment built
         * directly keeps the default VinDetail and dialogType 0, so it shows no rows.
         */
        @JvmStatic
        fun newInstance(vinDetail: VinDetail, dialogType: Int): DialogVinDetailFragment {
            return DialogVinDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_VIN_DETAIL", vinDetail)
                    putInt("KEY_DIALOG_TYPE", dialogType)
                }
            }
        }
    }
}
