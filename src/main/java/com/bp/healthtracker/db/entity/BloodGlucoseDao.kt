/*
 * Room access to stored blood glucose readings: inserts replace rows by cid, and reads return rows
 * newest first by addTimeStamp. Read queries keep only rows with delStatus 1, while syncStatus
 * above 0 picks rows still to upload and 0 picks rows that may be purged.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BloodGlucoseDao {
    /**
     * An existing cid is replaced, so one call both adds and edits; one row id per argument comes
     * back, in order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entities: BloodGlucoseEntity): List<Long>

    @Transaction
    @Delete
    suspend fun delete(vararg taskEntities: BloodGlucoseEntity)

    /**
     * Only rows with syncStatus 0 go; rows with pending changes stay.
     */
    @Transaction
    @Query("delete from BloodGlucoseEntity where syncStatus=0")
    suspend fun deleteHasSynData()

    @Transaction
    @Query("delete from BloodGlucoseEntity")
    suspend fun deleteAll()

    /**
     * Counts every row, soft-deleted ones included.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM BloodGlucoseEntity")
    suspend fun count(): Int

    /**
     * Soft-deleted rows (delStatus 0) stay in the table for syncing but never appear here.
     */
    @Transaction
    @Query("select * from BloodGlucoseEntity where delStatus=1 order by addTimeStamp desc")
    suspend fun queryAllEffective(): List<BloodGlucoseEntity>?

    @Transaction
    @Query("select * from BloodGlucoseEntity  where delStatus=1 order by addTimeStamp desc limit :count")
    suspend fun queryAllEffective(count: Int): List<BloodGlucoseEntity>?

    @Transaction
    @Query("select * from BloodGlucoseEntity where addTimeStamp>=:time and delStatus=1 order by addTimeStamp desc")
    suspend fun queryGreaterThanByEffective(time: Long): List<BloodGlucoseEntity>?

    @Transaction
    @Query("select * from BloodGlucoseEntity where addTimeStamp>=:time and delStatus=1 order by addTimeStamp desc limit :count")
    suspend fun queryGreaterThanByEffective(time: Long, count: Int): List<BloodGlucoseEntity>?

    @Transaction
    @Query("select * from BloodGlucoseEntity where bloodGlucoseStatus=:statusId and delStatus=1 order by addTimeStamp desc")
    suspend fun queryByStatusEffective(statusId: Int): List<BloodGlucoseEntity>?

    @Transaction
    @Query("select * from BloodGlucoseEntity where cid=:cid and delStatus=1 order by addTimeStamp desc")
    suspend fun queryByCidEffective(cid: Long): List<BloodGlucoseEntity>?

    @Transaction
    @Query("select * from BloodGlucoseEntity  where syncStatus>0 order by addTimeStamp desc limit :count")
    suspend fun queryUnSynData(count: Int): List<BloodGlucoseEntity>?
}
