/*
 * Reads and writes daily step rows, selected by date string or by currentDayStartTime.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface StepDao {

    /**
     * REPLACE swaps out any conflicting row, so writing a day again overwrites it.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg entities: StepEntity): List<Long>

    @Transaction
    @Query("select * from StepEntity where currentDayStartTime >=:time")
    suspend fun query(time: Long): List<StepEntity>

    /**
     * Does not suspend, so it blocks the caller, and it returns null when no row has that date.
     */
    @Transaction
    @Query("select * from StepEntity where date =:date")
    fun query(date: String): StepEntity?


    @Transaction
    @Query("select * from StepEntity where date in (:dates)")
    suspend fun query(dates: List<String>): List<StepEntity>



    @Transaction
    @Query("SELECT MAX(currentDayStartTime) FROM StepEntity")
    fun queryNewestTime() : Long

}
