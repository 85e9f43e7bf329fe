/*
 * Ad listener whose reaction to a DevelopingActivity's ad events depends on mode. In mode 0 a
 * revenue event sets the activity's finish flag. In mode 1 a failed load or any timer tick closes
 * the activity right away.
 */
package app.healthtracker.callbacks

import ads.listener.AdListenerAdapter
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.ui.activity.medication.DevelopingActivity

class DevelopingAdCallback(
    private val activity: DevelopingActivity,
    private val mode: Int
) : AdListenerAdapter() {

    override fun onAdRevenue(platform: Platform, type: ShowType?, revenue: Double) {
        super.onAdRevenue(platform, type, revenue)
        if (mode == 0) {
            activity.finish = true
        }
    }

    override fun onAdLoadFailed(platform: Platform, showType: ShowType, code: Int, message: String) {
        super.onAdLoadFailed(platform, showType, code, message)
        if (mode == 1) {
            activity.finish()
        }
    }

    /**
     * The superclass timer handler is not called here, unlike in the other two overrides.
     */
    override fun onAdTimer(time: Long, value: Double) {
        if (mode == 1) {
            activity.finish()
        }
    }
}
