/*
 * Room DAO for cached news items. Every method suspends, so callers must be in a coroutine.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewsDao {
    /**
     * With IGNORE, a row whose key already exists is skipped and its entry in the returned list is
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    suspend fun insert(vararg obj: NewsEntity): List<Long>

    /**
     * REPLACE deletes the clashing row and inserts the new one, so stored columns the new object
     * leaves unset are lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg moods: NewsEntity): List<Long>

    @Update
    @Transaction
    suspend fun update(vararg mood: NewsEntity)

    @Delete
    @Transaction
    suspend fun delete(vararg mood: NewsEntity)

    /**
     * An empty id list matches nothing and returns an empty list.
     */
    @Query("select * from NewsEntity where newsId in (:newsIds) order by publishTime desc")
    @Transaction
    suspend fun queryForIds(newsIds: List<Long>): List<NewsEntity>

    /**
     * Returns null unless the item exists and is marked read.
     */
    @Query("select * from NewsEntity where isRead =1 and newsId =:newsIds order by readTime desc")
    @Transaction
    suspend fun queryRead(newsIds: Long): NewsEntity?

    @Query("select * from NewsEntity where newsId =:newsIds")
    @Transaction
    suspend fun queryForId(newsIds: Long): NewsEntity?

    @Query("select * from NewsEntity where isRead =1 order by readTime desc")
    @Transaction
    suspend fun queryRead(): List<NewsEntity>

    @Query("SELECT COUNT(*) FROM NewsEntity")
    @Transaction
    suspend fun count(): Int

    /**
     * Clears every read mark in a single statement.
     */
    @Query("update NewsEntity set isRead = 0 where isRead = 1")
    @Transaction
    suspend fun resetReadState()
}
