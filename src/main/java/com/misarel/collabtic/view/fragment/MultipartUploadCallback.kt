package com.misarel.collabtic.view.fragment

import android.util.Log
import android.widget.Toast
import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MultipartUploadCallback(
    private val postIdValue: Int,
    private val flagType: Int,
    private val fragment: ThreadContentFragment,
    private val mFileNameCheck: String
) :
    Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>, response: Response<ResponseBody>
    ) {
        try {
            Log.d("Collabtic", "multipartUpload onResponse ")
            if (response.isSuccessful) {
                Log.d("Collabtic", "multipartUpload response.isSuccessful ")
                // Text before the first "{" is dropped; with no "{", indexOf gives -1 and
                // substring throws, which the catch shows as a toast.
                val strJson = response.body()!!.string()
                val j = strJson.indexOf("{")
                val s1 = strJson.substring(j)
                // trim returns a new string that is discarded, so s1 keeps its whitespace.
                s1.trim { it <= ' ' }
                Log.d("Collabtic", "multipartUpload s1trJson  $s1")

                val gson = Gson()
                val attachmentStatus: AttachmentStatus =
                    gson.fromJson(s1, AttachmentStatus::class.java)
                Log.d(
                    "Collabtic",
                    "multipartUpload strJson $s1 getJobId ${attachmentStatus.data.jobId}"
                )
                // A postId of 0 is replaced by the id from the response when one is given; a
                // non-numeric id throws.
                var postId:Int = postIdValue

                if(postId == 0 && attachmentStatus.data.postId.isNotEmpty())
                {
                    postId =  attachmentStatus.data.postId.toInt()
                }

                // Types 2 and 3 go to the status check with a "Processing..." label; every other
                // type goes straight to uploadOrLoadNextPost.
                if (flagType != 2 && flagType != 3) {
                    fragment.uploadOrLoadNextPost(postId, attachmentStatus)
                } else {

                    Log.d(
                        "Collabtic",
                        "multipartUpload strJson $s1 getJobId ${attachmentStatus.data.jobId}"
                    )
                    fragment.textView_UpdateProgress!!.text = "Processing..."
                    fragment.checkVideoStatus(postId, mFileNameCheck, attachmentStatus, false, "")
                }
            } else {
                // A refused file is reported like a failed video job: it is listed as not
                // uploaded and the next file or the reply load follows.
                Log.d("Collabtic", "multipartUpload error " + response.code())
                fragment.checkVideoStatus(postIdValue, mFileNameCheck, AttachmentStatus(), true, "Error")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(fragment.context, ex.message, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Network failure is shown as a toast with the exception message; the file is listed as not
     * uploaded and the next file or the reply load follows, so the upload dialog does not stay up.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()
        Toast.makeText(fragment.context, t.message, Toast.LENGTH_LONG).show()
        fragment.checkVideoStatus(postIdValue, mFileNameCheck, AttachmentStatus(), true, "Error")
    }

}
