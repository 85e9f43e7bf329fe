/*
 * Holds a page number and page size, which Gson names page_no and page_size.
 */
package com.bp.healthtracker.network.entity.req

import com.google.gson.annotations.SerializedName

data class CommonPageReq(
    @SerializedName("page_no")
    val pageNo: Int,
    @SerializedName("page_size")
    val pageSize: Int
)
