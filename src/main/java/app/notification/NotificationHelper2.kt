/*
 * Checks, creates and opens notification settings for the app. isNotificationEnabled combines the
 * app-level switch with channel importance. getOrCreateChannel builds a channel only when the
 * manager has none for that id, records this in MMKV, and createDefaultChannel feeds it fixed,
 * silent settings. On Android 13+, openNotificationSettings first tries a POST_NOTIFICATIONS
 * request, limited by a KvStore counter that requestNotificationPermission increments, and opens
 * the app's notification settings page only when that request is skipped.
 */
package app.notification

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.anim.KvStore
import ne.MultiTargetHandler
import com.google.firebase.messaging.u_2
import com.tencent.mmkv.MMKV

object NotificationHelper2 {

    /**
     * 检查通知是否启用
     */
    fun isNotificationEnabled(context: Context): Boolean {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With no channels, none() runs on an empty list and yields true, so the app counts as
            // enabled; with channels, it is enabled only if at least one is not IMPORTANCE_NONE.
            if (manager.notificationChannels.isEmpty()) {
                return manager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
            } else {
                return manager.notificationChannels
                    .filter { it.importance != NotificationManager.IMPORTANCE_NONE }
                    .any()
            }
        }
        return true
    }

    /**
     * 获取或创建渠道
     */
    fun getOrCreateChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int,
        isDefault: Boolean,
        enableVibration: Boolean,
        enableLights: Boolean,
        showBadge: Boolean
    ): NotificationChannel? {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var channel: NotificationChannel? = null
        try {
            channel = manager.getNotificationChannel(channelId)
        } catch (e: Exception) {
            // 获取失败时按未创建处理
        }

        // An existing channel is returned as is; the name, importance and other arguments apply
        // only when the channel is created here.
        if (channel == null) {
            channel = NotificationChannel(channelId, channelName, importance).also {
                if (isDefault) {
                    it.setSound(null, null)
                }
                it.enableVibration(enableVibration)
                it.enableLights(enableLights)
                it.setShowBadge(showBadge)
            }

            CompatUtils.hideOnLockscreen(channel)

            // 记录已注册渠道
            try {
                // A failure writing this flag is only printed, so channel creation still goes
                // ahead.
                MMKV.defaultMMKV().encode("key_is_register_channel", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            manager.createNotificationChannel(channel)
        }
        return channel
    }

    /**
     * 创建默认渠道
     */
    fun createDefaultChannel(context: Context, flags: Int, channelId: String, channelName: String) {
        // Bit 128 of flags decides the badge; importance 3 is IMPORTANCE_DEFAULT, and isDefault
        // clears the channel sound.
        val isVip = (flags and 128) != 0
        getOrCreateChannel(
            context = context,
            channelId = channelId,
            channelName = channelName,
            importance = 3,
            isDefault = true,
            enableVibration = false,
            enableLights = false,
            showBadge = isVip
        )
    }

    /**
     * 打开通知设置页 (适配 Android 13)
     */
    @JvmStatic
    fun openNotificationSettings(
        activity: Activity,
        onSuccess: (() -> Any?)? = null,
        onFailed: (() -> Any?)? = null
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            // Setting the KvStore key goToNotificationSetting_never skips the permission request
            // and goes straight to the settings page.
            if (!KvStore.getBoolean("goToNotificationSetting_never")
            ) {
                // onSuccess runs only through this permission callback; the request returns false
                // once its counter limit is reached.
                val requested = requestNotificationPermission(activity) {
                    onSuccess?.invoke()
                }
                if (requested) {
                    // 已请求权限，不再打开设置页
                    return
                }
            }
        }

        val intent = Intent().apply {
            // Android O and later read the package from the standard extra; older releases read
            // app_package and app_uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
            } else {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", activity.packageName)
                putExtra("app_uid", activity.applicationInfo.uid)
            }
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        activity.startActivity(intent)
        // onFailed runs right after the settings activity is started, whatever the user then does
        // there.
        onFailed?.invoke()
    }

    // 處理默認參數
    @JvmStatic
    fun openNotificationSettingsWithDefaults(
        activity: Activity,
        onSuccess: (() -> Any?)? = null,
        flags: Int = 0 // 位掩碼 flags
    ) {
        // 如果 (flags & 4) != 0，則 onFailed 為 null
        val calledOnFailed = if ((flags and 4) != 0) null else onSuccess
        // onSuccess is passed in the onFailed slot, so it fires after the settings page opens; bit
        // 4 of flags drops it.
        openNotificationSettings(activity, onFailed = calledOnFailed)
    }

    /**
     * Opens the system notification settings of this app from any context.
     */
    fun openSettings(context: Context) {
        context.startActivity(
            Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * 申请通知权限
     */
    fun requestNotificationPermission(
        activity: Activity,
        callback: (Any?) -> Unit
    ): Boolean {
        val count = KvStore.getIntOr(0, "goToNotificationSetting_count", false)
        // Three requests are allowed: stored counts 0, 1 and 2 pass and are incremented, and at 3
        // the method returns false without asking.
        if (count > 2) return false

        KvStore.putInt(count + 1, "goToNotificationSetting_count", false)

        // The permission name and the callback wrapped in a MultiTargetHandler are handed to u_2
        // through i and j.
        u_2(activity).apply {
            i("android.permission.POST_NOTIFICATIONS")
            j(MultiTargetHandler(callback, 12))
        }
        return true
    }
}
