/*
 * Room DAO for push status keyed by news id and source. insertOrUpdate and clearOut do not suspend
 * and block their caller, which is why save moves its work off the main thread.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewsPushStatusDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    suspend fun insert(vararg obj: NewsPushStatusEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertOrUpdate(vararg moods: NewsPushStatusEntity): List<Long>

    @Update
    @Transaction
    suspend fun update(mood: NewsPushStatusEntity)

    /**
     * Deletes every row whose publishTime is strictly earlier than time.
     */
    @Query("delete from NewsPushStatusEntity where publishTime<:time")
    @Transaction
    fun clearOut(time: Long)

    /**
     * Returns null when no row matches both newsId and source.
     */
    @Query("SELECT * FROM NewsPushStatusEntity WHERE newsId=:newsId AND type=:source")
    suspend fun query(newsId: Long, source: Int): NewsPushStatusEntity?
}
