package taskrunner

import app.dispatch.TaskDispatcher
import java.util.ArrayDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

/**
 * Runs scheduled tasks on the worker threads of [backend]: each worker (TaskDispatcher kind 21)
 * takes tasks with [awaitTaskToRun] until none is waiting.
 */
class TaskRunner(@JvmField val backend: Backend) {

    class Backend(@JvmField val executor: ThreadPoolExecutor)

    private val ready = ArrayDeque<uj.a_2>()

    /** Queues [task] and starts a worker for it. */
    fun schedule(task: uj.a_2) {
        synchronized(this) { ready.addLast(task) }
        backend.executor.execute(TaskDispatcher(this, 21))
    }

    /** The next waiting task, or null; call with this runner locked. */
    fun awaitTaskToRun(): uj.a_2? = ready.pollFirst()

    fun runTask(task: uj.a_2) {
        task.runOnce()
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)
    }
}
