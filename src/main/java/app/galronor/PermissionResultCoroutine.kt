/*
 * Shows the Google Fit tip when all permissions are granted, or the Google device fail dialog
 * otherwise.
 */
package app.galronor

import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import healthsync.HealthConnectManager

internal suspend fun GalroNorActivity.permissionResult() {
    if (HealthConnectManager.hasAllPermissions()) {
        GalroNorActivity.showGoogleFitTip(this)
    } else {
        GalroNorActivity.showDeviceFailDialog(this, BrandType.GOOGLE)
    }
}
