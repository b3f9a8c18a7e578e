/*
 * Handles the server reply to a like toggle on the main thread shown by the content adapter.
 * Rather than holding its own Thread, it writes the like flag and like count into the adapter's
 * threadMain and then redraws the row of the captured holder. Only the like count is refreshed;
 * pin and plus-one counts stay as they were.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.presenter.listener.LikePinListener
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ThreadContentAdapterLikeListener(
    private val adapter: ThreadContentAdapter,
    private val holder: RecyclerView.ViewHolder):LikePinListener {

    override fun success(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                val responseJSON = JSONObject(response.body()!!.string())
                val status = responseJSON.getString("status")

                if (status.equals("Success", true)) {

                    if (adapter.likePinApiStatus.equals("Liked", true)) {
                        adapter.callPushNotificationApi()
                        // The safe call skips the write when threadMain is null, but updateLikePin
                        // below is still called with null.
                        adapter.threadMain?.likeStatus = 1

                    }
                    else {
                        adapter.threadMain?.likeStatus = 0
                    }

                    val data = responseJSON.getJSONObject("data")

                    // With a missing key this is "0", so toInt gives 0. A non-numeric value
                    // throws, and the flag is left set without a redraw.
                    val threadLike = data.optString("thread_like", "0")

                    adapter.threadMain?.likeCount = threadLike.toInt()

                    adapter.updateLikePin(adapter.threadMain, holder.itemView)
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
