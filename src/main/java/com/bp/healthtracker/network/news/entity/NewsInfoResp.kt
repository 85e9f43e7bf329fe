/*
 * Gson-mapped response wrapping a single news entry under the "news_info" key.
 */
package com.bp.healthtracker.network.news.entity

import com.google.gson.annotations.SerializedName

data class NewsInfoResp(
    @SerializedName("news_info")
    val newsInfo: NewsInfoEntity
)
