package reporting

import org.json.JSONObject
import java.io.File

/** One ANR report: the process's short message and the main thread's stack, saved under [id]. */
class CrashReport(@JvmField val message: String?, @JvmField val stackTrace: String) {
    @JvmField
    val timestamp: Long = System.currentTimeMillis() / 1000

    @JvmField
    val id: String = "anr_log_$timestamp.json"

    fun toJson(): JSONObject = JSONObject()
        .put("timestamp", timestamp)
        .put("reason", message)
        .put("callstack", stackTrace)

    fun save() {
        File(ReportManager.reportDir(), id).writeText(toJson().toString())
    }
}
