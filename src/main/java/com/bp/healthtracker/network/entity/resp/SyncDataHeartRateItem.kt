package com.bp.healthtracker.network.entity.resp

import la.b_2

/**
 * The property follows the "hart_rate" key spelling; heart rate is an Int while hrv is a Float.
 */
data class SyncDataHeartRateItem(
    @b_2("sid")
    var sid: Long,
    @b_2("cid")
    var cid: Long,
    @b_2("hart_rate")
    var hartRate: Int,
    @b_2("status")
    var status: Int,
    @b_2("delete_status")
    var delStatus: Int,
    @b_2("source")
    var source: Int,
    @b_2("data_time")
    var dataTime: Long,
    @b_2("remark")
    var remark: String,
    @b_2("hrv")
    var hrv: Float
)
