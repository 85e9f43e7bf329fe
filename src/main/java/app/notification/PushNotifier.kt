/*
 * Builds and posts push notifications with custom layouts. Subclasses supply the RemoteViews
 * layouts, an extras Bundle and an optional target activity. buildNotification picks layouts by
 * device brand and SDK level, adds a tap intent to SplashActivity and, when the screen is locked,
 * a full-screen intent. scheduleRepeatingPush builds one or two variants and hands them to
 * repeatNotifyCoroutine on the main dispatcher, which posts each one through notifyPush.
 * postNotification and show instead post a single build through PushNotificationCoroutine.
 */
package app.notification

import com.bp.healthtracker.model.RetentionData
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.common.toast.GsonHolder
import app.device.DeviceInfo
import app.log.AdPreferenceCodec
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.model.PushSource
import com.bp.healthtracker.ui.activity.SplashActivity
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.AppCoroutineScope

abstract class PushNotifier(open val context: Context) {
    companion object {

        /**
         * Only the extras of the first build are passed on. When alternativeChannel is set and
         * differs from channelId, a second build on that channel is used for the middle repeats;
         * otherwise the first build is reused for all of them. Both builds run on the caller's
         * thread, but posting is launched on the main dispatcher, so this returns before anything
         * is shown.
         */
        @JvmStatic
        fun scheduleRepeatingPush(
            notifier: PushNotifier,
            pushType: PushType,
            source: PushSource,
            channelId: String,
            alternativeChannel: String? = null,
            count: Int = 1,
            delayS: Int = 1,
            onComplete: () -> Unit = {}
        ) {
            val (extrasFirst, firstNotification) = notifier.buildNotification(pushType, true, channelId)
            val notification = if (alternativeChannel != null && alternativeChannel != channelId) {
                notifier.buildNotification(pushType, true, alternativeChannel).second
            } else {
                firstNotification
            }
            AppCoroutineScope.scope.launch(Dispatchers.Main) {
                repeatNotifyCoroutine(
                    count,
                    pushType,
                    firstNotification,
                    notification,
                    notifier,
                    extrasFirst,
                    source,
                    true,
                    delayS,
                    onComplete
                )
            }
        }

        /**
         * Uses extras, or a new Bundle when it is null, and changes it in place. key_pairs and
         * Style are added only when absent, while key_push_type is always overwritten with the
         * JSON of pushType. The request code is pushType.notifyId, so with FLAG_UPDATE_CURRENT a
         * later call for the same notifyId and target replaces the extras held by the earlier
         * PendingIntent.
         */
        @JvmStatic
        fun createContentIntent(
            context: Context,
            pushType: PushType,
            extras: Bundle?
        ): PendingIntent {
            val targetIntent = Intent(context, SplashActivity::class.java)
                .apply {
                    val bundle = extras ?: Bundle()
                    if (bundle.getString("key_pairs") == null) {
                        bundle.putString(
                            "key_pairs",
                            GsonHolder.getGson().toJson(NotificationHelper.createStyleMap(pushType))
                        )
                    }
                    if (bundle.getString("Style") == null) {
                        bundle.putString("Style", "Custom")
                    }
                    bundle.putString("key_push_type", GsonHolder.getGson().toJson(pushType))
                    putExtras(bundle)
                }
            return PendingIntent.getActivity(
                context,
                pushType.notifyId,
                targetIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * Nothing is posted or reported when NotificationHelper2 says notifications are disabled.
         * The reported Style is LockScreen when the keyguard is locked, else System when
         * PushControl locks this type for push, else Custom. An exception while reading the
         * keyguard counts as unlocked.
         */
        @JvmStatic
        fun notifyPush(
            notifier: PushNotifier,
            context: Context,
            type: PushType,
            notification: Notification,
            showCurrentForegroundReport: Boolean = true,
        ) {
            if (NotificationHelper2.isNotificationEnabled(context)) {
                if (showCurrentForegroundReport) {
                    val map: MutableMap<String, String> = HashMap()
                    val isLocked = try {
                        val keyguardManager = context
                            .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                        keyguardManager.isKeyguardLocked
                    } catch (e: Exception) {
                        false
                    }
                    map["Style"] = if (isLocked) {
                        "LockScreen"
                    } else {
                        if (PushControl.instance.isLockedForPush(type)) {
                            "System"
                        } else {
                            "Custom"
                        }
                    }
                    PushControl.reportPushShow(type, map)
                }
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The id is 1000 times notifyId, so notifyId 7 posts as 7000, and posting the same
                // type again replaces the notification already shown.
                notificationManager.notify(1000 * type.notifyId, notification)
            }
        }
    }



    /**
     * A non-null class becomes the target of the full-screen intent; null leaves that intent as an
     * empty Intent.
     */
    abstract fun getTargetClass(): Class<*>?


    fun buildNotification(
        pushType: PushType,
        autoCancel: Boolean,
        channelId: String
    ): Pair<Bundle, Notification> {
        val expandedView = createExpandedView()
        // 小米/红米 使用 64dp 收起布局
        val brand = DeviceInfo.brandName()
        // The collapsed layout is the small view for Xiaomi/Redmi brand names or below Android 10,
        // the expanded view itself on Android 10 and 11, and the custom view on Android 12 and
        // later.
        val collapsedView: RemoteViews = if (brand.contains("xiaomi") || brand.contains("redmi") || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            createCollapsedView()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            expandedView
        } else {
            createCustomView()
        }
        val headsUpView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            createHeadsUpView()
        } else {
            null
        }

        // createContentIntent modifies this one Bundle, which is then copied into the target
        // intent and returned, so all three carry the same keys.
        val extras = createExtras()
        val contentIntent = createContentIntent(context, pushType, extras)
        val targetClass = getTargetClass()
        // The group key holds the current time, so separate builds land in separate groups.
        // autoCancel true dismisses the notification on tap; false makes it ongoing.
        val builder = NotificationCompat.Builder(context, channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_notice)
            .setColor(ContextCompat.getColor(context, R.color.c5))
            .setContentText(Ktx.appContext.getString(R.string.pressure_app_name))
            .setAutoCancel(autoCancel)
            .setOngoing(!autoCancel)
            .setGroup("push_${System.currentTimeMillis()}")

        // On Android 12+ with a heads-up view, that view is both the heads-up and the normal
        // content, and the chosen collapsed view becomes the big view. Otherwise collapsed is the
        // normal content and expanded is the big view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && headsUpView != null) {
            builder.setCustomHeadsUpContentView(headsUpView)
            builder.setCustomContentView(headsUpView)
            builder.setCustomBigContentView(collapsedView)
        } else {
            builder.setCustomContentView(collapsedView)
            builder.setCustomBigContentView(expandedView)
        }

        builder.setContentIntent(contentIntent)

        val intent: Intent
        if (targetClass != null) {
            AdPreferenceCodec.logDebug("getPushActivityIntent ${targetClass.name}", "PressurePush")
            intent = Intent(context, targetClass).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                extras.putString("key_push_type", GsonHolder.getGson().toJson(pushType))
                putExtras(extras)
            }
        } else {
            intent = Intent()
        }


        val pendingIntent = PendingIntent.getActivity(
            context, pushType.notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val appContext = Ktx.appContext
        val isLocked = try {
            val keyguardManager =
                appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.isKeyguardLocked
        } catch (e: Exception) {
            false
        }
        // The full-screen intent is added only when the keyguard is locked at build time.
        if (isLocked) {
            builder.setFullScreenIntent(pendingIntent, true)
        }

        val notification = builder.build()
        return Pair(extras, notification)
    }

    /**
     * Builds on the caller's thread, then runs PushNotificationCoroutine's invokeSuspend on the
     * main dispatcher with the result and a null last argument.
     */
    fun postNotification(pushType: PushType, autoCancel: Boolean, channelId: String) {
        val (extras, notification) = buildNotification(pushType, autoCancel, channelId)
        AppCoroutineScope.scope.launch(
            Dispatchers.Main,
            block = {
                PushNotificationCoroutine(
                    this@PushNotifier,
                    pushType,
                    notification,
                    extras,
                    null
                ).invokeSuspend(Unit)
            }
        )
    }
    /**
     * Posts this notifier as the retention push of [data] (its retentionType gives the type and
     * notifyId); nothing is posted without a type.
     */
    fun show(data: RetentionData?) {
        val type = data?.retentionType ?: return
        // Retention pushes are always auto-cancelled and use channel id 100000.
        postNotification(type, true, "100000")
    }

    /**
     * buildNotification calls this once per build and adds keys such as key_push_type to the
     * returned Bundle.
     */
    abstract fun createExtras(): Bundle
    abstract fun createCollapsedView(): RemoteViews
    abstract fun createExpandedView(): RemoteViews
    abstract fun createHeadsUpView(): RemoteViews?
    abstract fun createCustomView(): RemoteViews
}
