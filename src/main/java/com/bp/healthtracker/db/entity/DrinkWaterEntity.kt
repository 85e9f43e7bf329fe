/*
 * One row per date string, holding the cup count and that day's start time.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DrinkWaterEntity")
data class DrinkWaterEntity(
    @PrimaryKey var date: String,
    var cups: Int,
    var currentDayStartTime: Long
)
