package cache

import analytics2.Tracker
import android.content.Context
import app.event.BatchEvent
import batch.EventBatch
import com.google.gson.JsonElement
import record.EventRecord
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/**
 * The analytics event cache: events that could not be sent are kept here (one file each under the
 * app's files dir) and sent again as a batch when a screen starts or stops (flush). All cache work
 * runs on [executor]; [pendingTask] is the flush queued there and not yet run.
 */
class EventCache private constructor() {

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    var pendingTask: Any? = null

    /** Ids of the cached events that are in a batch being sent. */
    private val inFlight = HashSet<String>()

    private val sequence = AtomicLong()

    private fun dir(context: Context): File = File(context.filesDir, DIR_NAME)

    /** Stores [event] in the cache. Runs on [executor]. */
    fun write(context: Context, event: JsonElement) {
        val dir = dir(context)
        if (!dir.exists() && !dir.mkdirs()) return
        val name = "${System.currentTimeMillis()}_${sequence.incrementAndGet()}$SUFFIX"
        try {
            File(dir, name).writeText(event.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the cached events again: up to [BATCH_SIZE] of them that are not already being sent go
     * out as one BatchEvent through the tracker. The work runs on [executor].
     */
    fun flush(context: Context, reason: Int) {
        if (Tracker.disabled) return
        executor.execute {
            val batch = takeBatch(context) ?: return@execute
            val event = BatchEvent()
            event.batch = batch
            Tracker.INSTANCE.trySendEvent(event)
        }
    }

    private fun takeBatch(context: Context): EventBatch? {
        val files = dir(context).listFiles { file -> file.name.endsWith(SUFFIX) } ?: return null
        val records = ArrayList<EventRecord>()
        synchronized(inFlight) {
            for (file in files.sortedBy { it.name }) {
                if (records.size >= BATCH_SIZE) break
                if (file.name in inFlight) continue
                val json = try {
                    file.readText()
                } catch (e: Exception) {
                    continue
                }
                records.add(EventRecord(file.name, json))
            }
            if (records.isEmpty()) return null
            records.forEach { inFlight.add(it.id) }
        }
        return EventBatch(records)
    }

    /**
     * Ends the sending of [batch]: sent events leave the cache; unsent ones stay and go out with a
     * later flush. A null batch does nothing.
     */
    fun finishBatch(context: Context, batch: EventBatch?, sent: Boolean) {
        if (batch == null) return
        synchronized(inFlight) {
            for (record in batch.events) {
                if (sent) File(dir(context), record.id).delete()
                inFlight.remove(record.id)
            }
        }
    }

    companion object {
        private const val DIR_NAME = "event_cache"
        private const val SUFFIX = ".json"
        private const val BATCH_SIZE = 50

        @JvmField
        val instance = EventCache()

        @JvmField
        val INSTANCE = instance
    }
}
