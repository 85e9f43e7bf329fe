/*
 * Gson-mapped response holding a single result string from the JSON.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonField

data class FeedbackResp(
    @JsonField("result")
    var result: String
)
