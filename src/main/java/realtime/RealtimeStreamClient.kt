package realtime

import app.dispatch.TaskDispatcher
import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock
import remotefetch.MetadataClient
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The realtime config stream: connects once both containers of [taskSource] are ready and the
 * backoff of [metadataClient] has ended (TaskDispatcher kind 9), reads the stream on its own
 * thread (com.google.android.exoplayer2.analytics.q_2's last kind) and retries while
 * [retryCount] lasts.
 */
class RealtimeStreamClient(
    @JvmField val taskSource: Any,
    @JvmField val executor: ScheduledExecutorService,
    @JvmField val metadataClient: MetadataClient,
    /** Address of the stream, from the app's server setting. */
    @JvmField val streamUrl: String,
    @JvmField val clock: Clock = DefaultClock.getInstance(),
) : ConnectionOpener {
    /** Opens the stream connection (androidx.transition.a_2 kind 6). */
    override fun createRealtimeConnection(): HttpURLConnection =
        java.net.URL(streamUrl).openConnection() as HttpURLConnection

    /** Retries left; reset to 8 after a 200 response. */
    @JvmField var retryCount: Int = 8

    /** Told each line the stream delivers. */
    @JvmField var onUpdate: ((String) -> Unit)? = null

    @Volatile private var streamRunning = false

    /** Failure reported once retries are used up or the server refuses. */
    @JvmField var onError: ((Exception?) -> Unit)? = null

    fun setStreamRunning(running: Boolean) {
        streamRunning = running
    }

    @Synchronized
    fun canMakeConnection(): Boolean = onUpdate != null && !streamRunning

    /** A thread that reads the stream line by line until it ends. */
    fun createListener(connection: HttpURLConnection): Thread = Thread {
        connection.inputStream.bufferedReader().useLines { lines ->
            lines.forEach { line -> onUpdate?.invoke(line) }
        }
    }

    fun recordFailedConnection(time: Date) {
        lastFailure = time
    }

    @JvmField var lastFailure: Date? = null

    fun scheduleRetry() = retryWhenBackoffEnds()

    /** Schedules the next connection attempt for the end of the backoff, while retries are left. */
    @Synchronized
    fun retryWhenBackoffEnds() {
        if (retryCount <= 0) {
            reportError()
            return
        }
        retryCount--
        val delay = maxOf(0L, metadataClient.getBackoffMetadata().endTime.time - clock.currentTimeMillis())
        executor.schedule(TaskDispatcher(this, 9), delay, TimeUnit.MILLISECONDS)
    }

    fun reportError(error: Exception? = null) {
        onError?.invoke(error)
    }

    companion object {
        @JvmStatic
        fun closeConnection(connection: HttpURLConnection?) {
            connection?.disconnect()
        }

        /** Statuses worth another try: timeouts, throttling and server errors. */
        @JvmStatic
        fun isRetryable(code: Int): Boolean = code == 408 || code == 429 || code == 502 || code == 503 || code == 504

        @JvmStatic
        fun readErrorMessage(stream: InputStream?): String =
            stream?.bufferedReader()?.use { it.readText() } ?: "Unable to connect to the server."
    }
}
