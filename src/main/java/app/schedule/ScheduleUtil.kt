/*
 * Delays tasks on one shared daemon thread, so scheduled tasks run one after another and a slow
 * task holds back later ones.
 */
package app.schedule

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Runs work later on one background thread. */
object ScheduleUtil {
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "report-schedule").apply { isDaemon = true }
    }

    /**
     * The returned future lets callers cancel a task before it runs.
     */
    @JvmStatic
    fun schedule(task: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> = scheduler.schedule(task, delay, unit)
}
