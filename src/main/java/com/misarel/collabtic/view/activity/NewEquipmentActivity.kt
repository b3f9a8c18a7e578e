/*
 * Runs a two-step equipment form whose layout comes from the account config API, one step at a
 * time, into a shared DynamicThreadForm. Next validates the shown step and posts every loaded cell
 * through saveProduct, handing the response and a save type to SaveProductCallback. Attachments in
 * attachmentList are sent one at a time by FileUpload. uploadOrLoadNextPost advances uploadIndex,
 * and checkVideoStatus polls a video job before moving on; once the list is used up, the success
 * dialog closes the screen. form must exist before any of these run, since they all read its
 * cells, ids and upload call.
 */
package com.misarel.collabtic.view.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.constants.Domain
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.new_thread.AccountConfigV3Response
import com.misarel.collabtic.model.response.new_thread.DynamicThread
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.presenter.NewThreadPresenter
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter
import com.misarel.collabtic.presenter.listener.AccountConfigListener
import com.misarel.collabtic.presenter.listener.ThreadDetailValueListener
import com.misarel.collabtic.root.CollabticApplication
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/** Adds equipment to the workstream's inventory in two configured steps (inventory/SaveProduct), then uploads its attachments. */
class NewEquipmentActivity : BaseTwoStepActivity() {
    /**
     * Assigned by the component's inject call in onCreate, which has to run before the form is
     * built with it; reading it earlier throws for an uninitialised lateinit.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    /**
     * Built once in onCreate. Every later method goes through it for cells, user and domain ids,
     * and uploads.
     */
    private lateinit var form: DynamicThreadForm
    private var mWorkstream: WorkstreamDatum? = null
    /**
     * Starts empty and is sent both in each config request and in each save.
     */
    var productId = ""
    /**
     * The shown step, 1 or 2, which picks the config slot at index stepValue - 1.
     */
    var stepValue = 1
    /**
     * Returns the form's own DynamicThread object, not a copy, so changes made through it reach
     * the form.
     */
    val dynamicThread: DynamicThread? get() = form.dynamicThread
    var attachmentList = ArrayList<UploadContent>()
    var textView_UpdateProgress: TextView? = null
    private var dialogUpload: Dialog? = null
    /**
     * Index in attachmentList of the file being sent. It is reset to 0 after the last file.
     */
    private var uploadIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_equipment)
        (application as CollabticApplication).component.inject(this)
        mWorkstream = intent.getParcelableExtra("EXTRA_WORKSTREAM")
        val recyclerView = findViewById<RecyclerView>(R.id.activity_new_equipment_rv)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Two steps give the form two config slots, at indexes 0 and 1.
        form = DynamicThreadForm(this, mApiServiceInterface, recyclerView, 2)
        findViewById<View>(R.id.activity_new_equipment_iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.activity_new_equipment_tv_next).setOnClickListener {
            // Step 1 saves with type 2 and step 2 with type 1. If a required cell is empty, the
            // form shows its toast and no request is sent.
            if (form.validate(stepValue)) saveProduct(if (stepValue == 1) 2 else 1)
        }
        updateStepData()
    }

    /** Loads and shows the form of stepValue. */
    fun updateStepData() {
        // The step is captured so the response fills the slot that was requested, even if
        // stepValue changes while the request is in flight.
        val step = stepValue
        CollabticApplication.showProgress(this)
        NewThreadPresenter(mApiServiceInterface, object : AccountConfigListener {
            override fun success(response: AccountConfigV3Response?) {
                CollabticApplication.closeProgress()
                // displayToast returns Unit, so this shows the message and leaves without touching
                // the form; the progress is already closed.
                val config = response?.data ?: return displayToast("Unable to load the form")
                // Stored before show, because show reads configInfoArray at step - 1.
                form.configInfoArray[step - 1] = config
                form.show(step)
                initCommonViews(this@NewEquipmentActivity, step, config.topbar ?: emptyList())
                findViewById<TextView>(R.id.activity_new_equipment_tv_next).text = if (step == 1) "Next" else "Save"
            }

            override fun failure(t: Throwable) {
                CollabticApplication.closeProgress()
                displayToast("Server not responding.")
            }
        }).getAccountConfigUpdatedV3(form.userId, form.domainId, 0, 100, step, "", "", "", "", productId, 1, 2)
    }

    /** saveType 2 saves step 1 and moves on; saveType 1 is the final save. */
    private fun saveProduct(saveType: Int) {
        // Holds one entry per cell with an apiFieldKey across every config slot, so the final save
        // also carries the step 1 fields.
        val params = form.params()
        params["apiKey"] = "dG9wZml4MTIz"
        params["userId"] = form.userId
        params["domainId"] = form.domainId
        // With no workstream in the intent, an empty id is sent.
        params["workstreamId"] = mWorkstream?.workstreamId ?: ""
        params["productId"] = productId
        // Only reports the step; stepValue itself is not changed here.
        params["step"] = stepValue.toString()
        CollabticApplication.showProgress(this)
        mApiServiceInterface.saveProduct(params).enqueue(SaveProductCallback(saveType, this))
    }

    fun FileUpload(productId: String) {
        // Returns without a dialog when the list is empty or every file is done.
        if (uploadIndex >= attachmentList.size) return
        val content = attachmentList[uploadIndex]
        // The dialog is made on the first file and reused. With three files the counter reads 1/3,
        // 2/3 and then 3/3.
        if (dialogUpload == null) {
            dialogUpload = Dialog(this, R.style.Dialog).apply {
                setContentView(R.layout.item_progress_upload)
                setCancelable(false)
                show()
            }
            textView_UpdateProgress = dialogUpload!!.findViewById(R.id.textViewUpdateProgress)
        }
        dialogUpload!!.findViewById<TextView>(R.id.textViewUploadFileTitle)?.text = content.originalName
        dialogUpload!!.findViewById<TextView>(R.id.textViewUploadTotalCount)?.text = "${uploadIndex + 1}/${attachmentList.size}"
        textView_UpdateProgress?.text = "Uploading..."
        // Each file is sent with the whole list's size as its upload count. A missing flag is sent
        // as 0.
        form.upload(productId, Domain.ContentType.InventoryEquipment, "", content, attachmentList.size,
            MultipartUploadCallback(content.flagId ?: 0, this, productId, content.originalName ?: ""))
    }

    /** Polls the video job every second until it completes or fails, then moves to the next file. */
    fun checkVideoStatus(postId: String, mFileNameCheck: String, attachmentStatus: AttachmentStatus, bCheckStatus: Boolean, mJobStatus: String) {
        // The first call passes false and always schedules a poll. Later calls pass true with the
        // job status, and only Complete or Error, in any case, end the polling; any other status
        // polls again.
        if (bCheckStatus && (mJobStatus.equals("Complete", true) || mJobStatus.equals("Error", true))) {
            uploadOrLoadNextPost(postId, attachmentStatus)
            return
        }
        // Posted on the main looper a second later, so polls are spaced by 1000 ms and the
        // callbacks run where views may be touched.
        Handler(Looper.getMainLooper()).postDelayed({
            ThreadDetailValuePresenter(mApiServiceInterface, object : ThreadDetailValueListener {
                override fun success(response: Response<ResponseBody>) {
                    try {
                        val json = JSONObject(response.body()!!.string())
                        // A reply whose status is not Success yields an empty job status, which is
                        // not terminal, so another poll follows.
                        val jobStatus = if (json.optString("status").equals("Success", true)) json.optString("jobStatus") else ""
                        checkVideoStatus(postId, mFileNameCheck, attachmentStatus, true, jobStatus)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An unreadable reply skips this file's polling and goes on to the next
                        // file.
                        uploadOrLoadNextPost(postId, attachmentStatus)
                    }
                }

                override fun failure() {
                    // A failed status request also moves on rather than retrying.
                    uploadOrLoadNextPost(postId, attachmentStatus)
                }
            }).getAwsVideoJobStatus(attachmentStatus.data?.jobId ?: "", form.userId, form.domainId)
        }, 1000)
    }

    /**
     * Every remaining file goes under the same postId. After the last one, the dialog and index
     * are cleared so a later run starts from the first file.
     */
    fun uploadOrLoadNextPost(postId: String, attachmentStatus: AttachmentStatus) {
        uploadIndex++
        if (uploadIndex < attachmentList.size) {
            FileUpload(postId)
        } else {
            dialogUpload?.dismiss()
            dialogUpload = null
            uploadIndex = 0
            successPopup()
        }
    }

    fun successPopup() {
        InventoryActivity.refreshList = 0
        // It cannot be cancelled, so only OK closes the screen.
        AlertDialog.Builder(this).setMessage("Equipment saved successfully").setCancelable(false)
            .setPositiveButton("OK") { _, _ -> finish() }.show()
    }

    fun displayToast(result: String) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so a picked attachment reaches the form, which ignores other request codes and
        // results without data.
        form.onActivityResult(requestCode, resultCode, data)
    }
}
