/*
 * A daily quote from JSON, plus local request bookkeeping that starts at zero.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonName

class QuoteOfDay(
    @JsonName("content")
    var content: String,
    @JsonName("day")
    var day: String,
    var lastRequestTime: Long? = 0,
    var requestCount: Int = 0
)
