/*
 * Identifies a news item by its non-null Long news_id alone.
 */
package com.bp.healthtracker.network.news.entity

data class NewsInfo(
    val news_id: Long
)
