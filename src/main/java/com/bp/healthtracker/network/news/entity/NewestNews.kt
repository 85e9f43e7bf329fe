/*
 * Data holder for one nullable token string, compared and copied by value.
 */
package com.bp.healthtracker.network.news.entity

data class NewestNews(
    val token: String?
)
