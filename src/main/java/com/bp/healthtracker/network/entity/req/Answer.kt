/*
 * Pairs two integers, id and idx, in a data class with value equality.
 */
package com.bp.healthtracker.network.entity.req

data class Answer(
    val id: Int,
    val idx: Int
)
