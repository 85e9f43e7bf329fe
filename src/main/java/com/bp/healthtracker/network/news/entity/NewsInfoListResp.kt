package com.bp.healthtracker.network.news.entity

import la.b_2

/**
 * list is a var, so callers may replace it after the object is parsed.
 */
data class NewsInfoListResp(
    @b_2("token")
    val token: String,

    @b_2("list")
    var list: ArrayList<NewsInfoEntity>
)
