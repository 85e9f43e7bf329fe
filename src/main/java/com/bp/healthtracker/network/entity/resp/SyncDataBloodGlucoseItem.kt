package com.bp.healthtracker.network.entity.resp

import la.b_2

/**
 * Every field is a non-null var with no default, so callers must supply all eight values,
 * including remark.
 */
data class SyncDataBloodGlucoseItem(
    @b_2("sid")
    var sid: Long,
    @b_2("cid")
    var cid: Long,
    @b_2("blood_sugar")
    var bloodSugar: Float,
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
)
