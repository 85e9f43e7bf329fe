/*
 * Room DAO for per-day water records keyed by a date string. insertOrUpdate replaces the existing
 * row for that date, and the overloaded query reads one date, a list of dates, or every day
 * starting at or after a time.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DrinkWaterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(entity: DrinkWaterEntity)

    /**
     * Returns null when no row has exactly this date string.
     */
    @Query("select * from DrinkWaterEntity where date =:date")
    @Transaction
    suspend fun query(date: String): DrinkWaterEntity?

    @Query("select * from DrinkWaterEntity where date in (:dates)")
    @Transaction
    suspend fun query(dates: List<String>): List<DrinkWaterEntity>

    /**
     * Filters on currentDayStartTime rather than date, inclusive of time; with no ORDER BY the row
     * order is unspecified.
     */
    @Query("select * from DrinkWaterEntity where currentDayStartTime >=:time")
    @Transaction
    suspend fun query(time: Long): List<DrinkWaterEntity>
}
