/*
 * Handles the server reply to a post like request made from ThreadDetailAdapter. When the body
 * reports status Success, it reads the adapter's likePinApiStatus to tell a like from an unlike.
 * For a like, it sends a push through PushNotificationPresenter. It then sets the post's
 * likeStatus and like count from the reply and redraws the row through the adapter. The failure
 * callback does nothing.
 */
package com.misarel.collabtic.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.model.response.thread_detail.Post
import com.misarel.collabtic.presenter.PushNotificationPresenter
import com.misarel.collabtic.presenter.listener.LikePinListener
import okhttp3.ResponseBody
import org.json.JSONObject

class PostLikePinListener(
    private val adapter: ThreadDetailAdapter,
    private val postObj: Post,
    private val holder: RecyclerView.ViewHolder
) : LikePinListener {
    override fun failure() {

    }

    override fun success(response: retrofit2.Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                // string() reads the whole body and can be called only once; a null body throws
                // here and is handled by the catch below.
                val jsonString = response.body()!!.string()
                val jsonObject = JSONObject(jsonString)
                if (jsonObject.getString("status").equals("Success", true)) {
                    // The case is ignored, so any spelling of "liked" counts as a like; every
                    // other value is treated as an unlike, and no push is sent.
                    if (adapter.likePinApiStatus.equals("Liked", true)) {
                        // Liked - do the api for push notification
                        PushNotificationPresenter(
                            adapter.iApiServiceInterface,
                            PostLikePushListener()
                        ).sendPushToMobile(
                            adapter.mLoginUserId, adapter.mDomainId,
                            adapter.threadMain?.threadId.toString()
                        )
                        postObj.likeStatus = 1
                    } else {
                        postObj.likeStatus = 0
                    }

                    val jobject = jsonObject.getJSONObject("data")
                    // A missing postLike field gives 0, but a missing data object throws after
                    // likeStatus is already set, which skips the redraw.
                    val likeCount = jobject.optInt("postLike", 0)
                    postObj.likeCount = likeCount
                    // Redraws the row view of the holder that was captured when the request was
                    // made.
                    adapter.updateLikePinReply(holder.itemView, postObj)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
