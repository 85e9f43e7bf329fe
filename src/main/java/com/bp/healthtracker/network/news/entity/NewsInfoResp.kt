package com.bp.healthtracker.network.news.entity

import la.b_2

/**
 * Holds a single NewsInfoEntity, where NewsInfoListResp carries a list of them.
 */
data class NewsInfoResp(
    @b_2("news_info")
    val newsInfo: NewsInfoEntity
)
