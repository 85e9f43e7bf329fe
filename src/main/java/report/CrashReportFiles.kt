package report

import instrument.ReportType
import org.json.JSONObject
import reporting.ReportManager
import java.io.File

/** Crash reports kept as JSON files next to the ANR reports until they are sent. */
object CrashReportFiles {

    class Report(val type: ReportType, val throwable: Throwable) {
        val timestamp: Long = System.currentTimeMillis() / 1000
        val file: File get() = File(ReportManager.reportDir(), "${type.prefix}$timestamp.json")

        /** Writes the report: time, reason and the stack of the throwable. */
        fun commit() {
            file.writeText(
                JSONObject()
                    .put("timestamp", timestamp)
                    .put("reason", throwable.toString())
                    .put("callstack", throwable.stackTrace.joinToString("\n"))
                    .toString()
            )
        }
    }

    @JvmStatic
    fun saveToFile(throwable: Throwable, type: ReportType): Report = Report(type, throwable)
}
