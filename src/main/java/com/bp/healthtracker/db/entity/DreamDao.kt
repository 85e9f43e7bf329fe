/*
 * Room DAO for DreamEntity rows keyed by dreamId. Inserting replaces any row with the same id,
 * reads fetch one dream or every id, and deletes either clear the table or prune rows whose
 * updateTime is older than a cutoff.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DreamDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(dream: DreamEntity)

    @Query("select * from DreamEntity where dreamId =:id limit 1")
    @Transaction
    suspend fun queryDreamEntity(id: Long): DreamEntity?

    @Query("DELETE FROM DreamEntity")
    @Transaction
    suspend fun deleteAll()

    /**
     * Strict less-than, so a row whose updateTime equals time survives; returns how many rows were
     * removed.
     */
    @Query("DELETE FROM DreamEntity WHERE updateTime<:time")
    @Transaction
    suspend fun deleteByTime(time: Long): Int

    /**
     * Not suspend, so it runs on the calling thread and fails on the main thread unless the
     * database allows main-thread queries.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM DreamEntity WHERE dreamId = :dreamId)")
    fun hasDreamWithId(dreamId: Long): Boolean

    @Query("SELECT dreamId FROM DreamEntity")
    suspend fun queryAllDreamIds(): MutableList<Long>
}
