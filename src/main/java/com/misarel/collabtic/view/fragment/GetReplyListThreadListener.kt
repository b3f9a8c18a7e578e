/*
 * Handles a reply-list response for the thread-details fragment. It closes the progress indicator,
 * merges the returned posts into threadDetailList, refreshes the adapter and scrolls the
 * RecyclerView. With updateReply false, every returned post is appended. With updateReply true,
 * the entry matching replyPostIdReceived is replaced by the first returned post. Any exception is
 * logged rather than thrown.
 */
package com.misarel.collabtic.view.fragment

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.thread_detail.PostListResponse
import com.misarel.collabtic.model.response.thread_detail.Thread
import com.misarel.collabtic.model.response.thread_detail.ThreadDetail
import com.misarel.collabtic.presenter.listener.ThreadReplyListener
import com.misarel.collabtic.root.CollabticApplication

class GetReplyListThreadListener(
    private var updateReply: Boolean,
    private var fragment: ThreadDetailsFragmentKot,
    private var postId: String): ThreadReplyListener {

    override fun success(postListResponse: PostListResponse?) {
        CollabticApplication.closeProgress()
        try {
            if(postListResponse != null){
                val postListMain = postListResponse.data.post
                if(postListMain.isNotEmpty()){
                    // In append mode, posts are added in the returned order, so latestReplyId ends
                    // as the id of the last post in the list.
                    if(!updateReply){
                        for(post in postListMain){
                            fragment.threadDetailList.add(ThreadDetail(0, Thread(), post))
                            fragment.latestReplyId = post.postId
                        }
                    }
                }
                fragment.updateAdapter(false, "")
                // Scrolling is considered only when a post id was passed in or a reply id is
                // pending.
                if(postId.isNotEmpty() || fragment.replyPostIdReceived > 0){
                    var position = 0
                    if(updateReply){
                        // Each entry with isThread 0 whose postId equals replyPostIdReceived is
                        // replaced and the adapter is refreshed; replyPostIdReceived is reset to 0
                        // on the first match.
                        for(i in 0 until fragment.threadDetailList.size){
                            if(fragment.threadDetailList[i].isThread==0 &&
                              fragment.threadDetailList[i].post.postId == fragment.replyPostIdReceived)
                            {
                                if(postListMain.isNotEmpty()){
                                    fragment.threadDetailList[i] = ThreadDetail(0, Thread(), postListMain[0])
                                    position = i
                                }
                                fragment?.updateAdapter(false, "")
                                fragment.replyPostIdReceived = 0
                            }
                        }
                    } else {
                        // In append mode the list scrolls to the last adapter item, so 12 items
                        // gives position 11. The !! throws if the view, RecyclerView or adapter is
                        // missing, and the catch logs that exception.
                        position = fragment.viewMain?.findViewById<RecyclerView>(R.id.frag_thread_det_rv)?.adapter?.itemCount!! - 1
                    }
                    // Position 0 means no scroll, so a match at index 0 or a single-item list
                    // stays put.
                    if(position > 0){
                        fragment.viewMain?.findViewById<RecyclerView>(R.id.frag_thread_det_rv)?.scrollToPosition(position)
                    }
                }
            }
            // Runs even when the response is null.
            fragment.showSendReminder()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Collabtic", "getReplyList Exception "+e)
        }
    }

    override fun failure(throwable: Throwable) {
        CollabticApplication.closeProgress()
        Log.e("Collabtic", "getReplyList failure "+throwable)
    }
}
