/*
 * Handles the reply-list result for a ThreadContentFragment. It first closes the progress dialog.
 * It then either appends every returned post to the fragment's threadDetailList or, in update
 * mode, replaces the matching reply row in place. The listener reads and writes the fragment's
 * threadDetailList, latestReplyId and replyPostIdReceived, and updateAdapter redraws the list
 * after each change. When a reply is targeted, the RecyclerView scrolls to it or to the last item.
 * Failures and exceptions are only logged.
 */
package com.misarel.collabtic.view.fragment

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.ReplyThread.Post
import com.misarel.collabtic.model.response.ReplyThread.PostListAPIResponse
import com.misarel.collabtic.model.response.content_detail.DataInfo
import com.misarel.collabtic.model.response.content_detail.ThreadDetail
import com.misarel.collabtic.presenter.listener.PostListListener
import com.misarel.collabtic.root.CollabticApplication

class GetReplyListListener(
    private val bUpdateReply: Boolean,
    private val fragment: ThreadContentFragment,
    private val postId: String
) : PostListListener {
    override fun success(postList: PostListAPIResponse?) {
        // Closed before the try block, so the dialog is dismissed even if parsing throws below.
        CollabticApplication.closeProgress()
        try {
            if (postList != null) {
                val postListNew: List<Post> = postList.data.post
                val postCount = postListNew.size
                if (postCount > 0) {
                    // In update mode nothing is appended. Instead, the first returned post
                    // replaces an existing row further down.
                    if (!bUpdateReply) {
                        for (j in 0 until postListNew.size) {
                            fragment.threadDetailList.add(
                                ThreadDetail(
                                    0,
                                    DataInfo(),
                                    postListNew[j]
                                )
                            )
                            // This is overwritten on each pass, so latestReplyId ends as the id of
                            // the last returned post. For example, posts 11, 12 and 13 leave 13.
                            fragment.latestReplyId = postListNew[j].postId
                        }
                    }
                }
                // Runs whenever a response body arrived, even with zero posts, so the adapter
                // matches threadDetailList before any scroll.
                fragment.updateAdapter(false)
                var lastPost = 0
                // Scrolling is considered only when a specific reply was requested, either through
                // the constructor's postId string or through a positive replyPostIdReceived.
                if (postId.isNotEmpty() || fragment.replyPostIdReceived > 0) {
                    if (bUpdateReply) {
                        for (j in 0 until fragment.threadDetailList.size) {
                            if (fragment.threadDetailList[j].getIsThread() != null && fragment.threadDetailList[j].getIsThread() == 0) {
                                // && binds tighter than ||, so a row matches when its id equals
                                // replyPostIdReceived or when the id's string equals postId. For
                                // example, postId "42" matches a post with id 42.
                                if (fragment.threadDetailList[j].post.postId != null &&
                                    fragment.threadDetailList[j].post.postId == fragment.replyPostIdReceived
                                    ||
                                    fragment.threadDetailList[j].post.postId.toString() == postId
                                ) {
                                    // If the response is empty, the row is kept and lastPost stays
                                    // 0, so no scroll follows.
                                    if (postListNew.size > 0) {
                                        fragment.threadDetailList[j] =
                                            ThreadDetail(0, DataInfo(), postListNew[0])
                                        lastPost = j
                                    }
                                    fragment.updateAdapter(false)
                                    // Cleared after a match, so later rows in the loop can match
                                    // only by postId.
                                    fragment.replyPostIdReceived = 0
                                }
                            }
                        }
                    } else {
                        val rvReplies = fragment.viewMain?.findViewById<RecyclerView>(R.id.frag_thread_det_rv)
                        // Targets the last adapter item. The !! throws if the view, RecyclerView
                        // or adapter is absent, and the catch below logs that.
                        lastPost = rvReplies?.adapter?.itemCount!! - 1
                    }
                    // A lastPost of 0 covers both no match and a target at the top, and neither
                    // case scrolls.
                    if (lastPost > 0)
                        fragment.viewMain?.findViewById<RecyclerView>(R.id.frag_thread_det_rv)?.scrollToPosition(lastPost)
                }
            }
            // Runs on every path that does not throw, including a null response.
            fragment.showSendReminder()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            Log.e("Collabtic", "getReplyList Exception $ex")
        }
    }

    /**
     * A network failure leaves the fragment's list unchanged.
     */
    override fun failure(throwable: Throwable) {
        CollabticApplication.closeProgress()
        Log.e("Collabtic", "getReplyList failure $throwable")
    }
}
