/*
 * Holds the integers isComplete and curGcoin, which Gson names is_complete and cur_gcoin.
 */
package com.bp.healthtracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class InviteInfoReq(
    @SerializedName("is_complete")
    val isComplete: Int,
    @SerializedName("cur_gcoin")
    val curGcoin: Int,
)
