/*
 * Response with sound and video lists, which Gson reads from snake_case keys.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey

class ActResourcesResp (
    @JsonKey("sound_list")
    val soundList: List<SoundEntity>,
    @JsonKey("video_list")
    val videoList: List<VideoEntity>,
    var lastUpdateTime: Long,
)
