package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Logs a faqId with a time; the generated id lets the same faqId appear in many rows.
 */
@Entity
data class FaqEntity(
    var faqId: Int,
    var time: Long,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
