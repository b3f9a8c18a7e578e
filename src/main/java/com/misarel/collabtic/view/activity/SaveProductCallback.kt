/*
 * Handles the save-product response for NewEquipmentActivity by closing the progress indicator and
 * storing the returned dataId as productId. Depending on saveType, it then starts the attachment
 * upload, shows the success popup or moves to step 2. A network failure only closes progress, and
 * a non-success status shows the result text as a toast.
 */
package com.misarel.collabtic.view.activity

import android.util.Log
import com.misarel.collabtic.root.CollabticApplication
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveProductCallback(val saveType : Int, val activity: NewEquipmentActivity) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.d("Collabtic", "saveProductApi onFailure "+t.message)
        t.printStackTrace()
        CollabticApplication.closeProgress()
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            Log.d("Collabtic", "saveProductApi onResponse saveType "+saveType)
            CollabticApplication.closeProgress()
            if (response.isSuccessful) {
                val strJson = response.body()!!.string()
                val mJsonResponse = JSONObject(strJson)
                Log.d("Collabtic","saveProductApi mJsonResponse $mJsonResponse ")
                // Status is compared case-insensitively; any other status, including a missing
                // one, goes to the toast branch.
                if (mJsonResponse.optString("status").equals("Success",true)) {
                    activity.productId = mJsonResponse.optString("dataId")

                    // saveType 1 uploads attachments when on step 2 with at least one attachment,
                    // and otherwise shows the success popup. saveType 2 advances to step 2 and
                    // refreshes it. Any other value only sets productId.
                    if(saveType == 1){

                    // If dynamicThread or its attachments are null, the success popup is shown
                    // instead of the upload.
                    if(activity.stepValue == 2 && ((activity.dynamicThread?.attachments?.size ?: 0) > 0)){
                        // A fresh list is filled from the thread attachments before FileUpload is
                        // called with the new productId.
                        activity.attachmentList = ArrayList()
                        activity.attachmentList.addAll(activity.dynamicThread?.attachments!!)
                        activity.FileUpload(activity.productId)
                        }
                    else
                    activity.successPopup()
                    }else if(saveType == 2){
                        activity.stepValue = 2
                        activity.updateStepData()
                    }


                }else{
                        var result = mJsonResponse.optString("result")
                        activity.displayToast(result)
                    }

            }
        } catch (e: Exception) {
            Log.e("Collabtic","saveProductApi Exception $e ")
            e.printStackTrace()
        }
    }
}
