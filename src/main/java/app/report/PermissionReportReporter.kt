/*
 * Builds one permission_status event carrying camera, notification and, on API 34 and above,
 * full-screen-intent states as 1 or 0 flags. It reports the event only when those states differ
 * from the copy kept in MMKV under KEY_PERMISSION_REPORT. buildPayload fills lastPermissionReport,
 * shouldReport compares it with storage, and saveReport writes it back. This makes buildPayload
 * the step that gives the other two current states to work with.
 */
package app.report

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.app.NotificationManager
import androidx.core.content.ContextCompat
import com.bp.healthtracker.PressureApp
import com.frame.mvvm.base.Ktx
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import app.anim.KvStore
import app.event.ReportBase
import app.notification.NotificationHelper2
import analytics2.DataSender
import analytics2.TimeUtils

class PermissionReportReporter : ReportBase() {
    companion object {
        /** Sends the permission states when they changed since the last report. */
        fun onEvent() {
            // Each call uses a fresh instance, so lastPermissionReport starts empty and only this
            // instance's buildPayload fills it.
            PermissionReportReporter().trySend(Ktx.appContext)
        }
    }

    /** Empty until buildPayload has run (an empty report is never sent, see shouldReport). */
    var lastPermissionReport: String = ""

    override fun prepare(context: Context) {
    }

    override fun shouldReport(context: Context): Boolean {
        // A failed read counts as no stored report, so the current snapshot is compared with an
        // empty string.
        val saved = try {
            (KvStore.mmkv ?: MMKV.defaultMMKV()).decodeString("KEY_PERMISSION_REPORT").orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return lastPermissionReport != saved
    }

    override fun buildPayload(context: Context): JsonArray {
        val allEvent = JsonArray()
        try {
            val genEvent = JsonObject().apply {
                addProperty("event", "permission_status")
                addProperty("camera", if (ContextCompat.checkSelfPermission(
                            Ktx.appContext, Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) 1 else 0)
                // self-start is always sent as 0; no state is queried for it.
                addProperty("self-start", 0)
                addProperty("Allow notifications", if (NotificationHelper2.isNotificationEnabled(Ktx.appContext)) 1 else 0)
                // canUseFullScreenIntent exists only from API 34, so on older devices the key is
                // left out of both the event and the snapshot.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    addProperty("Full Screen", if ((PressureApp.INSTANCE.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).canUseFullScreenIntent()) 1 else 0)
                }
                // The permission states alone are what is compared with the stored report, so a
                // report goes out only when one of them changed.
                lastPermissionReport = toString()
                DataSender.addNetworkParams(Ktx.appContext, this)
                addProperty("timestamp", TimeUtils.now())
            }
            allEvent.add(genEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return allEvent
    }

    override fun saveReport(context: Context) {
        // The snapshot is stored rather than the sent JSON, so the next shouldReport compares
        // permission flags with permission flags only.
        val report = lastPermissionReport
        try {
            (KvStore.mmkv ?: MMKV.defaultMMKV()).encode("KEY_PERMISSION_REPORT", report)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
