/*
 * Runs the first splash step and, after the activity's delay, sends the user to one of three
 * places. With no network it opens the offline screen. With notifications off and a reminder
 * condition met, it preloads ads and then either opens the notice screen or asks for the
 * notification permission. Otherwise it opens the second splash screen. Each switch to another
 * activity forwards the launch intent's extras and finishes this one.
 */
package app.splash

import android.content.Intent
import android.os.Build
import app.evtevex.AdHelper
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.anim.KvStore
import app.common.toast.NetworkChecker
import app.notification.NotificationHelper2
import com.ads.base.model.ShowType
import com.bp.healthtracker.ui.activity.NotNetActivity
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.ui.activity.SplashSecondActivity
import ne.MultiTargetHandler
import analytics2.TimeUtils
import kotlinx.coroutines.delay

suspend fun splashLaunchCoroutine(activity: SplashActivity) {
        val delayMillis = activity.delayMillis
        delay(delayMillis)
        val isConnected = NetworkChecker.isConnected()
        if (!isConnected) {
            val jumpIntent = Intent()
            jumpIntent.setClass(
                activity,
                NotNetActivity::class.java
            )
            jumpIntent.putExtras(activity.intent)
            activity.startActivity(jumpIntent)
            activity.finish()
            return
        }
        val dateFormat = DateUtils.DEFAULT_FORMAT
        val date = TimeUtils.now()
        val fcm = SettingsCache.fcmToken
        // needRemind ends true only when today is neither the install day nor the day in
        // launcherAppTime. For example, an app installed yesterday and already launched today
        // gives false.
        var needRemind = !DateUtils.isSameDay(date, SettingsCache.appFirstInstallTime)
        if (needRemind) {
            needRemind =
                !DateUtils.isSameDay(TimeUtils.now(), SettingsCache.launcherAppTime)
        }
        val isEnable = NotificationHelper2.isNotificationEnabled(activity)
        // The install day always qualifies, so on that day notifications turned off lead here on
        // every launch.
        if (!isEnable && (needRemind || DateUtils.isSameDay(
                TimeUtils.now(),
                SettingsCache.appFirstInstallTime
            ))
        ) {
            AdHelper.preloadAds(activity, ShowType.Mix)
            // POST_NOTIFICATIONS is a runtime permission from API 33 on, so older devices, or a
            // stored never flag, go straight to the notice screen.
            if (Build.VERSION.SDK_INT < 33 || KvStore.getBoolean(
                    "goToNotificationSetting_never",
                    false
                )
            ) {
                activity.jumpToNotice()
            } else {
                // Ask for the notification permission before moving on
                val permissionRequest = com.google.firebase.messaging.u_2(activity)
                permissionRequest.i(
                    "android.permission.POST_NOTIFICATIONS"
                )
                permissionRequest.j(
                    MultiTargetHandler(
                        activity,
                        26
                    )
                )
            }
        } else {
            val jumpIntent = Intent()
            jumpIntent.setClass(
                activity,
                SplashSecondActivity::class.java
            )
            jumpIntent.putExtras(activity.intent)
            activity.startActivity(jumpIntent)
            activity.finish()
        }
    }
