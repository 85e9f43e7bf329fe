/*
 * Groups a sync response's three record lists, and Gson reads each list from its own JSON array
 * key.
 */
package com.bp.healthtracker.network.entity.resp

import com.google.gson.annotations.SerializedName

data class SyncDataContent(
    @SerializedName("bp_list")
    var bpList: MutableList<SyncDataPressureItem>,
    @SerializedName("bs_list")
    var bsList: MutableList<SyncDataBloodGlucoseItem>,
    @SerializedName("hr_list")
    var hrList: MutableList<SyncDataHeartRateItem>,
)
