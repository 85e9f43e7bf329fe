package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TorviMexMessageDao {
    /** A message with id 0 gets a new id; any other id replaces the stored row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg message: TorviMexMessageEntity): List<Long>

    /** The messages of one conversation, oldest first. */
    @Query("select * from TorviMexMessageEntity where conversationId = :conversationId order by createTime asc, id asc")
    suspend fun queryAllMessage(conversationId: Int): List<TorviMexMessageEntity>

    @Query("select * from TorviMexMessageEntity where id = :id")
    suspend fun queryMessage(id: Int): TorviMexMessageEntity?

    @Query("delete from TorviMexMessageEntity where id = :id and conversationId = :conversationId")
    suspend fun delete(id: Int, conversationId: Int)
}
