package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One serving unit of a food: the unit a Food's unit_index points at, its amount and the factor
 * applied to the food's energy.
 */
data class Units(
    @JsonField("index")
    var index: Int,
    @JsonField("value")
    var value: Float,
    @JsonField("unit")
    var unit: String,
    @JsonField("nutrition_multiplier")
    var nutritionMultiplier: Float
)
