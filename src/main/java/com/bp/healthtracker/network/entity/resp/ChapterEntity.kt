/*
 * One audio chapter from JSON, giving its idx, sound URL, title and a duration held as Long.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey

class ChapterEntity(
    @JsonKey("idx")
    val idx: Int,

    @JsonKey("sound_url")
    val soundUrl: String,

    @JsonKey("title")
    val title: String,

    @JsonKey("duration")
    val duration: Long

)
