/*
 * Shared Room insert, update and delete signatures that each DAO inherits for its own entity type
 * T.
 */
package com.misarel.collabtic.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.misarel.collabtic.database.entities.NewThreadDraftEntity

interface BaseDao<T> {

    /**
     * REPLACE removes any row whose key clashes before inserting, so re-inserting an existing key
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDraft(newThreadDraftEntity: NewThreadDraftEntity): Long

    @Update
    fun update(obj: T): Int

    @Delete
    fun delete(obj: T)
}
