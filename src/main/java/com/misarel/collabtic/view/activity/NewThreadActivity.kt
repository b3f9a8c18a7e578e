/*
 * NewThreadActivity moves through three steps, while DynamicThreadForm holds the state they share.
 * Each step's config is stored in configInfoArray, VIN values and draft entries fill its empty
 * cells, and params turns every loaded cell into request fields. Next checks only the new step's
 * cells before loading the next config or submitting; Previous shows a step already loaded without
 * asking the server again. After a successful create or update, attachments go up one after
 * another, any loaded draft is removed and the screen closes. DynamicSectionAdapter reports edits
 * through the listener callbacks, which write into the same Name cells that validate, params and
 * draftEntries later read.
 */
package com.misarel.collabtic.view.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misarel.collabtic.R
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.common.CommonItem
import com.misarel.collabtic.model.response.common.CommonItemApi
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.new_thread.AccountConfigV3Response
import com.misarel.collabtic.model.response.new_thread.CommonApiResponse
import com.misarel.collabtic.model.response.new_thread.ConfigInfo
import com.misarel.collabtic.model.response.new_thread.DynamicThread
import com.misarel.collabtic.model.response.new_thread.ItemValue
import com.misarel.collabtic.model.response.new_thread.Name
import com.misarel.collabtic.model.response.new_thread.ThreadDraft
import com.misarel.collabtic.model.response.new_thread.VinDetail
import com.misarel.collabtic.model.response.new_thread_make_network.NewThreadMakeNetwork
import com.misarel.collabtic.model.response.new_thread_model_network.NewThreadModelNetwork
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.NewThreadMakeNetworkPresenter
import com.misarel.collabtic.presenter.NewThreadModelNetworkPresenter
import com.misarel.collabtic.presenter.NewThreadPresenter
import com.misarel.collabtic.presenter.listener.AccountConfigListener
import com.misarel.collabtic.presenter.listener.CommonApiListener
import com.misarel.collabtic.presenter.listener.NewThreadMakeNetworkListener
import com.misarel.collabtic.presenter.listener.NewThreadModelNetworkListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.adapter.DynamicSectionAdapter
import com.misarel.collabtic.view.adapter.NewThreadAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * New-thread wizard: three server-configured steps, then CreateThreadV2 (or UpdateThreadV2 when editing). It starts
 * with the files and text shared from another app, or with a draft (KEY_NEW_DRAFT_ID); a new thread left unfinished
 * can be kept as a draft in Firebase contentTypes/darft, where the drafts list reads it.
 */
class NewThreadActivity : BaseNewThreadActivity() {
    /**
     * Injected in onCreate before the form receives it.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    private lateinit var form: DynamicThreadForm
    private var mWorkstream: WorkstreamDatum? = null
    /**
     * A non-empty id means editing. After a successful submit it takes the threadId from the reply
     * for the uploads.
     */
    private var mThreadId = ""
    /**
     * The Firebase child of the draft in use; empty until a draft is loaded or saved.
     */
    private var mDraftId = ""
    private var isEdit = false
    /**
     * Read only when KEY_VIN_SCAN is true, and applied again on every step load to fill cells that
     * are still empty.
     */
    private var mVinDetail: VinDetail? = null
    /**
     * The shown step, from 1 to 3.
     */
    private var step = 1
    /**
     * Index of the attachment being uploaded after submit.
     */
    private var uploadIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_thread)
        (application as CollabticApplication).component.inject(this)
        mWorkstream = intent.getParcelableExtra("EXTRA_WORKSTREAM")
        mThreadId = intent.getStringExtra("KEY_THREAD_ID") ?: ""
        isEdit = mThreadId.isNotEmpty()
        if (intent.getBooleanExtra("KEY_VIN_SCAN", false)) mVinDetail = intent.getParcelableExtra("EXTRA_VIN_DETAIL")
        val recyclerView = findViewById<RecyclerView>(R.id.activity_new_thread_rv)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Three steps give config slots 0 to 2.
        form = DynamicThreadForm(this, mApiServiceInterface, recyclerView, 3)
        findViewById<TextView>(R.id.activity_new_thread_tv_title).text = if (isEdit) "Edit Thread" else "New Thread"
        findViewById<View>(R.id.activity_new_thread_iv_back).setOnClickListener { onBackPressed() }
        // Reuses the config already loaded for the earlier step, so no request is made; on step 1
        // it does nothing.
        findViewById<TextView>(R.id.activity_new_thread_tv_previous).setOnClickListener { if (step > 1) showStep(step - 1) }
        findViewById<TextView>(R.id.activity_new_thread_tv_next).setOnClickListener {
            // validate checks only this step's cells. Steps 1 and 2 fetch the next config, and
            // step 3 submits.
            if (form.validate(step)) if (step < 3) loadStep(step + 1) else submitThread()
        }
        // Shared text goes under "content", the draft key of the description cell, so it fills
        // that cell when its step loads.
        intent.getStringExtra("EXTRA_SEND_TO_INTENT_TEXT")?.let { form.draft["content"] = ThreadDraft(it, "") }
        (intent.getSerializableExtra("EXTRA_SEND_TO_INTENT_ADD_FILES") as? ArrayList<Addfiles>)?.forEach {
            form.dynamicThread.attachments.add(UploadContent(it.flag, "", "", "", "", "", it.filePathUrl,
                DeviceUtil.getMimeType(it.flag, it.strFileName), it.strFileSize, it.strFileName, it.strFileName, ""))
        }
        mDraftId = intent.getStringExtra("KEY_NEW_DRAFT_ID") ?: ""
        // loadStep returns Unit, so with no draft id this loads step 1 and leaves onCreate.
        if (mDraftId.isEmpty()) return loadStep(1)
        drafts().child(mDraftId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Only map-valued children are draft entries. Plain fields such as draftId,
                // draftDate and userId are skipped.
                for (entry in snapshot.children) if (entry.value is Map<*, *>) form.draft[entry.key!!] = entry.getValue(ThreadDraft::class.java)!!
                // The workstreamInfo entry holds a JSON list, and its first item restores the
                // workstream id and name.
                form.draftList<CommonItemApi>("workstreamInfo").firstOrNull()?.let {
                    mWorkstream = WorkstreamDatum().apply { workstreamId = it.id; workstreamName = it.name }
                }
                // Draft attachments are added after any shared files.
                form.dynamicThread.attachments.addAll(form.draftList<UploadContent>("uploadContents"))
                loadStep(1)
            }

            // If the read fails, step 1 still opens, without the draft.
            override fun onCancelled(error: DatabaseError) = loadStep(1)
        })
    }

    /**
     * Domain id "165" uses one database instance and every other domain uses the default. Reads,
     * writes and removals all go through this same path.
     */
    private fun drafts() = FirebaseDatabase.getInstance(if (form.domainId == "165") "https://tenant-db.example/" else "https://default-db.example/")
        .getReference("contentTypes").child("darft")

    /**
     * Leaving a new thread that holds input offers to keep it as a draft, as the legacy wizard does, on display type "2"
     * only: the drafts list reads the Firebase tree for that type and the local database for any other.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Closes at once when editing, when the display type is not "2", or when every request
        // field is empty and there are no attachments. Cells without an apiFieldKey are not
        // counted.
        if (isEdit || UniversalPreferences.getInstance().get("SharedPref_DisplayType", "") != "2" || (form.params().values.all { it.isEmpty() } && form.dynamicThread.attachments.isEmpty())) return finish()
        val dialog = Dialog(this, R.style.Dialog)
        dialog.setContentView(R.layout.item_close_thread_popup)
        dialog.findViewById<TextView>(R.id.thread_popup_tv_title).text = "Exit without posting thread?"
        dialog.findViewById<TextView>(R.id.thread_popup_tv_no).text = "Save Draft"
        dialog.findViewById<TextView>(R.id.thread_popup_tv_yes).text = "Discard"
        dialog.findViewById<View>(R.id.thread_popup_iv_close).setOnClickListener { dialog.dismiss() }
        // The "no" button is relabelled Save Draft and "yes" Discard; the close icon just
        // dismisses and stays on the screen.
        dialog.findViewById<View>(R.id.linearLayoutCloseThreadNo).setOnClickListener {
            dialog.dismiss()
            // The Firebase write is not awaited, so the toast and finish follow at once, whatever
            // the write's outcome.
            saveDraft()
            Toast.makeText(this, "Draft saved under My Stuff", Toast.LENGTH_SHORT).show()
            finish()
        }
        dialog.findViewById<View>(R.id.linearLayoutCloseThreadYes).setOnClickListener { dialog.dismiss(); finish() }
        dialog.show()
    }

    /** Writes the form as a draft with the fields that the drafts list (ThreadDraftList) reads. */
    private fun saveDraft() {
        // Keeping the loaded id makes this overwrite the same draft. A new draft's id is the
        // current time in milliseconds.
        if (mDraftId.isEmpty()) mDraftId = System.currentTimeMillis().toString()
        // draftEntries returns a new map, so adding the metadata below leaves form.draft
        // untouched.
        val draft = HashMap<String, Any>(form.draftEntries())
        draft["draftId"] = mDraftId
        draft["draftDate"] = SimpleDateFormat("MMM dd, yyyy, hh:mm:ss aa").format(Date())
        draft["isDynamic"] = "yes"
        draft["userId"] = form.userId
        draft["domainId"] = form.domainId
        if (!DeviceUtil.isEmptyString(mWorkstream?.workstreamId))
            // Stored as a one-item JSON list of CommonItemApi, the shape that onCreate reads back
            // as workstreamInfo.
            draft["workstreamInfo"] = ThreadDraft("", Gson().toJson(listOf(CommonItemApi(mWorkstream!!.workstreamId, mWorkstream!!.workstreamName, "", 0))))
        // setValue replaces the whole child, so entries left out of this map are dropped from the
        // draft.
        drafts().child(mDraftId).setValue(draft)
    }

    private fun showStep(newStep: Int) {
        // The config slot of newStep must already be loaded; otherwise the step shows the empty
        // ConfigInfo made at startup.
        step = newStep
        form.show(step)
        initCommonViews(this, step, form.configInfoArray[step - 1].topbar ?: emptyList())
        // INVISIBLE keeps the button's space, so the layout does not shift between steps.
        findViewById<TextView>(R.id.activity_new_thread_tv_previous).visibility = if (step > 1) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.activity_new_thread_tv_next).text = if (step < 3) "Next" else "Post"
    }

    private fun loadStep(newStep: Int) {
        CollabticApplication.showProgress(this)
        // The request carries the chosen thread type, the make and model names from earlier steps,
        // and the thread id, which is empty for a new thread.
        NewThreadPresenter(mApiServiceInterface, object : AccountConfigListener {
            override fun success(response: AccountConfigV3Response?) {
                CollabticApplication.closeProgress()
                val config = response?.data
                if (config == null) {
                    Toast.makeText(this@NewThreadActivity, "Unable to load the form", Toast.LENGTH_SHORT).show()
                    return
                }
                // Every loaded cell is saved into the draft before the new config replaces the
                // slot. For example, a title typed on step 2, then Previous and Next, is refilled
                // from threadTitle when step 2's cells arrive fresh.
                form.draft.putAll(form.draftEntries())
                form.configInfoArray[newStep - 1] = config
                // VIN values go in before the draft and both skip filled cells, so VIN wins where
                // both have a value.
                mVinDetail?.let { form.applyVinDetail(it) }
                form.applyDraft(newStep)
                showStep(newStep)
            }

            override fun failure(t: Throwable) {
                CollabticApplication.closeProgress()
                Toast.makeText(this@NewThreadActivity, "Server not responding.", Toast.LENGTH_SHORT).show()
            }
        }).getAccountConfigUpdatedV3(
            form.userId, form.domainId, 0, 100, newStep, "", form.threadType,
            form.value("makeItems"), form.value("modelItems"), mThreadId, 1, 1
        )
    }

    private fun submitThread() {
        // Holds the fields of all three steps, since cells reads every slot.
        val params = form.params()
        params["apiKey"] = "dG9wZml4MTIz"
        params["userId"] = form.userId
        params["domainId"] = form.domainId
        params["platform"] = "1"
        // Sent as a JSON array of one id, for example ["42"].
        if (!DeviceUtil.isEmptyString(mWorkstream?.workstreamId)) params["workstreams"] = JSONArray().put(mWorkstream!!.workstreamId).toString()
        if (isEdit) params["threadId"] = mThreadId
        val call = if (isEdit) mApiServiceInterface.updateThreadV2(params) else mApiServiceInterface.createThreadV2(params)
        CollabticApplication.showProgress(this)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                CollabticApplication.closeProgress()
                try {
                    val json = JSONObject(response.body()!!.string())
                    if (json.optString("status").equals("Success", true)) {
                        // When there is no data object, threadId and postId are read from the top
                        // level.
                        val data = json.optJSONObject("data") ?: json
                        // Keeps the current id if the reply has no threadId; postId falls back to
                        // this id.
                        mThreadId = data.optString("threadId", mThreadId)
                        uploadIndex = 0
                        uploadNext(data.optString("postId", mThreadId))
                    } else {
                        // A non-Success reply shows the server's result text and leaves the form
                        // open for another try.
                        Toast.makeText(this@NewThreadActivity, json.optString("result"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // An unreadable reply only logs, so the screen stays open with no message.
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                CollabticApplication.closeProgress()
                Toast.makeText(this@NewThreadActivity, "Server not responding.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** Uploads the picked attachments one after another under the new post, then closes. */
    private fun uploadNext(postId: String) {
        val attachments = form.dynamicThread.attachments ?: emptyList()
        // With no attachments this runs straight after submit. A posted draft is removed before
        // the screen closes.
        if (uploadIndex >= attachments.size) {
            CollabticApplication.closeProgress()
            Toast.makeText(this, if (isEdit) "Thread updated" else "Thread posted", Toast.LENGTH_SHORT).show()
            // Set only for edits, where other screens can read it from the application.
            if (isEdit) CollabticApplication.editThreadGlobalValue = "finish"
            if (mDraftId.isNotEmpty()) drafts().child(mDraftId).removeValue()
            finish()
            return
        }
        CollabticApplication.showProgress(this)
        // Each attachment goes with content type "2", the thread id and the total count.
        form.upload(postId, "2", mThreadId, attachments[uploadIndex], attachments.size, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // An HTTP error is handled like a network failure. uploadIndex is not advanced, so
                // Retry sends the same file again.
                if (!response.isSuccessful) return uploadFailed(postId)
                uploadIndex++
                uploadNext(postId)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                uploadFailed(postId)
            }
        })
    }

    private fun uploadFailed(postId: String) {
        CollabticApplication.closeProgress()
        AlertDialog.Builder(this).setMessage("Attachment upload failed.").setCancelable(false)
            .setPositiveButton("Retry") { _, _ -> uploadNext(postId) }
            .setNegativeButton("Cancel") { _, _ -> finish() }.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        form.onActivityResult(requestCode, resultCode, data)
    }
}

/**
 * Fills the server-configured form sections shown by DynamicSectionAdapter: keeps each cell's
 * chosen values, picks list values, validates a step and turns the cells into request fields.
 */
class DynamicThreadForm(
    private val activity: AppCompatActivity,
    private val api: IAPIServiceInterface,
    private val recyclerView: RecyclerView,
    steps: Int
) : DynamicSectionAdapter.DynamicSectionListener {
    /**
     * Marks the picker request so onActivityResult can ignore results meant for other requests.
     */
    private val REQUEST_ATTACHMENT = 201
    /**
     * One ConfigInfo per step at index step - 1, each empty until a step's config is stored into
     * it.
     */
    val configInfoArray = Array(steps) { ConfigInfo() }
    var dynamicThread: DynamicThread = DeviceUtil.getEmptyDynamicThread()
    /**
     * Read once when the form is built; an empty string when the preference is not set.
     */
    val userId: String = UniversalPreferences.getInstance().get("_SharedUserId", "")
    val domainId: String = UniversalPreferences.getInstance().get("_SharedPref_domainId", "")
    /**
     * Set by a thread-type pick or by a draft, and sent with config and make requests.
     */
    var threadType = ""
    /** Entries of a draft or a share, by the keys of draftEntries, that fill the cells as their steps load. */
    val draft = HashMap<String, ThreadDraft>()
    private var step = 1
    /**
     * The cell that opened the picker, so the result knows whether it is the banner image.
     */
    private var attachmentCell: Name? = null

    fun show(step: Int) {
        this.step = step
        // A new adapter is made on each show, given the step's sections, the shared DynamicThread
        // and every config slot.
        val adapter = DynamicSectionAdapter(activity, configInfoArray[step - 1].sections ?: emptyList(), dynamicThread, configInfoArray)
        adapter.setDynamicSectionListener(this)
        recyclerView.adapter = adapter
    }

    private fun refresh() = recyclerView.adapter?.notifyDataSetChanged()

    /**
     * Flattens the first steps slots in order, so cells(2) is step 1's cells followed by step 2's.
     */
    private fun cells(steps: Int = configInfoArray.size): List<Name> =
        configInfoArray.take(steps).flatMap { it.sections ?: emptyList() }.flatMap { it.cells ?: emptyList() }

    /**
     * lastOrNull makes a later step's cell win when two steps share a fieldName.
     */
    private fun cell(fieldName: String) = cells().lastOrNull { it.fieldName == fieldName }

    /**
     * A picked list value wins over typed text, and only the first picked item's name is used.
     */
    private fun valueOf(cell: Name): String = if (cell.selectedData.isNotEmpty()) cell.selectedData[0].name ?: "" else cell.selectedValue ?: ""

    fun value(fieldName: String): String = cell(fieldName)?.let { valueOf(it) } ?: ""

    /** Fills the vehicle cells from a scanned VIN, leaving cells the user already filled. */
    fun applyVinDetail(vin: VinDetail) {
        for (cell in cells()) {
            if (valueOf(cell).isNotEmpty()) continue
            when (cell.fieldName) {
                "vinNo" -> cell.selectedValue = vin.vinNo ?: ""
                "year" -> cell.selectedValue = vin.year ?: ""
                "makeItems" -> cell.selectedData = ArrayList(vin.makeItems ?: emptyList())
                "modelItems" -> cell.selectedData = ArrayList(vin.modelItems ?: emptyList())
            }
        }
    }

    /** The draft key of a cell: the one the drafts list reads (ThreadDraftList), else the cell's own name. */
    private fun draftKey(fieldName: String?) = when (fieldName) {
        "makeItems" -> "genericProductNameData"
        "modelItems" -> "modelDataInfo"
        "threadType" -> "newThreadTypeSelect"
        "title" -> "threadTitle"
        "description" -> "content"
        "system" -> "systemSelection"
        "category" -> "threadCategoryData"
        "fixDesc" -> "threadDescFix"
        else -> fieldName ?: ""
    }

    /** The cells and attachments as draft entries; a typed value is also kept as a named item, as the list shows it. */
    fun draftEntries(): Map<String, ThreadDraft> {
        // Starts from the current draft, so entries for steps not loaded yet survive; loaded cells
        // overwrite their own keys.
        val entries = HashMap(draft)
        for (cell in cells()) {
            val value = cell.selectedValue ?: ""
            // A typed value is also stored as a one-item list whose id and name are that text.
            // Typing "Brake noise" stores that value plus a list holding an item with id and name
            // both "Brake noise".
            val data = if (cell.selectedData.isEmpty() && value.isNotEmpty()) listOf(CommonItemApi(value, value, "", 0)) else cell.selectedData
            entries[draftKey(cell.fieldName)] = ThreadDraft(value, Gson().toJson(data))
        }
        // The attachments are stored under uploadContents, which onCreate reads back with
        // draftList.
        entries["uploadContents"] = ThreadDraft("", Gson().toJson(dynamicThread.attachments))
        return entries
    }

    /**
     * The type is reified so TypeToken keeps the element type. A missing entry or an empty list
     * string gives an empty list.
     */
    inline fun <reified T> draftList(key: String): List<T> =
        draft[key]?.selectedData?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson<List<T>>(it, object : TypeToken<List<T>>() {}.type) } ?: emptyList()

    /** Fills the step's empty cells from the draft entries. */
    fun applyDraft(step: Int) {
        for (cell in configInfoArray[step - 1].sections.orEmpty().flatMap { it.cells.orEmpty() }) {
            // Cells with no matching draft entry keep whatever they hold.
            val entry = draft[draftKey(cell.fieldName)] ?: continue
            if (valueOf(cell).isNotEmpty()) continue
            cell.selectedValue = entry.selectedValue
            // The list is restored only when the entry has no typed value; a typed value sets
            // selectedValue alone.
            if (entry.selectedValue.isEmpty()) cell.selectedData = ArrayList(draftList<CommonItemApi>(draftKey(cell.fieldName)))
            // The thread type is restored too, so later configs and make lists use it.
            if (cell.fieldName == "threadType") threadType = entry.selectedValue
        }
    }

    fun validate(step: Int): Boolean {
        // Dropping the first cells(step - 1).size cells leaves only this step's cells. With 4
        // cells on step 1 and 3 on step 2, validate(2) skips 4 and checks 3.
        for (cell in cells(step).drop(cells(step - 1).size)) {
            // A cell is required when isMandatary is 1. The first empty one shows its own text, or
            // "<title> is required", and stops.
            if (cell.isMandatary == 1 && valueOf(cell).isEmpty()) {
                val message = if (DeviceUtil.isEmptyString(cell.isReqiredText)) "${cell.title} is required" else cell.isReqiredText
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }

    /** One request field per cell (and per cell item) that names an apiFieldKey. */
    fun params(): HashMap<String, String> {
        val params = HashMap<String, String>()
        for (cell in cells()) {
            if (!DeviceUtil.isEmptyString(cell.apiFieldKey)) {
                // No picked items sends the typed text; "multiple" sends a JSON array of ids such
                // as ["3","7"]; otherwise the first item's id is sent.
                params[cell.apiFieldKey] = when {
                    cell.selectedData.isEmpty() -> cell.selectedValue ?: ""
                    cell.selection == "multiple" -> JSONArray(cell.selectedData.map { it.id }).toString()
                    else -> cell.selectedData[0].id ?: ""
                }
            }
            // Item values with a key and a non-empty value are added too. Across cells, a later
            // field with the same key replaces an earlier one.
            for (item in cell.itemValues ?: emptyList()) {
                if (!DeviceUtil.isEmptyString(item.apiFieldKey) && !DeviceUtil.isEmptyString(item.selectedValue)) params[item.apiFieldKey] = item.selectedValue
            }
        }
        return params
    }

    /** Sends one picked attachment of the saved thread or product (dataId) to threadpost/AttachmentUploadV2. */
    fun upload(dataId: String, contentTypeId: String, threadId: String, content: UploadContent, uploadCount: Int, callback: Callback<ResponseBody>) {
        val file = File(content.filePath)
        // The part is named "file", and its media type is the attachment's fileType.
        val body = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse(content.fileType), file))
        api.attachmentUpload(
            "dG9wZml4MTIz", userId, domainId, dataId, uploadCount, "true", content.fileType, content.originalName,
            contentTypeId, 1, "", "", body, "", "", "", "", "", "", "", 0, threadId,
            0, "", "", content.flagId ?: 0, "", 0
        ).enqueue(callback)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result without a URI returns before the request and result codes are checked.
        val uri: Uri = data?.data ?: return
        if (requestCode != REQUEST_ATTACHMENT || resultCode != AppCompatActivity.RESULT_OK) return
        val path = CollabticApplication.getFilePathFromUri(activity, uri) ?: return
        // A banner pick replaces the banner path, while any other pick is added as an attachment.
        if (attachmentCell?.fieldName == "bannerImage") {
            dynamicThread.bannerImage = path
        } else {
            val mimeType = activity.contentResolver.getType(uri) ?: "image/jpeg"
            // Flags are 1 for image, 2 for video, 3 for audio and 4 for anything else. An unknown
            // MIME type is taken as image/jpeg and so gets flag 1.
            val flag = if (mimeType.startsWith("image")) 1 else if (mimeType.startsWith("video")) 2 else if (mimeType.startsWith("audio")) 3 else 4
            val name = File(path).name
            dynamicThread.attachments.add(UploadContent(flag, "", "", "", "", "", path, mimeType, "", name, name, ""))
        }
        refresh()
    }

    override fun onThreadSelect(position: Int, itemValueObj: ItemValue, fieldName: String) {
        // Both the cell and threadType are set, so later make lists and configs use the chosen
        // type.
        cell(fieldName)?.selectedValue = itemValueObj.id
        threadType = itemValueObj.id
        refresh()
    }

    override fun onHelpSelect(position: Int, itemValueObj: ItemValue, fieldName: String) {
        cell(fieldName)?.selectedValue = itemValueObj.id
        refresh()
    }

    override fun onFlowRemove(position: Int, commonItemObj: CommonItemApi, fieldName: String) {
        // Removes every picked item that has the clicked item's id.
        cell(fieldName)?.selectedData?.removeAll { it.id == commonItemObj.id }
        refresh()
    }

    override fun onEditField(position: Int, mValue: String, fieldName: String) {
        // Typed text is stored without rebinding the list.
        cell(fieldName)?.selectedValue = mValue
    }

    override fun onTwoEditField(position: Int, mValue: String, fieldName: String, apiFieldKey: String) {
        // Only the first item value with that apiFieldKey is updated.
        cell(fieldName)?.itemValues?.firstOrNull { it.apiFieldKey == apiFieldKey }?.selectedValue = mValue
    }

    override fun onAttachmentSelect(position: Int, nameObj: Name) {
        attachmentCell = nameObj
        val type = if (nameObj.fieldName == "bannerImage") "image/*" else "*/*"
        // Started on the activity, whose onActivityResult forwards the result back to this form.
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType(type), REQUEST_ATTACHMENT)
    }

    override fun onScanData(position: Int, nameObj: Name, scanType: Int, isOdoMeter: Boolean) {
        // Scan type 3 clears the value. Any other type opens an edit dialog holding the current
        // value.
        if (scanType == 3) {
            nameObj.selectedValue = ""
            refresh()
            return
        }
        val editText = EditText(activity)
        editText.setText(nameObj.selectedValue)
        if (isOdoMeter) editText.inputType = InputType.TYPE_CLASS_NUMBER
        AlertDialog.Builder(activity).setTitle(nameObj.title).setView(editText)
            .setPositiveButton("OK") { _, _ ->
                nameObj.selectedValue = editText.text.toString().trim()
                refresh()
            }.setNegativeButton("Cancel", null).show()
    }

    override fun onToggleSelect(position: Int, nameObj: Name, keepOriginal: Boolean) {
        // keepOriginal resets the value to the cell's selection, or "off" if that is null.
        // Otherwise "on" becomes "off" and anything else, empty included, becomes "on".
        nameObj.selectedValue = if (keepOriginal) nameObj.selection ?: "off" else if (nameObj.selectedValue == "on") "off" else "on"
    }

    override fun onSliderData(position: Int, mValue: String, nameObj: Name) {
        nameObj.selectedValue = mValue
    }

    /** A list picker for the cell: makes, models or the cell's own list API; one or many values by its selection. */
    override fun onDropDownMultipleSelect(position: Int, nameObj: Name) {
        val bMultiple = nameObj.selection == "multiple"
        val items = ArrayList<CommonItem>()
        val adapter = NewThreadAdapter(activity, nameObj.apiName ?: "", items, 0, bMultiple, false)
        val dialog = Dialog(activity, R.style.Dialog)
        dialog.setContentView(R.layout.dialog_common_api)
        dialog.findViewById<TextView>(R.id.dialog_common_api_tv_title).text = nameObj.title
        val rv = dialog.findViewById<RecyclerView>(R.id.dialog_common_api_rv)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        // Each loaded item is checked if its id is already picked, so the dialog opens with the
        // current picks. A failed load clears the list.
        val onLoaded: (List<CommonItem>?) -> Unit = { list ->
            items.clear()
            list?.forEach { item -> item.isChecked = nameObj.selectedData.any { it.id == item.id }; items.add(item) }
            adapter.updateTotalList(items.size)
            adapter.notifyDataSetChanged()
        }
        // Rebuilds the picked list from the checked rows, replacing the old one, then closes the
        // dialog and redraws the form.
        val pick = {
            nameObj.selectedData = ArrayList(items.filter { it.isChecked == true }.map { CommonItemApi(it.id, it.name, it.commonParam, 0) })
            dialog.dismiss()
            refresh()
        }
        adapter.setOnClickListener(object : NewThreadAdapter.OnClickListener {
            override fun onItemClick(position: Int, itemsObj: CommonItem, bCheck: Boolean) {
                // In single mode every row is unchecked, the tapped one is checked and the pick is
                // saved at once. In multiple mode the row toggles and only that row is redrawn.
                if (!bMultiple) items.forEach { it.isChecked = false }
                itemsObj.isChecked = !(itemsObj.isChecked ?: false)
                if (bMultiple) adapter.notifyItemChanged(position) else pick()
            }

            override fun onItemEdit(position: Int, itemsObj: CommonItem) {}
        })
        dialog.findViewById<TextView>(R.id.dialog_common_api_tv_done).setOnClickListener { pick() }
        dialog.findViewById<EditText>(R.id.dialog_common_api_et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every text change sends a new request with the search text.
            override fun afterTextChanged(s: Editable?) = loadItems(nameObj, s.toString(), onLoaded)
        })
        // The first load has an empty search.
        loadItems(nameObj, "", onLoaded)
        dialog.show()
    }

    private fun loadItems(nameObj: Name, search: String, onLoaded: (List<CommonItem>?) -> Unit) {
        val groups = JSONArray()
        when (nameObj.fieldName) {
            "makeItems" -> NewThreadMakeNetworkPresenter(api, object : NewThreadMakeNetworkListener {
                override fun success(response: Response<NewThreadMakeNetwork>) = onLoaded(response.body()?.data)
                override fun failure(t: Throwable) = onLoaded(null)
            }).getNewThreadMakeNetwork("100", "0", search, threadType, userId, domainId, groups)

            "modelItems" -> NewThreadModelNetworkPresenter(api, object : NewThreadModelNetworkListener {
                override fun success(response: Response<NewThreadModelNetwork>) =
                    onLoaded(response.body()?.data?.model?.map { CommonItem(it, it, "", false, 0) })
                override fun failure(t: Throwable) = onLoaded(null)
            }).getNewThreadModelNetwork(value("makeItems"), "100", "0", search, "", userId, domainId, groups)

            else -> NewThreadPresenter(api, object : CommonApiListener {
                override fun success(response: CommonApiResponse?) = onLoaded(response?.data)
                override fun failure(t: Throwable) = onLoaded(null)
            }).getCommonApiData(nameObj.apiName ?: "", userId, domainId, 0, 100, search, nameObj.queryValues ?: "", 1)
        }
    }
}
