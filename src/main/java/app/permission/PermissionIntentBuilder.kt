package app.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The screen where the user can grant permissions that can no longer be asked for: this app's
 * details page in the system settings.
 */
object PermissionIntentBuilder {
    fun createIntent(context: Context, permissions: List<String>): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
    }
}
