/*
 * Click handler that opens Health Connect through HealthConnectManager on API 26 and above;
 * otherwise a click does nothing.
 */
package com.bp.healthtracker.healthconnect.ui

import android.os.Build
import android.view.View

import health.HealthConnectManager

internal object ConfirmClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        if (Build.VERSION.SDK_INT >= 26) HealthConnectManager.openHealthConnect()
    }
}
