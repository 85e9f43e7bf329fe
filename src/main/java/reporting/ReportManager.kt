package reporting

import com.frame.mvvm.base.Ktx
import java.io.File

/**
 * The app's stored ANR reports: one JSON file per report in the files dir, named by the report
 * id, kept until the report server confirms it.
 */
object ReportManager {
    private const val DIR = "anr_reports"

    /** A thread is reported only while its stack runs through the app's own code. */
    @JvmStatic
    fun isReportableThread(thread: Thread): Boolean =
        thread.stackTrace.any { it.className.startsWith("com.bp.healthtracker.") }

    @JvmStatic
    fun reportDir(): File = File(Ktx.appContext.filesDir, DIR).apply { mkdirs() }

    @JvmStatic
    fun deleteReport(id: String?): Boolean = id != null && File(reportDir(), id).delete()
}
