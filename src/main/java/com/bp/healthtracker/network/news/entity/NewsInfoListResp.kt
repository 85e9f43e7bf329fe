/*
 * Gson-mapped response holding a paging token and a mutable list of news entries.
 */
package com.bp.healthtracker.network.news.entity

import com.google.gson.annotations.SerializedName

data class NewsInfoListResp(
    @SerializedName("token")
    val token: String,

    @SerializedName("list")
    var list: ArrayList<NewsInfoEntity>
)
