package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface TorviMexConversationDao {
    /** A conversation with id 0 gets a new id; any other id replaces the stored row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg conversation: TorviMexConversationEntity): List<Long>

    /** Rewrites stored conversations in place (REPLACE would delete their messages by the cascade). */
    @Update
    suspend fun update(vararg conversation: TorviMexConversationEntity)

    /** Its messages go with it (foreign key with ON DELETE CASCADE). */
    @Delete
    suspend fun delete(vararg conversation: TorviMexConversationEntity)

    /** Every conversation, the most recently changed first. */
    @Query("select * from TorviMexConversationEntity order by updateTime desc")
    suspend fun queryAllConversation(): List<TorviMexConversationEntity>

    @Query("select * from TorviMexConversationEntity where id = :id")
    suspend fun queryConversation(id: Int): TorviMexConversationEntity?
}
