/*
 * Holds a future's outcome in one volatile field that moves from null to a final value once, under
 * the object's own monitor. Getters block on that same monitor until complete() sets the field and
 * wakes them, then either return the result or throw.
 */
package app.dispatch2

import app.failureaccess.FailureAccess
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * A [PendingFuture] that keeps its outcome in [value]: null while pending, a [FailedValue] when it
 * failed, [CANCELLED] when cancelled, else the result (null results are kept as [NULL]).
 */
abstract class BasePendingFuture<V> : FailureAccess(), PendingFuture<V> {

    @Volatile
    @JvmField
    var value: Any? = null

    /**
     * Only the first outcome sticks: a later set, failure or cancel sees a non-null value and
     * returns false.
     */
    protected fun complete(outcome: Any): Boolean {
        synchronized(this) {
            if (value != null) return false
            value = outcome
            (this as Object).notifyAll()
        }
        return true
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = complete(CANCELLED)

    override fun isCancelled(): Boolean = value === CANCELLED

    override fun isDone(): Boolean = value != null

    override fun get(): V {
        synchronized(this) {
            // A loop, because wait can wake without a notify.
            while (value == null) (this as Object).wait()
        }
        return outcome()
    }

    override fun get(timeout: Long, unit: TimeUnit): V {
        val end = System.nanoTime() + unit.toNanos(timeout)
        synchronized(this) {
            while (value == null) {
                // The nanoseconds left are split for wait, so 2,500,000 ns waits 2 ms plus 500,000
                // ns.
                val left = end - System.nanoTime()
                if (left <= 0) throw TimeoutException()
                (this as Object).wait(left / 1_000_000, (left % 1_000_000).toInt())
            }
        }
        return outcome()
    }

    @Suppress("UNCHECKED_CAST")
    private fun outcome(): V {
        val v = value
        return when {
            v === CANCELLED -> throw CancellationException("Task was cancelled.")
            v is FailedValue -> throw ExecutionException(v.exception)
            v === NULL -> null as V
            else -> v as V
        }
    }

    companion object {
        private val CANCELLED = Any()
        private val NULL = Any()

        @JvmStatic
        protected fun wrap(result: Any?): Any = result ?: NULL
    }
}
