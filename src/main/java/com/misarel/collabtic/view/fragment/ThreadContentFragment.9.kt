package com.misarel.collabtic.view.fragment

import android.app.Dialog
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.misarel.collabtic.R
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.CreateThread.Data
import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.presenter.ThreadDetailValuePresenter
import com.misarel.collabtic.presenter.listener.ThreadDetailValueListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.EditViewAvenirRoman
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import java.io.File
import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ThreadContentFragment : Fragment(), ThreadContentAdapter.OnClickListener, ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener {
    private var isdialogCreated = false
    private var dialogUpload: Dialog? = null
    private var textViewTitle: MyTextView_Roboto_Regular? = null
    private var textViewTotalItemUploadCount: MyTextView_Roboto_Regular? = null
    private var textView_UpdateProgress: MyTextView_Roboto_Regular? = null
    private var uploadIndex = 0
    internal var viewMain: View? = null
    private var userId = ""
    private var domainId = ""
    private var threadId = ""
    private var threadImages: ArrayList<Addfiles> = ArrayList()
    private var threadMediaAll: ArrayList<Addfiles> = ArrayList()
    private var uploadErrorList: ArrayList<String> = ArrayList()
    private var errorMediaIdList: ArrayList<String> = ArrayList()
    private var uploadedcount = 1
    private var addfiles = Addfiles("", 0, "", false, "", "", "", "", "", "", "", "", 0)

    fun replayPostCall(post_type: String?, post_status: String?) {
        if (CollabticApplication.isNetworkConnected(context)) {
            val jsonArray = JSONArray()
            // Takes a fresh copy of the attachments at send time. The upload chain and the cache
            // cleanup both work on this copy, while threadImages is cleared once the post is done.
            threadMediaAll = ArrayList()
            for (addfiles in threadImages) {
                threadMediaAll.add(addfiles)
            }
            val file_only: String
            // The flag is "true" only when there are no attachments.
            file_only = if (threadMediaAll.size == 0) {
                "true"
            } else {
                "false"
            }
            if (viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.text.toString()
                .length != 0 && !viewMain?.findViewById<EditViewAvenirRoman?>(
                    R.id.frag_thread_det_et_reply
                )?.text.toString()
                    .equals("", ignoreCase = true)
            ) {
                // Only non-empty text reaches the server. splitParagraph reformats the text before
                // it is sent.
                if (viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.text.toString().length != 0) {
                    val replyPost: String =
                        splitParagraph(viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.text.toString())
                    CollabticApplication.showProgress(context)
                    (apiServiceInterface.postReplyPost(
                        "dG9wZml4MTIz",
                        userId, threadId, replyPost, post_type, "No", post_status, file_only, jsonArray, domainId, "0"
                    ) as Call<ResponseBody?>).enqueue(object : Callback<ResponseBody?> {
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>
                        ) {
                            try {
                                // A null body makes !! throw. The catch below handles it, and then
                                // the progress is not closed here.
                                val results: String = response.body()!!.string()
                                val jsonResultsObj = JSONObject(results)
                                CollabticApplication.closeProgress()
                                if (response.isSuccessful) {
                                    val jsonObject = jsonResultsObj.getJSONObject("data")
                                    val data: Data = Data()
                                    data.setPostId((jsonObject.getString("post_id")))
                                    // Attachments are uploaded only after the reply exists,
                                    // because each upload is tied to the new post_id. A post_id
                                    // that is not an integer throws in toInt and is caught below.
                                    if (threadMediaAll.size != 0) {
                                        FileUpload(data.getPostId().toInt(), "", "")
                                    } else {
                                        callPushNotificationApi()
                                        CollabticApplication.showProgress(context)
                                        clearDataAfterPost()
                                        // When the thread is being closed, the close call runs
                                        // instead of refreshing the replies.
                                        if (bCloseThreadClicked) {
                                            closeThreadAPI()
                                        } else {
                                            CollabticApplication.showProgress(context)
                                            // A 1 ms delay still defers the refresh to a later
                                            // message-loop pass instead of running it inline.
                                            callLatestReply(data.getPostId(), 1)
                                        }
                                    }
                                    viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.setText("")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            t.printStackTrace()
                            CollabticApplication.closeProgress()
                        }
                    })
                }
            } else {
                Toast.makeText(context, "Please enter a Reply to Post", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun callPushNotificationApi() {
        PushNotificationPresenter(
            apiServiceInterface,
            PushNotificationCallback()
        ).PushNotificationFilters(userId, domainId, "pushmessage")
    }

    /**
     * The delay is in milliseconds. Clearing the draft again here makes sure nothing from the sent
     * reply is left after the refresh.
     */
    private fun callLatestReply(postId: String, delay: Int) {
        Handler().postDelayed(Runnable {
            clearDataAfterPost()
            getReplyList(postId, false)
        }, delay.toLong())
    }

    fun clearDataAfterPost() {
        try {
            // A failed cache delete is logged and does not stop the form from being reset.
            DeviceUtil.deleteUploadedCache(threadMediaAll)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.setText("")
        viewMain?.findViewById<EditViewAvenirRoman?>(R.id.frag_thread_det_et_reply)?.isCursorVisible =
            false
        // Only threadImages is cleared, so threadMediaAll still holds the last post's attachments
        // until the next send replaces it.
        threadImages.clear()
        viewMain?.findViewById<TextView?>(R.id.frag_thread_det_reply_tv_badge)
            ?.text = ""
        viewMain?.findViewById<TextView?>(R.id.frag_thread_det_reply_tv_badge)
            ?.visibility = View.GONE
        saveDraft(false)
        showHideReplySend()
    }

    fun FileUpload(postid: Int, post_type: String?, post_status: String?) {
        if (CollabticApplication.isNetworkConnected(context)) {
            try {
                // Uploads run one file at a time: each finished upload advances uploadIndex in
                // uploadOrLoadNextPost and calls back here, so an index at or past the end does
                // nothing.
                if (uploadIndex < threadMediaAll.size) {
                    addfiles = threadMediaAll.get(uploadIndex)
                    // The dialog is created once per chain. Later files only update its title to
                    // the file name after the last "/".
                    if (!isdialogCreated) {
                        uploadDialog(addfiles)
                    } else {
                        val file_path: String = addfiles.getFilePathUrl()
                        val file_name: String = file_path.substring(file_path.lastIndexOf("/") + 1)
                        textViewTitle!!.text = file_name
                    }
                    val mFile = File(addfiles.getFilePathUrl())
                    if (mFile.exists() && mFile.isFile()) {
                        DeviceUtil.getFileSizeMegaBytes(mFile)
                    }

                    var caption_text: String = addfiles.getCaptionName()
                    val body: MultipartBody.Part?
                    val mMimeType: String

                    // Flag 6 is a link, not a file. An empty text part fills the required "file"
                    // field, and the link travels as image_url in multipartUpload.
                    if (addfiles.getFlag() == 6) {
                        val multipartTypedOutput: RequestBody =
                            RequestBody.create(MediaType.parse("text/plain"), "")
                        body =
                            MultipartBody.Part.createFormData("file", "", multipartTypedOutput)
                        mMimeType = "Link"
                    } else {
                        mMimeType = getMimeType(addfiles.getFlag(), addfiles.getStrFileName())
                        // ProgressRequestBody reports byte progress to this fragment through
                        // UploadCallbacks while the file is sent.
                        val fileBody: ProgressRequestBody = ProgressRequestBody(mFile, this, mMimeType)
                        body = MultipartBody.Part.createFormData(
                            "file",
                            mFile.getName(), fileBody
                        )
                    }
                    // An empty caption falls back to the file name.
                    if (DeviceUtil.isEmptyString(addfiles.getCaptionName())) {
                        caption_text = addfiles.getStrFileName()
                    }
                    multipartUpload(
                        postid, mMimeType, caption_text, 0, body, addfiles.getFlag(),
                        addfiles.getStrFileName(), post_type, post_status, addfiles
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun getMimeType(flag: Int, mFileName: String): String {
        return DeviceUtil.getMimeType(flag, mFileName)
    }

    private fun multipartUpload(
        postIdValue: Int,
        type: String,
        captionName: String,
        isVideoCompressed: Int,
        body: MultipartBody.Part?,
        flagType: Int,
        mFileNameCheck: String,
        post_type: String?, post_status: String?,
        addfiles: Addfiles?
    ) {
        val file_only: Int
        // file_only is 1 only when no post id is given (0), and 0 when the file belongs to an
        // existing post.
        file_only = if (postIdValue == 0) {
            1
        } else {
            0
        }
        var image_url: String = ""
        if (flagType == 6) {
            image_url = addfiles!!.getFilePathUrl()

        } else {
            image_url = ""
        }
        // The total number of attachments is sent with every file so the server can report
        // uploadCount against it. addfiles must not be null here, because of the !!.
        val call: Call<ResponseBody> = apiServiceInterface.attachmentUpload(
            "dG9wZml4MTIz",
            userId,
            domainId,
            postIdValue.toString() + "",
            (threadMediaAll.size),
            "true",
            type,
            captionName,
            "2",
            1,
            image_url, "", body,
            "", "", "", "", "", "", "", 0, threadId,
            file_only, post_type, post_status, 0, "",
            addfiles!!.getCompressType()
        )
        // The callback keeps the post id, flag and file name so a video upload can then be
        // followed through checkVideoStatus.
        val callback: MultipartUploadCallback =
            MultipartUploadCallback(postIdValue, flagType, this, mFileNameCheck)
        call.enqueue(callback)
    }

    // Moves on once the video job has completed or failed; otherwise polls the job status again after a second.
    internal fun checkVideoStatus(
        mPostId: Int,
        mFileNameCheck: String,
        attachmentStatus: AttachmentStatus,
        bCheckStatus: Boolean,
        mJobStatus: String
    ) {
        Log.d(
            "Collabtic",
            "checkVideoStatus bCheckStatus " + bCheckStatus + " mJobStatus " + mJobStatus
        )
        var bCheckJobStatusAgain = true
        if (bCheckStatus) {
            if (mJobStatus.equals("Complete", ignoreCase = true)) {
                bCheckJobStatusAgain = false
            } else if (mJobStatus.equals("Error", ignoreCase = true)) {
                // A failed video is recorded by file name for the error dialog and by media id for
                // deleteMediaInfo, then the chain moves on to the next file.
                uploadErrorList.add(mFileNameCheck)
                errorMediaIdList.add(attachmentStatus.getData().getMediaId())
                bCheckJobStatusAgain = false
            }
            Log.d(
                "Collabtic",
                "checkVideoStatus  getVideoStatus bCheckJobStatusAgain " + bCheckJobStatusAgain
            )
            if (!bCheckJobStatusAgain) {
                uploadOrLoadNextPost(mPostId, attachmentStatus)
            } else {
                Handler().postDelayed(Runnable {
                    getVideoStatus(
                        mPostId,
                        mFileNameCheck,
                        attachmentStatus
                    )
                }, 1000)
            }
        } else {
            Handler().postDelayed(Runnable {
                getVideoStatus(
                    mPostId,
                    mFileNameCheck,
                    attachmentStatus
                )
            }, 1000)
        }
    }

    /**
     * Ends the upload chain or starts the next file. The chain ends when the server's uploadCount
     * equals the number of files, or when the local uploadedcount has reached it. Either way the
     * dialog is closed, the counters are reset for the next post and the reply list is refreshed
     * after 2000 ms.
     */
    internal fun uploadOrLoadNextPost(mPostId: Int, attachmentStatus: AttachmentStatus) {
        textView_UpdateProgress!!.text = "Uploading..."
        if (attachmentStatus.getStatus().equals("Success", ignoreCase = true)) {
            val uploadCount: Int? = attachmentStatus.getData().getUploadCount()
            if (uploadCount == threadMediaAll.size) {
                Log.d(
                    "Collabtic",
                    "uploadOrLoadNextPost if getUploadCount() == threadMediaAll.size() cancel dialog " + uploadedcount + " " + threadMediaAll.size
                )
                callPushNotificationApi()
                CollabticApplication.showProgress(context)
                dialogUpload!!.dismiss()
                isdialogCreated = false
                uploadIndex = 0
                uploadedcount = 1
                if (uploadErrorList.size > 0) {
                    deleteMediaInfo()
                    uploadErrorDialog()
                }
                callLatestReply(mPostId.toString() + "", 2000)
                return
            }
        }
        // uploadedcount counts from 1 and names the file now in progress. With 3 files it goes 1,
        // 2, 3, so the third finished upload ends the chain here even if the server's count
        // differs.
        if (uploadedcount >= threadMediaAll.size) {
            Log.d(
                "Collabtic",
                "uploadOrLoadNextPost else if getUploadCount() >= threadMediaAll.size() cancel dialog " + uploadedcount + " " + threadMediaAll.size
            )
            callPushNotificationApi()
            CollabticApplication.showProgress(context)
            dialogUpload!!.dismiss()
            isdialogCreated = false
            uploadIndex = 0
            uploadedcount = 1
            if (uploadErrorList.size > 0) {
                deleteMediaInfo()
                uploadErrorDialog()
            }
            callLatestReply(mPostId.toString() + "", 2000)
        } else {
            Log.d(
                "Collabtic",
                "uploadOrLoadNextPost else getUploadCount() == threadMediaAll.size() upload again " + uploadedcount + " " + threadMediaAll.size
            )
            uploadIndex = uploadIndex + 1
            // The bound keeps the "n/total" label from going past the total. With 3 files, after
            // the first upload the label reads "2/3".
            if (uploadedcount < threadMediaAll.size) {
                uploadedcount = uploadedcount + 1
            }
            // The progress bar is reset on the UI thread because this can run from a network or
            // Handler callback.
            requireActivity().runOnUiThread(Runnable { roundedHorizontalProgressBar!!.setProgress(0) })
            textViewTotalItemUploadCount!!.text =
                "" + uploadedcount + "/" + threadMediaAll.size
            FileUpload(mPostId, "", "")
        }
    }

    fun getVideoStatus(mPostId: Int, mFileNameCheck: String, mAttachmentStatus: AttachmentStatus) {
        val presenter = ThreadDetailValuePresenter(
            apiServiceInterface,
            object :
                ThreadDetailValueListener {
                override fun success(response: Response<ResponseBody>) {
                    try {
                        val results: String = response.body()!!.string()
                        val jsonResultsObj = JSONObject(results)
                        Log.d("Collabtic", "getVideoStatus success response " + jsonResultsObj)
                        var message: String
                        // jobStatus is read only when the reply status is "Success"; otherwise an
                        // empty message is passed on, which keeps checkVideoStatus polling.
                        message = if (jsonResultsObj.getString("status").equals("Success", ignoreCase = true)) {
                            jsonResultsObj.getString("jobStatus")
                        } else {
                            ""
                        }
                        checkVideoStatus(mPostId, mFileNameCheck, mAttachmentStatus, true, message)
                    } catch (ex: Exception) {
                        Log.e("Collabtic", "getVideoStatus Exception $ex")
                    }
                }

                // A failed status request is only logged and not retried, so the upload chain
                // stops at this file and its dialog stays open.
                override fun failure() {
                    Log.d("Collabtic", "getVideoStatus failure ")
                }
            })
        // The job id comes from the upload reply that was first passed into checkVideoStatus, so
        // every poll queries the same job.
        presenter.getAwsVideoJobStatus(mAttachmentStatus.getData().getJobId(), userId, domainId)
    }
}
