/*
 * Room row tracking a news item's publish time and integer shown flag for each source type; the
 * Gson serialized names match the property names.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import com.bp.healthtracker.model.NewsShowSource
import com.google.gson.annotations.SerializedName

/**
 * The composite key allows one row for each newsId and type pair.
 */
@Entity(primaryKeys = ["newsId", "type"],tableName = "NewsPushStatusEntity")
data class NewsPushStatusEntity(
    @field:SerializedName("newsId") var newsId: Long = 0L,
    @field:SerializedName("type") var type:Int = NewsShowSource.Health.id,
    @field:SerializedName("publishTime") var publishTime: Long = 0L,
    @field:SerializedName("isShowed") var isShowed:Int = 0,
)
