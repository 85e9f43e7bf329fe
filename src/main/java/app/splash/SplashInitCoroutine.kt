/*
 * Runs start-up housekeeping for the splash. It routes the launch, records the launch time in
 * memory and in MMKV, then resets the notification and wait state of each push control and clears
 * notifications.
 */
package app.splash

import android.app.NotificationManager
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.tencent.mmkv.MMKV
import app.notification.NotificationHelper
import app.notification.PushControl
import app.push2.BasePushControl
import app.analytics3.SettingsCache

suspend fun splashInitCoroutine(activity: SplashSecondBaseActivity): Unit {
    SplashSecondBaseActivity.routeLaunch(activity)
    val launcherAppTime = System.currentTimeMillis()
    SettingsCache.launcherAppTime = launcherAppTime
    // A failed MMKV write is only printed; SettingsCache keeps the new time.
    try {
        MMKV.defaultMMKV().encode("key_launcher_app_time", launcherAppTime)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val notificationManager =
        activity.getSystemService("notification") as NotificationManager
    for (pushControl in PushControl.notifyIdMap.values) {
        // Notification ids are notifyId times 1000, so notifyId 3 cancels id 3000.
        notificationManager.cancel(pushControl.pushType.notifyId * 1000)
        pushControl.setWaitSuppleMute(false)
        BasePushControl.saveSuppleTime(0L)
        pushControl.setWaitPushTime(0L)
    }
    NotificationHelper.clearNotifications()
}
