/*
 * Room DAO for HeartRateEntity readings. Most reads keep only rows with delStatus=1 and return
 * them newest first by addTimeStamp, optionally filtered by a minimum time, bmpStatus or cid, or
 * capped at a count. Separate queries select rows with a positive syncStatus and delete rows whose
 * syncStatus is 0. The count queries and the MAX query ignore delStatus.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface HeartRateDao {

    /**
     * Returns one row id per entity, in order; a row that conflicts with an existing one
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entities: HeartRateEntity):List<Long>

    /**
     * Room matches rows to delete by primary key, so only the entities' key values matter.
     */
    @Delete
    @Transaction
    suspend fun delete(vararg entities: HeartRateEntity)

    /**
     * Covers rows of every delStatus; MAX over an empty table gives SQL NULL, and being
     * non-suspend it blocks the calling thread.
     */
    @Query("SELECT MAX(addTimeStamp) FROM HeartRateEntity")
    @Transaction
    fun queryNewestTime(): Long

    @Query("select * from HeartRateEntity where delStatus=1 order by addTimeStamp desc")
    @Transaction
    suspend fun queryAllEffective(): List<HeartRateEntity>

    /**
     * The limit is applied after sorting, so count=5 returns the five newest effective rows; in
     * SQLite a negative count means no limit.
     */
    @Query("select * from HeartRateEntity  where delStatus=1 order by addTimeStamp desc limit :count")
    @Transaction
    suspend fun queryAllEffective(count: Int): List<HeartRateEntity>

    /**
     * Inclusive lower bound: a reading stamped exactly at time is returned.
     */
    @Query("select * from HeartRateEntity where addTimeStamp>=:time and delStatus=1 order by addTimeStamp desc")
    @Transaction
    suspend fun queryGreaterThanByEffective(time: Long): List<HeartRateEntity>

    @Query("select * from HeartRateEntity where addTimeStamp>=:time and delStatus=1 order by addTimeStamp desc limit :count")
    @Transaction
    suspend fun queryGreaterThanByEffective(time: Long, count: Int): List<HeartRateEntity>

    @Query("select * from HeartRateEntity where bmpStatus=:statusId and delStatus=1 order by addTimeStamp desc")
    @Transaction
    suspend fun queryByStatusEffective(statusId: Int): List<HeartRateEntity>

    /**
     * Counts rows from time onward regardless of delStatus, unlike the effective queries.
     */
    @Query("SELECT COUNT(*) FROM HeartRateEntity WHERE addTimeStamp >=:time")
    @Transaction
    suspend fun queryCount(time: Long): Int

    @Query("select * from HeartRateEntity where cid=:cid and delStatus=1 order by addTimeStamp desc")
    @Transaction
    suspend fun queryByCidEffective(cid: Long): List<HeartRateEntity>

    /**
     * Any syncStatus above 0 is treated as unsynced, and rows are included whatever their
     * delStatus.
     */
    @Query("select * from HeartRateEntity  where syncStatus>0 order by addTimeStamp desc limit :count")
    @Transaction
    suspend fun queryUnSynData(count: Int): List<HeartRateEntity>

    @Query("delete from HeartRateEntity")
    @Transaction
    suspend fun deleteAll()

    /**
     * Removes every row with syncStatus 0, the value queryUnSynData excludes, including rows still
     * marked delStatus=1.
     */
    @Query("delete from HeartRateEntity where syncStatus=0")
    @Transaction
    suspend fun deleteHasSynData()

    @Query("SELECT COUNT(*) FROM HeartRateEntity")
    @Transaction
    suspend fun count(): Int
}
