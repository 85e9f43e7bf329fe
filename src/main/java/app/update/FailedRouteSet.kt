package app.update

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
     * Valid only for the no-argument instance; with the UpdateManager constructor the cast throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun forget(route: Route) {
        (routes as LinkedHashSet<Route>).remove(route)
    }
}
