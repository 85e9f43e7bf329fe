/*
 * Removes Health Connect access: from API 34 upward it opens settings, and below that it revokes
 * all permissions and reloads brands. Any exception is only printed.
 */
package app.galronor

import android.os.Build
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import healthsync.HealthConnectManager

internal suspend fun GalroNorActivity.revokePermissions() {
    try {
        if (Build.VERSION.SDK_INT >= 34) {
            openHealthConnectSettings()
        } else {
            HealthConnectManager.client.permissionController.revokeAllPermissions()
            loadBrands()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
