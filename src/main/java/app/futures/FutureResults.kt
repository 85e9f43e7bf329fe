package app.futures

import app.uninterruptible.UninterruptibleGet
import java.util.concurrent.Future

object FutureResults {
    /** The result of a future that is already done; fails at once for an unfinished one. */
    @JvmStatic
    fun <V> getDone(future: Future<V>): V {
        check(future.isDone) { "Future was expected to be done: $future" }
        return UninterruptibleGet.getUninterruptibly(future)
    }
}
