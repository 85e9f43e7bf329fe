/*
 * Shows a bottom time-picker dialog preset to 8:30 on the welcome activity's fragment manager,
 * with WakeupTimeCallback(activity, 3) receiving changes.
 */
package com.bp.healthtracker.ui.activity.sleep

import com.bp.healthtracker.ui.dialog.SleepPickTimeBottomDialog
import app.anim.DateUtils
import sleep.WakeupTimeCallback

class SleepPickTimeDialogShower(private val activity: SleepWelcomeActivity) {

    suspend fun show() {
        SleepPickTimeBottomDialog(DateUtils.hourMinuteToMillis(8, 30), onTimeChanged = WakeupTimeCallback(activity, 3))
            .showDialog(activity.supportFragmentManager)
    }
}
