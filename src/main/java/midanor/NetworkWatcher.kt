package midanor

/** A connectivity watcher that is switched on and off with its owner. */
interface NetworkWatcher {
    /** Starts watching; false when the system refused the registration. */
    fun register(): Boolean

    fun unregister()
}
