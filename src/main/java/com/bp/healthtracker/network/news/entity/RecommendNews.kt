/*
 * Request payload for recommended news: a type, an optional token and optional category ids.
 */
package com.bp.healthtracker.network.news.entity

data class RecommendNews(
    val type: Int,
    val token: String?,
    val top_category_id: Int? = null,
    val category_id: Int? = null
)
