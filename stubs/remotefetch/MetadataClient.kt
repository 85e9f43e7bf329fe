// Stand-in for Firebase Remote Config's ConfigMetadataClient: last fetch status and backoff, kept in
// shared preferences.
package remotefetch

import android.content.SharedPreferences
import java.util.Date

class MetadataClient(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val lock = Any()

    fun markThrottled() {
        synchronized(lock) { preferences.edit().putInt("last_fetch_status", 2).apply() }
    }

    fun markFailed() {
        synchronized(lock) { preferences.edit().putInt("last_fetch_status", 1).apply() }
    }

    fun setBackoff(numFailedStreams: Int, backoffEndTime: Date) {
        synchronized(lock) {
            preferences.edit()
                .putInt("num_failed_realtime_streams", numFailedStreams)
                .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.time)
                .apply()
        }
    }

    /** The realtime stream's backoff: failed streams so far and when the next may start. */
    class BackoffMetadata(@JvmField val numFailedStreams: Int, @JvmField val endTime: Date)

    fun getBackoffMetadata(): BackoffMetadata = synchronized(lock) {
        BackoffMetadata(
            preferences.getInt("num_failed_realtime_streams", 0),
            Date(preferences.getLong("realtime_backoff_end_time_in_millis", NO_BACKOFF_TIME.time))
        )
    }

    companion object {
        @JvmField
        val NO_BACKOFF_TIME = Date(-1L)
    }
}
