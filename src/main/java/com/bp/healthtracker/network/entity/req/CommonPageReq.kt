package com.bp.healthtracker.network.entity.req

import la.b_2

/**
 * No default page number or page size is applied here; the caller supplies both.
 */
data class CommonPageReq(
    @b_2("page_no")
    val pageNo: Int,
    @b_2("page_size")
    val pageSize: Int
)
