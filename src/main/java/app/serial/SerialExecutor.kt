package app.serial

import app.dispatch2.DispatchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.logging.Logger

/**
 * Runs the tasks given to it one at a time, in order, on [executor]; a single worker
 * (DispatchRunnable kind 21) drains [queue]. [state]: 1 idle, 2 queuing, 3 queued, 4 running.
 */
class SerialExecutor(private val executor: Executor) : Executor {
    @JvmField
    val queue = ArrayDeque<Runnable>()

    @JvmField
    var state = 1

    /** How many times a worker started draining. */
    @JvmField
    var runCount = 0L

    private val worker = DispatchRunnable(this)

    override fun execute(task: Runnable) {
        synchronized(queue) {
            queue.add(task)
            // A running or already queued worker picks the task up.
            if (state == 4 || state == 3) return
            state = 2
        }
        try {
            executor.execute(worker)
        } catch (t: Throwable) {
            synchronized(queue) {
                queue.remove(task)
                state = 1
            }
            throw t
        }
        synchronized(queue) {
            if (state == 2) state = 3
        }
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(SerialExecutor::class.java.name)
    }
}
