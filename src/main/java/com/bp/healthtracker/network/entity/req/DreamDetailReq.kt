/*
 * Wraps a Long id, unlike the Int ids used in the sibling request classes.
 */
package com.bp.healthtracker.network.entity.req

data class DreamDetailReq(
    val id: Long
)
