/*
 * Holds process-wide session-tracking state in one singleton that SessionTimeoutTask reads and
 * updates: executors for timeouts and flushing, the current session, an activity counter and the
 * last pause time. startTracking does its work at most once, guarded by isTracking, storing appId
 * and registering lifecycle callbacks. The pending timeout task lives in timeoutFuture, which is
 * only replaced or cleared while holding lock, and cancelPendingTask drops it.
 */
package app.lifecycle.tracking

import android.app.Activity
import android.app.Application
import com.facebook.internal.v_2
import com.facebook.internal.x_2
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityLifecycleTracker {

    /**
     * Falls back to a fixed name when canonicalName is null.
     */
    @JvmField
    val tag: String = if (ActivityLifecycleTracker::class.java.canonicalName != null) {
        ActivityLifecycleTracker::class.java.canonicalName
    } else {
        "com.facebook.appevents.internal.ActivityLifecycleTracker"
    }

    @JvmField
    val timeoutExecutor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val flushExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var appId: String? =
        null

    @JvmField
    val lock = Any()

    /**
     * SessionTimeoutTask schedules the timeout and logs the session only while this count is zero
     * or below.
     */
    @JvmField
    val activityCount = AtomicInteger(0)

    @JvmField
    @Volatile
    var timeoutFuture: ScheduledFuture<*>? = null

    @JvmField
    val isTracking = AtomicBoolean(false)

    @JvmField
    var currentActivityName: String? =
        null

    @JvmField
    @Volatile
    var currentSession: SessionInfo? = null

    @JvmField
    var currentActivity: WeakReference<Activity?>? =
        null

    @JvmField
    var lastPauseTime: Long =
        0

    @JvmField
    var sessionTimeoutSeconds: Int = 0

    @JvmStatic
    fun cancelPendingTask() {
        synchronized(ActivityLifecycleTracker.lock) {
            if (ActivityLifecycleTracker.timeoutFuture != null) {
                var future: ScheduledFuture<*>? = ActivityLifecycleTracker.timeoutFuture
                if (future != null) {
                    // cancel(false) lets a task that has already started run to completion instead
                    // of interrupting it.
                    future.cancel(false)
                }
            }
            ActivityLifecycleTracker.timeoutFuture = null
        }
    }

    @JvmStatic
    fun getSessionId(): UUID? {
        return if (ActivityLifecycleTracker.currentSession == null) {
            null
        } else {
            currentSession?.let { return it.sessionId }
        }
    }

    @JvmStatic
    fun startTracking(application: Application, appId: String?) {
        // Only the first call starts tracking
        if (!ActivityLifecycleTracker.isTracking.compareAndSet(false, true)) {
            return
        }
        x_2.a(
            com.google.android.exoplayer2.source.hls.b_2(24),
            v_2.CodelessEvents
        )
        // appId is stored before the callbacks are registered, so callbacks fired afterwards can
        // read it.
        ActivityLifecycleTracker.appId = appId
        application.registerActivityLifecycleCallbacks(ActivityCallbacks(0))
    }
}
