package com.misarel.collabtic.view.activity

import android.util.Log
import com.misarel.collabtic.model.response.ThreadAttachment.AttachmentStatus
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MultipartUploadCallback(val flagType : Int, val activity: NewEquipmentActivity, val postIdValue:String, val mFileNameCheck : String) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        Log.d("Collabtic", "multipartUpload onResponse")
        try {
            if (response.isSuccessful()) {
                val strJson = response.body()!!.string()

                Log.d("Collabtic","multipartUpload strJson "+strJson)
                // Parsing starts at the first "{", so any text before the JSON object is skipped;
                // a body with no "{" makes indexOf return -1 and substring throws, which the catch
                // below absorbs.
                val attachSource = strJson.substring(strJson.indexOf("{"))
                // trim returns a new string that is discarded, so attachSource is parsed
                // untrimmed.
                attachSource.trim()
                val attachmentStatus = Gson().fromJson(attachSource, AttachmentStatus::class.java)

                // Types 2 and 3 go through the video status check before the next step; every
                // other type moves straight on to the next upload.
                if(flagType == 2 || flagType == 3){ // Video
                    activity.textView_UpdateProgress?.setText("Processing...")
                    activity.checkVideoStatus(postIdValue,mFileNameCheck,attachmentStatus,false,"")
                }else{
                    activity.uploadOrLoadNextPost(postIdValue,attachmentStatus)
                }

            } else {
                // A refused file is reported like a failed video job: it is left out and the
                // next file or the saved popup follows.
                Log.d("Collabtic", "multipartUpload error "+response.code())
                activity.checkVideoStatus(postIdValue, mFileNameCheck, AttachmentStatus(), true, "Error")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("Collabtic","multipartUpload onResponse Exception "+e)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.d("Collabtic","multipartUpload onFailure")
        t.printStackTrace()
        Log.e("Collabtic","multipartUpload onFailure Exception "+t.message)
        // A file that could not be sent is left out like a refused one, so the upload dialog
        // does not stay up.
        activity.checkVideoStatus(postIdValue, mFileNameCheck, AttachmentStatus(), true, "Error")
    }
}
