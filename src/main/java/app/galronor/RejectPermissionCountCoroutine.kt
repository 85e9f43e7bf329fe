/*
 * Grants show the tip. Otherwise the rejection count is incremented and persisted, then wasStopped
 * chooses between the fail dialog and the settings page.
 */
package app.galronor

import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import com.tencent.mmkv.MMKV
import healthsync.HealthConnectManager

internal suspend fun GalroNorActivity.rejectPermissionCount() {
    if (HealthConnectManager.hasAllPermissions()) {
        showGoogleFitTip()
        return
    }
    // A stored count of 1 gives 2, which makes googleFitInstallCheck open settings next time.
    val currentTime = HealthConnectManager.getRejectPermissionCount() + 1
    // The write is skipped when the cache already holds the new count. A failed write is only
    // printed, and the cache keeps the new value.
    if (HealthConnectManager.cachedRejectPermissionCount != currentTime) {
        HealthConnectManager.cachedRejectPermissionCount = currentTime
        try {
            MMKV.defaultMMKV().encode("KEY_REJECT_PERMISSION_COUNT", currentTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    if (wasStopped) {
        showDeviceFailDialog(BrandType.GOOGLE)
    } else {
        openHealthConnectSettings()
    }
}
