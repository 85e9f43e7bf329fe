/*
 * Wraps a single required integer named type in a data class.
 */
package com.bp.healthtracker.network.entity.req

data class SleepArticleListReq(
    val type: Int,
)
