/*
 * Blocks on a future until it completes, swallowing each InterruptedException and calling get
 * again; if any interrupt arrived, the thread's interrupt flag is set again before the result or
 * exception leaves.
 */
package app.uninterruptible

import java.util.concurrent.Future

object UninterruptibleGet {
    /** Waits for [future] ignoring interrupts, and restores the interrupt flag afterwards. */
    @JvmStatic
    fun <V> getUninterruptibly(future: Future<V>): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
