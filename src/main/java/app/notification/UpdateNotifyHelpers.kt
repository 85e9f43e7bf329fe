package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.common.toast.GsonHolder
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.ui.activity.SplashActivity
import news.AppUpdateChecker

/** Sheets a notification tap can open on top of the main screen. */
enum class SheetType {
    UpdateDialog
}

/** Request codes of PendingIntents that are not tied to a push's notifyId. */
object RequestCodes {
    const val NOTIFY_VERSION = 2001
}

/** The version update notification. */
object UpdateHandler {
    val NOTIFY_ID: Int
        get() = PushObject.VER_UPDATE.notifyId
}

private fun pendingFlags(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    else PendingIntent.FLAG_UPDATE_CURRENT

/** Opens [cls] with [extras] as string extras. */
fun Context.getActivityPending(cls: Class<*>, extras: Map<String, String>, requestCode: Int): PendingIntent {
    val intent = Intent(this, cls).apply {
        for ((key, value) in extras) putExtra(key, value)
    }
    return PendingIntent.getActivity(this, requestCode, intent, pendingFlags())
}

/**
 * Starts the app so the main screen shows [sheet]: for the update dialog this is the version
 * update push route (key_push_type VER_UPDATE), carrying the version it announces (the last
 * check's answer) under key_push_content, which the route reads.
 */
fun Context.getSheetActivityPending(sheet: SheetType, extras: Map<String, String>): PendingIntent {
    val intent = Intent(this, SplashActivity::class.java).apply {
        when (sheet) {
            SheetType.UpdateDialog -> putExtra("key_push_type", GsonHolder.getGson().toJson(PushObject.VER_UPDATE))
                .putExtra("key_push_content", GsonHolder.getGson().toJson(AppUpdateChecker.getCachedCheckVersion()?.info))
        }
        for ((key, value) in extras) putExtra(key, value)
    }
    return PendingIntent.getActivity(this, RequestCodes.NOTIFY_VERSION + 1, intent, pendingFlags())
}

/** Posts the built notification under its push's notifyId. */
fun notifyTo(bean: NotificationBean) {
    val context = bean.builder.mContext
    NotificationManagerCompat.from(context).notify(bean.pushType.notifyId, bean.builder.build())
}
