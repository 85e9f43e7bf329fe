/*
 * Carries a story_id integer that defaults to zero when no value is passed to the constructor.
 */
package com.bp.healthtracker.network.entity.req

data class ChapterListReq(
    val story_id: Int = 0,
)
