/*
 * Gson model of an auth reply, bundling the user, their user_power record and a token string.
 */
package com.bp.healthtracker.network.entity.resp

import com.bp.healthtracker.model.User
import com.bp.healthtracker.model.UserPower
import com.google.gson.annotations.SerializedName as JsonKey

data class AuthResp(
    @JsonKey("user")
    var user: User,
    @JsonKey("user_power")
    var userPower: UserPower,
    @JsonKey("token")
    var token: String,
)
