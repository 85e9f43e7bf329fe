package com.bp.healthtracker.network.entity.req

import la.b_2

/**
 * isComplete is an Int, not a Boolean, so callers pass its state as a number.
 */
data class InviteInfoReq(
    @b_2("is_complete")
    val isComplete: Int,
    @b_2("cur_gcoin")
    val curGcoin: Int,
)
