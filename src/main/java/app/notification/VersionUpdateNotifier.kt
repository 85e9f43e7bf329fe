/*
 * Posts the new-version notification for a CheckVersionResp. notifyUpdate uses a plain
 * NotificationHelper notification when PushControl reports pushes as locked, and a custom
 * PushNotifier otherwise. In both paths the channel is chosen the same way, and afterwards the
 * check time is stored in SettingsCache. That write must come last, because the channel choice
 * reads the previous lastCheckVersion.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import analytics2.TimeUtils
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.notification2.PushNotification as UpdateVersionNotification
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.network.entity.resp.CheckVersionResp

class VersionUpdateNotifier(
    private val context: Context,
    private val isManualCheck: Boolean,
    private val checkVersionResp: CheckVersionResp,
    private val notificationManagerCompat: NotificationManagerCompat?
) {

    /**
     * Channel rule: a manual check, or an automatic one on the same day as the last recorded
     * check, uses "100000". The first automatic check of a day uses "100010". For example, if the
     * last check was yesterday, an automatic check gets "100010".
     */
    fun notifyUpdate() {
        if (PushControl.instance.isLockedForPush(null)) {
            notifyUpdatePlain()
        } else {
            // The !! on info throws a NullPointerException if the response has no info.
            val notifier: PushNotifier = UpdateVersionNotification(context, checkVersionResp.info!!)
            val type = if (isManualCheck) "100000" else if (DateUtils.isSameDay(
                    SettingsCache.lastCheckVersion,
                    TimeUtils.now()
                )
            ) "100000" else "100010"
            val pair = notifier.buildNotification(PushObject.VER_UPDATE, true, type)
            // Any earlier update notification with the same id is cancelled before the new one is
            // posted.
            notificationManagerCompat?.cancel(PushObject.VER_UPDATE.notifyId)
            notificationManagerCompat?.notify(PushObject.VER_UPDATE.notifyId, pair.second)
        }
        // This runs after either branch, so the same-day test above compares against the previous
        // check and not this one.
        SettingsCache.setLastCheckVersion(TimeUtils.now())
    }

    /**
     * 检查版本的提示推送
     */
    private fun notifyUpdatePlain() {
        val btnAction = BtnAction(
            context.getString(R.string.Setup_AppVersion_UpdateNow),
            null
        )
        val name = context.getString(R.string.Setup_AppVersion_NewVersion)
        val content = context.getString(R.string.Push_Update)
        val icon: Int = R.drawable.push_update
        val notificationData = NotificationData(
            name, content = content, btnAction1 = btnAction,
            icon = icon
        )

        // This uses the same channel rule as notifyUpdate, which is evaluated before
        // lastCheckVersion is updated.
        val notification = NotificationHelper.createNotification(
            context,
            PushObject.VER_UPDATE,
            notificationData,
            channelId = if (isManualCheck) "100000" else if (DateUtils.isSameDay(
                    SettingsCache.lastCheckVersion,
                    TimeUtils.now()
                )
            ) "100000" else "100010"
        )

        NotificationHelper.postNotificationWithDefaults(
            context,
            PushObject.VER_UPDATE,
            notification
        )
    }
}
