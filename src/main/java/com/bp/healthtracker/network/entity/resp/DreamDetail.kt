/*
 * Gson-mapped model of a single dream analysis entry, mapping snake_case JSON keys onto camelCase
 * properties.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The update_time value is parsed as an Int, so it must fit in 32 bits.
 */
data class DreamDetail(
    @JsonField("id")
    var id: Int,
    @JsonField("img_url")
    var imgUrl: String,
    @JsonField("title")
    var title: String,
    @JsonField("content")
    var content: String,
    @JsonField("update_time")
    var updateTime: Int
)
