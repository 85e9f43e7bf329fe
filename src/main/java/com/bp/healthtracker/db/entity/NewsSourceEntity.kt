/*
 * Room row keyed by newsId plus source and holding the publish time; NewsSourceDao looks rows up
 * by both keys and clears them by source.
 */
package com.bp.healthtracker.db.entity

import androidx.room.Entity
import com.bp.healthtracker.model.NewsShowSource

@Entity(primaryKeys = ["newsId", "source"],tableName = "NewsSourceEntity")
data class NewsSourceEntity(
    var newsId: Long = 0L,
    var source:Int = NewsShowSource.Health.id,
    var publishTime: Long = 0L,
)
