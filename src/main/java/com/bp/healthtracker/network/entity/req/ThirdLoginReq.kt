package com.bp.healthtracker.network.entity.req

import serialization.JsonKey

/**
 * JsonKey maps the camelCase properties to snake-case keys; type keeps its own name.
 */
data class ThirdLoginReq(
    val type: Int,
    @JsonKey("account_id")
    val accountId: String,
    @JsonKey("access_token")
    val accessToken: String,
)
