/*
 * Caches MyStuffData rows and looks them up by the WorkstreamChatGroupType column, returning at
 * most the one row with the newest modifyDate.
 */
package com.misarel.collabtic.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.misarel.collabtic.database.BaseDao
import com.misarel.collabtic.model.response.GetMyStuff.MyStuffData

@Dao
interface MyStuffDataDao: BaseDao<MyStuffData> {
    @Query(value = "SELECT * FROM MyStuffData WHERE WorkstreamChatGroupType = :stuffId order by modifyDate desc limit 1")
    fun selectStuff(stuffId: String?): List<MyStuffData>

    @Query(value = "SELECT * FROM MyStuffData")
    fun selectAll(): List<MyStuffData>

    /**
     * Oldest modifyDate first, the reverse of the single-row lookups.
     */
    @Query(value = "SELECT * FROM MyStuffData order by modifyDate asc")
    fun selectAllLive(): LiveData<List<MyStuffData>>

    /**
     * Observed twin of selectStuff; it takes a non-null key, while selectStuff accepts null and
     * then returns an empty list.
     */
    @Query("SELECT * FROM MyStuffData WHERE WorkstreamChatGroupType = :stuffId order by modifyDate desc limit 1")
    fun filterById(stuffId: String) : LiveData<List<MyStuffData>>

    @Query(value = "SELECT COUNT(*) FROM MyStuffData")
    fun getCount(): Int

    @Query(value = "SELECT COUNT(*) FROM MyStuffData")
    fun getCountLive(): LiveData<Int>

    @Query(value = "DELETE FROM MyStuffData")
    fun deleteAll()
}
