/*
 * Wraps a single integer id, the same shape as ArticlesDetailReq.
 */
package com.bp.healthtracker.network.entity.req

data class SleepArticleReq(
    val id: Int,
)
