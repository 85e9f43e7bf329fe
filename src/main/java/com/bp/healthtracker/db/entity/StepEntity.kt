/*
 * Room table of daily step counts: the date string is the primary key, so each date holds one row
 * with its start time.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 步数实体类
 *
 */
@Entity(tableName = "StepEntity")
data class StepEntity(
    @PrimaryKey
    var date: String,
    var step: Int,
    var currentDayStartTime: Long
) {
    override fun toString(): String {
        return "StepEntity(date=$date, step=$step, currentDayStartTime=$currentDayStartTime)"
    }
}
