// Stand-in for Play Core's AppUpdateManagerFactory: the process-wide holder of the manager's
// provider, set by the app's update check on first use.
package playcore.update

object UpdateManagerFactory {
    @JvmField
    var instance: UpdateComponent? = null
}
