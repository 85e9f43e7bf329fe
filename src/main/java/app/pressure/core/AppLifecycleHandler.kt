package app.pressure.core

import android.app.Activity

/** Told when the app as a whole moves to the foreground or the background. */
interface AppLifecycleHandler {
    /** [visible] is true when the app came to the foreground with [activity]. */
    fun handleVisibilityChange(activity: Activity, visible: Boolean)
}
