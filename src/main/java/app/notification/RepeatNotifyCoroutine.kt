/*
 * Posts a notification count times, delayS seconds apart, skipping rounds while the app is in the
 * foreground. On API 36 and later it posts firstNotification only once. onComplete runs at the end
 * of both paths.
 */
package app.notification

import android.app.Notification
import android.os.Build
import android.os.Bundle
import app.lifecycle.ActivityTracker
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.PushSource
import kotlinx.coroutines.delay

internal suspend fun repeatNotifyCoroutine(
    count: Int,
    type: PushType,
    firstNotification: Notification,
    notification: Notification,
    notifier: PushNotifier,
    extras: Bundle,
    source: PushSource,
    showCurrentForegroundReport: Boolean,
    delayS: Int,
    onComplete: () -> Unit
) {
    // Android 16 及以上只通知一次
    if (Build.VERSION.SDK_INT >= 36) {
        PushNotifier.notifyPush(
            notifier,
            notifier.context,
            type,
            firstNotification,
            showCurrentForegroundReport
        )
        onComplete()
        return
    }

    for (i in 0 until count) {
        // A foreground round also skips its delay, so a run that stays in the foreground ends at
        // once.
        if (ActivityTracker.isForeground(false)) {
            continue
        }

        // 第一次和最后一次使用首条通知，中间使用备用通知
        val notify: Notification = if (i != 0 && i != count - 1) notification else firstNotification
        // Only round 0 may report, so if that round is skipped for being in the foreground,
        // nothing is reported. With count 3, rounds 0 and 2 post firstNotification and round 1
        // posts the alternative.
        val showForegroundReport: Boolean = showCurrentForegroundReport && i == 0
        PushNotifier.notifyPush(notifier, notifier.context, type, notify, showForegroundReport)
        val delay = delayS * 1000L
        delay(delay)
    }
    onComplete()
}
