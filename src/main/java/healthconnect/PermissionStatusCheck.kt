/*
 * Suspending wrapper that only runs HealthConnectManager's heart data sync.
 */
package healthconnect

import healthsync.HealthConnectManager

suspend fun PermissionStatusCheck() {
    HealthConnectManager.syncHeartData()
}
