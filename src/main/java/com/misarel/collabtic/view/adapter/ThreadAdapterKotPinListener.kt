/*
 * Handles the server reply to a pin toggle on one thread row. On a "Success" status it sets the
 * thread's pin flag, refreshes all three counters from the reply's data object, and has the
 * adapter redraw the row held by the captured holder. Like the like listener, it depends on the
 * adapter's likePinApiStatus still naming the action when the reply arrives.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.model.response.ThreadList.Thread
import com.misarel.collabtic.presenter.listener.LikePinListener
import com.misarel.collabtic.utility.DeviceUtil
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ThreadAdapterKotPinListener(private val adapter: ThreadAdapterKot,
                                  private val threadObj: Thread,
                                  private val holder: RecyclerView.ViewHolder) :LikePinListener {

    override fun success(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                // If the body is absent or is not a JSON object, an exception is thrown and
                // printed below, so no thread state changes.
                val responseJSON = JSONObject(response.body()!!.string())
                val status = responseJSON.getString("status")
                if (status.equals("Success", true)) {

                    // This compares against "Pined", spelled that way and ignoring case; any other
                    // value, such as "Unpinned", clears the flag and sends no push.
                    if (adapter.likePinApiStatus.equals("Pined", true)) {
                        adapter.callPushNotificationApi()

                        threadObj.pinStatus = 1
                    }
                    else {
                        threadObj.pinStatus = 0

                    }



                    val data = responseJSON.getJSONObject("data")

                    // All three counts are refreshed, not just the pin count, so the row stays in
                    // step with the server after any toggle; a missing key yields "0".
                    val threadLike = data.optString("thread_like", "0")
                    val threadPin = data.optString("thread_pin", "0")
                    val plusOne = data.optString("threadPlusOne", "0")

                    if (!DeviceUtil.isEmptyString(threadLike)) {
                        threadObj.likeCount = threadLike.toInt()

                    }
                    if (!DeviceUtil.isEmptyString(threadPin)) {
                        threadObj.pinCount = threadPin.toInt()

                    }
                    if (!DeviceUtil.isEmptyString(plusOne)) {
                        threadObj.plusOneCount = plusOne.toInt()

                    }

                    // If toInt threw above, this redraw is skipped while pinStatus has already
                    // changed.
                    adapter.updateLikePin(threadObj, holder.itemView)
                }
            }
        }
        catch (exp: java.lang.Exception) {
            exp.printStackTrace()
        }
    }

    override fun failure() {

    }
}
