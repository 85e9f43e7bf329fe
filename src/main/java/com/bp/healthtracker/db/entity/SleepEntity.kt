package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign one; an insert with an existing id updates that row in place.
 */
@Entity
data class SleepEntity(
    var startTime: Long,
    var endTime: Long,
    var isEmptyEvent: Boolean,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
