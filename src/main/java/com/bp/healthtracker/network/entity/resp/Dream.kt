/*
 * One dream entry from JSON, with its id, image URL, title and update time, where id and
 * updateTime are Long.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey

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
