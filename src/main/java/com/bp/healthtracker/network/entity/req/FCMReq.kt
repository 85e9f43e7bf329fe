/*
 * Wraps one required non-null token string in a data class.
 */
package com.bp.healthtracker.network.entity.req

data class FCMReq(
    val token: String
)
