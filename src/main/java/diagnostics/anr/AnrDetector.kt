/*
 * For a NOT_RESPONDING entry with this process's uid in the ActivityManager error list, checkAnr
 * captures the main thread's current stack as a JSON array of frame strings and saves it with the
 * entry's short message through DisplayUtils. lastStackTrace is kept between calls, so an
 * unchanged trace is saved only once. Any throwable is passed to CrashGuard.
 */
package diagnostics.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.background.jobs.TaskRunner
import app.codec.DisplayUtils
import crashguard.CrashGuard
import org.json.JSONArray
import reporting.ReportManager
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * 监控方式为ActivityManager.getProcessesInErrorState，如遇到NOT_RESPONDING就上报。
 */
object AnrDetector {
    @JvmField
    val uid = Process.myUid()//固定只监控自己进程
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    val reportTask = TaskRunner(19)
    @JvmField
    var lastStackTrace = ""

    @JvmStatic
    fun checkAnr(manager: ActivityManager) {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) return
        try {
            val processes = manager.processesInErrorState ?: return
            for (process in processes) {
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || process.uid != uid) {
                    continue
                }
                // The stack is sampled when this check runs, not when the hang began.
                val thread = Looper.getMainLooper().thread
                val result = processStackTrace(thread)
                if (result != lastStackTrace && ReportManager.isReportableThread(thread)) {
                    lastStackTrace = result
                    DisplayUtils.create(process.shortMsg, result).save()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handle(AnrDetector::class.java, e)
        }
    }

    /**
     * Produces one string per frame, top frame first, for example ["a.B.c(B.java:10)"].
     */
    private fun processStackTrace(thread: Thread): String {
        val stackTrace = thread.stackTrace
        val list = JSONArray()
        for (element in stackTrace) {
            list.put(element.toString())
        }
        return list.toString()
    }
}
