package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * insert keeps an existing row when (newsId, source) already exists, while insertOrUpdate replaces
 * it. clearList removes every row of one source, so that source's list can be rebuilt without
 * touching the others.
 */
@Dao
interface NewsSourceDao {

    /**
     * TryInsert a NewsSource.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    suspend fun insert(vararg entity: NewsSourceEntity)

    /**
     * InsertOrUpdate a NewsSource.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entity: NewsSourceEntity): List<Long>

    /**
     * Update a NewsSource.
     */
    @Update
    @Transaction
    suspend fun update(entity: NewsSourceEntity)

    /**
     * Query a NewsSource with [newsId] and with [source]; null when no row matches both.
     */
    @Query(value = "select * from NewsSourceEntity where newsId=:newsId and source=:source")
    @Transaction
    suspend fun query(newsId: Long, source: Int): NewsSourceEntity?

    /**
     * Delete a NewsSourceList with [source]
     */
    @Query(value = "delete from NewsSourceEntity where source=:source")
    @Transaction
    suspend fun clearList(source: Int)

}
