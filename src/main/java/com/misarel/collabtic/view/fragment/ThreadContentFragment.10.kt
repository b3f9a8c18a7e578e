package com.misarel.collabtic.view.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.misarel.collabtic.R
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.content_detail.CommonValue
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter
import com.misarel.collabtic.presenter.listener.CommonListener
import com.misarel.collabtic.presenter.listener.PushNotificationListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CircleProgressBar
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import com.tooltip.Tooltip
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ThreadContentFragment: Fragment(),
    ThreadContentAdapter.OnClickListener, ProgressRequestBody.UploadCallbacks,
    OnKeyboardVisibilityListener {

    private var viewMain: View? = null
    private var userId = ""
    private var domainId = ""
    var textView_UpdateProgress: MyTextView_Roboto_Regular? = null
    var textViewUploadPercentage: MyTextView_Roboto_Regular? = null
    var dialogUpload: Dialog? = null
    var dialogUploadError: Dialog? = null
    var layoutUploadCompleteOverlap: LinearLayout? = null
    private var isdialogCreated = false
    private var mContext: Context? = null
    var mTooltip: Tooltip? = null
    private var mTooltipReminder = ""
    private var bSendReminder = false
    private var threadMain: CommonValue? = CommonValue()
    private var threadId = ""
    var latestReplyId = 0
    private var threadImages = ArrayList<Addfiles>()

    //upload image
    private var threadMediaAll = ArrayList<Addfiles>()
    var uploadErrorList = ArrayList<String>()
    var errorMediaIdList = ArrayList<String>()
    private var textViewTitle: MyTextView_Roboto_Regular? = null
    private var textViewTotalItemUploadCount: MyTextView_Roboto_Regular? = null
    private var roundedHorizontalProgressBar: CircleProgressBar? = null
    private var uploadedcount = 1
    private var addfiles = Addfiles("",0,"",false,"","","","","","","","",0)

    //Dialog Upload
    fun uploadDialog(addfiles:Addfiles) {
        try {
            // Set before any view work, so the flag is true even if building the dialog throws
            // further down.
            isdialogCreated = true
            dialogUpload = Dialog(mContext!!, R.style.Dialog)
            dialogUpload!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogUpload!!.setContentView(R.layout.item_progress_upload)
            dialogUpload!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogUpload!!.setCancelable(false)
            dialogUpload!!.window!!.setGravity(Gravity.CENTER)
            textView_UpdateProgress =
                dialogUpload!!.findViewById(R.id.textViewUpdateProgress) as MyTextView_Roboto_Regular?
            textViewTitle =
                dialogUpload!!.findViewById(R.id.textViewUploadFileTitle) as MyTextView_Roboto_Regular?
            textViewUploadPercentage =
                dialogUpload!!.findViewById(R.id.tvUploadPercentage) as MyTextView_Roboto_Regular?
            textViewTotalItemUploadCount =
                dialogUpload!!.findViewById(R.id.textViewUploadTotalCount) as MyTextView_Roboto_Regular?
            roundedHorizontalProgressBar =
                dialogUpload!!.findViewById(R.id.progressBarUploadProgress) as CircleProgressBar?
            layoutUploadCompleteOverlap =
                dialogUpload!!.findViewById(R.id.layout_UploadCompletedOverLap) as LinearLayout?

            //image name
            var mPathUrl = addfiles.filePathUrl.substring(addfiles.filePathUrl.lastIndexOf("/") + 1)
            textViewTitle?.text = mPathUrl
            // Shows the 1-based position of the current file against the total, e.g. uploadedcount
            // 1 with three queued files reads "1/3"; uploadedcount starts at 1, not 0, for this
            // reason.
            textViewTotalItemUploadCount?.text = "${uploadedcount}/${threadMediaAll.size}"

            // Size is 80% of screen width and 60% of height, e.g. 1080x1920 pixels gives 864x1152;
            // the window attributes are applied after the first show() and the dialog is shown
            // again afterwards.
            val params = WindowManager.LayoutParams()
            params.copyFrom(dialogUpload!!.window!!.attributes)
            val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.60).toInt()
            params.width = width
            params.height = height
            dialogUpload!!.show()
            dialogUpload!!.window!!.attributes = params
            dialogUpload!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Dialog Upload Error
    fun uploadErrorDialog() {
        try {
            dialogUploadError = Dialog(mContext!!, R.style.Dialog)
            dialogUploadError!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogUploadError!!.setContentView(R.layout.dialog_upload_error)
            dialogUploadError!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogUploadError!!.setCancelable(false)
            dialogUploadError!!.window!!.setGravity(Gravity.CENTER)

            val ivCloseup: ImageView =
                dialogUploadError!!.findViewById(R.id.dialog_upload_error_iv_close)
            val tvMsg: MyTextView_Roboto_Regular =
                dialogUploadError!!.findViewById(R.id.dialog_upload_error_tv_msg)
            val tvOk: MyTextView_Roboto_Medium =
                dialogUploadError!!.findViewById(R.id.dialog_upload_error_tv_ok)

            var mBuilder = StringBuilder()
            // With two or more names, every name but the last is quoted and followed by a space,
            // and the last gets " and " before it plus the word " files", e.g. "a" "b" and "c"
            // files.
            if (uploadErrorList.size>1) {
                for (i in 0..uploadErrorList.size-1) {
                    if(i == uploadErrorList.size-1) {
                        mBuilder.append(" and ").append("<font color='color:#ff9f47'>\"").append(uploadErrorList.get(i)).append("\"</font>").append(" files")
                    } else {
                        mBuilder.append("<font color='color:#ff9f47'>\"").append(uploadErrorList.get(i)).append("\"</font>").append(" ")
                    }
                }
            } else if (uploadErrorList.size == 1) {
                mBuilder = StringBuilder(uploadErrorList.get(0)+" file")
            }

            val stringToSplit =
                "Sorry " + mBuilder + " didn’t post due to server error."

            // FROM_HTML_MODE_COMPACT needs API 24 (N); older releases fall back to the
            // one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvMsg.text = Html.fromHtml(stringToSplit, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvMsg.text = Html.fromHtml(stringToSplit)
            }

            // Both close and OK empty the name list and the media id list before dismissing, so
            // the next batch of uploads begins with no old errors.
            ivCloseup.setOnClickListener {
                uploadErrorList.clear()
                errorMediaIdList.clear()
                dialogUploadError!!.dismiss()
            }
            tvOk.setOnClickListener {
                uploadErrorList.clear()
                errorMediaIdList.clear()
                dialogUploadError!!.dismiss()
            }
            val params = WindowManager.LayoutParams()
            params.copyFrom(dialogUploadError!!.window!!.attributes)
            val width = (resources.displayMetrics.widthPixels * 0.80).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.60).toInt()
            params.width = width
            params.height = height
            dialogUploadError!!.show()
            dialogUploadError!!.window!!.attributes = params
            dialogUploadError!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun deleteMediaInfo() {
        val threadDetailValuePresenter = ThreadDetailValuePresenter(apiServiceInterface,
            object : CommonListener {
                override fun success(response: Response<ResponseBody>) {
                }

                override fun failure() {
                }
            })
        // The delete request goes out only when the device is online and at least one failed media
        // id has been collected; otherwise nothing is sent.
        if (CollabticApplication.isNetworkConnected(context) && errorMediaIdList!!.size > 0) {
            // The presenter's callbacks are empty, so the outcome of the delete is never acted on
            // here.
            threadDetailValuePresenter!!.deleteMediaInfo(domainId, userId, "2", threadId,errorMediaIdList)
        }
    }

    private fun uploadDirectFile(mListImages : java.util.ArrayList<Addfiles>, postType:String,postStatus:String) {
        // Only the first item of mListImages is queued, so any other items in that list are not
        // uploaded by this call.
        threadImages.clear()
        threadImages!!.add(mListImages.get(0))
        // threadMediaAll and uploadErrorList get new lists instead of being cleared, so older
        // references still point at the previous contents.
        threadMediaAll = ArrayList()
        for (item in threadImages!!)
            threadMediaAll.add(item)
        uploadErrorList = ArrayList()
        // The upload starts at index 0 of threadMediaAll.
        FileUpload(0,postType,postStatus)
    }

    internal fun showSendReminder() {
        // The reminder panel opens only after a send was requested and the thread's reminderFlag
        // is exactly 1; bSendReminder is reset so it opens once per request, with its message
        // field emptied.
        if (bSendReminder) {
            if (threadMain?.reminderFlag != null && threadMain!!.reminderFlag == 1) {
                bSendReminder = false
                viewMain?.findViewById<EditText_Roboto_Regular>(R.id.layout_reminder_et_msg)?.setText("")
                viewMain?.findViewById<View>(R.id.frag_thread_detail_reminder)?.visibility =
                    View.VISIBLE
            }
        }
    }

    private fun showReminderTooltip() {
        try {
            if (threadMain?.reminderFlag != null && threadMain!!.reminderFlag == 1) {
                // The tooltip is shown only while there is a stored reminder tooltip text; after
                // it appears, the stored preference is emptied and read back, so it does not show
                // a second time.
                if (!DeviceUtil.isEmptyString(mTooltipReminder)) {
                    val settingIcon = requireView().findViewById<View>(R.id.frag_thread_detail_reminder) as View
                    mTooltip = Tooltip.Builder(settingIcon, R.style.TooltipReminder)
                        .setDismissOnClick(true)
                        .setGravity(Gravity.BOTTOM)
                        .setText(mTooltipReminder)
                        .show()

                    if (mTooltip != null)
                        mTooltip!!.setOnClickListener { mTooltip?.dismiss() }

                    UniversalPreferences.getInstance().put("SharedPref_Tooltip_Reminder", "")
                    mTooltipReminder = UniversalPreferences.getInstance().get<String>("SharedPref_Tooltip_Reminder", "")
                    // Fetches tooltip config with type "9" once the reminder tooltip has been
                    // used.
                    CollabticApplication.getTooltipConfig(apiServiceInterface, userId, domainId, "9");
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendReminder(mDescription: String) {
        val threadDetailValuePresenter = ThreadDetailValuePresenter(apiServiceInterface,
            object : CommonListener {
                override fun success(response: Response<ResponseBody>) {
                    // The progress spinner is closed first, so it goes away even when the body
                    // fails to parse or the status is not Success.
                    CollabticApplication.closeProgress()
                    try {
                        if (response.isSuccessful) {
                            val jsonObject = JSONObject(response.body()!!.string())
                            // Status is matched ignoring case; if reminderId is missing or not a
                            // number, getInt throws, the catch logs it, and no push, dialog or
                            // reload happens.
                            if (jsonObject.has("status") && jsonObject.getString("status")
                                    .equals("Success", true)
                            ) {
                                val reminderId = jsonObject.getInt("reminderId")

                                callReminderPush("" + reminderId);
                                dialogReminderSent()
                                // When a latest reply id is known, only the reply list from that
                                // id is refreshed; with 0 or less, the whole thread reloads.
                                if (latestReplyId > 0)
                                    getReplyList(latestReplyId.toString(), true)
                                else
                                    reloadThread()
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("Collabtic", "sendReminder Exception "+e)
                        e.printStackTrace()
                    }
                }

                override fun failure() {
                    Log.d("Collabtic", "sendReminder failure")
                    CollabticApplication.closeProgress()
                }
            })

        // The spinner shown here is closed by both success and failure.
        CollabticApplication.showProgress(context)
        threadDetailValuePresenter.sendReminderToUsers(userId, domainId, threadId, mDescription)
    }

    private fun callReminderPush(mReminderId: String) {
        val notificationPresenter =
            PushNotificationPresenter(apiServiceInterface, object : PushNotificationListener {
                override fun success(response: Response<ResponseBody>) {
                }

                override fun failure() {
                }
            })
        notificationPresenter.sendRemindertBulkPush(userId, domainId, threadId, mReminderId)
    }

    fun dialogReminderSent() {
        try {
            val dialog = Dialog(mContext!!, R.style.Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_login_success)
            dialog.setCancelable(true)
            // Back can close the dialog, but a tap outside cannot; it also closes itself after the
            // delay.
            dialog.setCanceledOnTouchOutside(false)
            val textHeader = dialog.findViewById(R.id.dialog_login_tv_found) as MyTextView_Roboto_Regular
            val textUrl = dialog.findViewById(R.id.dialog_login_tv_url) as MyTextView_Roboto_Regular
            val textDomain = dialog.findViewById(R.id.dialog_login_tv_domain) as MyTextView_Roboto_Regular
            val textOk = dialog.findViewById(R.id.dialog_login_tv_ok) as MyTextView_Roboto_Regular

            textUrl.visibility = View.GONE
            textDomain.visibility = View.GONE
            textOk.visibility = View.GONE
            textHeader.text = mContext!!.resources.getText(R.string.reminder_sent)

            val params = WindowManager.LayoutParams()
            params.copyFrom(dialog.window!!.attributes)
            // The confirmation dialog covers the whole window, unlike the upload dialogs, which
            // use 80% by 60%.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = params
            dialog.show()
            // Close the confirmation automatically after two seconds
            Handler().postDelayed({
                dialog.dismiss()
            }, 2000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
