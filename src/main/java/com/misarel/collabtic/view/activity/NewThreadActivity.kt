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
import com.misarel.collabtic.R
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

/** New-thread wizard: three server-configured steps, then CreateThreadV2 (or UpdateThreadV2 when editing). */
class NewThreadActivity : BaseNewThreadActivity() {
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    private lateinit var form: DynamicThreadForm
    private var mWorkstream: WorkstreamDatum? = null
    private var mThreadId = ""
    private var isEdit = false
    private var mVinDetail: VinDetail? = null
    private var step = 1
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
        form = DynamicThreadForm(this, mApiServiceInterface, recyclerView, 3)
        findViewById<TextView>(R.id.activity_new_thread_tv_title).text = if (isEdit) "Edit Thread" else "New Thread"
        findViewById<View>(R.id.activity_new_thread_iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.activity_new_thread_tv_previous).setOnClickListener { if (step > 1) showStep(step - 1) }
        findViewById<TextView>(R.id.activity_new_thread_tv_next).setOnClickListener {
            if (form.validate(step)) if (step < 3) loadStep(step + 1) else submitThread()
        }
        loadStep(1)
    }

    private fun showStep(newStep: Int) {
        step = newStep
        form.show(step)
        initCommonViews(this, step, form.configInfoArray[step - 1].topbar ?: emptyList())
        findViewById<TextView>(R.id.activity_new_thread_tv_previous).visibility = if (step > 1) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.activity_new_thread_tv_next).text = if (step < 3) "Next" else "Post"
    }

    private fun loadStep(newStep: Int) {
        CollabticApplication.showProgress(this)
        NewThreadPresenter(mApiServiceInterface, object : AccountConfigListener {
            override fun success(response: AccountConfigV3Response?) {
                CollabticApplication.closeProgress()
                val config = response?.data
                if (config == null) {
                    Toast.makeText(this@NewThreadActivity, "Unable to load the form", Toast.LENGTH_SHORT).show()
                    return
                }
                form.configInfoArray[newStep - 1] = config
                mVinDetail?.let { form.applyVinDetail(it) }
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
        val params = form.params()
        params["apiKey"] = "dG9wZml4MTIz"
        params["userId"] = form.userId
        params["domainId"] = form.domainId
        params["platform"] = "1"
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
                        val data = json.optJSONObject("data") ?: json
                        mThreadId = data.optString("threadId", mThreadId)
                        uploadIndex = 0
                        uploadNext(data.optString("postId", mThreadId))
                    } else {
                        Toast.makeText(this@NewThreadActivity, json.optString("result"), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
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
        if (uploadIndex >= attachments.size) {
            CollabticApplication.closeProgress()
            Toast.makeText(this, if (isEdit) "Thread updated" else "Thread posted", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        CollabticApplication.showProgress(this)
        form.upload(postId, "2", mThreadId, attachments[uploadIndex], attachments.size, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                uploadIndex++
                uploadNext(postId)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                uploadIndex++
                uploadNext(postId)
            }
        })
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
    private val REQUEST_ATTACHMENT = 201
    val configInfoArray = Array(steps) { ConfigInfo() }
    var dynamicThread: DynamicThread = DeviceUtil.getEmptyDynamicThread()
    val userId: String = UniversalPreferences.getInstance().get("_SharedUserId", "")
    val domainId: String = UniversalPreferences.getInstance().get("_SharedPref_domainId", "")
    var threadType = ""
    private var step = 1
    private var attachmentCell: Name? = null

    fun show(step: Int) {
        this.step = step
        val adapter = DynamicSectionAdapter(activity, configInfoArray[step - 1].sections ?: emptyList(), dynamicThread, configInfoArray)
        adapter.setDynamicSectionListener(this)
        recyclerView.adapter = adapter
    }

    private fun refresh() = recyclerView.adapter?.notifyDataSetChanged()

    private fun cells(steps: Int = configInfoArray.size): List<Name> =
        configInfoArray.take(steps).flatMap { it.sections ?: emptyList() }.flatMap { it.cells ?: emptyList() }

    private fun cell(fieldName: String) = cells().lastOrNull { it.fieldName == fieldName }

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

    fun validate(step: Int): Boolean {
        for (cell in cells(step).drop(cells(step - 1).size)) {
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
                params[cell.apiFieldKey] = when {
                    cell.selectedData.isEmpty() -> cell.selectedValue ?: ""
                    cell.selection == "multiple" -> JSONArray(cell.selectedData.map { it.id }).toString()
                    else -> cell.selectedData[0].id ?: ""
                }
            }
            for (item in cell.itemValues ?: emptyList()) {
                if (!DeviceUtil.isEmptyString(item.apiFieldKey) && !DeviceUtil.isEmptyString(item.selectedValue)) params[item.apiFieldKey] = item.selectedValue
            }
        }
        return params
    }

    /** Sends one picked attachment of the saved thread or product (dataId) to threadpost/AttachmentUploadV2. */
    fun upload(dataId: String, contentTypeId: String, threadId: String, content: UploadContent, uploadCount: Int, callback: Callback<ResponseBody>) {
        val file = File(content.filePath)
        val body = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse(content.fileType), file))
        api.attachmentUpload(
            "dG9wZml4MTIz", userId, domainId, dataId, uploadCount, "true", content.fileType, content.originalName,
            contentTypeId, 1, "", "", body, "", "", "", "", "", "", "", 0, threadId,
            0, "", "", content.flagId ?: 0, "", 0
        ).enqueue(callback)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri: Uri = data?.data ?: return
        if (requestCode != REQUEST_ATTACHMENT || resultCode != AppCompatActivity.RESULT_OK) return
        val path = CollabticApplication.getFilePathFromUri(activity, uri) ?: return
        if (attachmentCell?.fieldName == "bannerImage") {
            dynamicThread.bannerImage = path
        } else {
            val mimeType = activity.contentResolver.getType(uri) ?: "image/jpeg"
            val flag = if (mimeType.startsWith("image")) 1 else if (mimeType.startsWith("video")) 2 else if (mimeType.startsWith("audio")) 3 else 4
            val name = File(path).name
            dynamicThread.attachments.add(UploadContent(flag, "", "", "", "", "", path, mimeType, "", name, name, ""))
        }
        refresh()
    }

    override fun onThreadSelect(position: Int, itemValueObj: ItemValue, fieldName: String) {
        cell(fieldName)?.selectedValue = itemValueObj.id
        threadType = itemValueObj.id
        refresh()
    }

    override fun onHelpSelect(position: Int, itemValueObj: ItemValue, fieldName: String) {
        cell(fieldName)?.selectedValue = itemValueObj.id
        refresh()
    }

    override fun onFlowRemove(position: Int, commonItemObj: CommonItemApi, fieldName: String) {
        cell(fieldName)?.selectedData?.removeAll { it.id == commonItemObj.id }
        refresh()
    }

    override fun onEditField(position: Int, mValue: String, fieldName: String) {
        cell(fieldName)?.selectedValue = mValue
    }

    override fun onTwoEditField(position: Int, mValue: String, fieldName: String, apiFieldKey: String) {
        cell(fieldName)?.itemValues?.firstOrNull { it.apiFieldKey == apiFieldKey }?.selectedValue = mValue
    }

    override fun onAttachmentSelect(position: Int, nameObj: Name) {
        attachmentCell = nameObj
        val type = if (nameObj.fieldName == "bannerImage") "image/*" else "*/*"
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType(type), REQUEST_ATTACHMENT)
    }

    override fun onScanData(position: Int, nameObj: Name, scanType: Int, isOdoMeter: Boolean) {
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
        val onLoaded: (List<CommonItem>?) -> Unit = { list ->
            items.clear()
            list?.forEach { item -> item.isChecked = nameObj.selectedData.any { it.id == item.id }; items.add(item) }
            adapter.updateTotalList(items.size)
            adapter.notifyDataSetChanged()
        }
        val pick = {
            nameObj.selectedData = ArrayList(items.filter { it.isChecked == true }.map { CommonItemApi(it.id, it.name, it.commonParam, 0) })
            dialog.dismiss()
            refresh()
        }
        adapter.setOnClickListener(object : NewThreadAdapter.OnClickListener {
            override fun onItemClick(position: Int, itemsObj: CommonItem, bCheck: Boolean) {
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
            override fun afterTextChanged(s: Editable?) = loadItems(nameObj, s.toString(), onLoaded)
        })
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
