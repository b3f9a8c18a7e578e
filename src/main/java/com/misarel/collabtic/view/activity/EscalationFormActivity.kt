/*
 * Shows a form for creating or editing an escalation on a thread, checks the input and sends it to
 * the server through the injected API interface. onCreate reads the thread, post, make, model and
 * owner extras and a call_api flag, then init() sets up the views and, in edit mode, fetches the
 * stored escalation, which displayData() copies into the inputs. Spinner listeners and the date
 * picker keep spCheckedPowerValue, spCalledRepairFacilityValue and the deadline text current. The
 * save button runs postEscalationForm(), which checks the input before callCreateEcsFormApi()
 * posts every field. The serial is carried in the shared barcodeNumber, which the OCR result and
 * displayData() write and onResume copies into etSerial.
 */
package com.misarel.collabtic.view.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.EscalationApi.EditEscalationData
import com.misarel.collabtic.model.response.EscalationApi.EditEscalationDetailResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.ocr.OcrCaptureActivity
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_escalation_form.*

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EscalationFormActivity : AppCompatActivity() {

    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    /**
     * Request code passed to startActivityForResult, so onActivityResult can recognise the OCR
     * screen's reply.
     */
    val REQUEST_OCR_CAPTURE = 123

    /**
     * Runs when the object is built, before onCreate, so each new instance starts with an empty
     * shared serial.
     */
    init {
        barcodeNumber = ""
    }

    private var threadId: String = ""
    private var postId: String = ""
    private var mMake: String = ""
    private var mModel: String = ""
    private var mOwner: String = ""
    /**
     * True puts the screen in edit mode. It then fetches the existing escalation, labels the
     * button "Update", sends esc_flag "4" and skips opening the detail screen after a successful
     * save.
     */
    private var bCallApi: Boolean = false

    /**
     * Filled from UniversalPreferences in onCreate before init(), and sent with both API calls.
     */
    private lateinit var userId: String
    private lateinit var domainId: String

    lateinit var context: Context

    /**
     * A year of 0 means no date has been picked yet. The first opening of the picker fills all
     * three fields with today, and later openings start from the last chosen date.
     */
    private var year: Int = 0
    private var monthOfYear: Int = 0
    private var dayOfMonth: Int = 0

    /**
     * Empty while the spinner is on the "Select" placeholder at position 0. This is the value sent
     * to the server.
     */
    var spCheckedPowerValue: String = ""
    var spCalledRepairFacilityValue: String = ""

    val powerList = ArrayList<String>()
    val repairList = ArrayList<String>()

    /**
     * Holds a default instance until the edit-mode fetch replaces it with the server's data.
     */
    var mEditEscalationData: EditEscalationData = EditEscalationData()

    companion object {
        // Lives in the companion object, so one value is shared by every instance of this
        // activity. It carries the serial between the OCR result, displayData() and onResume.
        lateinit var barcodeNumber: String
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_escalation_form)
        (application as CollabticApplication).component.inject(this)

        val bundle = intent.extras
        if (bundle == null) {
            threadId = ""
            postId = ""
            bCallApi = false
            mMake = ""
            mModel = ""
            mOwner = ""
        } else {
            // Whenever extras exist, each of these string keys must be present, because the !!
            // throws on a missing value.
            threadId = bundle.getString("thread_id")!!
            postId = bundle.getString("post_id")!!
            bCallApi = bundle.getBoolean("call_api")
            mMake = bundle.getString("make")!!
            mModel = bundle.getString("model")!!
            mOwner = bundle.getString("owner")!!
        }

        // Both fall back to an empty string when nothing is stored.
        userId = UniversalPreferences.getInstance().get("_SharedUserId", "")
        domainId =
            UniversalPreferences.getInstance().get("_SharedPref_domainId", "")

        // Set before init() and listeners(), because the adapters, dialogs and image lookup all
        // use context.
        context = this
        init()
        listeners()
    }

    private fun init() {

        // The fetch is asynchronous, so the spinners below get their adapters before the response
        // comes back. This lets displayData() select items in them.
        if (bCallApi == true) {
            getEscalateThreadDetails()
            btnSave.text = "Update"
            toolbar_common_tv_title.text = "Edit Escalation"
        } else {
            toolbar_common_tv_title.text = "Escalation Form"
        }

        toolbar_common_iv_menu.visibility = View.INVISIBLE

        // Position 0 is a placeholder that the listener maps to an empty value. Positions 1 and 2
        // are the real answers.
        powerList.add("Select")
        powerList.add("Yes")
        powerList.add("No")

        val powerList2Adapter =
            ArrayAdapter<String>(context, R.layout.spinner_display, powerList)
        powerList2Adapter.setDropDownViewResource(R.layout.spinner_display_drop_down)
        spCheckedPower.adapter = powerList2Adapter
        spCheckedPower.dropDownVerticalOffset = 85


        repairList.add("Select")
        repairList.add("Yes")
        repairList.add("No")

        val repairList2Adapter =
            ArrayAdapter<String>(context, R.layout.spinner_display, repairList)
        repairList2Adapter.setDropDownViewResource(R.layout.spinner_display_drop_down)
        spCalledRepairFacility.adapter = repairList2Adapter
        spCalledRepairFacility.dropDownVerticalOffset = 85

        // The shared serial is cleared before the edit details arrive. displayData() later fills
        // etSerial and barcodeNumber from the server, so a later onResume keeps that serial in the
        // field.
        barcodeNumber = ""
        // The shared serial is cleared a second time here, so a value left by an earlier instance
        // is not shown on a new form.
        etSerial.text = barcodeNumber

        // Make and model are joined by an inline chevron image. For make "X" and model "Y" the
        // result is "X <img ...> Y". With only a model it starts with a space and then the image.
        var mTemp: String = ""
        if (!DeviceUtil.isEmptyString(mMake)) {
            mTemp = mMake
        }
        if (!DeviceUtil.isEmptyString(mModel)) {
            mTemp = mTemp + " <img src='ic_chevron_right_gray_24dp' style=\"vertical-align: middle;\"> " + mModel
        }

        updateHtmlTextContentImage(tvMake, mTemp)
    }

    private fun listeners() {

        toolbar_common_iv_back.setOnClickListener {
            finish()
        }

        tvDesiredCompletionDeadline.setOnClickListener {
            val calendar = Calendar.getInstance()
            // Only the first opening fills in today. After that the picker starts from the date
            // last chosen.
            if (year == 0) {
                year = calendar.get(Calendar.YEAR)
                monthOfYear = calendar.get(Calendar.MONTH)
                dayOfMonth = calendar.get(Calendar.DATE)
            }

            val datePickerDialog = DatePickerDialog(
                context,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                    this.year = year
                    this.monthOfYear = monthOfYear
                    this.dayOfMonth = dayOfMonth
                    val inputFormat = SimpleDateFormat("MM-dd-yyyy", Locale.US)

                    // DatePickerDialog months are zero-based, so one is added. Month index 11 with
                    // day 3 becomes "12-3-" followed by the year, which the US-locale MM-dd-yyyy
                    // parser accepts.
                    val date = inputFormat.parse((this.monthOfYear + 1).toString() + "-" + this.dayOfMonth + "-" + this.year)

                    val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
                    // Formatting now and parsing it back gives today at midnight, so a date picked
                    // for today compares equal instead of earlier.
                    val currentDate = inputFormat.parse(sdf.format(Calendar.getInstance().time))

                    val str = inputFormat.format(date)

                    // Today and future dates are written in MM-dd-yyyy form. An earlier date shows
                    // a toast and clears the field.
                    if (date.compareTo(currentDate) > 0) {
                        tvDesiredCompletionDeadline.text = str
                    } else if (date.compareTo(currentDate) < 0) {
                        Toast.makeText(applicationContext, "Please Select Valid Date", Toast.LENGTH_SHORT).show()
                        tvDesiredCompletionDeadline.text = ""
                    } else if (date.compareTo(currentDate) == 0) {
                        tvDesiredCompletionDeadline.text = str
                    }
                }, year, monthOfYear, dayOfMonth
            )
            // Stops the picker from offering past days. The comparison above still guards the
            // stored text.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        spCheckedPower.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View,
                position: Int, id: Long
            ) {
                // Selecting "Select" gives an empty value. Otherwise the chosen label ("Yes" or
                // "No") is stored.
                if (position == 0) {
                    spCheckedPowerValue = ""
                } else {
                    spCheckedPowerValue = powerList[position]
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }


        spCalledRepairFacility.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View,
                position: Int, id: Long
            ) {
               if (position == 0) {
                   spCalledRepairFacilityValue = ""
               } else {
                   spCalledRepairFacilityValue = repairList[position]
               }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // Tapping the field or the search icon both open OCR capture with the current serial. The
        // scanned value comes back in onActivityResult.
        etSerial.setOnClickListener {
            startOcrCapture(etSerial.text.toString(), true)
        }

        imageView_BarCode_Search.setOnClickListener {
            startOcrCapture(etSerial.text.toString(), true)
        }

        esForm_rl_cancel.setOnClickListener {
            finish()
        }

        esForm_rl_save.setOnClickListener {
            postEscalationForm()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and after returning from OCR capture, so the field always shows the
        // shared value.
        etSerial.text = barcodeNumber
    }

    /**
     * Renders HTML into tvContent and turns each img src into a drawable from the app's resources.
     * Empty content leaves the view unchanged. Any exception is printed and the text stays as it
     * was.
     */
    private fun updateHtmlTextContentImage(tvContent: MyTextView_Roboto_Regular?, mContent: String) {
        try {
            if (!DeviceUtil.isEmptyString(mContent)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent?.text =
                        Html.fromHtml(
                            mContent,
                            Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE,
                            Html.ImageGetter { source ->
                                val id = context.resources.getIdentifier(source, "drawable", context.packageName)
                                // The img src is looked up by name as a drawable in this package,
                                // for example the chevron name that init() inserts.
                                var d = context.applicationContext.resources.getDrawable(id)
                                // A drawable with empty bounds draws nothing, so the bounds are
                                // set to its natural size.
                                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)

                                d
                            }, null
                        )
                } else {
                    // On versions before N the same image lookup is used, without the line-break
                    // separator flags.
                    tvContent?.text = Html.fromHtml(mContent, Html.ImageGetter { source ->
                        val id: Int = context.resources.getIdentifier(source, "drawable", context.packageName)
                        val d = context.applicationContext.resources.getDrawable(id)
                        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        d
                    }, null)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getEscalateThreadDetails() {
        // The request asks for the escalation stored on threadId for this user and domain.
        val call = apiServiceInterface.getEditEscalateThreadDetailsAPI(
            "dG9wZml4MTIz",
            userId,
            threadId,
            domainId
        )

        // The progress indicator is closed in both callbacks, so it is removed whether the call
        // fails or not.
        CollabticApplication.showProgress(context)

        call.enqueue(object : Callback<EditEscalationDetailResponse> {
            override fun onFailure(call: Call<EditEscalationDetailResponse>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }

            override fun onResponse(call: Call<EditEscalationDetailResponse>, response: Response<EditEscalationDetailResponse>) {
                CollabticApplication.closeProgress()

                // An unsuccessful response leaves the form empty. A successful one with a null
                // body throws at the !!.
                if (response.isSuccessful) {
                    val body = response.body()!!

                    val mEscalationThread = body.escalationData
                    mEditEscalationData = body.escalationData
                    displayData()
                }
            }
        })
    }

    /**
     * Each field is overwritten only when the server value is non-empty, so blank server fields
     * keep whatever the views already hold.
     */
    private fun displayData() {

        // Escalation status
        setEscalationView(
            toolbar_common_tv_escalation_label,
            mEditEscalationData
        )


        if (!DeviceUtil.isEmptyString(mEditEscalationData.escalationNotes)) {
            etDescription.setText(mEditEscalationData.escalationNotes)
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.checkPower)) {
            // The server text is matched against the spinner labels: "Yes" gives 1, "No" gives 2
            // and anything else gives 0. The selection change fires the listener, which updates
            // spCheckedPowerValue.
            spCheckedPower.setSelection(getSpinnerIndex(spCheckedPower, "" + mEditEscalationData.checkPower))
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.manufactCase)) {
            etManufacturerCase.setText(mEditEscalationData.manufactCase)
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.repairFacility)) {
            spCalledRepairFacility.setSelection(getSpinnerIndex(spCheckedPower, "" + mEditEscalationData.repairFacility))
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.repairFacilityNotes)) {
            etRepairDescription.setText(mEditEscalationData.repairFacilityNotes)
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.dateDeadline)) {
            // The API date is converted by DeviceUtil into the text shown in the deadline field.
            val mDate = DeviceUtil.convertDateFormatFromApi(mEditEscalationData.dateDeadline)
            tvDesiredCompletionDeadline.text = mDate
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.customerName)) {
            etCustomerName.setText(mEditEscalationData.customerName)
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.companyName)) {
            etCompanyName.setText(mEditEscalationData.companyName)
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.phoneNumber)) {
            etPhoneNumber.setText(mEditEscalationData.phoneNumber)
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.userEmail)) {
            etEmail.setText(mEditEscalationData.userEmail)
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.serialNo)) {
            etSerial.text = mEditEscalationData.serialNo
            // Copying the serial into barcodeNumber stops the next onResume from blanking the
            // field.
            barcodeNumber = etSerial.text.toString()
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.additionalInfo)) {
            etAdditionalInfo.setText(mEditEscalationData.additionalInfo)
        }
    }

    private fun setEscalationView(
        escalationView: MyTextView_Roboto_Regular,
        mEditEscalationData: EditEscalationData
    ) {
        // An empty status hides the label completely. Otherwise the status text is shown and
        // tinted with the two colour codes.
        if (!TextUtils.isEmpty(mEditEscalationData.escalateStatusLand)) {
            try {
                escalationView.visibility = View.VISIBLE
                escalationView.text = mEditEscalationData.escalateStatusLand
                // SRC_ATOP paints the colour over the background drawable's own shape.
                escalationView.background
                    .setColorFilter(
                        Color.parseColor(mEditEscalationData.escColorCodes),
                        PorterDuff.Mode.SRC_ATOP
                    )
                escalationView.setTextColor(Color.parseColor(mEditEscalationData.escColorCodesValue))

            } catch (e: Exception) {
                // Color.parseColor throws on a malformed code. The exception is printed, and the
                // label stays visible with its text already set.
                e.printStackTrace()
            }
        } else {
            escalationView.visibility = View.GONE
        }
    }


    /**
     * Returns the position of the last item whose text equals mSpinnerValue, or 0, the
     * placeholder, when none matches or the spinner is empty.
     */
    private fun getSpinnerIndex(spinnerObj: Spinner, mSpinnerValue: String): Int {
        var index = 0
        val count = spinnerObj.count
        if (spinnerObj != null && count > 0) {
            var i = 0
            do {
                if (spinnerObj.getItemAtPosition(i) == mSpinnerValue) {
                    index = i
                }
            } while (++i < count)
        }

        return index
    }

    /**
     * Checks run in order: a non-blank description is required, then a deadline, which may not be
     * before today. Only when both pass is the form sent.
     */
    private fun postEscalationForm() {
        val shortDesc = etDescription.text.toString().trim()
        val desiredDate = tvDesiredCompletionDeadline.text.toString().trim()

        if (DeviceUtil.isEmptyString(shortDesc)) {
            Toast.makeText(applicationContext, "Please Enter Short Description", Toast.LENGTH_SHORT).show()
            return
        } else if (desiredDate.isNotEmpty()) {

            val inputFormat = SimpleDateFormat("MM-dd-yyyy", Locale.US)
            val date = inputFormat.parse(desiredDate)

            val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())

            // Today at midnight, built the same way as in the date picker, so a deadline set for
            // today is accepted.
            val currentDate = inputFormat.parse(sdf.format(Calendar.getInstance().time))

            if (date.compareTo(currentDate) < 0) {
                Toast.makeText(applicationContext, "Please Select Valid Date", Toast.LENGTH_SHORT)
                    .show()
            } else if (date.compareTo(currentDate) >= 0) {
                callCreateEcsFormApi()
            }
        } else {
            Toast.makeText(applicationContext, "Please Select Date", Toast.LENGTH_SHORT).show()
            return
        }
    }

    /**
     * Reads every input as it stands, converts the deadline to the API format through DeviceUtil,
     * and posts the escalation.
     */
    private fun callCreateEcsFormApi() {

        val description = etDescription.text.toString()
        val manufact_case = etManufacturerCase.text.toString()
        val repair_faci_notes = etRepairDescription.text.toString()
        val tempDesiredCompletionDeadline = tvDesiredCompletionDeadline.getText().toString().trim()
        val desiredCompletionDeadline =
            DeviceUtil.convertDateFormatToApi(tempDesiredCompletionDeadline)
        val customerName = etCustomerName.text.toString()
        val companyName = etCompanyName.text.toString()
        val phoneNumber = etPhoneNumber.text.toString()
        val email = etEmail.text.toString()
        val serialNumber = etSerial.text.toString()
        val additionalInfo = etAdditionalInfo.text.toString()
        val geo_location = "Manual"

        var call: Call<ResponseBody>

        // "1" is sent when creating and "4" when editing.
        var esc_flag = "1"

        if (bCallApi == true) {
            esc_flag = "4"
            // The detail screen's refresh flag is set before the request is sent, so it stays set
            // even if the save fails.
            EscalationDetailActivity.bRefreshEscalation = true // refresh escalation
        }

        // The arguments are positional and must follow the order declared in IAPIServiceInterface.
        // Three positions are sent as empty strings.
        call = apiServiceInterface.saveEscalationForm(
            "dG9wZml4MTIz",
            threadId,
            postId,
            userId,
            domainId,
            mOwner,
            "",
            "",
            description,
            spCheckedPowerValue,
            "",
            manufact_case,
            spCalledRepairFacilityValue,
            repair_faci_notes,
            desiredCompletionDeadline,
            customerName,
            companyName,
            phoneNumber,
            email,
            serialNumber,
            additionalInfo,
            geo_location,
            esc_flag
        )

        CollabticApplication.showProgress(context)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                CollabticApplication.closeProgress()

                if (response.isSuccessful) {

                    // A successful response with a null body throws at the !!.
                    val body = response.body()!!

                    val strResponse = body.string()
                    val jsonResponse = JSONObject(strResponse)
                    // The success dialog appears only when the response body parses as a JSON
                    // object that has a "result" key.
                    if (jsonResponse.has("result")) {
                        val mResult = jsonResponse.getString("result")
                        dialogEscalateSuccess()
                    }
                }
            }
        })
    }

    /**
     * Shows a full-screen confirmation built from the login-success layout, keeping only the
     * message view. After two seconds it closes the dialog and moves on.
     */
    fun dialogEscalateSuccess() {
        try {
            val dialog = Dialog(context, R.style.Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_login_success)
            dialog.setCancelable(true)
            // Back can cancel the dialog, but touching outside it does nothing. The delayed task
            // below still runs either way.
            dialog.setCanceledOnTouchOutside(false)

            val tvFound: MyTextView_Roboto_Regular = dialog.findViewById(R.id.dialog_login_tv_found)
            val tvUrl: MyTextView_Roboto_Regular = dialog.findViewById(R.id.dialog_login_tv_url)
            val tvDomain: MyTextView_Roboto_Regular = dialog.findViewById(R.id.dialog_login_tv_domain)
            val tvOk: MyTextView_Roboto_Regular = dialog.findViewById(R.id.dialog_login_tv_ok)

            tvUrl.visibility = View.GONE
            tvDomain.visibility = View.GONE
            tvOk.visibility = View.GONE

            tvFound.text = "Form Updated"

            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = lp
            dialog.show()

            val handler = Handler()
            // After 2000 ms, create mode opens EscalationDetailActivity with the same thread,
            // post, make, model and owner extras. Both modes then finish this screen.
            handler.postDelayed({
                dialog.dismiss()
                if (bCallApi == false) {
                    val intent = Intent(this, EscalationDetailActivity::class.java)
                    intent.putExtra("thread_id", threadId)
                    intent.putExtra("post_id", postId)
                    intent.putExtra("make", mMake)
                    intent.putExtra("model", mModel)
                    intent.putExtra("owner", mOwner)
                    startActivity(intent)
                }
                finish()
            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens OcrCaptureActivity with the current serial. The remaining extras turn off its manual
     * entry, odometer, miles and content-scan options.
     */
    private fun startOcrCapture(serialNumber: String, isSerialNumberOnly: Boolean) {
        val intent = Intent(this, OcrCaptureActivity::class.java)
        intent.putExtra("EXTRA_VIN_FRAME_NUMBER", serialNumber)
        intent.putExtra("EXTRA_SHOW_MANUAL", false)
        intent.putExtra("EXTRA_IS_ODO_METER", false)
        intent.putExtra("EXTRA_IS_MILES", false)
        intent.putExtra("EXTRA_FIELD_NAME", "")
        intent.putExtra("EXTRA_VIN_LENGTH", "")
        intent.putExtra("EXTRA_SCAN_CONTENT", false)

        startActivityForResult(intent, REQUEST_OCR_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A finishing activity ignores the result and does not touch its views.
        if (isFinishing) {
//            if there is no UI, you should not be doing any network operations and shouldn't touch the UI.
            return
        }

        if (requestCode == REQUEST_OCR_CAPTURE) {
            // The scanned text is read only when the result code is 0 and an Intent came back. It
            // is taken from the "String" extra.
            if (resultCode == 0) {
                if (data != null) {
                    val text = data.getStringExtra("String")

                    if (text?.isNotEmpty()!!) {
                        // The text is written both to the shared value and to the field, so the
                        // onResume that follows keeps showing it.
                        barcodeNumber = text
                        etSerial.text = text
                    }
                }
            }
        }

    }

}
