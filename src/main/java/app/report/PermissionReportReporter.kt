package app.report

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bp.healthtracker.PressureApp
import com.frame.mvvm.base.Ktx
import com.google.gson.j
import com.google.gson.p_2
import com.tencent.mmkv.MMKV
import app.anim.KvStore
import app.event.ReportBase
import app.notification.NotificationHelper2
import analytics2.DataSender
import analytics2.TimeUtils

/**
 * Reports permission status only when lastPermissionReport differs from the value saved under
 * KEY_PERMISSION_REPORT.
 */
class PermissionReportReporter : ReportBase() {
    companion object

    lateinit var lastPermissionReport: String

    override fun prepare(context: Context) {
    }

    override fun shouldReport(context: Context): Boolean {
        // A failing read counts as an empty saved value, so any non-empty last report is sent
        // again.
        val saved = try {
            (KvStore.mmkv ?: MMKV.defaultMMKV()).j("KEY_PERMISSION_REPORT").orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return lastPermissionReport != saved
    }

    override fun buildPayload(context: Context): j {
        val allEvent = j()
        try {
            val genEvent = p_2().apply {
                f("event", "permission_status")
                e(
                    if (ContextCompat.checkSelfPermission(
                            Ktx.appContext, Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) 1 else 0, "camera"
                )
                // Self-start is always sent as 0.
                e(0, "self-start")
                e(
                    if (NotificationHelper2.isNotificationEnabled(Ktx.appContext)) 1 else 0,
                    "Allow notifications"
                )
                // On API levels below 34 the "Full Screen" field is left out, not sent as 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    e(
                        if (NotificationManagerCompat.from(PressureApp.INSTANCE).canUseFullScreenIntent()) 1 else 0,
                        "Full Screen"
                    )
                }
                DataSender.addNetworkParams(Ktx.appContext, this)
                e(TimeUtils.currentTime(), "timestamp")
            }
            allEvent.d(genEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return allEvent
    }

    override fun saveReport(context: Context) {
        // Stored under the same key that shouldReport reads, so an unchanged report is not sent
        // twice.
        val report = lastPermissionReport
        try {
            (KvStore.mmkv ?: MMKV.defaultMMKV()).r("KEY_PERMISSION_REPORT", report)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
