package app.bounded

import app.dispatch2.DispatchRunnable
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext

/**
 * Runs tasks on [schedulingMode] with at most [parallelism] workers at once; each worker
 * (DispatchRunnable kind 20) keeps taking the next task until the queue is empty.
 */
class BoundedDispatcher(
    @JvmField val schedulingMode: CoroutineDispatcher,
    private val parallelism: Int
) : CoroutineDispatcher() {

    private val queue = ConcurrentLinkedQueue<Runnable>()
    private var runningWorkers = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        if (!tryAddWorker()) return
        val task = nextTask() ?: return
        schedulingMode.dispatch(this, DispatchRunnable(20, task, this))
    }

    private fun tryAddWorker(): Boolean = synchronized(queue) {
        if (runningWorkers >= parallelism) return false
        runningWorkers++
        true
    }

    /** The next queued task, or null (and one worker less) when there is none. */
    fun nextTask(): Runnable? {
        while (true) {
            queue.poll()?.let { return it }
            synchronized(queue) {
                runningWorkers--
                if (queue.isEmpty()) return null
                runningWorkers++
            }
        }
    }
}
