/*
 * Carries only a page number, with no page size as CommonPageReq has.
 */
package com.bp.healthtracker.network.entity.req

data class RecipeReq(
    val page_no: Int,
)
