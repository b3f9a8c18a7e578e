/*
 * Applies the server's answer to a like or unlike request to KnowArticleDetailFragment. The JSON
 * status must equal "Success", ignoring case. If the fragment's status field reads "Liked" the
 * like status becomes 1, otherwise 0. data.threadLike becomes the new like count and
 * updateLikeStatus redraws the counters. A missing key or bad JSON is caught and printed, leaving
 * the previous state unchanged.
 */
package com.misarel.collabtic.view.fragment

import com.misarel.collabtic.presenter.listener.LikePinListener
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class LikeStatusListener(private val fragment: KnowArticleDetailFragment) : LikePinListener {



    override fun success(response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                val objectResponse = response.body()!!.string()
                val objResponse = JSONObject(objectResponse)
                if (objResponse.getString("status").equals("Success", true)) {
                    if (fragment.status.equals("Liked", true)) {
                        fragment.articleDetailObj.setLikeStatus(1)
                    } else {
                        fragment.articleDetailObj.setLikeStatus(0)

                    }
                    val likeCount: Int = objResponse.getJSONObject("data").getInt("threadLike")
                    fragment.articleDetailObj.setLikeCount(likeCount)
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
