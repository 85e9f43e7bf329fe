/*
 * Gson-mapped wrapper holding a nullable quote read from the "info" key.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class QuoteOfDayResp (
    @SerializedName("info")
     var info: QuoteOfDay?
)
