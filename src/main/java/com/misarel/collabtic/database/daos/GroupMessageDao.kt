/*
 * Queries and clears cached GroupMessage rows, filtered by the workstreamId and chatGroupId pair
 * and optionally by type. Blocking methods return plain values and must run off the main thread
 * under Room's default rules, while the Live variants return LiveData that Room recomputes
 * whenever the table changes.
 */
package com.misarel.collabtic.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.misarel.collabtic.database.BaseDao
import com.misarel.collabtic.model.response.GroupChat.GroupMessage

@Dao
interface GroupMessageDao: BaseDao<GroupMessage> {
    @Query(value = "SELECT * FROM GroupMessage")
    fun selectAll(): List<GroupMessage>

    @Query("SELECT * FROM GroupMessage WHERE workstreamId = :workstreamId and chatGroupId = :chatGroupId order by createDate desc")
    fun selectGroupMessage(workstreamId: Int?, chatGroupId: Int?): List<GroupMessage>

    /**
     * Returns the most recently modified row of this type, or null when none matches.
     */
    @Query("SELECT * FROM GroupMessage WHERE workstreamId = :workstreamId and chatGroupId = :chatGroupId and type = :type order by modifyDate desc limit 1")
    fun selectGroupMessageData(workstreamId: Int?, chatGroupId: Int?, type: Int?): GroupMessage?

    @Query(value = "SELECT * FROM GroupMessage order by modifyDate asc")
    fun selectAllLive(): LiveData<List<GroupMessage>>

    /**
     * Same filter and newest-createDate-first order as selectGroupMessage, but observed; a null id
     * yields an empty list since NULL never equals a column.
     */
    @Query("SELECT * FROM GroupMessage WHERE workstreamId = :workstreamId and chatGroupId = :chatGroupId order by createDate desc")
    fun filterGroupMessageById(workstreamId: Int?, chatGroupId: Int?): LiveData<List<GroupMessage>>

    @Query(value = "SELECT COUNT(*) FROM GroupMessage")
    fun getCount(): Int

    @Query(value = "SELECT COUNT(*) FROM GroupMessage")
    fun getCountLive(): LiveData<Int>

    @Query(value = "DELETE FROM GroupMessage")
    fun deleteAll()

    @Query(value = "DELETE FROM GroupMessage WHERE workstreamId = :workstreamId and chatGroupId = :chatGroupId and type = :type")
    fun deleteGroupChatByAll(workstreamId: Int?, chatGroupId: Int?, type: Int?)

    /**
     * Unlike deleteGroupChatByAll, the type is fixed to 1 here, so rows of other types in the same
     * group stay.
     */
    @Query(value = "DELETE FROM GroupMessage WHERE workstreamId = :workstreamId and chatGroupId = :chatGroupId and type = 1")
    fun deleteGroupChatById(workstreamId: Int?, chatGroupId: Int?)
}
