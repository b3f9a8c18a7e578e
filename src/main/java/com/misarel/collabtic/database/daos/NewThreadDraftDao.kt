/*
 * Keeps new-thread drafts in newThreadDraft_table and addresses them by rowId, treating the
 * highest rowId as the latest draft.
 */
package com.misarel.collabtic.database.daos

import androidx.room.Dao
import androidx.room.Query

import com.misarel.collabtic.database.BaseDao
import com.misarel.collabtic.database.entities.NewThreadDraftEntity

@Dao
interface NewThreadDraftDao: BaseDao<NewThreadDraftEntity> {
    @Query(value = "SELECT * FROM newThreadDraft_table")
    fun selectAll(): List<NewThreadDraftEntity>

    /**
     * Returns a list of at most one element; an empty table gives an empty list rather than null.
     */
    @Query(value = "SELECT * FROM newThreadDraft_table order by rowId desc limit 1")
    fun getLastDraft(): List<NewThreadDraftEntity>

    @Query("SELECT * FROM newThreadDraft_table where rowId = :draftId order by rowId desc limit 1")
    fun selectNewThreadDraftById(draftId: Int?): List<NewThreadDraftEntity>

    /**
     * A null draftId deletes nothing, since rowId = NULL is never true.
     */
    @Query("DELETE FROM newThreadDraft_table where rowId = :draftId")
    fun deleteNewThreadDraftById(draftId: Int?)

    @Query(value = "SELECT COUNT(*) FROM newThreadDraft_table")
    fun getCount(): Int

    @Query(value = "DELETE FROM newThreadDraft_table")
    fun deleteAll()
}
