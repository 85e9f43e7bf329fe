/*
 * Room access to stored blood pressure readings, built like the glucose DAO: inserts replace rows
 * by cid, and reads return rows newest first and only with delStatus 1. syncStatus splits rows
 * awaiting upload (above 0) from rows that may be purged (0).
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BloodPressureDao {
    /**
     * Conflicts on cid replace the old row, so this serves both add and edit.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entities: BloodPressureEntity): List<Long>

    @Transaction
    @Delete
    suspend fun delete(vararg taskEntities: BloodPressureEntity)

    /**
     * Removes only rows with syncStatus 0, keeping unsent changes.
     */
    @Transaction
    @Query("delete FROM BloodPressureEntity WHERE syncStatus=0")
    suspend fun deleteHasSynData()

    @Transaction
    @Query("delete FROM BloodPressureEntity")
    suspend fun deleteAll()

    /**
     * Counts all rows, including those marked deleted.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM BloodPressureEntity")
    suspend fun count(): Int

    /**
     * Readings with delStatus 0 are skipped here.
     */
    @Transaction
    @Query("SELECT * FROM BloodPressureEntity WHERE delStatus=1 ORDER BY addTimeStamp DESC")
    suspend fun queryAllEffective(): List<BloodPressureEntity>?

    @Transaction
    @Query("SELECT * FROM BloodPressureEntity WHERE delStatus=1 ORDER BY addTimeStamp DESC limit :count")
    suspend fun queryAllEffective(count: Int): List<BloodPressureEntity>?

    @Transaction
    @Query("SELECT * FROM BloodPressureEntity WHERE addTimeStamp>=:time and delStatus=1 ORDER BY addTimeStamp DESC")
    suspend fun queryGreaterThanByEffective(time: Long): List<BloodPressureEntity>?

    @Transaction
    @Query("SELECT * FROM BloodPressureEntity WHERE addTimeStamp>=:time and delStatus=1 ORDER BY addTimeStamp DESC limit :count ")
    suspend fun queryGreaterThanByEffective(time: Long, count: Int): List<BloodPressureEntity>?

    @Transaction
    @Query("SELECT * FROM BloodPressureEntity WHERE syncStatus>0 ORDER BY addTimeStamp DESC limit :count")
    suspend fun queryUnSynData(count: Int): List<BloodPressureEntity>?
}
