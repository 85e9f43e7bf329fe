package com.bp.healthtracker.network.entity.resp

import la.b_2

/**
 * All three lists are required and mutable; data-class equality compares their contents element by
 * element.
 */
data class SyncDataContent(
    @b_2("bp_list")
    var bpList: MutableList<SyncDataPressureItem>,
    @b_2("bs_list")
    var bsList: MutableList<SyncDataBloodGlucoseItem>,
    @b_2("hr_list")
    var hrList: MutableList<SyncDataHeartRateItem>,
)
