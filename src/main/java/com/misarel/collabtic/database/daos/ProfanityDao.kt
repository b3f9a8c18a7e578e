/*
 * Holds the profanity word list: one query returns only the word column as strings, another finds
 * the rows that match one exact word.
 */
package com.misarel.collabtic.database.daos

import androidx.room.Dao
import androidx.room.Query

import com.misarel.collabtic.database.BaseDao
import com.misarel.collabtic.database.entities.ProfanityEntity

@Dao
interface ProfanityDao: BaseDao<ProfanityEntity> {
    @Query(value = "SELECT word FROM ProfanityEntity")
    fun selectAllProfanity(): List<String>

    @Query("SELECT * FROM ProfanityEntity WHERE word = :profanityWord")
    fun selectProfanityWord(profanityWord: String) : List<ProfanityEntity>

    /**
     * Lets callers test for an empty table without loading every word.
     */
    @Query(value = "SELECT COUNT(*) FROM ProfanityEntity")
    fun getCount(): Int

    @Query(value = "DELETE FROM ProfanityEntity")
    fun deleteAll()
}
