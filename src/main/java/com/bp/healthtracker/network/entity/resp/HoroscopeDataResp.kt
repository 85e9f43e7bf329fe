package com.bp.healthtracker.network.entity.resp

/**
 *Data class representing the Horoscope response object.
 */
data class HoroscopeDataResp (
    var info: HoroscopeInfo?
)
