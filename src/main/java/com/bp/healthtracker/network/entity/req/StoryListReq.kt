/*
 * Request body with a single type value, which defaults to 0 when omitted.
 */
package com.bp.healthtracker.network.entity.req

data class StoryListReq(
    val type: Int = 0
)
