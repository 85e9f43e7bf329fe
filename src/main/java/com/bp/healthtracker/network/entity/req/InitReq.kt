package com.bp.healthtracker.network.entity.req

import la.b_2

data class InitReq(
    @b_2("type")
    val type: Int
)
