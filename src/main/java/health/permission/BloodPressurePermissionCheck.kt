/*
 * From Android P on, if blood pressure read permission is granted, syncs pressure data via Health
 * Connect and, only when the sync returns true, posts a BloodPressureEvent built with null and
 * false on the app-wide event bus.
 */
package health.permission

import android.os.Build
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodPressureRecord
import app.codec.BloodPressureEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import healthsync.HealthConnectManager

suspend fun BloodPressurePermissionCheck() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return /*如果不是P选项直接忽略*/
    val permission = HealthPermission.getReadPermission(BloodPressureRecord::class)
    // Missing permission ends the check silently, with no sync and no event.
    if (!HealthConnectManager.hasPermission(permission)) return
    val syncPressureData = HealthConnectManager.syncPressureData() /*血压*/

    if (syncPressureData) {
        val event = BloodPressureEvent(null, false)
        ApplicationScopeViewModelProvider.getEventBusCore()
            .postEvent(event, BloodPressureEvent::class.java.name)
    }
}
