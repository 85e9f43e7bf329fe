/*
 * Builds the brand list and passes it to updateBrands. Google is added as connected when every
 * permission is granted, otherwise as disconnected unless Health Connect is unsupported.
 */
package app.galronor

import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import healthsync.HealthConnectManager
import healthsync.InstallStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalroNorActivity.loadBrandList() {
    val brands = ArrayList<BrandInfo>()
    if (HealthConnectManager.hasAllPermissions()) {
        brands.add(BrandInfo(BrandType.GOOGLE, true))
    }
    // This is true only when the first check added nothing, so Google appears at most once. When
    // the status is NOT_SUPPORTED, the list stays empty.
    if (brands.firstOrNull { it.brandType == BrandType.GOOGLE } == null) {
        if (HealthConnectManager.refreshSdkStatus() != InstallStatus.NOT_SUPPORTED) {
            brands.add(BrandInfo(BrandType.GOOGLE, false))
        }
    }
    // The switch to Main keeps updateBrands on the UI thread whatever dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        updateBrands(brands)
    }
}
