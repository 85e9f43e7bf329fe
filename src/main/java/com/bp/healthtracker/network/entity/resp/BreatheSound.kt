/*
 * One breathing sound effect; duration and type have no annotation, so Gson matches their field
 * names.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey

data class BreatheSound(
    @JsonKey("sound_effect_url") val soundEffectUrl: String,
    val duration: Int,  //时长
    val type: Int,  //类型
)
