package app.analytics3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Settings screens the notification guides send the user to.
 */
object GuideIntents {

    /**
     * The full-screen notification permission of this app (Android 14 and later); earlier
     * versions have no such page, so the app's notification settings open instead.
     */
    fun createSettingsIntent(context: Context): Intent {
        return if (Build.VERSION.SDK_INT >= 34) {
            Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
                .setData(Uri.parse("package:" + context.packageName))
        } else {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
    }

    fun createIntent(context: Context): Intent = createSettingsIntent(context)
}
