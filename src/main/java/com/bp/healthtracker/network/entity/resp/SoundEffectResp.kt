/*
 * Wraps an optional list of music data, which stays null if the JSON lacks it.
 */
package com.bp.healthtracker.network.entity.resp

data class SoundEffectResp(val list: List<MusicData>?)
