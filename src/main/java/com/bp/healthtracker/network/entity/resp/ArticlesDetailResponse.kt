/*
 * Gson wrapper whose articles key holds a single ArticlesContent.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey

data class ArticlesDetailResponse(
    //知识内容
    @JsonKey("articles")
    var articles: ArticlesContent
)
