/*
 * Room access for cached article bodies keyed by id; REPLACE inserts overwrite same-id rows and
 * return one row id per argument.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ArticlesContentDao {

    /**
     * 插入或更新文章详情
     * @param article 文章详情
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg article: ArticlesContentEntity):List<Long>

    /**
     * Yields null when no row has this id.
     */
    @Transaction
    @Query("select * from ArticlesContentEntity where id=:id")
    suspend fun query(id: Int): ArticlesContentEntity?

    @Transaction
    @Query("select * from ArticlesContentEntity ")
    suspend fun queryAll(): List<ArticlesContentEntity>

    /**
     * Clears every row in one statement.
     */
    @Transaction
    @Query("delete from ArticlesContentEntity")
    suspend fun deleteAll()
}
