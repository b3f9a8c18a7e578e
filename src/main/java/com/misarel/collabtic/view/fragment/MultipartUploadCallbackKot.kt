package com.misarel.collabtic.view.fragment

import android.util.Log
import android.widget.Toast

import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus
import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A postIdValue of 0 means the server reply supplies the new post id.
 */
class MultipartUploadCallbackKot(
    private var postIdValue:Int,
    private var flagType:Int,
    private var fragment:ThreadDetailsFragmentKot,
    private var fileNameCheck:String
) : Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        try {
            if(response.isSuccessful){
                val strJson = response?.body()!!.string()
                // Any text before the first "{" is dropped before parsing. With no "{", indexOf
                // gives -1 and substring throws, which the catch shows as a toast.
                val strJson1 = strJson.substring(strJson.indexOf("{"))
                // The trim result is discarded, so strJson1 keeps its whitespace.
                strJson1.trim()
                Log.d("Collabtic", "multipartUpload strJson "+strJson)

                val attachmentStatus = Gson().fromJson(strJson1,
                    AttachmentStatus::class.java)
                var postId:Int = postIdValue
                if(postId==0){
                    var status = attachmentStatus.data.postId
                    if (status.length>0)
                        // An empty postId in the reply keeps 0.
                        postId = status.toInt()
                }

                // Flag types 2 and 3 are checked for processing status first. Others go straight
                // to the next upload.
                if ((flagType == 2 || flagType == 3)){
                    fragment?.textView_UpdateProgress?.text =
                        "Processing..."
                    fragment?.checkVideoStatus(
                        postId,
                        fileNameCheck,
                        attachmentStatus,
                        false,
                        ""
                    )
                }else{
                    fragment?.uploadOrLoadNextPost(postId,attachmentStatus!!)
                }

            } else {
                // A refused file is reported like a failed video job: it is listed as not
                // uploaded and the next file or the post load follows.
                Log.d("Collabtic", "multipartUpload error "+response.code())
                fragment?.checkVideoStatus(postIdValue, fileNameCheck, AttachmentStatus(), true, "Error")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(fragment?.mContext, e.message, Toast.LENGTH_LONG).show()
            Log.d("Collabtic", "multipartUpload Exception "+e)
        }

    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()
        Toast.makeText(fragment?.mContext, t.message, Toast.LENGTH_LONG).show()
        // A file that could not be sent is left out like a refused one, so the upload goes on.
        fragment?.checkVideoStatus(postIdValue, fileNameCheck, AttachmentStatus(), true, "Error")
    }
}
