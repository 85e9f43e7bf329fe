package locking

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** A lock per key and how many threads wait on or hold it. */
class WriteLock {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    var interestedThreads: Int = 0
}
