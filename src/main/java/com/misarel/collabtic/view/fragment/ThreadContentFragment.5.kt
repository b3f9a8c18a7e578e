package com.misarel.collabtic.view.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.content_detail.CommonValue
import com.misarel.collabtic.model.response.content_detail.ThreadDetail
import com.misarel.collabtic.presenter.CloseThreadPresenter
import com.misarel.collabtic.presenter.listener.CloseThreadListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customview.EditViewAvenirRoman
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import com.google.android.material.bottomsheet.BottomSheetDialog
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class ThreadContentFragment : Fragment(),ThreadContentAdapter.OnClickListener, ProgressRequestBody.UploadCallbacks,OnKeyboardVisibilityListener {
    internal var mContext: Context? = null
    var dialogDelete: Dialog? = null
    var dialogThreadClose: BottomSheetDialog? = null
    var dialogReopen: BottomSheetDialog? = null
    internal var viewMain: View? = null
    private var userId = ""
    private var domainId = ""
    private var threadMain: CommonValue? = CommonValue()
    private var threadId: String = ""
    internal var threadDetailList = ArrayList<ThreadDetail>()
    var bCloseThreadClicked: Boolean = false

    fun threadClose()
    {
        try {
            dialogThreadClose=  BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme)
            val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit, null)
            dialogThreadClose!!.setContentView(view)
            dialogThreadClose!!.show()

            val tvConfirmMessage: MyTextView_Roboto_Medium
             = view.findViewById(R.id.dialog_exit_tv_msg)
            val rlYesButton: RelativeLayout = view.findViewById(R.id.dialog_exit_rl_yes)
            tvConfirmMessage.setText("Are you sure you'd like to close this thread?")
            rlYesButton.setOnClickListener {
                // The sheet closes before the network check, so an offline tap shows only the
                // toast and the user must reopen the sheet to retry.
                dialogThreadClose!!.dismiss()
                val isConnected: Boolean = CollabticApplication.isNetworkConnected(context)
                if (isConnected) {
                    val etReply: EditViewAvenirRoman ? =viewMain?.findViewById(R.id.frag_thread_det_et_reply)
                    val messageString: String? =etReply?.text.toString()
                    // The typed reply text is checked first: an empty box closes the thread
                    // straight away, while unsent text is posted through replyPostMethod with
                    // bCloseThreadClicked set so the close can follow the reply.
                    if (messageString?.length!! == 0)
                    {
                        closeThreadAPI()
                    }
                    else
                    {
                        // This flag tells the reply path that a close was requested, so the close
                        // is not lost when the reply goes out first.
                        bCloseThreadClicked =true
                        replyPostMethod()
                    }


                }
                else Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show()
            }
        }
        catch (e:Exception)
        {   e.printStackTrace()

        }
    }



    private fun closeThreadAPI() {
        val presenter = CloseThreadPresenter(apiServiceInterface, object : CloseThreadListener {

            override fun failure() {

            }

            // The progress dialog is closed before the success check, so a failed close still
            // clears the spinner; failure() leaves it showing.
            override fun success(response: Response<ResponseBody>) {
                CollabticApplication.closeProgress()
                // Only a successful response triggers the notification push, reminder cleanup,
                // reload and draft save; a non-2xx response does nothing beyond closing the
                // progress dialog.
                if (response.isSuccessful)
                {
                    callPushNotificationApi()
                    clearThreadReminderNotificationData()
                    reloadThread()
                    saveDraft(true)

              }
            }

        })

        // Progress is shown before the request and closed only in success(), so every path that
        // should end it must reach that callback.
        CollabticApplication.showProgress(context)
        presenter.closeThread( userId,threadId, domainId)
    }

    fun deleteThreadPopup(bThread: Boolean, replyPostId: String) {
       try {
           dialogDelete = Dialog(mContext!!, R.style.Dialog)
           dialogDelete!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
           dialogDelete!!.setContentView(R.layout.item_delete_thread_popup)
           dialogDelete!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
           dialogDelete!!.setCancelable(true)
           // Back dismisses the popup, but a touch outside does not, so a stray tap cannot drop
           // the choice.
           dialogDelete!!.setCanceledOnTouchOutside(false)
           val llYes: LinearLayout = dialogDelete!!.findViewById(R.id.delete_thread_popup_ll_yes)
           val llNo: LinearLayout = dialogDelete!!.findViewById(R.id.delete_thread_popup_ll_No)
           val tvTitle: MyTextView_Roboto_Medium = dialogDelete!!.findViewById(R.id.delete_thread_popup_tv_title)
           tvTitle.text  = if (bThread)"Delete thread?" else "Delete reply?"
           llNo.setOnClickListener {
               dialogDelete!!.dismiss()
           }
           llYes.setOnClickListener {
               dialogDelete!!.dismiss()
               if (bThread)
               {
                   // Set before the delete call so ThreadFragment refreshes on return, even if the
                   // delete itself then fails.
                   ThreadFragment.bThreadDetailClickRefresh =true
                   deleteThread()
               }
               else deleteReply(replyPostId)
           }

           val params = WindowManager.LayoutParams()
           // Copying the current window attributes keeps gravity, flags and the rest, so only
           // width and height change.
           params.copyFrom(dialogDelete!!.window!!.attributes)

           // The delete popup takes 90% of screen width and 30% of height; on a 1080x1920 screen
           // that is 972x576 pixels.
           val width = (mContext!!.resources.displayMetrics.widthPixels * 0.90).toInt()

           val height = (mContext!!.resources.displayMetrics.heightPixels * 0.30).toInt()
           params.width = width
           params.height = height
           dialogDelete!!.window!!.attributes = params
           dialogDelete!!.show()
       }
       catch (e:Exception)
       {
           e.printStackTrace()
       }
    }

    private fun reopenPopup() {
        try {
            dialogReopen = BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme)
            val view: View =
                LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_reopen_thread, null)
            dialogReopen!!.setContentView(view)
            dialogReopen!!.show()

            val tvTitle: TextView = view.findViewById(R.id.tvReopenTitle)
            val ivClose: ImageView = view.findViewById(R.id.ivReopenClose)
            val chkNotify: CheckBox = view.findViewById(R.id.chkNotify)
            val btnOk: Button = view.findViewById(R.id.btnOk)


            tvTitle.setText("Thread ID #" + threadId + " is re-opened")


            ivClose.setOnClickListener {
                dialogReopen!!.dismiss()
            }
            btnOk.setOnClickListener {
                // The checkbox maps to 1 or 0 because the reopen request takes the notify choice
                // as an int.
                reopenThread(if (chkNotify.isChecked) 1 else 0)
                dialogReopen!!.dismiss()
            }
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }

    }

    private fun reopenThread(notify: Int) {

        val call: Call<ResponseBody?>? = apiServiceInterface.reopenThread(
            "YOUR_API_KEY",
            threadId, userId,domainId, notify
        )
        call!!.enqueue(object : retrofit2.Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // The thread reloads whatever the response code is; only a transport failure skips
                // it.
                reloadThread()
            }
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    private fun deleteThread() {
        CollabticApplication.showProgress(context)
        val call = apiServiceInterface.deleteThread(
            "YOUR_API_KEY",
            domainId,
            userId,
            threadId,
            threadMain?.postId
        )
        call.enqueue(object : retrofit2.Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                CollabticApplication.closeProgress()
                // On success the fragment leaves through onBackPressed, after setting the flags
                // the thread list reads so it drops this thread; a failed delete only hides the
                // progress.
                if (response.isSuccessful) {
                    Toast.makeText(context, "Thread ID # $threadId Deleted", Toast.LENGTH_SHORT).show()
                    ThreadFragment.threadTypeNew=""
                    ThreadFragmentKot.bThreadDeleted = true
                    // activity!! throws if the fragment was detached before the response arrived.
                    activity!!.onBackPressed()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }
        })
    }

    private fun deleteReply(replyPostId: String)
    {
        CollabticApplication.showProgress(mContext)
        val call = apiServiceInterface.deleteReply("YOUR_API_KEY", domainId, userId, threadId,replyPostId)
        call.enqueue(object : retrofit2.Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                CollabticApplication.closeProgress()
                try {

                    if (response.isSuccessful) {
                        // A successful response with a null body throws here and is caught below,
                        // so the reply stays in the list.
                        val responseBody = response.body()!!.string()
                        val jsonResponse = JSONObject(responseBody)
                        if (jsonResponse.has("status")) {
                            val status = jsonResponse.getString("status")
                            // The status string is compared without case, so "success" and
                            // "SUCCESS" both count; any other value leaves the list untouched.
                            if (status.equals("Success", ignoreCase = true)) {
                                Toast.makeText(mContext, "Reply deleted successfully", Toast.LENGTH_SHORT).show()
                                if (replyPostId.isNotEmpty()) {
                                    // Only entries with isThread == 0 are replies, so the thread's
                                    // own post can never be removed here even if its postId
                                    // matched.
                                    for (k in 0 until threadDetailList.size){
                                        if (threadDetailList[k].isThread == 0)
                                        {
                                            if (threadDetailList[k].post.postId.toString() == replyPostId)
                                            {
                                                // Only the first matching reply is removed; the loop
                                                // stops right after, so a duplicate postId would
                                                // leave later copies in place.
                                                threadDetailList.removeAt(k)
                                                updateAdapter(false)
                                                // the list just shrank, so the remaining indices are no longer valid
                                                break
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }


                }
                catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("Collabtic", "deleteReply Exception $e")
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }
        })

    }
}
