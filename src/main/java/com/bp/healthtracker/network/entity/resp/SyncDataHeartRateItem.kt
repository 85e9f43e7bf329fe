/*
 * Carries one heart rate record from a sync response, and Gson reads it through each property's
 * @SerializedName key, including hart_rate and the Float hrv.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SyncDataHeartRateItem(
    @SerializedName("sid")
    var sid: Long,
    @SerializedName("cid")
    var cid: Long,
    @SerializedName("hart_rate")
    var hartRate: Int,
    @SerializedName("status")
    var status: Int,
    @SerializedName("delete_status")
    var delStatus: Int,
    @SerializedName("source")
    var source: Int,
    @SerializedName("data_time")
    var dataTime: Long,
    @SerializedName("remark")
    var remark: String,
    @SerializedName("hrv")
    var hrv: Float
)
