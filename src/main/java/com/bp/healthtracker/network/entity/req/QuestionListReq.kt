package com.bp.healthtracker.network.entity.req

import la.b_2

data class QuestionListReq(
    @b_2("module_id")
    val moduleId: Int,
)
