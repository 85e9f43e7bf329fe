/*
 * Room row holding a dream's detail text under a caller-supplied dreamId, plus the updateTime that
 * deleteByTime prunes on.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DreamEntity")
data class DreamEntity(
    @PrimaryKey val dreamId: Long = 0L,
    val dreamDetail: String,
    val updateTime: Long
)
