/*
 * Wraps the breathe_sound_list array, which is nullable, so callers must handle its absence.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey

data class BreatheSoundResp(
    @JsonKey("breathe_sound_list") val breatheSoundList: List<BreatheSound>?
)
