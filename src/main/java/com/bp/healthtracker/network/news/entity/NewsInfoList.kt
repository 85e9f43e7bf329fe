package com.bp.healthtracker.network.news.entity

/**
 * Body of /api/news/forPush: the kind of list (type) and the paging token of the last request.
 */
data class NewsInfoList(
    val type: Int,
    val token: String?
)
