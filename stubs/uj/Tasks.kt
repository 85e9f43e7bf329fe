// Stand-in for an obfuscated library-internal class that com/bumptech/glide/c.kt or d_2.kt names;
// it cannot be had under this name, so it holds just the members those callers use.
package uj

import java.util.logging.Logger

/** A task named [a]; [queue] is the queue it was scheduled on, [runOnce] its work. */
open class a_2(@JvmField val a: String) {
    @JvmField var queue: b_2? = null
    open fun runOnce(): Long = -1L
}

/** A task queue named [b]. */
class b_2(@JvmField val b: String)

/** The task runner; [h] holds its logger. */
class c {
    companion object {
        @JvmField val h = Holder()
    }
    class Holder {
        val logger: Logger = Logger.getLogger(c::class.java.name)
    }
}
