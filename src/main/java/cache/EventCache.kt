package cache

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The analytics event cache: events that could not be sent are kept here and sent again when a
 * screen starts or stops (flush). All cache work runs on [executor]; [pendingTask] is the flush
 * queued there and not yet run.
 */
class EventCache private constructor() {

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    var pendingTask: Any? = null

    /**
     * Sends the cached events again. The batch sender (app/event/BatchEvent.java) and the task that
     * writes failed events into the cache are not in the build yet, so the cache stays empty and
     * there is nothing to send.
     */
    fun flush(context: Context, reason: Int) {
    }

    companion object {
        @JvmField
        val instance = EventCache()

        @JvmField
        val INSTANCE = instance
    }
}
