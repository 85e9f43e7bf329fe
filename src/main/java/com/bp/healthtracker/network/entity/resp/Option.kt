package com.bp.healthtracker.network.entity.resp

/**
 * One answer option of a quiz question; isSelect is the choice made on screen.
 */
data class Option(
    val idx: Int,
    val content: String?,
    var isSelect: Boolean = false
)
