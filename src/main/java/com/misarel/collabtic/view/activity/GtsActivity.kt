/*
 * Shows one procedure's processes one at a time, taking the user and domain from preferences and
 * the workstream, procedure, frame number and first process from the launching intent. Each
 * loadCurrentProcess call fetches a process through GtsPresenter and rebuilds the list: one
 * ProcedureSection per process, one row per step. The navigation state (current, previous and next
 * process ids and the two flags) comes from that response and from later action-update responses,
 * and updateViews draws it on the step counter and the Previous and Next buttons. Step edits go
 * out as requests built on baseParams. Saved user inputs and uploads reload the whole process,
 * while chosen results patch the row in place. Injection and the preference and intent reads in
 * onCreate must happen before the first request, because baseParams reads those fields.
 */
package com.misarel.collabtic.view.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.gts.Attachment
import com.misarel.collabtic.model.response.gts.GTSUpdateUserInputCheckActionsResponse
import com.misarel.collabtic.model.response.gts.GtsDetailResponse
import com.misarel.collabtic.model.response.gts.GtsUpdateCheckActionsResponse
import com.misarel.collabtic.model.response.gts.Procedure
import com.misarel.collabtic.model.response.gts.ProcessStep
import com.misarel.collabtic.model.response.gts.UserInput
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.GtsPresenter
import com.misarel.collabtic.presenter.listener.GTSUpdateUserInputCheckActionsListener
import com.misarel.collabtic.presenter.listener.GtsProcedureDetailListener
import com.misarel.collabtic.presenter.listener.GtsUpdateExitStatusListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.adapter.GtsActionAdapter
import com.misarel.collabtic.view.adapter.GtsAttachmentAdapter
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Walks one GTS procedure process by process: check actions, unit readings, user inputs and evidence. */
class GtsActivity : AppCompatActivity(), OnKeyboardVisibilityListener {
    val TAG = "GtsActivity"
    /**
     * Request code that links the attach icon's picker launch to onActivityResult.
     */
    private val PICK_ATTACHMENT = 101

    /**
     * Filled by component.inject in onCreate, and every request depends on it, so injection must
     * come before the first loadCurrentProcess.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    var adapter: SectionedRecyclerViewAdapter? = null
    var etVoltage: EditText? = null
    /**
     * The id last requested, which later reloads reuse. It can differ from mCurrentProcessId when
     * the response names a currentProcessId.
     */
    var mProcessId = ""
    /**
     * The shown process as the server reports it, or the requested id if the server gives none.
     * Step updates and the exit request send it as processId.
     */
    var mCurrentProcessId = ""
    /**
     * Empty when there is no previous process, and updateViews then hides the Previous button.
     */
    var mPreviousProcessId = ""
    /**
     * Set by Previous to the process being left, so that Next returns there instead of to the
     * server's next id. goNext clears it once used.
     */
    var mNextProcessIdFromBack = ""
    /**
     * 0 marks the last process: Next reads "Finish", and the exit request sends status "1".
     */
    var mNextProcessId = 0
    /**
     * Next proceeds only while this is 1 and isActionRequired is 0.
     */
    var isNextProcessEnabled = 0
    var isActionRequired = 0

    private var mWorkstream: WorkstreamDatum? = null
    private var mProcedureId = ""
    private var mFrameNo = ""
    private var mGtsId = ""
    private var mUserId = ""
    private var mDomainId = ""
    private var procedure: Procedure? = null
    /**
     * The step whose attach icon was tapped last. The picker result has no other way to say which
     * step the file belongs to.
     */
    private var pendingStep: ProcessStep? = null
    /**
     * The open unit dialog, which updateActionResult dismisses when bPopup is true.
     */
    private var dialogPopup: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gts)
        (application as CollabticApplication).component.inject(this)
        mUserId = UniversalPreferences.getInstance().get("_SharedUserId", "")
        mDomainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "")
        mWorkstream = intent.getParcelableExtra("EXTRA_WORKSTREAM")
        mProcedureId = intent.getStringExtra("KEY_PROCEDURE_ID") ?: ""
        mFrameNo = intent.getStringExtra("KEY_FRAME_NO") ?: ""
        // A two-column grid. GtsSpanSizeLookup decides how many columns each row spans.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = GtsSpanSizeLookup()
        findViewById<RecyclerView>(R.id.activity_gts_rv).layoutManager = layoutManager
        val parentView = findViewById<View>(android.R.id.content)
        // Lets onVisibilityChanged hide the bottom bar while the keyboard is open.
        parentView.viewTreeObserver.addOnGlobalLayoutListener(GtsKeyboardVisibilityListener(parentView, this))
        findViewById<View>(R.id.activity_gts_iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.activity_gts_tv_previous).setOnClickListener {
            if (mPreviousProcessId.isNotEmpty()) {
                // Remembers the process being left so that Next comes back to it, not to the
                // previous process's own next id.
                mNextProcessIdFromBack = mCurrentProcessId
                loadCurrentProcess(mPreviousProcessId)
            }
        }
        findViewById<View>(R.id.activity_gts_tv_next).setOnClickListener { goNext() }
        findViewById<View>(R.id.activity_gts_tv_exit).setOnClickListener { exitProcedure() }
        // With no process id in the intent, the first request sends an empty processId.
        loadCurrentProcess(intent.getStringExtra("KEY_PROCESS_ID") ?: "")
    }

    /**
     * Each call returns a new map, so callers can add keys without affecting other requests.
     */
    private fun baseParams(): HashMap<String, String> = hashMapOf(
        "apiKey" to "dG9wZml4MTIz", "userId" to mUserId, "domainId" to mDomainId,
        "workstreamId" to (mWorkstream?.workstreamId ?: ""), "procedureId" to mProcedureId
    )

    /**
     * Every successful load throws the old adapter away and builds a new one from the response.
     * Rows therefore never keep state from an earlier load.
     */
    fun loadCurrentProcess(processId: String) {
        mProcessId = processId
        val params = baseParams()
        params["processId"] = processId
        params["frameNo"] = mFrameNo
        CollabticApplication.showProgress(this)
        GtsPresenter(mApiServiceInterface, object : GtsProcedureDetailListener {
            override fun success(response: GtsDetailResponse?) {
                CollabticApplication.closeProgress()
                // A response with no data closes the progress and leaves the screen as it was.
                val data = response?.data ?: return
                procedure = data
                mCurrentProcessId = data.currentProcessId?.toString() ?: processId
                // A missing or non-positive prevProcessId becomes "". For example, 0 means there
                // is no previous process, and the Previous button hides.
                mPreviousProcessId = if ((data.prevProcessId ?: 0) > 0) data.prevProcessId.toString() else ""
                mNextProcessId = data.nextProcessId ?: 0
                isNextProcessEnabled = data.isNextProcessEnabled ?: 0
                isActionRequired = data.isActionRequired ?: 0
                mGtsId = data.gtsId?.toString() ?: ""
                findViewById<TextView>(R.id.activity_gts_tv_title).text = data.name
                adapter = SectionedRecyclerViewAdapter()
                for (process in data.process ?: emptyList()) {
                    val steps = process.processSteps ?: emptyList()
                    adapter!!.addSection(ProcedureSection(steps))
                    // Steps with no result to choose that the server does not yet show as status 1
                    // are marked done with status "1" as soon as they load. This repeats on every
                    // reload until the server returns status 1 for them.
                    for (step in steps) if (step.actionOptions.isNullOrEmpty() && step.actionStatus != 1) updateInfoCheck(step)
                }
                updateAdapter()
                updateViews()
            }

            override fun failure(t: Throwable) {
                CollabticApplication.closeProgress()
                Log.d(TAG, "loadCurrentProcess failure " + t.message)
            }
        }).getGtsProcedureDetail(params)
    }

    fun updateAdapter() {
        findViewById<RecyclerView>(R.id.activity_gts_rv).adapter = adapter
    }

    fun updateViews() {
        val total = procedure?.totalProcess ?: 0
        // Shows the current process id as the step number. For example, process 3 with
        // totalProcess 7 reads "Step 3 of 7", and the total is 0 before any procedure has loaded.
        findViewById<TextView>(R.id.activity_gts_tv_step).text = "Step $mCurrentProcessId of $total"
        findViewById<View>(R.id.activity_gts_tv_previous).visibility = if (mPreviousProcessId.isEmpty()) View.INVISIBLE else View.VISIBLE
        findViewById<TextView>(R.id.activity_gts_tv_next).apply {
            text = if (mNextProcessId == 0) "Finish" else "Next"
            // Only dims the button. goNext makes the actual check.
            alpha = if (isNextProcessEnabled == 1 && isActionRequired == 0) 1f else 0.5f
        }
    }

    private fun goNext() {
        // A blocked Next only shows a toast and never calls the server.
        if (isActionRequired == 1 || isNextProcessEnabled != 1) {
            Toast.makeText(this, "Please complete the required actions", Toast.LENGTH_SHORT).show()
        } else if (mNextProcessId == 0 && mNextProcessIdFromBack.isEmpty()) {
            exitProcedure()
        } else {
            // For example, after Previous from process 4 to process 3, this loads "4" rather than
            // process 3's nextProcessId.
            val next = mNextProcessIdFromBack.ifEmpty { mNextProcessId.toString() }
            mNextProcessIdFromBack = ""
            loadCurrentProcess(next)
        }
    }

    private fun exitProcedure() {
        val params = baseParams()
        params["processId"] = mCurrentProcessId
        // "1" when leaving from the last process, "2" when leaving earlier.
        params["exitStatus"] = if (mNextProcessId == 0) "1" else "2"
        GtsPresenter(mApiServiceInterface, object : GtsUpdateExitStatusListener {
            // The activity closes whether the exit call succeeds or fails.
            override fun success(response: Response<ResponseBody>) = finish()
            override fun failure(t: Throwable) = finish()
        }).gtsUpdateExitStatus(params)
    }

    /**
     * A step is identified by contentId and instructionId, and a missing id is sent as "".
     */
    private fun stepParams(step: ProcessStep): HashMap<String, String> {
        val params = baseParams()
        params["processId"] = mCurrentProcessId
        params["gtsId"] = mGtsId
        params["contentId"] = step.contentId?.toString() ?: ""
        params["instructionId"] = step.instructionId?.toString() ?: ""
        return params
    }

    private fun updateInfoCheck(step: ProcessStep) {
        val params = stepParams(step)
        params["actionStatus"] = "1"
        GtsPresenter(mApiServiceInterface, GtsProcedureUpdateInfoCheckListener(this)).gtsUpdateCheckActions(params)
    }

    /**
     * Edits one user input. The field is prefilled with unitValue, then userActionValue, then "",
     * and GtsDialogUiPopupTextWatcher is given the save row to manage.
     */
    private fun userInputDialog(userInput: UserInput) {
        val dialog = Dialog(this, R.style.Dialog)
        dialog.setContentView(R.layout.dialog_gts_input)
        dialog.findViewById<TextView>(R.id.dialog_gts_input_tv_title).text = userInput.authorInput
        val etValue = dialog.findViewById<EditText>(R.id.dialog_gts_input_et)
        val llSave = dialog.findViewById<LinearLayout>(R.id.dialog_gts_input_ll_save)
        etValue.addTextChangedListener(GtsDialogUiPopupTextWatcher(llSave))
        etValue.setText(userInput.unitValue ?: userInput.userActionValue ?: "")
        llSave.setOnClickListener {
            val value = etValue.text.toString()
            // An empty value is ignored and the dialog stays open.
            if (DeviceUtil.isEmptyString(value)) return@setOnClickListener
            dialog.dismiss()
            val params = baseParams()
            params["processId"] = mCurrentProcessId
            params["gtsId"] = mGtsId
            params["userInputId"] = userInput.userInputId?.toString() ?: ""
            params["userActionValue"] = value
            CollabticApplication.showProgress(this)
            GtsPresenter(mApiServiceInterface, object : GTSUpdateUserInputCheckActionsListener {
                // Success reloads the process. The reload's own success handler closes the
                // progress shown above, so it stays on until new data arrives.
                override fun success(response: GTSUpdateUserInputCheckActionsResponse?) = loadCurrentProcess(mProcessId)
                override fun failure(t: Throwable) = CollabticApplication.closeProgress()
            }).getGTSUpdateUserInputCheckActions(params)
        }
        dialog.show()
    }

    private fun uploadAttachment(uri: Uri) {
        // Returns silently when no step is pending or the picked uri has no file path.
        val step = pendingStep ?: return
        val path = CollabticApplication.getFilePathFromUri(this, uri) ?: return
        val file = File(path)
        // Falls back to "image/jpeg" when the resolver reports no type.
        val mimeType = contentResolver.getType(uri) ?: "image/jpeg"
        val body = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse(mimeType), file))
        CollabticApplication.showProgress(this)
        mApiServiceInterface.uploadAttachments(
            "dG9wZml4MTIz", mWorkstream?.workstreamId ?: "", mDomainId, mUserId, "", mGtsId, "0", "", file.name,
            mimeType, mProcedureId, mCurrentProcessId, step.contentId?.toString() ?: "",
            step.userInputs?.firstOrNull()?.userInputId?.toString() ?: "", body
        ).enqueue(object : Callback<ResponseBody> {
            // A response reloads the process, and the reload closes the progress.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) = loadCurrentProcess(mProcessId)
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                CollabticApplication.closeProgress()
                Toast.makeText(this@GtsActivity, "Upload failed", Toast.LENGTH_SHORT).show()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without a uri upload nothing.
        if (requestCode == PICK_ATTACHMENT && resultCode == RESULT_OK) data?.data?.let { uploadAttachment(it) }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Hides the Previous/Next/Exit bar while the keyboard is visible and shows it again when
        // the keyboard closes.
        findViewById<View>(R.id.activity_gts_ll_bottom).visibility = if (visible) View.GONE else View.VISIBLE
    }

    /** The steps of one process; each row shows a step with its result, inputs and attachments. */
    inner class ProcedureSection(private val steps: List<ProcessStep>) :
        StatelessSection(SectionParameters.Builder(R.layout.item_gts_step).build()), GtsAttachmentAdapter.OnAttachClickListener {

        /**
         * The option picked in actionDialog when the step also needs a unit reading. The unit
         * dialog's OK sends it together with the value.
         */
        private var pendingActionId = 0

        override fun getContentItemsTotal(): Int = steps.size

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        /**
         * Rows are recycled, so every view is reset here. removeAllViews keeps inputs from an
         * earlier binding from piling up.
         */
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val step = steps[position]
            val itemView = holder.itemView
            itemView.findViewById<TextView>(R.id.item_gts_step_tv_title).text = step.name
            itemView.findViewById<TextView>(R.id.item_gts_step_tv_desc).text = step.description
            val tvResult = itemView.findViewById<TextView>(R.id.item_gts_step_tv_result)
            tvResult.text = if (DeviceUtil.isEmptyString(step.actionStatusName)) "Select result" else step.actionStatusName
            // Steps with no options, which loading marks done automatically, show no result
            // chooser.
            tvResult.visibility = if (step.actionOptions.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvResult.setOnClickListener { actionDialog(tvResult, step) }
            val llInputs = itemView.findViewById<LinearLayout>(R.id.item_gts_step_ll_inputs)
            llInputs.removeAllViews()
            for (userInput in step.userInputs ?: emptyList()) {
                val tvInput = TextView(this@GtsActivity)
                // For example, authorInput "Voltage", unitValue "12" and unitName "V" read
                // "Voltage: 12 V". A missing value or unit shows as blank.
                tvInput.text = userInput.authorInput + ": " + (userInput.unitValue ?: "") + " " + (userInput.unitName ?: "")
                tvInput.setPadding(0, 12, 0, 12)
                tvInput.setOnClickListener { userInputDialog(userInput) }
                llInputs.addView(tvInput)
            }
            val rvAttachments = itemView.findViewById<RecyclerView>(R.id.item_gts_step_rv_attachments)
            rvAttachments.layoutManager = LinearLayoutManager(this@GtsActivity, LinearLayoutManager.HORIZONTAL, false)
            val attachAdapter = GtsAttachmentAdapter(this@GtsActivity, step.attachments ?: ArrayList(), UserInput(), step, false)
            // Attachment taps and deletes come back to onAttachItemClick with this step.
            attachAdapter.setOnAttachClickListener(this)
            rvAttachments.adapter = attachAdapter
            itemView.findViewById<View>(R.id.item_gts_step_iv_attach).setOnClickListener {
                // Stored before the picker opens so that onActivityResult knows which step the
                // file is for.
                pendingStep = step
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_ATTACHMENT)
            }
        }

        /**
         * A step with a unit opens the unit dialog after the choice, and the request is sent from
         * there. Any other step sends the chosen option right away.
         */
        private fun actionDialog(tvResult: TextView, step: ProcessStep) {
            val options = step.actionOptions ?: return
            AlertDialog.Builder(this@GtsActivity)
                .setTitle(step.name)
                .setAdapter(GtsActionAdapter(this@GtsActivity, options, step.actionStatus ?: 0, false)) { _, which ->
                    val option = options[which]
                    if (!DeviceUtil.isEmptyString(step.unit)) {
                        pendingActionId = option.id ?: 0
                        unitPopup(tvResult, step)
                    } else {
                        val params = stepParams(step)
                        params["actionStatus"] = option.id.toString()
                        CollabticApplication.showProgress(this@GtsActivity)
                        GtsPresenter(mApiServiceInterface, GtsProcedureUpdateActionResultListener(
                            this@GtsActivity, this, tvResult, step, AtomicReference(option.name), AtomicReference(option.id)
                        )).gtsUpdateCheckActions(params)
                    }
                }.show()
        }

        /**
         * OK starts disabled, and the watcher receives this section and the button. The field is
         * stored in etVoltage, so OK always reads the dialog opened last.
         */
        private fun unitPopup(tvResult: TextView, step: ProcessStep) {
            val dialog = Dialog(this@GtsActivity, R.style.Dialog)
            dialog.setContentView(R.layout.dialog_gts_unit)
            dialog.findViewById<TextView>(R.id.dialog_gts_unit_tv_title).text = step.name + " (" + step.unit + ")"
            etVoltage = dialog.findViewById(R.id.dialog_gts_unit_et)
            val tvOk = dialog.findViewById<TextView>(R.id.dialog_gts_unit_tv_ok)
            enableOkButton(tvOk, false)
            etVoltage!!.addTextChangedListener(GtsProcedureUnitPopupTextWatcher(this, tvOk))
            tvOk.setOnClickListener {
                val params = stepParams(step)
                params["actionStatus"] = pendingActionId.toString()
                params["unitValue"] = etVoltage?.text.toString()
                CollabticApplication.showProgress(this@GtsActivity)
                GtsPresenter(mApiServiceInterface, GtsProcedureUnitPopupUpdateListener(this@GtsActivity, this, tvResult, step))
                    .gtsUpdateCheckActions(params)
            }
            // Kept so that updateActionResult can close this dialog once the update answers.
            dialogPopup = dialog
            dialog.show()
        }

        /**
         * A disabled OK is drawn at half opacity.
         */
        fun enableOkButton(tvOk: TextView, bEnable: Boolean) {
            tvOk.isEnabled = bEnable
            tvOk.alpha = if (bEnable) 1f else 0.5f
        }

        /** Shows the chosen result on the row and takes the navigation flags from the response. */
        fun updateActionResult(
            tvResult: TextView, step: ProcessStep, actionName: String, actionId: Int,
            response: GtsUpdateCheckActionsResponse, bPopup: Boolean
        ) {
            CollabticApplication.closeProgress()
            if (bPopup) dialogPopup?.dismiss()
            // Writes the choice into the step itself, so a later rebind shows it without a reload.
            step.actionStatus = actionId
            step.actionStatusName = actionName
            tvResult.text = actionName
            // A flag the response leaves null keeps its previous value.
            isNextProcessEnabled = response.isNextProcessEnabled ?: isNextProcessEnabled
            mNextProcessId = response.nextProcessId ?: mNextProcessId
            isActionRequired = response.isActionRequired ?: isActionRequired
            updateViews()
        }

        /**
         * Positions past the end of the list are ignored. A delete removes the attachment from the
         * list immediately without waiting for the server and then redraws the whole list. A tap
         * on any other attachment with a path opens the path with ACTION_VIEW.
         */
        override fun onAttachItemClick(position: Int, isDelete: Boolean, userInput: UserInput, processStep: ProcessStep, userAttachments: MutableList<Attachment>) {
            if (position >= userAttachments.size) return
            val attachment = userAttachments[position]
            if (isDelete) {
                val params = stepParams(processStep)
                params["fileId"] = attachment.fileId?.toString() ?: ""
                GtsPresenter(mApiServiceInterface, GtsDeleteMediaInfoListener()).deleteAttachmentInfo(params)
                userAttachments.removeAt(position)
                adapter?.notifyDataSetChanged()
            } else if (!DeviceUtil.isEmptyString(attachment.filePath)) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachment.filePath)))
            }
        }
    }
}
