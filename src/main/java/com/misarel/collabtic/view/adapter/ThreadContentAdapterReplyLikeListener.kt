/*
 * Handles the server reply to a like toggle on one reply post in the thread content list. On a
 * "Success" status it sets the post's like flag from the adapter's likePinApiStatus, stores the
 * like count from the reply's data object, and redraws the row through updateLikePinReply. The
 * Post and holder are fixed when the listener is made, unlike the main-thread listeners, which use
 * the adapter's threadMain.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.model.response.ReplyThread.Post
import com.misarel.collabtic.presenter.listener.LikePinListener
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ThreadContentAdapterReplyLikeListener(
    private val adapter: ThreadContentAdapter,
    private val postObj: Post,
    private val holder: RecyclerView.ViewHolder):LikePinListener {
    override fun success(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                val responseJSON = JSONObject(response.body()!!.string())
                val status = responseJSON.getString("status")
                if (status.equals("Success", true)) {


                    // Only a case-insensitive "Liked" counts as a like; then the push notification
                    // call is made before the flag is set.
                    if (adapter.likePinApiStatus.equals("Liked", true)) {
                        adapter.callPushNotificationApi()
                        postObj.likeStatus = 1

                    }
                    else {
                        postObj.likeStatus = 0

                    }



                    val data = responseJSON.getJSONObject("data")
                    // optInt returns 0 when "post_like" is missing or cannot be read as a number,
                    // so, unlike the string parsing in the thread listeners, a bad count does not
                    // throw and block the redraw.
                    val postLike = data.optInt("post_like", 0)

                    postObj.likeCount = postLike
                    // The view comes first and the Post second here, the reverse of
                    // updateLikePin's argument order.
                    adapter.updateLikePinReply(holder.itemView, postObj)
                }
            }
        } catch (exp: java.lang.Exception) {
            exp.printStackTrace()
        }
    }

    override fun failure() {

    }
}
