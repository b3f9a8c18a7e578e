/*
 * Handles the server reply to a like toggle on one thread row. On a "Success" status it sets the
 * thread's like flag, copies the like, pin and plus-one counts from the reply's data object into
 * the Thread, and then has the adapter redraw the row. The adapter, the Thread and the row's
 * holder are captured when the listener is created and are only read when the reply arrives.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.model.response.ThreadList.Thread
import com.misarel.collabtic.presenter.listener.LikePinListener
import com.misarel.collabtic.utility.DeviceUtil
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ThreadAdapterKotLikeListener(private val adapter: ThreadAdapterKot,
private val threadObj: Thread,
private val holder: RecyclerView.ViewHolder):LikePinListener {
    override fun success(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                // A null body or malformed JSON throws here, and the catch below swallows it, so
                // nothing changes.
                val responseJSON = JSONObject(response.body()!!.string())
                val status = responseJSON.getString("status")
                if (status.equals("Success", true)) {


                    // The adapter's likePinApiStatus is read at reply time and compared without
                    // regard to case; only "Liked" fires the push notification call and sets the
                    // flag to 1.
                    if (adapter.likePinApiStatus.equals("Liked", true)) {
                        adapter.callPushNotificationApi()
                        threadObj.likeStatus = 1

                    }
                    else {
                        threadObj.likeStatus = 0

                    }



                    val data = responseJSON.getJSONObject("data")

                    // A missing key falls back to "0". A non-numeric value makes toInt throw,
                    // which the catch swallows after the flag above has changed but before the row
                    // is redrawn.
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


                    // This runs last so the row shows the flag and counts set above.
                    adapter.updateLikePin(threadObj, holder.itemView)
                }
            }
        } catch (exp: java.lang.Exception) {
            exp.printStackTrace()
        }
    }

    override fun failure() {

    }
}
