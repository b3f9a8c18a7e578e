/*
 * Manages workstream chat rows scoped by workStreamId and chatGroupId, narrowing further by
 * draftType, messageType and initialMessageId. The read methods fetch a filtered snapshot or
 * observe the whole group through LiveData, and each delete variant removes a different slice of
 * one group's rows.
 */
package com.misarel.collabtic.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.misarel.collabtic.database.BaseDao
import com.misarel.collabtic.database.entities.WorkStreamChatEntity

@Dao
interface WorkStreamChatDao: BaseDao<WorkStreamChatEntity> {

    /**
     * Room binds parameters by name, so the SQL order does not matter, but positional callers must
     * pass draftType before messageType as the signature lists them.
     */
    @Query("select * from workstream_chat_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and messageType = :messageType and draftType = :draftType")
    fun getWorkStreamChat(workStreamId: String?, chatGroupId: Int?, draftType: Int?, messageType: Int?) : List<WorkStreamChatEntity>

    @Query("select * from workstream_chat_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and messageType = :messageType and draftType = :draftType and initialMessageId = :initialMessageId")
    fun getWorkStreamChatById(workStreamId: String?, chatGroupId: Int?, draftType: Int?, messageType: Int?, initialMessageId: String?) : List<WorkStreamChatEntity>

    /**
     * The parentheses change nothing: this returns the same rows as getWorkStreamChat for the same
     * arguments.
     */
    @Query("select * from workstream_chat_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and messageType = :messageType and (draftType = :draftType)")
    fun getUploadingWorkStreamChatList(workStreamId: String?, chatGroupId: Int?, draftType: Int?, messageType: Int?) : List<WorkStreamChatEntity>

    /**
     * No draft or message filter, so observers see every row of the group and get a new list on
     * each table change.
     */
    @Query("select * from workstream_chat_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId")
    fun getWorkStreamChatLive(workStreamId: String?, chatGroupId: Int?) : LiveData<List<WorkStreamChatEntity>>

    @Query("delete from workstream_chat_table")
    fun deleteAll()

    @Query("delete from workstream_chat_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and draftType = :draftType")
    fun deleteChatByWorkstream(workStreamId: String?, chatGroupId: Int?, draftType: Int?)

    @Query("delete from workstream_chat_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and draftType = :draftType and messageType = :messageType and initialMessageId = :initialMessageId")
    fun deleteChatByInitMessageId(workStreamId: String?, chatGroupId: Int?, draftType: Int?, messageType: Int?, initialMessageId: String?)

    @Query("delete from workstream_chat_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and draftType = :draftType and messageType = :messageType")
    fun deleteChatByDraftMessageType(workStreamId: String?, chatGroupId: Int?, draftType: Int?, messageType: Int?)

    /**
     * Matches any messageType, so it removes more than deleteChatByInitMessageId when one
     * initialMessageId spans several message types.
     */
    @Query("delete from workstream_chat_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and draftType = :draftType and initialMessageId = :initialMessageId")
    fun deletePostedChat(workStreamId: String?,chatGroupId: Int?, draftType: Int?,  initialMessageId: String?)

}
