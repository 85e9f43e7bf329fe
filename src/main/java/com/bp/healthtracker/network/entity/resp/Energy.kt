/*
 * Pairs a numeric energy value with its unit string from JSON.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonField

data class Energy(
    @JsonField("value")
    var value: Float,
    @JsonField("unit")
    var unit: String
)
