package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Crash reports kept on the device. This build has no crash server, so sending reports and
 * logging their analytics events complete at once with nothing sent.
 */
class CrashReportController {

    @JvmField
    val reportingCoordinator = ReportingCoordinator()

    /** Completed once the unsent reports have been sent or dropped. */
    @JvmField
    val unsentReportsHandled = TaskCompletionSource<Void?>()

    @JvmField
    val backgroundWorker = BackgroundWorker(Executors.newSingleThreadExecutor())

    class ReportingCoordinator {
        fun sendReports(executor: Executor, reason: String?): Task<Void?> = Tasks.forResult(null)
    }

    /** Runs submitted work one item at a time on its executor. */
    class BackgroundWorker(private val executor: Executor) {
        fun submitTask(callable: Callable<*>): Task<Any?> {
            val source = TaskCompletionSource<Any?>()
            executor.execute {
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            return source.task
        }
    }

    companion object {
        @JvmStatic
        fun logAnalyticsEvents(controller: CrashReportController): Task<Void?> = Tasks.forResult(null)
    }
}
