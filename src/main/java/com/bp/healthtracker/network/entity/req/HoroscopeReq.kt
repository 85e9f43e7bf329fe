/*
 * Carries a constellation number along with a type that defaults to 1.
 */
package com.bp.healthtracker.network.entity.req

data class HoroscopeReq(
    val type: Int = 1,
    val constellation: Int
)
