/*
 * Handles the two unsuccessful outcomes of a restore started from SubscribeActivity. Each logs an
 * event with the page source, dismisses the loading dialog that restore showed, and shows its own
 * toast.
 */
package com.bp.healthtracker.ui.activity.subscribe

import com.bp.healthtracker.R
import loading.LoadingManager
import app.payment.SubscribeUiCallback
import app.common.toast.ToastUtils
import app.ads.tracking.Agent

class SubscribeRestoreCallback(
    private val activity: SubscribeActivity,
    private val propertyName: String
) : SubscribeUiCallback {
    // 找回订单失败
    override fun onRestoreFail() {
        Agent.logFirebaseEvent("Subscribe_Restore_Fail", "Source" to activity.sourceType.name)
        LoadingManager.dismissActivityLoading(activity)
        ToastUtils.show(R.string.blood_pressure_Pro_25)
    }

    // 未找回订单
    override fun onRestoreNoOrder() {
        Agent.logFirebaseEvent("Subscribe_Restore_NoOrder", "Source" to activity.sourceType.name)
        LoadingManager.dismissActivityLoading(activity)
        ToastUtils.show(R.string.blood_pressure_Subscribe1)
    }

}
