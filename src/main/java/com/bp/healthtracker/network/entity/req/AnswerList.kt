package com.bp.healthtracker.network.entity.req

import la.b_2

/**
 * Equality covers moduleId and every Answer in list, and the order of the list counts.
 */
data class AnswerList(
    @b_2("module_id")
    val moduleId: Int,
    val list: List<Answer>
)
