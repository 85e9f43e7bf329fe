/*
 * Holds one integer type, and its SerializedName is the same as the property name.
 */
package com.bp.healthtracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class InitReq(
    @SerializedName("type")
    val type: Int
)
