package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * One day's horoscope of a constellation (index 1..12). content starts with dayText; source names
 * where it comes from and link is that source's page.
 */
data class HoroscopeInfo(
    val constellation: Int,
    val content: String?,
    @SerializedName("day_text")
    val dayText: String?,
    val source: String?,
    val link: String?
)
