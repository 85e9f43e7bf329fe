/*
 * A version-check reply; hasNewVersion gives false when info is null and otherwise asks
 * CheckVersionInfo.
 */
package com.bp.healthtracker.network.entity.resp

import com.bp.healthtracker.model.CheckVersionInfo

data class CheckVersionResp(
    val update: Int,
    val info: CheckVersionInfo?
) {
    fun hasNewVersion() = info?.hasNewVersion() ?: false
}
