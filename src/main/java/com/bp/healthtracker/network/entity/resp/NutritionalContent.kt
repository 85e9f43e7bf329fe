package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Nutritional contents of one food; callers read only its energy.
 */
data class NutritionalContent(
    @JsonField("energy")
    var energy: Energy
)
