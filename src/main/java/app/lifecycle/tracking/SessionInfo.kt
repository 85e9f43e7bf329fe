package app.lifecycle.tracking

import com.facebook.FacebookSdk
import java.util.UUID

/** One app session: when it started, when an activity last resumed in it, and its id. */
class SessionInfo(
    val sessionStartTime: Long,
    var resumeTime: Long?,
    val sessionId: UUID = UUID.randomUUID()
) {
    /** Keeps the session in preferences so a restarted process can see it. */
    fun saveToDisk() {
        prefs().edit()
            .putLong(KEY_START, sessionStartTime)
            .putLong(KEY_RESUME, resumeTime ?: 0L)
            .putString(KEY_ID, sessionId.toString())
            .apply()
    }

    companion object {
        private const val KEY_START = "com.facebook.appevents.SessionInfo.sessionStartTime"
        private const val KEY_RESUME = "com.facebook.appevents.SessionInfo.sessionEndTime"
        private const val KEY_ID = "com.facebook.appevents.SessionInfo.sessionId"

        private fun prefs() = FacebookSdk.getApplicationContext()
            .getSharedPreferences("com.facebook.appevents.SessionInfo", 0)

        @JvmStatic
        fun clearSavedSessionFromDisk() {
            prefs().edit().remove(KEY_START).remove(KEY_RESUME).remove(KEY_ID).apply()
        }
    }
}
