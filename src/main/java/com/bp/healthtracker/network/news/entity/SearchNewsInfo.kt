/*
 * Search request payload with an optional top category id, keyword and token.
 */
package com.bp.healthtracker.network.news.entity

data class SearchNewsInfo(
    val top_category_id: Int?,
    val key_word: String?,
    val token: String?,
)
