/*
 * Wraps a single integer id in a data class with value equality.
 */
package com.bp.healthtracker.network.entity.req

data class ArticlesDetailReq(
    val id: Int
)
