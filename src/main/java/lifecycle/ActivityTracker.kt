package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * Registered by the Application as its activity lifecycle callback. Keeps the foreground state the
 * ad loaders read, and hands resume/destroy on to app.lifecycle.ActivityTracker, whose stack it
 * shares.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    @JvmField
    val instance: ActivityTracker = this

    /** Resumed activities, last resumed at the end. */
    @JvmField
    val activityStack: LinkedList<Activity> = app.lifecycle.ActivityTracker.activityStack

    /** Activities resumed at least once and not finished yet. */
    @JvmField
    val activities: LinkedList<Activity> = app.lifecycle.ActivityTracker.allActivities

    /** The screen in front, set by BaseActivity while it is started. */
    @JvmField
    var mainActivity: Activity? = null

    @JvmField
    var foreground: Boolean = false

    @JvmField
    var background: Boolean = true

    private var startedCount = 0

    fun getTopActivity(): Activity? = mainActivity ?: activityStack.lastOrNull()

    fun isForeground(exclusionEnabled: Boolean): Boolean =
        app.lifecycle.ActivityTracker.isForeground(exclusionEnabled)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        foreground = true
        background = false
    }

    override fun onActivityResumed(activity: Activity) {
        app.lifecycle.ActivityTracker.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
        if (startedCount == 0) {
            foreground = false
            background = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (mainActivity === activity) mainActivity = null
        app.lifecycle.ActivityTracker.onActivityDestroyed(activity, activity.isFinishing)
    }
}
