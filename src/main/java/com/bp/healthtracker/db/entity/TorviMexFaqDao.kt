package com.bp.healthtracker.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TorviMexFaqDao {
    /** Rows are keyed by the server's id, so a fetched list overwrites the stored entries. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(faqList: List<TorviMexFaqEntity>): List<Long>

    @Query("select * from TorviMexFaqEntity order by orderNum asc")
    suspend fun queryAllFaq(): List<TorviMexFaqEntity>
}
