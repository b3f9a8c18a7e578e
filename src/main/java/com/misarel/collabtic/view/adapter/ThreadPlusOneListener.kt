/*
 * Handles the server reply to a thread plus-one request made from ThreadDetailAdapter. On a
 * Success status, the value "Yes" in the adapter's likePinApiStatus means the plus one was given:
 * a push is sent through PushNotificationPresenter and plusOneStatus becomes 1. Any other value
 * sets it to 0. It then copies the like, pin and plus-one counts from the reply's data object into
 * the thread and redraws the row through updateLikePin.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.model.response.thread_detail.Thread
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.presenter.listener.LikePinListener
import okhttp3.ResponseBody
import org.json.JSONObject

class ThreadPlusOneListener(
    private val adapter: ThreadDetailAdapter,
    private val threadObj: Thread,
    private val holder: RecyclerView.ViewHolder
) : LikePinListener {
    override fun failure() {
    }

    override fun success(response: retrofit2.Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                // A null body throws here; the catch below logs the error and leaves the row
                // unchanged.
                val jsonString = response.body()!!.string()
                val jsonObject = JSONObject(jsonString)
                if (jsonObject.getString("status").equals("Success", true)) {
                    // The comparison ignores case; any value other than "Yes" is treated as
                    // removing the plus one and sends no push.
                    if (adapter.likePinApiStatus.equals("Yes", true)) {
                        // Plus one given - do the api for push notification
                        PushNotificationPresenter(
                            adapter.iApiServiceInterface,
                            ThreadPlusOnePushListener()
                        ).sendPushToMobile(
                            adapter.mLoginUserId, adapter.mDomainId,
                            adapter.threadMain?.threadId.toString()
                        )
                        threadObj.plusOneStatus = 1
                    } else {
                        threadObj.plusOneStatus = 0
                    }
                    // The reply carries all three counts, so a plus one also refreshes the like
                    // and pin totals; a missing field becomes 0, and a missing data object throws
                    // and skips the redraw.
                    val jobject = jsonObject.getJSONObject("data")
                    val likeCount = jobject.optInt("threadLike", 0)
                    val pinCount = jobject.optInt("threadPin", 0)
                    val plusoneCount = jobject.optInt("threadPlusOne", 0)
                    threadObj.likeCount = likeCount
                    threadObj.pinCount = pinCount
                    threadObj.plusOneCount = plusoneCount
                    adapter.updateLikePin(threadObj, holder.itemView)
                }
            }
        } catch (e: Exception) {
            // Errors are only logged, and the failure callback is not called from here.
            e.printStackTrace()
        }
    }
}
