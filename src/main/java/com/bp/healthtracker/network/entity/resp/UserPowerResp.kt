package com.bp.healthtracker.network.entity.resp

import com.bp.healthtracker.model.UserPower
import com.google.gson.annotations.SerializedName

/** Answer of /api/pay/getUserPower. */
data class UserPowerResp(
    @SerializedName("user_power")
    val userPower: UserPower?
)
