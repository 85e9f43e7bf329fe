/*
 * Carries one blood pressure record from a sync response, and Gson reads each property through its
 * @SerializedName key.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * Gson does not check Kotlin's non-null types, so a response without a remark key can still leave
 * remark null.
 */
data class SyncDataPressureItem(
    @SerializedName("sid")
    var sid: Long,
    @SerializedName("cid")
    var cid: Long,
    @SerializedName("diastole")
    var diastole: Int,
    @SerializedName("contract")
    var contract: Int,
    @SerializedName("pulse")
    var pulse: Int,
    @SerializedName("status")
    var status: Int,
    @SerializedName("delete_status")
    var delStatus: Int,
    @SerializedName("source")
    var source: Int,
    @SerializedName("data_time")
    var dataTime: Long,
    @SerializedName("remark")
    var remark: String
)
