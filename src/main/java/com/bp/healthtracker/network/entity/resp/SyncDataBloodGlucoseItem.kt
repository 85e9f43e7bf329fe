/*
 * Carries one blood sugar record from a sync response, and Gson binds each property to the JSON
 * key named in its @SerializedName annotation.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SyncDataBloodGlucoseItem(
    @SerializedName("sid")
    var sid: Long,
    @SerializedName("cid")
    var cid: Long,
    @SerializedName("blood_sugar")
    var bloodSugar: Float,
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
)
