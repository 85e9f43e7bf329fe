package com.bp.healthtracker.network.entity.resp

/**
 * One quiz question with its answer options.
 */
data class Question(
    val id: Int,
    val content: String?,
    val list: List<Option>?
)
