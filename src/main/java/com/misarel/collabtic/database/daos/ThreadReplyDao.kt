/*
 * Reads and deletes cached thread replies by threadId, or clears the whole table; neither filtered
 * method returns or removes rows of other threads.
 */
package com.misarel.collabtic.database.daos

import androidx.room.Dao
import androidx.room.Query

import com.misarel.collabtic.database.BaseDao
import com.misarel.collabtic.database.entities.ThreadReplyEntity

@Dao
interface ThreadReplyDao : BaseDao<ThreadReplyEntity> {
    @Query("SELECT * FROM thread_reply_table WHERE threadId = :threadId")
    fun selectThreadReply(threadId: String) : List<ThreadReplyEntity>

    @Query(value = "DELETE FROM thread_reply_table")
    fun deleteAll()

    @Query(value = "DELETE FROM thread_reply_table WHERE threadId = :threadId")
    fun deleteReplyByThreadId(threadId: String)
}
