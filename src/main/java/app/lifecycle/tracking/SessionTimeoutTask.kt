/*
 * Runs one of two session steps, chosen by kind. Kind 0 makes sure a session exists and stamps its
 * resume time. When the activity count is zero or less, it also schedules a kind-1 task on
 * timeoutExecutor. It may then log the time spent since the last pause, and it saves the session.
 * Any other kind logs and discards the session if the count is still zero or less, and it clears
 * timeoutFuture in every case.
 */
package app.lifecycle.tracking

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.t_2
import com.facebook.internal.FetchedAppSettingsManager
import java.util.concurrent.TimeUnit

class SessionTimeoutTask(
    val timestamp: Long,
    val activityName: String,
    val kind: Int
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val ts = this.timestamp
                val name = this.activityName
                // A missing session is created starting at this timestamp, so the steps below have
                // a session to update.
                if (ActivityLifecycleTracker.currentSession == null) {
                    ActivityLifecycleTracker.currentSession = SessionInfo(ts, null)
                }
                val session = ActivityLifecycleTracker.currentSession
                session?.resumeTime = ts
                if (ActivityLifecycleTracker.activityCount.get() <= 0) {
                    val logTime = SessionTimeoutTask(ts, name, 1)
                    synchronized(ActivityLifecycleTracker.lock) {
                        // Falls back to 60 seconds when no app settings are available
                        val appSettings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
                        // Assigned under lock so cancelPendingTask cannot race with the
                        // assignment. The delay comes from the fetched settings in seconds, or 60
                        // when there are none.
                        ActivityLifecycleTracker.timeoutFuture =
                            ActivityLifecycleTracker.timeoutExecutor.schedule(
                                logTime,
                                if (appSettings == null) 60L else appSettings.b.toLong(),
                                TimeUnit.SECONDS
                            )
                    }
                }
                val pauseTime = ActivityLifecycleTracker.lastPauseTime
                // The difference is divided by 1000 with integer division: a pause at 10000 and ts
                // 12500 give 2. With no recorded pause (0), the result is 0 and nothing is logged.
                val timeSpent = if (pauseTime > 0) (ts - pauseTime) / 1000 else 0L
                val context = FacebookSdk.getApplicationContext()
                val fetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                if (fetchedAppSettings != null && fetchedAppSettings.e && timeSpent > 0) {
                    val facebookLogger = t_2(context)
                    val params = Bundle(1)
                    params.putCharSequence("fb_aa_time_spent_view_name", name)
                    facebookLogger.b("fb_aa_time_spent_on_view", timeSpent, params)
                }
                ActivityLifecycleTracker.currentSession?.saveToDisk()
            }

            else -> {
                val ts = this.timestamp
                val name = this.activityName
                if (ActivityLifecycleTracker.currentSession == null) {
                    ActivityLifecycleTracker.currentSession = SessionInfo(ts, null)
                }
                // The count is read again when the delayed task runs, so an activity counted
                // during the wait skips logging and keeps the session.
                if (ActivityLifecycleTracker.activityCount.get() <= 0) {
                    val appId = ActivityLifecycleTracker.appId
                    val session = ActivityLifecycleTracker.currentSession
                    SessionLogger.logSession(name, session, appId)
                    SessionInfo.clearSavedSessionFromDisk()
                    ActivityLifecycleTracker.currentSession = null
                }
                // Cleared whether or not the session was logged.
                synchronized(ActivityLifecycleTracker.lock) {
                    ActivityLifecycleTracker.timeoutFuture = null
                }
            }
        }
    }
}
