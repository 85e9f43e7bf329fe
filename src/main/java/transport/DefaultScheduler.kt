/*
 * Forwards every command to one private single-thread executor, so work submitted through INSTANCE
 * runs one task at a time, in submission order.
 */
package transport

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs event-runtime work on one background thread. */
class DefaultScheduler private constructor() : Executor {
    private val executor = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        executor.execute(command)
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultScheduler()
    }
}
