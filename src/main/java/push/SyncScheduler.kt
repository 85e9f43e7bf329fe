package push

import com.bp.healthtracker.service.LiveServiceNormal
import com.frame.mvvm.base.Ktx

/**
 * Makes sure the periodic job that checks the reminder times is scheduled, so reminders changed
 * on the settings screen fire without waiting for the next app start.
 */
class SyncScheduler {
    fun schedule() {
        LiveServiceNormal.startScheduler(Ktx.appContext)
    }
}
