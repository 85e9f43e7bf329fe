/*
 * Room table row pairing a ClockType with a dealTime value; leaving id at 0 lets Room assign it on
 * insert.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ClockEntity")
data class ClockEntity(
    var type: ClockType,
    var dealTime: Long,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
