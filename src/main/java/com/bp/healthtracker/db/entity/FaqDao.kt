/*
 * Room DAO that inserts FaqEntity rows and reads them all back.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface FaqDao {
    /**
     * Returns one row id per argument, in order; rows left at id 0 get a new id, so REPLACE only
     * overwrites when an existing id is passed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg faqEntity: FaqEntity): List<Long>

    /**
     * No ORDER BY, so row order is unspecified.
     */
    @Query("select * from FaqEntity ")
    suspend fun queryAll(): List<FaqEntity>
}
