/*
 * Handles the response to a batch upload of crash reports. For MONITOR_ANR, every report in the
 * batch is deleted from ReportManager only when the response's c_3 is null and its d holds success
 * true. Any other type passes the batch and the response to CrashHandler.Companion.a.
 */
package diagnostics.anr

import com.facebook.f0
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.r0_2
import crashguard.CrashGuard
import org.json.JSONException
import reporting.CrashReport
import reporting.ReportManager

class ReportCallback : f0 {
    val type: Int
    val reports: List<*>

    constructor(requestParamList: List<*>, type: Int) {
        this.type = type
        reports = requestParamList
    }

    override fun a(response: r0_2) {
        when (type) {
            MONITOR_ANR -> {
                // This cast is unchecked, so an element that is not a CrashReport fails only when
                // the loop reads it, and that failure lands in the outer catch.
                val reports: List<CrashReport> = reports as List<CrashReport>
                if (CrashGuard.isCrashing(AnrReportUploader::class.java)) return
                try {
                    if (response.c_3 == null) {
                        val data = response.d
                        try {
                            // A missing or non-boolean success value throws JSONException. That
                            // exception is ignored, and the reports stay undeleted.
                            if (data != null && data.getBoolean("success")) {
                                for (report in reports) {
                                    ReportManager.deleteReport(report.id)
                                }
                            }
                        } catch (e: JSONException) {
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(AnrReportUploader::class.java, e)
                }
            }
            else -> CrashHandler.Companion.a(reports as List<CrashReport>, response)
        }
    }

    companion object {
        val MONITOR_ANR = 0
    }
}
