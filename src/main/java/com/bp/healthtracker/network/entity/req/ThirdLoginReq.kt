/*
 * Login request body; Gson writes accountId and accessToken under snake_case keys.
 */
package com.bp.healthtracker.network.entity.req

import com.google.gson.annotations.SerializedName as JsonKey

data class ThirdLoginReq(
    val type: Int,
    @JsonKey("account_id")
    val accountId: String,
    @JsonKey("access_token")
    val accessToken: String,
)
