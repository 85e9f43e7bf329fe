/*
 * Room queries over the article list. Every read orders by orderNum descending, so the highest
 * number comes first, and narrows by the isRead, isPushed and type flags in different
 * combinations; the count variants cap the rows with LIMIT. The only insert is blocking, and the
 * save extension in ArticlesEntityKt.kt decides which thread runs it.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ArticlesDao {
    /**
     * Not suspend, so Room runs it on the calling thread; REPLACE deletes and re-inserts a row
     * with the same id, and the result holds one row id per argument.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg article: ArticlesEntity):List<Long>

    //根据orderNum 倒序排序
    @Transaction
    @Query("select * from ArticlesEntity where isRead =:isRead  order by orderNum desc")
    suspend fun query(isRead:Int): List<ArticlesEntity>

    @Transaction
    @Query("select * from ArticlesEntity where isRead =:isRead and isPushed =:isPushed and type=:type order by orderNum desc")
    suspend fun query(isRead:Int,isPushed:Int,type: Int): List<ArticlesEntity>

    @Query("select * from ArticlesEntity where isRead =:isRead and isPushed =:isPushed order by orderNum desc")
    suspend fun query(isRead:Int,isPushed:Int): List<ArticlesEntity>

    @Transaction
    @Query("select * from ArticlesEntity order by orderNum desc")
    suspend fun queryAll(): List<ArticlesEntity>

    /**
     * Unlike queryAll(), this reads only unread rows (isRead 0); a negative count makes SQLite
     * return every match.
     */
    @Transaction
    @Query("select * from ArticlesEntity where isRead =0 order by orderNum desc limit :unReadCount")
    suspend fun queryAll(unReadCount:Int): List<ArticlesEntity>

    @Transaction
    @Query("select * from ArticlesEntity order by orderNum desc  limit :count")
    suspend fun queryByCount(count: Int): List<ArticlesEntity>

    @Transaction
    @Query("select * from ArticlesEntity where isPushed =:isPushed and type=:type order by orderNum desc")
    suspend fun queryNoPush(isPushed:Int,type: Int): List<ArticlesEntity>

    @Transaction
    @Query("select * from ArticlesEntity where type =:type order by orderNum desc  limit :count")
    suspend fun queryByType(type: Int,count: Int): List<ArticlesEntity>

    @Transaction
    @Query("select * from ArticlesEntity where type =:type and isRead =0 order by orderNum desc limit :count")
    suspend fun queryByTypeAndNoRead(type:Int,count: Int): List<ArticlesEntity>


    @Transaction
    @Query("select * from ArticlesEntity where type =:type and isRead =0 order by orderNum desc")
    suspend fun queryByTypeAndNoRead(type:Int): List<ArticlesEntity>

    @Transaction
    @Query("delete from ArticlesEntity")
    suspend fun deleteAll()
}
