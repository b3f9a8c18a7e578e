/*
 * Handles the server reply to a thread pin request made from ThreadDetailAdapter. On a Success
 * status, it checks the adapter's likePinApiStatus for "Pined" to choose between sending a push
 * with pinStatus 1 and setting pinStatus to 0. It then copies the like, pin and plus-one counts
 * from the reply's data object into the thread and redraws the row through updateLikePin. The
 * failure callback does nothing.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.model.response.thread_detail.Thread
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.presenter.listener.LikePinListener
import okhttp3.ResponseBody
import org.json.JSONObject

class ThreadPinListener(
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
                    // The match is on the exact word "Pined", ignoring case; any other value
                    // counts as an unpin and sends no push.
                    if (adapter.likePinApiStatus.equals("Pined", true)) {
                        // Pinned - do the api for push notification
                        PushNotificationPresenter(
                            adapter.iApiServiceInterface,
                            ThreadPinPushListener()
                        ).sendPushToMobile(
                            adapter.mLoginUserId, adapter.mDomainId,
                            adapter.threadMain?.threadId.toString()
                        )
                        threadObj.pinStatus = 1
                    } else {
                        threadObj.pinStatus = 0
                    }
                    // All three counts are taken from the reply, so the row shows the server's
                    // totals; a missing field becomes 0, while a missing data object throws after
                    // pinStatus is already set.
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
            // Failures are only logged, so the row stays as it was before the tap.
            e.printStackTrace()
        }
    }
}
