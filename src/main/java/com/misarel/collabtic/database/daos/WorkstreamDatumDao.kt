/*
 * Caches WorkstreamDatum rows and looks them up by id, where lookups keep only the row with the
 * newest modifyDate and full listings run oldest first.
 */
package com.misarel.collabtic.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.misarel.collabtic.database.BaseDao
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum

@Dao
interface WorkstreamDatumDao: BaseDao<WorkstreamDatum> {
    @Query(value = "SELECT * FROM WorkstreamDatum WHERE id = :workstreamId order by modifyDate desc limit 1")
    fun selectWorkStream(workstreamId: String?): List<WorkstreamDatum>

    @Query(value = "SELECT * FROM WorkstreamDatum")
    fun selectAll(): List<WorkstreamDatum>

    /**
     * Returns only the id column, avoiding loading full rows when just the identifiers are needed.
     */
    @Query(value = "SELECT id FROM WorkstreamDatum")
    fun selectAllWorkstreamId(): List<String>

    @Query(value = "SELECT * FROM WorkstreamDatum order by modifyDate asc")
    fun selectAllLive(): LiveData<List<WorkstreamDatum>>

    /**
     * Observed form of selectWorkStream; requires a non-null id.
     */
    @Query("SELECT * FROM WorkstreamDatum WHERE id = :workstreamId order by modifyDate desc limit 1")
    fun filterById(workstreamId: String) : LiveData<List<WorkstreamDatum>>

    @Query(value = "SELECT COUNT(*) FROM WorkstreamDatum")
    fun getCount(): Int

    @Query(value = "SELECT COUNT(*) FROM WorkstreamDatum")
    fun getCountLive(): LiveData<Int>

    @Query(value = "DELETE FROM WorkstreamDatum")
    fun deleteAll()

    /**
     * Removes every row whose id matches, not just the newest one that selectWorkStream returns.
     */
    @Query(value = "DELETE FROM WorkstreamDatum WHERE id = :workstreamId")
    fun deleteWorkStream(workstreamId : String)
}
