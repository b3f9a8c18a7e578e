/*
 * Applies the server's answer to a pin or unpin request to KnowArticleDetailFragment. The JSON
 * status must equal "Success", ignoring case. If the fragment's status field reads "Pined" the pin
 * status becomes 1, otherwise 0. data.threadPin becomes the new pin count and updateLikeStatus
 * redraws the counters. A missing key or bad JSON is caught and printed, leaving the previous
 * state unchanged.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.LikePinListener
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class PinStatusListener(private val fragment: KnowArticleDetailFragment) : LikePinListener {


    //response for Pin
    override fun success(response: Response<ResponseBody>) {
         try {
            if (response.isSuccessful) {
                val objectResponse = response.body()!!.string()
                val objResponse = JSONObject(objectResponse)
                if (objResponse.getString("status").equals("Success", true)) {
                    if (fragment.status.equals("Pined", true)) {
                        fragment.articleDetailObj.setPinStatus(1)
                    } else {
                        fragment.articleDetailObj.setPinStatus(0)
                    }
                    val pinCount: Int = objResponse.getJSONObject("data").getInt("threadPin")
                    fragment.articleDetailObj.setPinCount(pinCount)
                    fragment.updateLikeStatus()
                }
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    override fun failure() {
    }
}
