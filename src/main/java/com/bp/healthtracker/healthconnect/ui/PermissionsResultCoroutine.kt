/*
 * Runs after a permission request: it adds a stored denial when permissions are still missing, and
 * otherwise reports a grant to HealthConnectActivity.
 */
package com.bp.healthtracker.healthconnect.ui

import health.HealthConnectManager

import util.PrefsHelper

internal suspend inline fun HealthConnectActivity.permissionsResultCoroutine() {
    //授权失败
    if (!HealthConnectManager.hasPermissions()) {
        // With no stored value the count starts from 0, so the first denial stores 1.
        val i: Int = PrefsHelper.getInt(deniedCountKey, 0, true) + 1
        PrefsHelper.putInt(deniedCountKey, i, true)
    } else HealthConnectActivity.onPermissionsGranted(this@permissionsResultCoroutine)
}
