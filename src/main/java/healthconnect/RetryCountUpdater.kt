/*
 * Runs after a permission request. While no Health Connect permission is granted, it raises the
 * stored refusal count that HealthConnectClickAction compares against 2. Otherwise it calls
 * HealthConnectActivity.showSync.
 */
package healthconnect

import app.anim.KvStore
import com.bp.healthtracker.business.health.healthconnect.ui.HealthConnectActivity
import healthsync.HealthConnectManager

suspend fun RetryCountUpdater(activity: HealthConnectActivity) {
    if (!HealthConnectManager.hasAnyPermission()) {
        // Counts how often the permission request was refused
        val key = activity.rejectCountKey
        // A missing count reads as 0, so the first refusal stores 1.
        val index = KvStore.getIntOr(0,key,true)
        KvStore.putInt(index + 1,key,true)
    } else {
        HealthConnectActivity.showSync(activity)
    }
}
