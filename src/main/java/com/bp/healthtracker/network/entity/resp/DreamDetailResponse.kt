/*
 * Wraps the JSON key dream_analysis, which is parsed into a DreamDetail.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonField

data class DreamDetailResponse(
    @JsonField("dream_analysis")
    var dreamDetail: DreamDetail
)
