/*
 * Handles the server reply to a plus-one toggle on one thread row. On a "Success" status the
 * thread's plus-one flag follows the adapter's likePinApiStatus, the like, pin and plus-one counts
 * are copied from the reply, and the adapter redraws the row. Any exception, from a null body to a
 * non-numeric count, is printed and leaves the row as it was drawn.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.model.response.ThreadList.Thread
import com.misarel.collabtic.presenter.listener.LikePinListener
import com.misarel.collabtic.utility.DeviceUtil
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ThreadAdapterKotPlusOneListener(private val adapter: ThreadAdapterKot,
                                      private val threadObj: Thread,
                                      private val holder: RecyclerView.ViewHolder
):LikePinListener {
    override fun success(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                val responseJSON = JSONObject(response.body()!!.string())
                val status = responseJSON.getString("status")
                if (status.equals("Success", true)) {

                    // "Yes", ignoring case, means the user added a plus-one; only then is the push
                    // notification call made and the flag set to 1.
                    if (adapter.likePinApiStatus.equals("Yes", true)) {
                        adapter.callPushNotificationApi()
                        threadObj.plusOneStatus = 1
                    }
                    else {
                        threadObj.plusOneStatus = 0

                    }

                    val data = responseJSON.getJSONObject("data")

                    // The plus-one count is read from "threadPlusOne", in camel case, unlike the
                    // snake-case like and pin keys.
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

                    // The captured holder's itemView is passed, so the redraw targets whatever
                    // view that holder shows when the reply lands.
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
