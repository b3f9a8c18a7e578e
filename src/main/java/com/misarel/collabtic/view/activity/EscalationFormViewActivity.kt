/*
 * Shows a read-only view of one escalation form tied to a thread. onCreate reads the thread, post,
 * make, model and owner values from the launching intent and the user and domain ids from
 * preferences. It then renders the make/model heading, wires the back and edit buttons, and
 * requests the form details. A successful response is stored in mEditEscalationData, and
 * displayData copies each field into its view, styling empty ones as an italic grey placeholder.
 * escalatedStatus is set from the response and read again by the edit click handler, and onResume
 * fetches again while EscalationDetailActivity.bRefreshEscalation is set.
 */
package com.misarel.collabtic.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.EscalationApi.EditEscalationData
import com.misarel.collabtic.model.response.EscalationApi.EditEscalationDetailResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_escalation_form_view.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Expects the extras read in onCreate. The view ids used throughout come from
 * activity_escalation_form_view through the synthetic import, so they are only usable after
 * setContentView.
 */
class EscalationFormViewActivity : AppCompatActivity() {

    /**
     * Filled by the application component in onCreate; reading this lateinit before the inject
     * call would throw, so the request must come after injection.
     */
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface
    /**
     * Set to this activity in onCreate before init runs, because both the HTML image getter and
     * the progress dialog read it.
     */
    lateinit var context: Context

    /**
     * thread_Id is sent with the detail request; it and the following string fields are forwarded
     * unchanged to EscalationFormActivity by the edit button.
     */
    private var thread_Id: String = ""
    private var post_id: String = ""
    private var mMake: String = ""
    private var mModel: String = ""
    private var mOwner: String = ""
    private var bCallApi: Boolean = false
    /**
     * Copied from the response in displayData; the edit click only opens the form when it is not
     * "2". Before the first response arrives it is empty, so the click goes through.
     */
    private var escalatedStatus: String = ""

    private lateinit var domainId: String
    private lateinit var userId: String


    /**
     * Starts as an empty instance and is replaced by each successful response, so displayData
     * always reads the latest fetch.
     */
    var mEditEscalationData: EditEscalationData = EditEscalationData()


    private var offsetValue: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_escalation_form_view)
        // Keeps the soft keyboard from opening automatically when the screen appears.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        (application as CollabticApplication).component.inject(this)
        val extras = intent.extras
        // Without extras every identifier falls back to empty, so the request is sent with an
        // empty thread id and init sets no heading text.
        if (extras == null) {
            thread_Id = ""
            post_id = ""
            bCallApi = false
            mMake = ""
            mModel = ""
            mOwner = ""

        } else {
            // When extras exist, each of these string keys must be present, since the non-null
            // assertion throws for any absent one.
            thread_Id = extras.getString("thread_id")!!
            post_id = extras.getString("post_id")!!
            bCallApi = extras.getBoolean("call_api")
            mMake = extras.getString("make")!!
            mModel = extras.getString("model")!!
            mOwner = extras.getString("owner")!!
        }

        // Both ids default to empty when nothing is stored, and both are sent with every detail
        // request.
        userId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String
        domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String

        // Must be assigned before init and the request, which both read context; the lateinit
        // would throw otherwise.
        context = this@EscalationFormViewActivity

        // init and listeners touch views only, and the request comes last so that displayData
        // finds every view ready when the response arrives.
        init()
        listeners()
        getEditEscalateThreadDetailsAPI()
    }

    private fun init() {
        toolbar_common_tv_title.text = "Escalation Form View"
        toolbar_common_iv_menu.visibility = View.INVISIBLE

        // Builds an HTML heading from make and model. For example, make "Alpha" and model "Beta"
        // give "Alpha <img ...> Beta", with the chevron drawable drawn between them. With only a
        // model the string starts with a space; with neither it stays empty and the view is left
        // untouched.
        var mMakeS = ""
        if (!DeviceUtil.isEmptyString(mMake)) {
            mMakeS = mMake
        }

        if (!DeviceUtil.isEmptyString(mModel)) {
            mMakeS = "$mMakeS <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> $mModel"
        }


        updateHtmlTextContentImage(esFormView_tv_make_model, mMakeS)

    }

    // <img> sources in the content are resolved to drawable resources by name
    private fun updateHtmlTextContentImage(tvContent: MyTextView_Roboto_Regular?, mContent: String) {
        try {
            // Empty content returns without touching the view, so any text already there remains.
            if (!DeviceUtil.isEmptyString(mContent)) {
                // API 24 and later use the flags overload, where FROM_HTML_MODE_COMPACT separates
                // block elements with single line breaks; older releases use the legacy form with
                // the same image getter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent?.text = Html.fromHtml(mContent, Html.FROM_HTML_MODE_COMPACT, { source ->
                        val id = context.resources.getIdentifier(
                                source, "drawable", context.packageName
                        )
                        // getIdentifier maps the img src name to a drawable id in this package, so
                        // the src must be a drawable resource name.
                        val drawable = context.applicationContext.resources.getDrawable(id)
                        // An image span only draws within its drawable's bounds, so they are set
                        // to the natural size; unset bounds are empty and nothing would show.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        drawable
                    }, null)
                } else {
                    // Same name-to-drawable resolution as above, for releases before API 24.
                    tvContent?.text = Html.fromHtml(mContent, { source ->
                        val id = context.resources.getIdentifier(
                                source, "drawable", context.packageName
                        )
                        val drawable = context.applicationContext.resources.getDrawable(id)
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        drawable
                    }, null)
                }
            }
        } catch(e: Exception) {
            // Any failure while parsing or loading a drawable is only logged, and the view keeps
            // its previous text.
            e.printStackTrace()
        }
    }


    private fun listeners() {

        toolbar_common_iv_back.setOnClickListener {
            // Back simply closes this screen.
            finish()
        }

        esFormView_ivEdit.setOnClickListener {
            // Status "2" blocks editing. Any other value, including empty, opens
            // EscalationFormActivity with the same identifiers and with call_api forced to true,
            // whatever this screen received.
            if (escalatedStatus != "2") {
                val intent = Intent(this@EscalationFormViewActivity, EscalationFormActivity::class.java)
                intent.putExtra("thread_id", thread_Id)
                intent.putExtra("post_id", post_id)
                intent.putExtra("make", mMake)
                intent.putExtra("model", mModel)
                intent.putExtra("owner", mOwner)
                intent.putExtra("call_api", true)
                startActivity(intent)
            }
        }
    }

    private fun getEditEscalateThreadDetailsAPI() {
        // The request carries a fixed first argument followed by the user, thread and domain ids.
        val bodyCall = apiServiceInterface.getEditEscalateThreadDetailsAPI("dG9wZml4MTIz", userId, thread_Id, domainId)
        // The progress dialog is shown before the call is queued, and both callbacks close it.
        CollabticApplication.showProgress(context)
        bodyCall.enqueue(object : Callback<EditEscalationDetailResponse> {
            override fun onFailure(call: Call<EditEscalationDetailResponse>, t: Throwable) {
                // Failures are only logged; the screen keeps whatever it displayed before.
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }

            // Retrofit delivers this callback on the main thread on Android, so displayData can
            // update views directly.
            override fun onResponse(call: Call<EditEscalationDetailResponse>, response: Response<EditEscalationDetailResponse>) {
                CollabticApplication.closeProgress()
                // Non-2xx responses close the progress dialog and change nothing else.
                if (response.isSuccessful) {
                    mEditEscalationData = response.body()!!.escalationData
                    displayData()
                }
            }
        })
    }

    private fun displayData() {
        escalatedStatus = mEditEscalationData.escalationStatus

        // Only a status other than "2" shows the coloured status label and the edit icon. For "2"
        // the icon is removed from layout, and the label keeps whatever state it already had.
        if (escalatedStatus != "2") {
            val mTextView = toolbar_common_tv_escalation_label
            setEscalationView(mTextView, mEditEscalationData)
            esFormView_ivEdit.visibility = View.VISIBLE
        } else {
            esFormView_ivEdit.visibility = View.GONE
        }

        var formCreatedOn = ""
        if (DeviceUtil.isEmptyString(mEditEscalationData.createdOn)) {
        }

        // Chooses the date caption: status "1" uses createdOn, any other non-empty status uses
        // updatedOn, and an empty status falls back to createdOn. For example, status "3" with an
        // updatedOn value shows "Form updated on" plus that date converted to the device time
        // zone. If the chosen date is empty, the caption is cleared.
        if (!DeviceUtil.isEmptyString(mEditEscalationData.escalationStatus)) {
            if (mEditEscalationData.escalationStatus == "1") {
                if (!DeviceUtil.isEmptyString(mEditEscalationData.createdOn)) {
                    val date = DeviceUtil.convertToCurrentTimeZone(mEditEscalationData.createdOn)
                    formCreatedOn = "Form created on $date"
                }

            } else {
                if (!DeviceUtil.isEmptyString(mEditEscalationData.updatedOn)) {
                    val date = DeviceUtil.convertToCurrentTimeZone(mEditEscalationData.updatedOn)
                    formCreatedOn = "Form updated on $date"
                }
            }

        } else {
            if (!DeviceUtil.isEmptyString(mEditEscalationData.createdOn)) {
                val date = DeviceUtil.convertToCurrentTimeZone(mEditEscalationData.createdOn)
                formCreatedOn = "Form created on $date"
            }
        }

        esFormView_tv_form_created.text = formCreatedOn


        // Each optional field below follows one pattern: a value is shown in normal black, and an
        // empty value shows "Not Provided " in italic grey. Both branches set typeface and colour
        // because a refetch can move a field from one branch to the other.
        if (!DeviceUtil.isEmptyString(mEditEscalationData.escalationNotes)) {
            esFormView_tv_desc.text = mEditEscalationData.escalationNotes
            esFormView_tv_desc.setTypeface(null, Typeface.NORMAL)
            esFormView_tv_desc.setTextColor(resources.getColor(R.color.black_text_color))
        } else {
            esFormView_tv_desc.text = "Not Provided "
            // Passing the current typeface keeps its family while adding italic, whereas the
            // normal branch passes null and so returns to the default family.
            esFormView_tv_desc.setTypeface(esFormView_tv_desc.typeface, Typeface.ITALIC)
            esFormView_tv_desc.setTextColor(resources.getColor(R.color.grey_text_color2))
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.manufactCase)) {
            esFormView_tv_mfg_case.text = mEditEscalationData.manufactCase
            esFormView_tv_mfg_case.setTypeface(null, Typeface.NORMAL)
            esFormView_tv_mfg_case.setTextColor(resources.getColor(R.color.black_text_color))
        } else {
            esFormView_tv_mfg_case.text = "Not Provided "
            esFormView_tv_mfg_case.setTypeface(esFormView_tv_mfg_case.typeface, Typeface.ITALIC)
            esFormView_tv_mfg_case.setTextColor(resources.getColor(R.color.grey_text_color2))
        }



        // The deadline has no placeholder branch; when it is empty, the view keeps its previous
        // text.
        if (!DeviceUtil.isEmptyString(mEditEscalationData.dateDeadline)) {
            val date = DeviceUtil.convertDateFormatFromApi(mEditEscalationData.dateDeadline)
            esFormView_tv_date.text = date
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.companyName)) {
            esFormView_tv_comp_name.text = mEditEscalationData.companyName
            esFormView_tv_comp_name.setTypeface(null, Typeface.NORMAL)
            esFormView_tv_comp_name.setTextColor(resources.getColor(R.color.black_text_color))
        } else {
            esFormView_tv_comp_name.text = "Not Provided "
            esFormView_tv_comp_name.setTypeface(esFormView_tv_comp_name.typeface, Typeface.ITALIC)
            esFormView_tv_comp_name.setTextColor(resources.getColor(R.color.grey_text_color2))
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.serialNo)) {
            esFormView_tv_serial.text = mEditEscalationData.serialNo
            esFormView_tv_serial.setTypeface(null, Typeface.NORMAL)
            esFormView_tv_serial.setTextColor(resources.getColor(R.color.black_text_color))
        } else {
            esFormView_tv_serial.text = "Not Provided "
            esFormView_tv_serial.setTypeface(esFormView_tv_serial.typeface, Typeface.ITALIC)
            esFormView_tv_serial.setTextColor(resources.getColor(R.color.grey_text_color2))
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.checkPower)) {
            esFormView_tv_ch_power.text = mEditEscalationData.checkPower + ""
            esFormView_tv_ch_power.setTypeface(null, Typeface.NORMAL)
            esFormView_tv_ch_power.setTextColor(resources.getColor(R.color.black_text_color))
        } else {
            esFormView_tv_ch_power.text = "Not Provided "
            esFormView_tv_ch_power.setTypeface(esFormView_tv_ch_power.typeface, Typeface.ITALIC)
            esFormView_tv_ch_power.setTextColor(resources.getColor(R.color.grey_text_color2))
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.repairFacility)) {
            esFormView_tv_repair.text = mEditEscalationData.repairFacility + ""
            esFormView_tv_repair.setTypeface(null, Typeface.NORMAL)
            esFormView_tv_repair.setTextColor(resources.getColor(R.color.black_text_color))
        } else {
            esFormView_tv_repair.text = "Not Provided "
            esFormView_tv_repair.setTypeface(esFormView_tv_repair.typeface, Typeface.ITALIC)
            esFormView_tv_repair.setTextColor(resources.getColor(R.color.grey_text_color2))
        }

        // Repair notes and additional info swap between two views instead of restyling one: when
        // empty, the value view is hidden and a separate placeholder view is shown.
        if (!DeviceUtil.isEmptyString(mEditEscalationData.repairFacilityNotes)) {
            esFormView_tv_repair_notes.text = mEditEscalationData.repairFacilityNotes
            esFormView_tv_repair_notes.visibility = View.VISIBLE
            esFormView_tv_repair_notes_not_provided.visibility = View.GONE
        } else {
            esFormView_tv_repair_notes.visibility = View.GONE
            esFormView_tv_repair_notes_not_provided.visibility = View.VISIBLE
            esFormView_tv_repair_notes_not_provided.setTypeface(null, Typeface.ITALIC)
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.customerName)) {
            esFormView_tv_customer_name.text = mEditEscalationData.customerName
            esFormView_tv_customer_name.setTypeface(null, Typeface.NORMAL)
            esFormView_tv_customer_name.setTextColor(resources.getColor(R.color.black_text_color))
        } else {
            esFormView_tv_customer_name.text = "Not Provided "
            esFormView_tv_customer_name.setTypeface(esFormView_tv_customer_name.typeface, Typeface.ITALIC)
            esFormView_tv_customer_name.setTextColor(resources.getColor(R.color.grey_text_color2))
        }
        if (!DeviceUtil.isEmptyString(mEditEscalationData.phoneNumber)) {
            esFormView_tv_phone.text = mEditEscalationData.phoneNumber
            esFormView_tv_phone.setTypeface(null, Typeface.NORMAL)
            esFormView_tv_phone.setTextColor(resources.getColor(R.color.black_text_color))
        } else {
            esFormView_tv_phone.text = "Not Provided "
            esFormView_tv_phone.setTypeface(esFormView_tv_phone.typeface, Typeface.ITALIC)
            esFormView_tv_phone.setTextColor(resources.getColor(R.color.grey_text_color2))
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.userEmail)) {
            esFormView_tv_email.text = mEditEscalationData.userEmail
            esFormView_tv_email.setTypeface(null, Typeface.NORMAL)
            esFormView_tv_email.setTextColor(resources.getColor(R.color.black_text_color))
        } else {
            esFormView_tv_email.text = "Not Provided "
            esFormView_tv_email.setTypeface(esFormView_tv_email.typeface, Typeface.ITALIC)
            esFormView_tv_email.setTextColor(resources.getColor(R.color.grey_text_color2))
        }

        if (!DeviceUtil.isEmptyString(mEditEscalationData.additionalInfo)) {
            esFormView_tv_add_info.text = mEditEscalationData.additionalInfo
            esFormView_tv_add_info.visibility = View.VISIBLE
            esFormView_tv_add_info_not_provided.visibility = View.GONE
        } else {
            esFormView_tv_add_info.visibility = View.GONE
            esFormView_tv_add_info_not_provided.visibility = View.VISIBLE
            esFormView_tv_add_info_not_provided.setTypeface(null, Typeface.ITALIC)
        }


    }

    private fun getEscalateThreadRepliesAPI(mLastReply: String) {}

    private fun postEscalationReplyAPI() {}

    private fun completeEscalationAPI() {}


    private fun updateFormVisiblity(bVisible: Boolean) {}

    private fun setEscalationView(escalationView: MyTextView_Roboto_Regular, mEditEscalationData: EditEscalationData) {
        // The label appears only when escalateStatusLand has text. Its background is then tinted
        // with escColorCodes and its text coloured with escColorCodesValue.
        if (!TextUtils.isEmpty(mEditEscalationData.escalateStatusLand)) {
            try {
                escalationView.visibility = View.VISIBLE
                escalationView.text = mEditEscalationData.escalateStatusLand
                // SRC_ATOP keeps the background's shape and alpha while replacing its colour.
                // Color.parseColor accepts forms like "#RRGGBB"; an unparsable value throws and is
                // logged, leaving the label visible with its text but without the new colours.
                escalationView.background.setColorFilter(Color.parseColor(mEditEscalationData.escColorCodes), PorterDuff.Mode.SRC_ATOP)
                escalationView.setTextColor(Color.parseColor(mEditEscalationData.escColorCodesValue))
            } catch(e: Exception) {
                e.printStackTrace()
            }
        } else {
            escalationView.visibility = View.GONE
        }
    }

    private fun escalationDialog() {}

    /**
     * Sums the height of every row by inflating each through the adapter and measuring it, then
     * adds one divider between each pair of rows. For example, three rows of 48 px with a 2 px
     * divider give 144 + 4 = 148. A list with no adapter returns 0.
     */
    fun getListViewHeightBasedOnChildren(listView: ListView): Int {
        val listAdapter = listView.adapter ?: return 0
        var totalHeight = 0
        val mView = listView
        for (i in 0..listAdapter.count - 1) {
            val listItem = listAdapter.getView(i, null, mView)
            // A measure spec of 0 means UNSPECIFIED on both axes, so each row reports its natural
            // height without regard to the list's width.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
        }
        totalHeight += listView.dividerHeight * (listAdapter.count - 1)
        return totalHeight
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on EscalationDetailActivity and is not cleared here, so every resume
        // while it is set fetches the form again and redraws it through displayData.
        if (EscalationDetailActivity.bRefreshEscalation) {
            getEditEscalateThreadDetailsAPI()
        }

    }
}
