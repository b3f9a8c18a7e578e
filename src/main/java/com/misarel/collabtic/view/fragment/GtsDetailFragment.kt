/*
 * Shows one procedure's details and hands off to GtsActivity to run it. newInstance packs the
 * workstream, procedure id and process id into the fragment arguments, and onCreate reads them
 * back into fields, so they survive the fragment being recreated from its arguments. onCreateView
 * wires the back and start buttons, then asks GtsPresenter for the detail. When the reply arrives
 * it fills in the title, step count, frame number and a flat list of step names. The start button
 * passes the same three values on, plus whatever frame number is typed at that moment.
 */
package com.misarel.collabtic.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.gts.GtsDetailResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.GtsPresenter
import com.misarel.collabtic.presenter.listener.GtsProcedureDetailListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.GtsActivity
import javax.inject.Inject

/** A GTS procedure's overview (name, steps, frame number) with the button that starts it. */
class GtsDetailFragment : Fragment() {
    /**
     * Set by the application component in onCreateView, which must happen before
     * getProcedureDetail builds the presenter with it.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    /**
     * Stays null when the arguments carry no workstream; the request then sends an empty
     * workstreamId.
     */
    private var mWorkstream: WorkstreamDatum? = null
    private var mProcedureId = ""
    private var mProcessId = ""

    companion object {
        @JvmStatic
        fun newInstance(workstream: WorkstreamDatum?, procedureId: String, processId: String) = GtsDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_WORKSTREAM", workstream)
                putString("KEY_PROCEDURE_ID", procedureId)
                putString("KEY_PROCESS_ID", processId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWorkstream = arguments?.getParcelable("EXTRA_WORKSTREAM")
        // Missing ids become empty strings, so neither the request nor the start intent carries a
        // null id.
        mProcedureId = arguments?.getString("KEY_PROCEDURE_ID") ?: ""
        mProcessId = arguments?.getString("KEY_PROCESS_ID") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as CollabticApplication).component.inject(this)
        val view = inflater.inflate(R.layout.fragment_gts_detail, container, false)
        view.findViewById<View>(R.id.frag_gts_detail_iv_back).setOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<View>(R.id.frag_gts_detail_tv_start).setOnClickListener {
            val intent = Intent(context, GtsActivity::class.java)
            intent.putExtra("EXTRA_WORKSTREAM", mWorkstream)
            intent.putExtra("KEY_PROCEDURE_ID", mProcedureId)
            intent.putExtra("KEY_PROCESS_ID", mProcessId)
            // Read at tap time, so the frame number filled in from the reply can still be edited
            // first. Surrounding spaces are dropped, and an empty field sends an empty string.
            intent.putExtra("KEY_FRAME_NO", view.findViewById<EditText>(R.id.frag_gts_detail_et_frame_no).text.toString().trim())
            startActivity(intent)
        }
        getProcedureDetail(view)
        return view
    }

    private fun getProcedureDetail(view: View) {
        val params = hashMapOf(
            "apiKey" to "dG9wZml4MTIz",
            "userId" to UniversalPreferences.getInstance().get("_SharedUserId", ""),
            "domainId" to UniversalPreferences.getInstance().get("_SharedPref_domainId", ""),
            "workstreamId" to (mWorkstream?.workstreamId ?: ""),
            "procedureId" to mProcedureId, "processId" to mProcessId
        )
        // Both callbacks close this progress dialog, whatever the outcome.
        CollabticApplication.showProgress(context)
        GtsPresenter(mApiServiceInterface, object : GtsProcedureDetailListener {
            override fun success(response: GtsDetailResponse?) {
                CollabticApplication.closeProgress()
                // A reply without data leaves the layout's defaults in place, after the progress
                // has closed.
                val procedure = response?.data ?: return
                view.findViewById<TextView>(R.id.frag_gts_detail_tv_title).text = procedure.name
                // A missing count shows as "0 steps".
                view.findViewById<TextView>(R.id.frag_gts_detail_tv_info).text = "${procedure.totalProcess ?: 0} steps"
                view.findViewById<EditText>(R.id.frag_gts_detail_et_frame_no).setText(procedure.frameNo ?: "")
                val llSteps = view.findViewById<LinearLayout>(R.id.frag_gts_detail_ll_steps)
                // Cleared first so a repeated reply does not duplicate the rows.
                llSteps.removeAllViews()
                // Steps of all processes are joined in order. For example, processes with steps
                // [A, B] and [C] give rows A, B, C. A null process list or a null step list adds
                // nothing.
                for (step in (procedure.process ?: emptyList()).flatMap { it.processSteps ?: emptyList() }) {
                    val tvStep = TextView(view.context)
                    tvStep.text = step.name
                    // These values are raw pixels, not dp.
                    tvStep.setPadding(0, 12, 0, 12)
                    llSteps.addView(tvStep)
                }
            }

            // A failure only closes the progress dialog; the screen keeps the layout's defaults.
            override fun failure(t: Throwable) = CollabticApplication.closeProgress()
        }).getGtsProcedureDetail(params)
    }
}
