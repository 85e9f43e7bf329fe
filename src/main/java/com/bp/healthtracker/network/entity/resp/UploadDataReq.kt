package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName

/** Body of /api/user/uploadData: the pressure, glucose and heart-rate records not yet uploaded. */
data class UploadDataReq(
    @SerializedName("bp_list")
    val bpList: MutableList<SyncDataPressureItem>,
    @SerializedName("bs_list")
    val bsList: MutableList<SyncDataBloodGlucoseItem>,
    @SerializedName("hr_list")
    val hrList: MutableList<SyncDataHeartRateItem>
)
