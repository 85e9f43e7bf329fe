/*
 * Room access to clock entries, saved by replace and read by dealTime range.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ClockDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateRemindMark(vararg entities: ClockEntity): List<Long>

    /**
     * Half-open range: minTime 0 and maxTime 100 include dealTime 0 but not 100.
     */
    @Transaction
    @Query("select * from ClockEntity WHERE dealTime>=:minTime and dealTime<:maxTime")
    suspend fun queryClockEntity(minTime: Long, maxTime: Long):  List<ClockEntity>
}
