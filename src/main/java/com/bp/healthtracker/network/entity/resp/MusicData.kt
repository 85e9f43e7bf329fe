package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey

/** One playable sound of a music category (sleep music, white noise, story chapter). */
data class MusicData(
    @JsonKey("category_id") val categoryId: Int,
    @JsonKey("desc") val desc: String,
    /** Length in seconds. */
    @JsonKey("duration") val duration: Int,
    @JsonKey("icon_url") val iconUrl: String,
    @JsonKey("id") val id: Int,
    @JsonKey("name") val name: String,
    /** 0 for free sounds. */
    @JsonKey("vip") val vip: Int,
    @JsonKey("bg_url") val bgUrl: String,
    @JsonKey("url") val url: String,
)
