/*
 * Reads and deletes escalation chat rows keyed by threadId, splitting each thread's rows by the
 * isUploading flag and offering a LiveData view that Room refreshes whenever the table changes.
 */
package com.misarel.collabtic.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.misarel.collabtic.database.BaseDao
import com.misarel.collabtic.database.entities.EscalationChatEntity

@Dao
interface EscalationChatDao: BaseDao<EscalationChatEntity> {

    /**
     * Passing a null threadId matches nothing, because SQL equality with NULL is never true, so
     * the result is an empty list.
     */
    @Query("select * from escalation_chat_table where threadId = :threadId and isUploading = 0")
    fun getEscalationChat(threadId: String?) : List<EscalationChatEntity>

    @Query("select * from escalation_chat_table where threadId = :threadId and (isUploading = 1 or isUploading = 2)")
    fun getUploadingEscalationChatList(threadId: String?) : List<EscalationChatEntity>

    @Query("select * from escalation_chat_table where threadId = :threadId")
    fun getEscalationChatLive(threadId: String?) : LiveData<List<EscalationChatEntity>>

    @Query("delete from escalation_chat_table")
    fun deleteAll()

    @Query("delete from escalation_chat_table where threadId = :threadId")
    fun deleteChatByEscalation(threadId: String?)

}
