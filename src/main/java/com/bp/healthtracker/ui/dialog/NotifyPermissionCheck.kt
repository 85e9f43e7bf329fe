/*
 * Decides, when invoked, whether to run onAllowed directly or to show a notification guide dialog
 * first. When notifications are enabled, or the guide was already shown earlier on the same day,
 * onAllowed runs at once and onResult is not used. Otherwise the current time is recorded and a
 * NoticeGuideDialog receives both callbacks.
 */
package com.bp.healthtracker.ui.dialog

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.notification.NotificationHelper2

import com.frame.mvvm.base.Ktx

import news.MeasureType

class NotifyPermissionCheck(
    private val pair: Pair<*, *>,
    private val onAllowed: (() -> Unit)?,
    private val onResult: (Any?) -> Unit,
    private val activity: Activity,
) {
    operator fun invoke() {
        val granted =
            NotificationHelper2.isNotificationEnabled(Ktx.appContext)
        if (!granted) {
            // The guide dialog is shown at most once per day
            if (DateUtils.isSameDay(
                    System.currentTimeMillis(),
                    SettingsCache.lastShowNoticeGuideTime
                )
            ) {
                onAllowed?.invoke()
            } else {
                // Recording the time before showing the dialog means a later call on the same day
                // skips the dialog, even if this one is closed without a choice.
                SettingsCache.setLastShowNoticeGuideTime(System.currentTimeMillis())
                val dialog = NoticeGuideDialog(
                    pair.first as MeasureType,
                    onAllowed,
                    onResult
                )
                // The activity must be an AppCompatActivity and pair.first a MeasureType, or the
                // casts throw ClassCastException.
                dialog.showDialog((activity as AppCompatActivity).supportFragmentManager)

            }
        } else {

            onAllowed?.invoke()
        }
    }
}
