package com.misarel.collabtic.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.misarel.collabtic.database.BaseDao
import com.misarel.collabtic.database.entities.GroupMessageListEntity
import com.misarel.collabtic.model.pojo.GroupChatMessage

@Dao
interface GroupMessageListDao : BaseDao<GroupMessageListEntity> {
    @Query(value = "select * from group_message_list_table order by id desc")
    fun getAllGroupMessageList() : List<GroupMessageListEntity>

    @Query(value = "select * from group_message_list_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and chatType = :chatType")
    fun getGroupMessageListByGroup(workStreamId: String?, chatGroupId: Int?, chatType: Int?) : List<GroupMessageListEntity>

    @Query(value = "select * from group_message_list_table where id = :id and workStreamId = :workStreamId and chatGroupId = :chatGroupId and chatType = :chatType")
    fun getGroupMessageList(id: Int?, workStreamId: String?, chatGroupId: Int?, chatType: Int?) : List<GroupMessageListEntity>

    /**
     * Limit 1 after ordering by id descending: for ids 3, 7 and 5 in one group the list holds only
     * the row with id 7, or is empty when the group has none.
     */
    @Query(value = "select * from group_message_list_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and chatType = :chatType order by id desc limit 1")
    fun getGroupMessageListLive(workStreamId: String?, chatGroupId: Int?, chatType: Int?) : LiveData<List<GroupMessageListEntity>>

    @Query(value = "select groupChatMessage from group_message_list_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and chatType = :chatType order by id desc limit 1")
    fun getGroupMessageListItem(workStreamId: String?, chatGroupId: Int?, chatType: Int?) : List<GroupChatMessage>

    @Query("delete from group_message_list_table")
    fun deleteAll()

    @Query("delete from group_message_list_table where id = :id and workStreamId = :workStreamId and chatGroupId = :chatGroupId and chatType = :chatType")
    fun deleteGroupMessageListLimit(id: Int?, workStreamId: String?, chatGroupId: Int?, chatType: Int?)

    /**
     * The subquery picks the highest id in the group, but the outer delete matches on id alone; if
     * the group is empty the subquery yields NULL and nothing is removed.
     */
    @Query("delete from group_message_list_table where id = (select id from group_message_list_table where workStreamId = :workStreamId and chatGroupId = :chatGroupId and chatType = :chatType order by id desc limit 1)")
    fun deleteGroupMessageList(workStreamId: String?, chatGroupId: Int?, chatType: Int?)
}
