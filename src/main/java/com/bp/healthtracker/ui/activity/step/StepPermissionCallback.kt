/*
 * Handles the result of the step-permission request. A reported grant is checked again against
 * ACTIVITY_RECOGNITION: only a confirmed grant logs the opened event, opens the step screen and
 * starts the step service's sensor manager, while an unconfirmed one retries the flow. A denial
 * records whether the user chose not to be asked again, and a permanent denial may first open a
 * permission screen for result.
 */
package com.bp.healthtracker.ui.activity.step

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.bridge.DelegatingListener
import com.google.firebase.messaging.u_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.AdPreferenceCodec
import permission.PermissionCallback
import app.permission.ActivityLauncher
import app.permission.PermissionIntentBuilder
import app.analytics3.SettingsCache
import com.bp.healthtracker.step.StepCountService
import app.ads.tracking.Agent

class StepPermissionCallback(
    private val activity:AppCompatActivity,
    private val listener: StepEntrySource
) : PermissionCallback {
    /**
     * 权限申请返回结果
     */
    override fun onPermissionGranted(
        permissions: ArrayList<String?>,
        allGranted: Boolean
    ) {
        AdPreferenceCodec.logDebug("requestPermission onGranted", "PressureLog")
        val acCheckStatus = u_2.h(activity, Manifest.permission.ACTIVITY_RECOGNITION)
        // The callback can report a grant that this direct check does not confirm. In that case no
        // event is logged and no sensor is started, and StepActivity.start runs again after 100 ms
        // on the activity's lifecycle scope, so the retry is dropped if the activity is destroyed
        // first.
        if (!acCheckStatus) {
            AdPreferenceCodec.logDebug("返回是已授权，但实际是没有授权，在走一次流程", "PressureLog")
            activity.lifecycleScope.launch {
                delay(100)
                StepActivity.start(activity, listener)
            }
        } else {
            Agent.logFirebaseEvent("Sum_HealthPermission_Opened")
            StepActivity.start(activity, listener)
            // Reached only after the direct check passes, so the sensor manager is never started
            // on an unconfirmed grant.
            StepCountService.getStepCount(activity).initSensorManager()
        }
    }
    override fun onPermissionDenied(
        permissions: ArrayList<String?>,
        doNotAskAgain: Boolean
    ) {
        AdPreferenceCodec.logPressureDebug("requestPermission onDenied $doNotAskAgain")
        // The flag is read before setNeverDeniedStepPermission below writes this denial's
        // doNotAskAgain, so keep the read ahead of the write.
        if (SettingsCache.isNeverDeniedStepPermission && doNotAskAgain) {
            val deniedPermissions = ArrayList<String>()
            deniedPermissions.add(Manifest.permission.ACTIVITY_RECOGNITION)
            val intent = PermissionIntentBuilder.createIntent(activity, deniedPermissions)
            ActivityLauncher.startForResult(
                DelegatingListener(activity, 18),
                intent,
                1025
            )
        }
        SettingsCache.setNeverDeniedStepPermission(doNotAskAgain)
    }
}
