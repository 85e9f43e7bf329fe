/*
 * Names each new thread with the prefix and the next counter value, starting at 1 (prefix io gives
 * io-1, io-2), and marks every thread as a daemon.
 */
package threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

/** Makes daemon threads named "<prefix>-<n>". */
class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    private val count = AtomicLong()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, prefix + "-" + count.incrementAndGet()).apply { isDaemon = true }
}
