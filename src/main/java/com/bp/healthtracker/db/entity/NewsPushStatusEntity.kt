package com.bp.healthtracker.db.entity

import androidx.room.Entity
import com.bp.healthtracker.model.NewsShowSource
import serialization.FieldName

/**
 * A composite key of newsId and type lets one news item have one row per type.
 */
@Entity(primaryKeys = ["newsId", "type"],tableName = "NewsPushStatusEntity")
data class NewsPushStatusEntity(
    @field:FieldName("newsId") var newsId: Long = 0L,
    @field:FieldName("type") var type:Int = NewsShowSource.Health.id,
    @field:FieldName("publishTime") var publishTime: Long = 0L,
    @field:FieldName("isShowed") var isShowed:Int = 0,
)
