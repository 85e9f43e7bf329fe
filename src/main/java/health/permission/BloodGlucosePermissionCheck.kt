/*
 * From Android P on, if blood glucose read permission is granted, syncs glucose data via Health
 * Connect and, only when the sync returns true, posts a null-argument BloodGlucoseEvent on the
 * app-wide event bus.
 */
package health.permission

import android.os.Build
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodGlucoseRecord
import app.codec.BloodGlucoseEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import healthsync.HealthConnectManager

suspend fun BloodGlucosePermissionCheck() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
    val permission = HealthPermission.getReadPermission(BloodGlucoseRecord::class)
    if (!HealthConnectManager.hasPermission(permission)) return
    val syncGlucoseData = HealthConnectManager.syncGlucoseData() /*血糖*/
    if (syncGlucoseData) {
        val event = BloodGlucoseEvent(null)
        // The event is keyed by the class's full name, which subscribers must match.
        ApplicationScopeViewModelProvider.getEventBusCore()
            .postEvent(event, BloodGlucoseEvent::class.java.name)
    }
}
