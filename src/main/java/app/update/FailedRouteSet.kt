package app.update

import app.healthtracker.callbacks.DispatchingClickListener
import app.lifecycle.ActivityTracker
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.ui.activity.VersionUpdateActivity
import okhttp3.Route
import ui.callback.VersionUpdateListener
import java.util.LinkedHashSet

class FailedRouteSet : VersionUpdateListener {
    // Either the set of routes or the update manager that opened the dialog.
    val routes: Any

    constructor() {
        routes = LinkedHashSet<Route>()
    }

    constructor(updateChecker: UpdateManager) {
        routes = updateChecker
    }

    /**
     * The update button of the version update screen: runs the app's update click (the store page
     * or the update's own link) for the open update screen.
     */
    override fun onUpdate(info: CheckVersionInfo) {
        val screen = ActivityTracker.activityStack.lastOrNull { it is VersionUpdateActivity } as VersionUpdateActivity? ?: return
        DispatchingClickListener(9, info, screen).onClick(screen.binding.btnUpdate)
    }

    /**
     * Valid only for the no-argument instance; with the UpdateManager constructor the cast throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun forget(route: Route) {
        (routes as LinkedHashSet<Route>).remove(route)
    }
}
