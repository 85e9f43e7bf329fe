package com.bp.healthtracker.network.entity.resp

import json.JsonKey

/**
 * Here id and updateTime are Long, while ArticlesContent uses Int.
 */
data class Dream(
    @JsonKey("id")
    var id: Long,
    @JsonKey("img_url")
    var imgUrl: String,
    @JsonKey("title")
    var title: String,
    @JsonKey("update_time")
    var updateTime: Long
)
