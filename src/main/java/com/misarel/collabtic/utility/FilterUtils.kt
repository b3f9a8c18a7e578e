/*
 * Merges the pin and like state of an incoming thread into the matching entry of a list, and
 * reports where that entry sits in the list.
 */
package com.misarel.collabtic.utility

import com.misarel.collabtic.model.response.Thread.Thread
import com.misarel.collabtic.model.response.ThreadModel

object FilterUtils {
    /**
     * Finds the first entry with the same thread id and returns its index, or -1 when there is
     * none. A changed status sets the count to the incoming count adjusted by that status, for
     * example pin status 1 with count 4 stores "5".
     */
    fun updateThread(thread: Thread, movies: List<ThreadModel>): Int {
        val list = movies.filter { it.thread_id == thread.threadId }
        val newThread = if(list.isNullOrEmpty()) null else list[0]
        val index = movies.indexOf(newThread)
        newThread?.let { newThread ->
            // check and update remote data in local
            if(newThread.pin_status != thread.pinStatus){
                newThread.pin_status = thread.pinStatus
                newThread.pin_count = getUpdatedCount(thread.pinStatus,thread.pinCount).toString()
            }
            if(newThread.like_status != thread.likeStatus){
                newThread.like_status = thread.likeStatus
                newThread.like_count = getUpdatedCount(thread.likeStatus,thread.likeCount).toString()
            }
        }
        return index
    }
    /**
     * Status 0 subtracts one, status 1 adds one, and any other status keeps the count. The result
     * is floored at zero, so status 0 with count 0 gives 0.
     */
    private fun getUpdatedCount(status:Int, count : Int) : Int{
        var updatedCount = count
        when(status){
            0 -> {
                updatedCount--  //disable
            }
            1 -> {
                updatedCount++  //enable
            }
        }
        // avoid counts below zero
        if(updatedCount < 0) updatedCount = 0
        return updatedCount
    }
}
