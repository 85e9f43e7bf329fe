/*
 * From Android P on, if heart rate read permission is granted, syncs heart data via Health Connect
 * and, only when the sync returns true, posts a LongBox holding null on the app-wide event bus
 * under LongBox's class name.
 */
package health.permission

import android.os.Build
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import app.codec.LongBox
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import healthsync.HealthConnectManager

suspend fun HeartRatePermissionCheck() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return /*如果不是P选项直接忽略*/
    val permission = HealthPermission.getReadPermission(HeartRateRecord::class)
    if (!HealthConnectManager.hasPermission(permission)) return
    val syncHeartData = HealthConnectManager.syncHeartData() /*心率*/

    if (syncHeartData) {
        val event = LongBox(null)
        ApplicationScopeViewModelProvider.getEventBusCore()
            .postEvent(event, LongBox::class.java.name)
    }
}
