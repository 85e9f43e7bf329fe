package com.bp.healthtracker.business.health.healthconnect.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.health.connect.client.HealthConnectClient
import healthsync.HealthConnectManager

/** Packages and results of the Health Connect screens. */
object Const {
    const val HEALTH_CONNECT_PKG = "com.google.android.apps.healthdata"
    const val GOOGLE_FIT_PKG = "com.google.android.apps.fitness"
    const val OPEN_SUCCESS = 0
    const val OPEN_FAIL = 1

    /** The permissions the app asks Health Connect for. */
    val SDK_PERMISSIONS: Set<String>
        get() = HealthConnectManager.requiredPermissions
}

/**
 * Opens the app of [pkg] where the user manages its data: Health Connect's settings for Health
 * Connect, the app itself otherwise. Returns [Const.OPEN_FAIL] when there is nothing to open.
 */
fun gotoDeviceSettings(context: Context, pkg: String): Int {
    val intent = if (pkg == Const.HEALTH_CONNECT_PKG) {
        Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
    } else {
        context.packageManager.getLaunchIntentForPackage(pkg) ?: return Const.OPEN_FAIL
    }
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        Const.OPEN_SUCCESS
    } catch (e: ActivityNotFoundException) {
        Const.OPEN_FAIL
    }
}
