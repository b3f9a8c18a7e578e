/*
 * Handles the server reply to a thread like request made from ThreadDetailAdapter. On a Success
 * status, it uses the adapter's likePinApiStatus to decide whether to send a push through
 * PushNotificationPresenter and whether likeStatus becomes 1 or 0. It then copies the like, pin
 * and plus-one counts from the reply's data object into the thread and redraws the row through
 * updateLikePin. The failure callback does nothing.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.model.response.thread_detail.Thread
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.presenter.listener.LikePinListener
import okhttp3.ResponseBody
import org.json.JSONObject

class ThreadLikePinListener(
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
                    // The comparison ignores case; any value other than "Liked" counts as an
                    // unlike, sends no push and clears likeStatus.
                    if (adapter.likePinApiStatus.equals("Liked", true)) {
                        // Liked - do the api for push notification
                        PushNotificationPresenter(
                            adapter.iApiServiceInterface,
                            ThreadLikePushListener()
                        ).sendPushToMobile(
                            adapter.mLoginUserId, adapter.mDomainId,
                            adapter.threadMain?.threadId.toString()
                        )
                        threadObj.likeStatus = 1
                    } else {
                        threadObj.likeStatus = 0
                    }
                    // All three counts are refreshed, not only likes, so the row shows the
                    // server's current totals; a missing field becomes 0, while a missing data
                    // object throws and skips the redraw.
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
            // Errors from parsing or from the push call are only logged, and no failure is
            // reported to the caller.
            e.printStackTrace()
        }
    }
}
