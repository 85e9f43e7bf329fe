/*
 * Reacts to install state events from the update manager. When the state code is 11, it ignores
 * repeats that arrive 1 to 299 ms after UpdateManager.lastCheckTime. Otherwise it unregisters the
 * manager's install state listener and asks the UpdateManager to complete the update.
 * lastCheckTime is shared with UpdateCheckListener.onFailure, so an event on either path can
 * suppress the other.
 */
package app.update

import com.google.android.play.core.install.zza
import playcore.update.AppUpdateManager
import playcore.update.DefaultAppUpdateManager

class InstallStateListener(private val updateChecker: UpdateManager, private val appUpdateManager: AppUpdateManager) {
    fun onStateUpdated(state: zza) {
        val updateChecker = this.updateChecker
        val appUpdateManager = this.appUpdateManager
        com.bumptech.glide.f.s("checkUpdate gp InstallStateUpdatedListener state -> $state")
        if (state.a == 11) {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - updateChecker.lastCheckTime
            // A gap of 1 to 299 ms returns early, while 0, a negative gap, or 300 and more goes
            // on; e.g. last check at 1000 and now 1200 gives 200, so the event is dropped.
            if (1 <= timeDiff) {
                if (timeDiff < 300) {
                    return
                }
            }
            updateChecker.lastCheckTime = currentTime
            val listener = updateChecker.installStateListener
            if (listener != null) {
                val appUpdateManagerImpl = appUpdateManager as DefaultAppUpdateManager
                // Unregisters under the manager's lock before completing, so later state events
                // cannot call completeUpdate again.
                synchronized(appUpdateManagerImpl) {
                    appUpdateManagerImpl.listenerRegistry.unregister(listener)
                }
            }
            updateChecker.completeUpdate()
        }
    }
}
